/*
 * Sets one field on the given params; it takes effect only once those params are applied to a
 * window.
 */
package layoututil;

import android.view.WindowManager;

public class LayoutParamsHelper {
    /**
     * Sets how the window may draw into the display cutout (API 28 and later).
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
