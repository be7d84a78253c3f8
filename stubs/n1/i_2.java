// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package n1;

/** Why an ad did not load or show. */
public class i_2 {
    /**
     * This error carries only a message, whereas the ads SDK's error also carries a code and a
     * domain.
     */
    public final String message;

    public i_2(String message) {
        this.message = message;
    }
}
