// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package u1;

import t2.jq;

/** Holds the flag reader `c`. */
public class m_2 {
    public static final m_2 d = new m_2();
    public final jq c = new jq();
}
