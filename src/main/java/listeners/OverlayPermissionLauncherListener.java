/*
 * Completes a toggle that LockSettingsHelper deferred: on return it turns pendingLock on through
 * setLock if overlays are now allowed, then clears pendingLock.
 */
package listeners;

import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;

/** Back from the overlay permission screen: turns on the lock that asked for it, once granted. */
public class OverlayPermissionLauncherListener implements ActivityResultCallback<ActivityResult> {
    /** The lock whose tap launched the permission screen. */
    public static String pendingLock;
    private final LockSettingPreference activity;

    public OverlayPermissionLauncherListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code is ignored and the permission is read again. If it is still denied,
        // pendingLock is kept, so a later return with the grant still turns that lock on unless
        // another toggle replaces it.
        if (pendingLock != null && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(activity))) {
            LockSettingsHelper.setLock(activity, pendingLock, true);
            pendingLock = null;
        }
    }
}
