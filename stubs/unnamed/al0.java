// Stand-in for the ads SDK's wrapper of a native ad loaded-listener, shrunk.
package unnamed;

public class al0 {
    public final h50.a listener;

    public al0(h50.a listener) {
        this.listener = listener;
    }
}
