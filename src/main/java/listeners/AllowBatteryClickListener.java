/*
 * Hides the tips, then launches the system prompt to exempt this package from battery
 * optimization. It goes through the activity's batteryWhitelistLauncher, so the result comes back
 * to that launcher's callback.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Allow: hides the tips and asks to leave this app out of battery optimization. */
public class AllowBatteryClickListener extends SettingsClickListener {

    public AllowBatteryClickListener(LockSettingPreference activity, int which) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.batteryInfoTips.setVisibility(View.GONE);
        activity.batteryWhitelistLauncher.launch(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
