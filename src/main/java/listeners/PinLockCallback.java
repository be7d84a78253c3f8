/*
 * unlock acts on whichever lock screen PinLockScreenActivity.instance names, not on an activity
 * passed in, so that screen must be running.
 */
package listeners;

import com.dramenia.pervaiz.kitty.pin.lockscreen.PinLockScreenActivity;

/** What the lock screen does when it opens. */
public abstract class PinLockCallback {
    /** Unlocks the phone: closes the running lock screen. */
    public void unlock() {
        PinLockScreenActivity activity = PinLockScreenActivity.instance;
        activity.state = 1;
        activity.finish();
    }
}
