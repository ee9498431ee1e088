// Stand-in for the ads SDK's ad loader builder (a remote interface), shrunk; it is also the loader it builds.
package unnamed;

import android.os.RemoteException;

public class mq3 {
    public final String adUnitId;
    public al0 nativeAdListener;
    public ji0 options;
    public ip3 adListener;
    /** Set only by a test: the remote failure that building the loader then throws. */
    public static RemoteException buildFailure;

    public mq3(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(al0 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void a(ji0 options) throws RemoteException {
        this.options = options;
    }

    public void a(ip3 listener) throws RemoteException {
        adListener = listener;
    }

    public mq3 K1() throws RemoteException {
        if (buildFailure != null) {
            throw buildFailure;
        }
        return this;
    }
}
