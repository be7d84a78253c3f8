// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package t2;

import android.content.Context;

/** Feature flags: none is on. */
public class jq {
    public static final rr S7 = new rr(false);

    public static void b(Context context) {
    }

    /** Reads a flag. */
    public Object a(rr flag) {
        return flag.d();
    }
}
