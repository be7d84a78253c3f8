// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package x1;

import android.app.Activity;
import android.content.Context;

import a4.g_2;
import n1.FullScreenContentCallback;
import n1.e_2;
import n1.i_2;

/** An interstitial ad. */
public class a_2 {
    /** The ad the next load delivers; only tests set it. With none, a load fails (no network). */
    public static a_2 nextAd;
    private FullScreenContentCallback callback;

    /**
     * The callback runs before this method returns and nextAd is cleared, so each ad serves one
     * load; the SDK calls back asynchronously.
     */
    public static void a(Context context, String adUnitId, e_2 request, g_2 loadCallback) {
        a_2 ad = nextAd;
        nextAd = null;
        if (ad == null) {
            loadCallback.f(new i_2("No ad: network unavailable"));
        } else {
            loadCallback.h(ad);
        }
    }

    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; the user closes it at once. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
