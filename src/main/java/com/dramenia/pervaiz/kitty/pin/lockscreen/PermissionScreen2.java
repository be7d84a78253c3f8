/*
 * Second onboarding screen: a ContentObserver watches the secure setting
 * "enabled_notification_listeners". When this package's name shows up in it, the screen stores
 * "second_Perm2" in "PermissionPreference" and starts its own intent again with ScreenNxt set to
 * true. As on the first screen, an instance opened with that extra only posts NavigateRunnable
 * after 450 ms.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import listeners.GetStartedClickListener2;
import listeners.NavigateRunnable;

/**
 * Second permission screen: waits for notification listener access to be granted.
 */
public class PermissionScreen2 extends AppCompatActivity{
    public static final int REQUEST_NONE = 0;
    public Handler handler;
    public SharedPreferences prefs;
    public ContentResolver resolver;

    public final Uri notificationListenersUri = Settings.Secure.getUriFor("enabled_notification_listeners");

    /**
     * The Handler is created during field initialization, on the thread that constructs the
     * activity, so onChange is delivered on that thread.
     */
    public final ContentObserver notificationObserver = new ContentObserver(new Handler()) {
        @Override
        public final void onChange(boolean selfChange, Uri uri) {
            Log.d("SecondPermissionScreen", String.valueOf(selfChange));
            // The setting is null when no listener has ever been enabled, so the null test guards
            // the contains call.
            String allEnabledListeners = Settings.Secure.getString(PermissionScreen2.this.getContentResolver(), "enabled_notification_listeners");
            String pkgName = PermissionScreen2.this.getPackageName();
            // This is a plain substring test against the whole setting string.
            boolean hasEnabledListener = allEnabledListeners != null && allEnabledListeners.contains(pkgName);
            if (hasEnabledListener) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("second_Perm2", true);
                editor.apply();
                Intent localIntent = getIntent();
                localIntent.putExtra("ScreenNxt", true);
                // Unlike the first screen, the observer stays registered after the relaunch and is
                // only removed in onDestroy.
                TaskStackBuilder.create(PermissionScreen2.this).addNextIntentWithParentStack(localIntent).startActivities();
            }
        }
    };

    public final NavigateRunnable navigateRunnable = new NavigateRunnable(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_view2);
        Bundle bundle = getIntent().getExtras();
        // Taking the ScreenNxt path leaves resolver null, so onDestroy skips unregistering, since
        // nothing was registered.
        if (bundle != null) {
            boolean requestNext = bundle.getBoolean("ScreenNxt", false);
            if (requestNext) {
                this.handler = new Handler();
                this.handler.postDelayed(this.navigateRunnable, 450);
                return;
            }
        }
        this.prefs = getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);
        final Button btn = this.findViewById(R.id.getStartedBtn2);
        btn.setOnClickListener(new GetStartedClickListener2(0, this));
        this.resolver = getContentResolver();
        // With notifyForDescendants false, only changes to this exact URI are reported.
        resolver.registerContentObserver(this.notificationListenersUri, false, this.notificationObserver);
    }

    @Override
    public final void onDestroy() {
        if (this.resolver != null) {
            if (this.notificationObserver != null) {
                this.resolver.unregisterContentObserver(this.notificationObserver);
            }
        }
        if (handler != null) {
            // This prevents NavigateRunnable from running after the activity is gone.
            handler.removeCallbacks(navigateRunnable);
        }
        super.onDestroy();
    }
}
