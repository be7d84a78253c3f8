/*
 * Robolectric tests of the lock flow: LockScreenService opening PinLockScreenActivity on
 * screen-off, that activity's clock, zipper and PIN keypad, and LockNotificationListening
 * following a call notification. Each test writes its lock preference into the default
 * SharedPreferences before building the component it checks. After every broadcast the main looper
 * is idled so that the receivers have run before the asserts.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.service.LockNotificationListening;
import com.dramenia.pervaiz.kitty.pin.lockscreen.service.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    /**
     * Robolectric gives each test a fresh application, so these default preferences start empty
     * and no lock is on until a test writes one.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void serviceShowsTheLockOnScreenOffWhileALockIsOn() {
        // Only create() is run, with no start command; the static isRunning must be true after it
        // and false again after destroy.
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        assertTrue(LockScreenService.isRunning);
        // This first screen-off comes with no lock preference set, so no activity may start; it
        // shows that the launch depends on the preference, not on screen-off alone.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // apply() updates the in-memory preferences at once, so the next broadcast already sees
        // the PIN lock on.
        prefs.edit().putBoolean("PinCodeLockScreen", true).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(PinLockScreenActivity.class.getName(), lock.getComponent().getClassName());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK, since there is
        // no calling task for it to join.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        service.destroy();
        assertFalse(LockScreenService.isRunning);
    }

    /** Drags the zipper from the top to the given share of the screen's height and lets go. */
    private static void drag(PinLockScreenActivity lock, float share) {
        // This is the y where the move and the up land: with heightPixels 800 and share 0.5 it is
        // 400, while the down is at y 0 and x stays 10.
        float bottom = lock.getResources().getDisplayMetrics().heightPixels * share;
        long t = SystemClock.uptimeMillis();
        // Each row pairs an action with a factor of 0 or 1 on bottom; all three events share time
        // t and are dispatched in order as one gesture.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            lock.zipImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 10, bottom * step[1], 0));
        }
    }

    @Test
    public void normalLockShowsTheClockAndOpensOnAFullDrag() {
        prefs.edit().putBoolean("NormalLockScreen", true).apply();
        PinLockScreenActivity lock = Robolectric.setupActivity(PinLockScreenActivity.class);
        assertTrue(lock.tvTime.getText().toString().matches("\\d{1,2}:\\d\\d.*"));
        // Blanking the clock first means only the ACTION_TIME_TICK receiver can have filled it
        // again.
        lock.tvTime.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lock.tvTime.getText().toString().isEmpty());
        // A half drag must leave pinStep at 1 and the activity open; only the full drag after it
        // sets state 1 and finishes.
        drag(lock, 0.5f);
        assertEquals(1, lock.pinStep);
        assertFalse(lock.isFinishing());
        drag(lock, 1);
        assertEquals(1, lock.state);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void pinLockOpensOnTheRightPinOnly() {
        prefs.edit().putBoolean("PinCodeLockScreen", true).putString("PinCode", "1234").apply();
        PinLockScreenActivity lock = Robolectric.setupActivity(PinLockScreenActivity.class);
        drag(lock, 1);
        assertEquals(View.GONE, lock.zipImageView.getVisibility());
        assertEquals(View.VISIBLE, lock.viewPager.getVisibility());
        assertEquals(1, lock.viewPager.getCurrentItem());
        SetPinCodeActivityTest.type(lock.pagerAdapter.pagerView, "4321");
        assertTrue(lock.pagerAdapter.pagerView.pinText.getText().toString().startsWith("Wrong PIN"));
        assertFalse(lock.isFinishing());
        SetPinCodeActivityTest.type(lock.pagerAdapter.pagerView, "1234");
        assertEquals(1, lock.state);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void callNotificationIsFollowed() {
        LockNotificationListening listener = Robolectric.setupService(LockNotificationListening.class);
        Notification call = new Notification.Builder(app, "c").setCategory(Notification.CATEGORY_CALL).build();
        StatusBarNotification posted = new StatusBarNotification(app.getPackageName(), null, 1, null,
                Process.myUid(), 0, 0, call, Process.myUserHandle(), 0);
        // The listener's callbacks are called directly here: posting the call must set the static
        // isListening, and removing the same notification must clear it.
        listener.onNotificationPosted(posted);
        assertTrue(LockNotificationListening.isListening);
        listener.onNotificationRemoved(posted);
        assertFalse(LockNotificationListening.isListening);
    }
}
