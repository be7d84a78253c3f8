/*
 * Uses PermissionScreen1 only as the context that starts the system screen. The package data opens
 * this app's overlay setting directly, and nothing here waits for a result.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.PermissionScreen1;

/** Opens the system screen that lets this app draw over other apps. */
public class GetStartedClickListener implements View.OnClickListener {
    private final PermissionScreen1 activity;

    public GetStartedClickListener(PermissionScreen1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
