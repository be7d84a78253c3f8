/*
 * Maps a drag's vertical position to one of ten zipper frames. On release it either opens or shows
 * frame 0 again. Opening plays a click if _Sound is on, then unlocks through the activity's
 * callback when the normal lock is on, or else swaps the zipper image for the PIN pager.
 */
package listeners;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

import com.dramenia.pervaiz.kitty.pin.lockscreen.PinLockScreenActivity;

/** Drags the zipper down; let go at the last frame it opens, earlier it springs back. */
public class ZipTouchListener implements View.OnTouchListener {
    private final PinLockScreenActivity activity;

    public ZipTouchListener(PinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The screen height is read again on every touch instead of being cached.
        activity.screenY = activity.getResources().getDisplayMetrics().heightPixels;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // For example, rawY 540 on a 1920-pixel screen gives 5400/1920, cast to 2. At the
                // bottom edge the result is 10, which is capped to 9, so frames run from 0 to 9.
                activity.showZipFrame(Math.min(9, (int) (event.getRawY() * 10 / activity.screenY)));
                break;
            case MotionEvent.ACTION_UP:
                if (activity.pinStep == 10) {
                    open();
                } else {
                    activity.showZipFrame(0);
                }
                break;
        }
        // Returning true consumes every event, including the ACTION_DOWN needed to receive the
        // moves that follow.
        return true;
    }

    private void open() {
        if (LockSettingsHelper.prefs(activity).getBoolean("_Sound", true)) {
            ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (LockSettingsHelper.isNormalLockOn(activity)) {
            activity.callback.unlock();
        } else {
            activity.zipImageView.setVisibility(View.GONE);
            activity.viewPager.setVisibility(View.VISIBLE);
        }
    }
}
