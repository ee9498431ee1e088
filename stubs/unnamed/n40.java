// Stand-in for the ads SDK's interstitial ad, shrunk. No ad is served here: a load reports no fill,
// and only a test's own call sets loaded.
package unnamed;

import android.content.Context;

public class n40 {
    public String adUnitId;
    public AdListener adListener;
    public h40 request;
    public boolean loaded;
    public boolean shown;

    public n40(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(h40 request) {
        this.request = request;
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdListener.NO_FILL);
        }
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        shown = true;
    }
}
