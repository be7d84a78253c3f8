/*
 * Ignores the returned result and its code. It calls updateBatteryState on every return, whether
 * the user allowed the exemption, denied it or backed out.
 */
package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Back from the battery-optimization request: shows the new state. */
public class BatteryWhitelistLauncherListener implements ActivityResultCallback<ActivityResult> {
    private final LockSettingPreference activity;

    public BatteryWhitelistLauncherListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.updateBatteryState();
    }
}
