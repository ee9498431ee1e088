// Stand-in for the ads SDK's ad listener base class.
package unnamed;

public abstract class AdListener {
    /** Error code of a request that got no ad. */
    public static final int NO_FILL = 3;

    public void onAdFailedToLoad(int errorCode) {
    }
}
