/*
 * Robolectric tests of the settings screen LockSettingPreference. Each test taps bars by view id
 * and then checks the default SharedPreferences, the drawable resource behind each on/of toggle,
 * and the activities and services the screen starts or stops. JUnit builds a new test object for
 * each test, so screen is a freshly set-up activity every time. answerLauncher completes the
 * overlay and battery flows once the test has changed the shadowed system state.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.dramenia.pervaiz.kitty.pin.lockscreen.service.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class LockSettingPreferenceTest {
    private final LockSettingPreference screen = Robolectric.setupActivity(LockSettingPreference.class);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private static int image(ImageView view) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the toggles can
        // be compared with R.drawable.on and R.drawable.of.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Intent started() {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Answers the activity that a launcher started; returns its intent. */
    private Intent answerLauncher() {
        // The screen must have just launched an activity for a result; that same intent is used to
        // deliver RESULT_OK with no data back to the screen.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        return asked.intent;
    }

    @Test
    public void lockBarsAreOneChoiceAndRunTheService() {
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(R.drawable.of, image(screen.normalLockToggle));
        // With no PinCode saved, the pin bar opens SetPinCodeActivity and leaves the PIN lock off.
        click(R.id.screenLockPinBar);
        assertEquals(SetPinCodeActivity.class.getName(), FirstRunTest.started(screen));
        assertFalse(prefs.getBoolean("PinCodeLockScreen", false));
        prefs.edit().putString("PinCode", "1234").apply();
        click(R.id.normalScreenLockBar);
        assertTrue(prefs.getBoolean("NormalLockScreen", false));
        assertEquals(R.drawable.on, image(screen.normalLockToggle));
        assertEquals(LockScreenService.class.getName(),
                shadowOf(screen.getApplication()).getNextStartedService().getComponent().getClassName());
        // Turning the PIN lock on turns the normal lock off, so at most one of the two is on.
        click(R.id.screenLockPinBar);
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
        // The default here is the opposite of the expected value, so this assert fails if the key
        // was never written.
        assertFalse(prefs.getBoolean("NormalLockScreen", true));
        assertEquals(R.drawable.on, image(screen.pinLockToggle));
        assertEquals(R.drawable.of, image(screen.normalLockToggle));
        // Tapping the lit pin bar turns it off; with neither lock on, the service is stopped.
        click(R.id.screenLockPinBar);
        assertFalse(prefs.getBoolean("PinCodeLockScreen", true));
        assertEquals(R.drawable.of, image(screen.pinLockToggle));
        assertEquals(LockScreenService.class.getName(),
                shadowOf(screen.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void lockWaitsForTheOverlayPermission() {
        // Without the overlay permission, the tap launches that permission's settings page and
        // stores nothing.
        click(R.id.normalScreenLockBar);
        assertFalse(prefs.getBoolean("NormalLockScreen", false));
        // The permission is granted before the result comes back, as for a user who allowed it on
        // that page; the result handling then turns the normal lock on.
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, answerLauncher().getAction());
        assertTrue(prefs.getBoolean("NormalLockScreen", false));
        assertEquals(R.drawable.on, image(screen.normalLockToggle));
    }

    @Test
    public void soundBarFlipsTheSound() {
        assertEquals(R.drawable.on, image(screen.soundToggle));
        click(R.id.soundBar);
        assertFalse(prefs.getBoolean("_Sound", true));
        assertEquals(R.drawable.of, image(screen.soundToggle));
    }

    @Test
    public void entriesOpenTheirScreens() {
        click(R.id.changePinKeyBar);
        assertEquals(SetPinCodeActivity.class.getName(), FirstRunTest.started(screen));
        click(R.id.default_lock);
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, started().getAction());
        click(R.id.shareApp);
        // shareApp starts a chooser whose EXTRA_INTENT holds the share intent; that intent's text
        // must end with id= and the package name.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + screen.getPackageName()));
        click(R.id.privacy);
        assertEquals(screen.getString(R.string.privacy_url), started().getDataString());
    }

    @Test
    public void batteryTipsAskForTheExemption() {
        // The optimize check box shows its state through its background, not through an image
        // drawable.
        assertEquals(R.drawable.uncheck_box, shadowOf(screen.optimizeCheckBox.getBackground()).getCreatedFromResId());
        click(R.id.batteryOptiBar);
        assertEquals(View.VISIBLE, screen.batteryInfoTips.getVisibility());
        click(R.id.denyBtn);
        assertEquals(View.GONE, screen.batteryInfoTips.getVisibility());
        click(R.id.batteryOptiBar);
        // Allow hides the tips and asks for the exemption with a result request. The box turns
        // checked only after PowerManager reports the app as ignored and the result has come back.
        click(R.id.allowBtn);
        assertEquals(View.GONE, screen.batteryInfoTips.getVisibility());
        shadowOf(screen.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(screen.getPackageName(), true);
        Intent asked = answerLauncher();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        // This request action takes the app's package as a package: URI.
        assertEquals("package:" + screen.getPackageName(), asked.getDataString());
        assertEquals(R.drawable.check_box, shadowOf(screen.optimizeCheckBox.getBackground()).getCreatedFromResId());
    }

    @Test
    public void closedScreenStopsListening() {
        // This is a second activity, set up and destroyed on its own, so that its receiver can be
        // checked apart from screen's.
        LockSettingPreference closed = Robolectric.buildActivity(LockSettingPreference.class).setup().destroy().get();
        Intent change = new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
        assertFalse(shadowOf(screen.getApplication()).getReceiversForIntent(change).contains(closed.whitelistReceiver));
    }

    @Test
    public void backAsksBeforeClosing() {
        screen.onBackPressed();
        // The first back press opened backDialog; No closes it and keeps the screen open.
        screen.backDialog.findViewById(R.id.unSaveNo).performClick();
        assertFalse(screen.backDialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.backDialog.isShowing());
        screen.backDialog.findViewById(R.id.unSaveYes).performClick();
        assertFalse(screen.backDialog.isShowing());
        assertTrue(screen.isFinishing());
    }
}
