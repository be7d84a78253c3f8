/*
 * Sends both outcomes of the full-screen content, dismissal and failure to show, down one path
 * that starts SettingActivity from the held activity. The failure's error argument is ignored, and
 * the held activity is not finished here.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import android.app.Activity;
import android.content.Intent;

import n1.FullScreenContentCallback;
import n1.i_2;

/**
 * Opens SettingActivity once the splash's interstitial ad is closed or cannot be shown.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;

    public FullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(i_2 error) {
        onAdDismissedFullScreenContent();
    }
}
