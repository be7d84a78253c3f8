package com.dramenia.pervaiz.kitty.pin.lockscreen;

/**
 * State shared between the screens.
 */
public class Constant {
    /**
     * True while the lock screen checks a PIN, false while SetPinCodeActivity sets one.
     */
    public static boolean lockActive = false;
}
