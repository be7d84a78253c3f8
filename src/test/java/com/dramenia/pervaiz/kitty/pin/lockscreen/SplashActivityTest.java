/*
 * Robolectric tests that SplashActivity hands over to SettingActivity on a timer, both with no
 * interstitial and with one delivered by the x1.a_2 stub.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity runSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // This advances the paused main looper's clock by 3 seconds and runs whatever falls due;
        // the back press that follows must not finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        splash.onBackPressed();
        assertTrue(splash.progressBar.getProgress() > 0);
        assertTrue(!splash.isFinishing());
        // By 8 seconds in total the activity has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void opensSettingsAfterSevenSeconds() {
        SplashActivity splash = runSplash();
        assertEquals(null, splash.interstitialAd);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loadedAdOpensSettingsWhenDismissed() {
        // The ad is set before the splash is built so that its load receives it; the stub's show
        // dismisses at once, and SettingActivity is still started.
        x1.a_2.nextAd = new x1.a_2();
        SplashActivity splash = runSplash();
        assertTrue(splash.interstitialAd != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
