/*
 * Opens the general notification-access list with no package data, so the user must find this app
 * there. No result is awaited; PermissionScreen2 notices the grant, not this listener.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.PermissionScreen2;

/** Opens the system screen that grants notification access. */
public class GetStartedClickListener2 implements View.OnClickListener {
    private final PermissionScreen2 activity;

    public GetStartedClickListener2(int which, PermissionScreen2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
