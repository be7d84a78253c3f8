/*
 * Lets a Handler drive the zipper: each message's what is passed to showZipFrame as the frame.
 * Returning true marks every message handled, so the Handler's own handleMessage is skipped.
 */
package listeners;

import android.os.Handler;
import android.os.Message;

import com.dramenia.pervaiz.kitty.pin.lockscreen.PinLockScreenActivity;

/** Shows the zipper frame that a message names in its what. */
public class LockHandlerCallback implements Handler.Callback {
    private final PinLockScreenActivity activity;

    public LockHandlerCallback(PinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.showZipFrame(msg.what);
        return true;
    }
}
