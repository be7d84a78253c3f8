// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package u1;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import l1.s_2;

/** Mobile-ads start-up: one instance; runs its queued listeners once set up. */
public class l2_2 {
    private static final l2_2 instance = new l2_2();
    public final Object a = new Object();
    public final List<s_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client f;

    public static l2_2 b() {
        return instance;
    }

    /** Marks start-up done and runs the queued listeners. */
    public final void a() {
        synchronized (a) {
            c = false;
            d = true;
            for (s_2 listener : b) {
                listener.a();
            }
            b.clear();
        }
    }

    /** Sets up on the calling thread: with no service behind it, that is done at once. */
    public final void d(Context context) {
        f.callback.a();
    }

    public final void e(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** The settings client that start-up talks to. */
    public static final class Client {
        k2_2 callback;

        public void p3(k2_2 callback) throws android.os.RemoteException {
            this.callback = callback;
        }

        public void I3(t2.zz adapterSettings) throws android.os.RemoteException {
        }
    }
}
