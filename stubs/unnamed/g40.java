// Stand-in for the ads SDK's ad loader, shrunk. No ad is served here: every load reports no fill.
package unnamed;

import android.content.Context;

public class g40 {
    public final mq3 loader;

    public g40(Context context, mq3 loader) {
        this.loader = loader;
    }

    public void a(h40 request) {
        if (loader.adListener != null) {
            loader.adListener.listener.onAdFailedToLoad(AdListener.NO_FILL);
        }
    }
}
