// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package c2;

/** A banner ad request, made by its builder. */
public class e_2 {
    /**
     * The builder is ignored here, whereas the ads SDK's request keeps the builder's settings.
     */
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
