// Stand-in for the Google Mobile Ads SDK (not served here): serves no ad.
package n1;

/** Told when a shown full-screen ad closes or cannot be shown. */
public abstract class FullScreenContentCallback {
    /**
     * The SDK class also has a hook for when the ad is shown, empty by default like these.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(i_2 error) {
    }
}
