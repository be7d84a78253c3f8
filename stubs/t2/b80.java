// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package t2;

import android.util.Log;

/** Ads log. */
public class b80 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
