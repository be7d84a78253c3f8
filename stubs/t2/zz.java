// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package t2;

/** Adapter settings: none. */
public class zz {
}
