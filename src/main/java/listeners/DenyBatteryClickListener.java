/*
 * Only hides batteryInfoTips. No request is launched and no preference is written, so the battery
 * state shown stays as it was.
 */
package listeners;

import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Deny: hides the battery-optimization tips. */
public class DenyBatteryClickListener extends SettingsClickListener {

    public DenyBatteryClickListener(LockSettingPreference activity, int which) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.batteryInfoTips.setVisibility(View.GONE);
    }
}
