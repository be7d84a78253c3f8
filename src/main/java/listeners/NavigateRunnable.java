/*
 * Returns to SettingActivity, which checks both grants again and picks the next screen. It then
 * finishes the permission screen, so pressing back does not return to it.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import com.dramenia.pervaiz.kitty.pin.lockscreen.SettingActivity;

/** Moves a permission screen on to the next first-run step once its grant is in. */
public class NavigateRunnable implements Runnable {
    private final Activity activity;

    public NavigateRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, SettingActivity.class));
        activity.finish();
    }
}
