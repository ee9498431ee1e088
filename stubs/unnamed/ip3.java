// Stand-in for the ads SDK's wrapper of an ad listener, shrunk.
package unnamed;

public class ip3 {
    public final AdListener listener;

    public ip3(AdListener listener) {
        this.listener = listener;
    }
}
