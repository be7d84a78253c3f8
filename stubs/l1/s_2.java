// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package l1;

/** The app's init-complete listener; it does nothing. */
public class s_2 {
    public void a() {
    }
}
