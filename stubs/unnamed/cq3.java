// Stand-in for the ads SDK's ad loader builder creator, shrunk.
package unnamed;

import android.content.Context;

public class cq3 extends eq3<mq3> {
    public final wp3 factory;
    public final String adUnitId;
    public final xq0 adapter;

    public cq3(wp3 factory, Context context, String adUnitId, xq0 adapter) {
        this.factory = factory;
        this.adUnitId = adUnitId;
        this.adapter = adapter;
    }

    @Override
    public mq3 a(Context context, boolean remote) {
        return new mq3(adUnitId);
    }
}
