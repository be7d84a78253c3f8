// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package u1;

import android.content.Context;

import l1.s_2;

/** Runs start-up on the second executor's thread. */
public class i2_2 extends h2_2 {
    public i2_2(l2_2 manager, Context context, s_2 listener) {
        super(manager, context, listener);
    }
}
