/*
 * Keeps the two lock flags and the PIN in the default SharedPreferences. A tap goes through
 * toggle, which either applies the change at once through setLock or parks the lock in
 * OverlayPermissionLauncherListener.pendingLock and asks for the overlay permission; that listener
 * calls setLock later. setLock writes the flags, redraws both toggles and runs or stops
 * LockScreenService to match.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.dramenia.pervaiz.kitty.pin.lockscreen.LockSettingPreference;
import com.dramenia.pervaiz.kitty.pin.lockscreen.R;
import com.dramenia.pervaiz.kitty.pin.lockscreen.service.LockScreenService;

/**
 * The lock choice, kept in the default preferences: the normal lock or the PIN lock, at most one on.
 */
public class LockSettingsHelper {
    public static final String NORMAL_LOCK = "NormalLockScreen";
    public static final String PIN_LOCK = "PinCodeLockScreen";
    public static final String PIN = "PinCode";

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isNormalLockOn(Context context) {
        return prefs(context).getBoolean(NORMAL_LOCK, false);
    }

    public static boolean isEnabled(Context context) {
        return isNormalLockOn(context) || prefs(context).getBoolean(PIN_LOCK, false);
    }

    /** Turns the lock under key on or off; the other lock is off either way. */
    public static void select(Context context, String key, boolean on) {
        // Both keys are written in one edit, so any call clears the other lock. For example,
        // select(c, PIN_LOCK, true) gives normal false and PIN true, while any call with on false
        // clears both.
        prefs(context).edit()
                .putBoolean(NORMAL_LOCK, on && key.equals(NORMAL_LOCK))
                .putBoolean(PIN_LOCK, on && key.equals(PIN_LOCK))
                .apply();
    }

    /** A tap on a lock bar: flips that lock, asking first for the overlay permission it needs. */
    public static void toggle(LockSettingPreference activity, String key) {
        // The new state is the opposite of the stored flag, with an absent flag counting as off.
        // Turning a lock off never needs the permission.
        boolean on = !prefs(activity).getBoolean(key, false);
        if (on && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
            // The flag stays unchanged until the permission screen returns.
            OverlayPermissionLauncherListener.pendingLock = key;
            activity.overlayPermissionLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            setLock(activity, key, on);
        }
    }

    /** Selects the lock, shows both locks' state and runs LockScreenService while one is on. */
    public static void setLock(LockSettingPreference activity, String key, boolean on) {
        select(activity, key, on);
        // The normal image is read back from preferences, which already hold select's write
        // because apply updates memory at once. The PIN image comes from the arguments.
        activity.normalLockToggle.setImageResource(isNormalLockOn(activity) ? R.drawable.on : R.drawable.of);
        activity.pinLockToggle.setImageResource(on && key.equals(PIN_LOCK) ? R.drawable.on : R.drawable.of);
        Intent service = new Intent(activity, LockScreenService.class);
        if (!on) {
            activity.stopService(service);
        } else if (!LockScreenService.isRunning) {
            ContextCompat.startForegroundService(activity, service);
        }
    }
}
