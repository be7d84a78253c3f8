/*
 * Starts the generic system security settings with no data and no result handling, so nothing here
 * learns whether the user changed the device lock.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Default lock: opens the security settings, where the phone's own lock is turned off. */
public class DefaultLockClickListener extends SettingsClickListener {

    public DefaultLockClickListener(LockSettingPreference activity, int which) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}
