// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package c2;

/** A banner size. */
public class f_2 {
    /** The standard banner. */
    public static final f_2 i = new f_2();
}
