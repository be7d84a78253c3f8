/*
 * The PIN lock can only be toggled once a PIN is stored. Before that, a tap just starts
 * SetPinCodeActivity and leaves both lock flags untouched.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;
import com.dramenia.pervaiz.kitty.pin.lockscreen.SetPinCodeActivity;

/** PIN lock bar: turns the PIN lock on or off; with no PIN stored it opens SetPinCodeActivity. */
public class PinScreenLockClickListener extends SettingsClickListener {

    public PinScreenLockClickListener(LockSettingPreference activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        // Only the key's presence is checked, not its value.
        if (!LockSettingsHelper.prefs(activity).contains(LockSettingsHelper.PIN)) {
            activity.startActivity(new Intent(activity, SetPinCodeActivity.class));
        } else {
            LockSettingsHelper.toggle(activity, LockSettingsHelper.PIN_LOCK);
        }
    }
}
