/*
 * Robolectric tests of the first-run flow. They cover SettingActivity's choice of next screen as
 * grants are added, and each permission screen's request intent, grant detection and delayed move
 * on. relaunchMovesOn holds the shared end checks: the grant is stored in PermissionPreference,
 * the screen's current intent carries ScreenNxt, and a screen rebuilt from that intent forwards to
 * SettingActivity and finishes.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * Each call consumes one recorded start from the shadow's queue.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A new SettingActivity is built on each call, so each check sees the settings as they are at
     * that moment.
     */
    private String settingTarget() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertTrue(activity.isFinishing());
        return started(activity);
    }

    @Test
    public void settingActivityOpensTheNextStep() {
        // Needs the runner's SDK to be 23 or later, since below that SettingActivity skips the
        // overlay check.
        assertEquals(PermissionScreen1.class.getName(), settingTarget());
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(PermissionScreen2.class.getName(), settingTarget());
        // A throwaway activity only supplies a content resolver. The value lists two colon-joined
        // components with this package second, so the substring check finds it.
        Settings.Secure.putString(Robolectric.setupActivity(SettingActivity.class).getContentResolver(),
                "enabled_notification_listeners", "com.other/x:com.dramenia.pervaiz.kitty.pin.lockscreen/y");
        assertEquals(LockSettingPreference.class.getName(), settingTarget());
    }

    /** The grant is recorded; the screen relaunched moves on to SettingActivity after 450 ms. */
    private void relaunchMovesOn(Activity screen, String grant) {
        assertTrue(screen.getSharedPreferences("PermissionPreference", 0).getBoolean(grant, false));
        Intent relaunch = screen.getIntent();
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));
        Activity next = Robolectric.buildActivity(screen.getClass(), relaunch).setup().get();
        // Waiting 400 ms and then 100 ms more brackets the delay: the screen is not finished at
        // 400 and has forwarded by 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(!next.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SettingActivity.class.getName(), started(next));
        assertTrue(next.isFinishing());
    }

    @Test
    public void overlayScreenAsksAndMovesOnOnceGranted() {
        PermissionScreen1 screen = Robolectric.setupActivity(PermissionScreen1.class);
        screen.findViewById(R.id.getStartedBtn).performClick();
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + screen.getPackageName(), ask.getDataString());
        // Only the app-op mode changes here; the screen must notice this by itself before the
        // grant checks run.
        shadowOf(screen.appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                screen.getPackageName(), AppOpsManager.MODE_ALLOWED);
        relaunchMovesOn(screen, "_first_Perm1");
    }

    @Test
    public void notificationScreenAsksAndMovesOnOnceGranted() {
        PermissionScreen2 screen = Robolectric.setupActivity(PermissionScreen2.class);
        screen.findViewById(R.id.getStartedBtn2).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(screen).getNextStartedActivity().getAction());
        // A listener list without this package, followed by a change notification, must leave the
        // screen in place with no ScreenNxt yet.
        Settings.Secure.putString(screen.resolver, "enabled_notification_listeners", "com.other/x");
        screen.resolver.notifyChange(screen.notificationListenersUri, null);
        // idle runs the queued observer callback before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!screen.getIntent().hasExtra("ScreenNxt"));
        Settings.Secure.putString(screen.resolver, "enabled_notification_listeners", screen.getPackageName() + "/y");
        screen.resolver.notifyChange(screen.notificationListenersUri, null);
        shadowOf(Looper.getMainLooper()).idle();
        relaunchMovesOn(screen, "second_Perm2");
    }
}
