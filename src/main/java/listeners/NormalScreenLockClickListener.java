/*
 * Delegates to LockSettingsHelper.toggle, which may first ask for the overlay permission. Turning
 * the normal lock on also turns the PIN lock off.
 */
package listeners;

import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Normal lock bar: turns the normal lock on or off. */
public class NormalScreenLockClickListener extends SettingsClickListener {

    public NormalScreenLockClickListener(LockSettingPreference activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        LockSettingsHelper.toggle(activity, LockSettingsHelper.NORMAL_LOCK);
    }
}
