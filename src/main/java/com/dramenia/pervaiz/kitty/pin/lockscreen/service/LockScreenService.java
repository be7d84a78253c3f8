/*
 * Foreground service whose only work is a runtime screen-off receiver. onCreate sets isRunning,
 * goes foreground and registers the receiver; onDestroy unregisters it and clears the flag.
 * LockSettingsHelper.setLock reads isRunning so it does not start the service twice.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dramenia.pervaiz.kitty.pin.lockscreen.PinLockScreenActivity;

import listeners.LockSettingsHelper;

/**
 * Foreground service that shows the lock screen each time the screen goes off while a lock is on.
 */
public class LockScreenService extends Service {
    public static final String CHANNEL_ID = "lock_screen";
    /**
     * Process-wide and not persisted, so it is false again after the process restarts.
     */
    public static boolean isRunning = false;

    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checked on each broadcast, so turning the locks off takes effect without stopping
            // the service.
            if (LockSettingsHelper.isEnabled(context)) {
                Intent lock = new Intent(context, PinLockScreenActivity.class);
                // Required because a receiver's context is not an activity.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Lock screen", NotificationManager.IMPORTANCE_MIN));
        }
        // Called in onCreate because a service started with startForegroundService must go
        // foreground promptly. On API 26 and later the channel must exist first.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle("Lock screen is on")
                .build());
        // Screen-off is only delivered to receivers registered at runtime, not to ones declared in
        // the manifest.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
