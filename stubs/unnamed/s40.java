// Stand-in for the ads SDK's video controller, shrunk, with its lifecycle-callbacks base a.
package unnamed;

public class s40 {
    public boolean hasVideoContent;
    public a callbacks;

    public void a(a callbacks) {
        this.callbacks = callbacks;
    }

    public boolean a() {
        return hasVideoContent;
    }

    public abstract static class a {
    }
}
