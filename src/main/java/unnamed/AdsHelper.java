/*
 * Each call builds a new request with h40.a and hands it to the given n40's a method.
 */
package unnamed;

/**
 * Requests ads for the app's screens.
 */
public class AdsHelper {
    public static void loadAd(n40 interstitialAd) {
        interstitialAd.a(new h40.a().a());
    }
}
