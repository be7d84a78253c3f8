/*
 * Only makes batteryInfoTips visible; the Allow and Deny listeners hide it again, and Allow also
 * launches the exemption request.
 */
package listeners;

import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Battery bar: shows the battery-optimization tips. */
public class BatteryOptiClickListener extends SettingsClickListener {

    public BatteryOptiClickListener(LockSettingPreference activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.batteryInfoTips.setVisibility(View.VISIBLE);
    }
}
