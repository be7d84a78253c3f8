/*
 * Picks one screen from the live permission state, starts it and finishes, so this activity never
 * stays on the back stack. Each return through it checks both grants again.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the next step of the first run: the permission screens until both grants are in, then
 * the lock settings.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The secure setting lists enabled listener components joined by colons, or is null when
        // none is enabled. A substring match on the package name counts as granted.
        String listeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        Class<?> next;
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            next = PermissionScreen1.class;
        } else if (listeners == null || !listeners.contains(getPackageName())) {
            next = PermissionScreen2.class;
        } else {
            next = LockSettingPreference.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
