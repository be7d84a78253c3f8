// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package c2;

import android.content.Context;
import android.view.View;

/** A banner ad view; it stays blank. */
public class g_2 extends View {
    public g_2(Context context) {
        super(context);
    }

    /**
     * Size and unit id are dropped here, whereas the ads SDK's banner view keeps both.
     */
    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: none comes without a network. */
    public void b(e_2 request) {
    }

    /** Destroys the ad. */
    public void a() {
    }

    /** Pauses the ad. */
    public void c() {
    }

    /** Resumes the ad. */
    public void d() {
    }
}
