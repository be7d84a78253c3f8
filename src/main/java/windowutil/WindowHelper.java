/*
 * Adds the full-screen and bar-drawing flags to the given window, then clears both bar colors.
 */
package windowutil;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class WindowHelper {
    /**
     * Makes the lock window full screen, with see-through status and navigation bars.
     */
    public static void setupWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Transparent bar colors only take effect because the window now draws its own bar
        // backgrounds.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
