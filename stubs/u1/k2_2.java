// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package u1;

/** Start-up complete callback of l2_2. */
public class k2_2 {
    private final l2_2 manager;

    public k2_2(l2_2 manager) {
        this.manager = manager;
    }

    public void a() {
        manager.a();
    }
}
