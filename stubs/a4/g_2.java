// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package a4;

import n1.i_2;

/** Told how an ad load ended. */
public abstract class g_2 {
    /** The ad loaded. */
    public void h(Object loadedAd) {
    }

    /** The load failed. */
    public void f(i_2 error) {
    }
}
