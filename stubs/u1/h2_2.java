// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package u1;

import android.content.Context;

import l1.s_2;

/** Runs start-up on an executor's thread. */
public class h2_2 implements Runnable {
    private final l2_2 manager;
    private final Context context;

    public h2_2(l2_2 manager, Context context, s_2 listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
