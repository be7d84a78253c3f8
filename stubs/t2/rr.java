// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package t2;

/** A flag with its value. */
public class rr {
    public static final rr a = new rr(false);
    public static final rr b = new rr(false);
    private final Object value;

    public rr(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
