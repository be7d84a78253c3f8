/*
 * The Application subclass adds no startup work; it only hosts one static flag.
 */
package com.dramenia.pervaiz.kitty.pin.lockscreen;

import android.app.Application;

public class MyApplication extends Application {
    /**
     * Whether the lock screen is up, kept by PinLockScreenActivity.
     */
    public static boolean lockScreenVisible = false;
}
