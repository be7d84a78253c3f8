/*
 * Passes a null callback, which PinPagerView only calls in lock mode.
 */
package pager;

import com.dramenia.pervaiz.kitty.pin.lockscreen.SetPinCodeActivity;

/** The keypad pages of SetPinCodeActivity. */
public class SetPinPagerAdapter extends PinPagerAdapter {

    public SetPinPagerAdapter(SetPinCodeActivity activity) {
        super(activity, null);
    }
}
