// Stand-in for the ads SDK's native ad, shrunk, with its image type a.
package unnamed;

public abstract class z40 {
    public abstract static class a {
    }
}
