// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package t2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Background executors. */
public class u70 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = a;
}
