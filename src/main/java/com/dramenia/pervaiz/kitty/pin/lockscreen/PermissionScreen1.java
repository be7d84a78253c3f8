/*
 * First onboarding screen: it watches the "android:system_alert_window" app-op for this package.
 * When the op becomes MODE_ALLOWED, it stores "_first_Perm1" in "PermissionPreference" and starts
 * its own intent again with ScreenNxt set to true. The instance started with that extra skips all
 * setup and posts NavigateRunnable after 450 ms.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import android.app.AppOpsManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import listeners.GetStartedClickListener;
import listeners.NavigateRunnable;

/**
 * First permission screen: waits for the overlay permission to be granted.
 */
public class PermissionScreen1 extends AppCompatActivity {

    public Handler handler;
    public SharedPreferences prefs;
    public AppOpsManager appOps;
    public static final int REQUEST_NONE = 0;

    /**
     * AppOpsManager calls this on op changes, possibly more than once, so each call re-checks the
     * mode instead of trusting the notification.
     */
    public AppOpsManager.OnOpChangedListener opListener = new AppOpsManager.OnOpChangedListener() {
        @Override
        public final void onOpChanged(String op, String packageName) {
            if (Build.VERSION.SDK_INT < 23) {
                return;
            }
            try {
                // Any mode but MODE_ALLOWED returns and keeps waiting.
                boolean allowed = PermissionScreen1.this.appOps.checkOp("android:system_alert_window", android.os.Process.myUid(), PermissionScreen1.this.getApplicationContext().getPackageName()) == AppOpsManager.MODE_ALLOWED;
                if (!allowed) {
                    return;
                }
                // Watching stops before the relaunch, so a later change to the op cannot trigger a
                // second relaunch.
                PermissionScreen1.this.appOps.stopWatchingMode(this);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("_first_Perm1", true);
                editor.apply();
                Intent localIntent = getIntent();
                localIntent.putExtra("ScreenNxt", true);
                TaskStackBuilder.create(PermissionScreen1.this).addNextIntentWithParentStack(localIntent).startActivities();
            } catch (RuntimeException runtimeException) {
                // Any runtime failure is logged and the screen keeps waiting.
                Log.d("FirstPermissionScreen", runtimeException.toString());
            }
        }
    };

    /**
     * This is held in a field so onDestroy can remove exactly the instance that was posted.
     */
    public final NavigateRunnable navigateRunnable = new NavigateRunnable(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_view1);
        Bundle bundle = getIntent().getExtras();
        // The ScreenNxt branch returns before prefs and appOps are set, so both stay null in that
        // instance. onDestroy's null checks cover this.
        if (bundle != null) {
            boolean requestNext = bundle.getBoolean("ScreenNxt", false);
            if (requestNext) {
                handler = new Handler();
                handler.postDelayed(navigateRunnable, 450);
                return;
            }
        }
        this.prefs = getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);
        final Button btn = this.findViewById(R.id.getStartedBtn);
        this.appOps = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            // The app-op watcher is only registered from API 23, matching the version guard inside
            // onOpChanged.
            appOps.startWatchingMode("android:system_alert_window", getPackageName(), this.opListener);
        }
        btn.setOnClickListener(new GetStartedClickListener(this));
    }


    @Override
    public final void onDestroy() {
        if (this.opListener != null) {
            if (this.appOps != null) {
                this.appOps.stopWatchingMode(this.opListener);
                // Both references are cleared, so a repeated onDestroy path does nothing.
                this.opListener = null;
                this.appOps = null;
            }
        }
        if (this.handler != null) {
            // This drops the delayed navigation if the screen is destroyed within the 450 ms
            // window.
            handler.removeCallbacks(navigateRunnable);
        }
        super.onDestroy();
    }

}
