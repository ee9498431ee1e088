// Stand-in for the ads SDK's ad request and its builder a, shrunk.
package unnamed;

public class h40 {
    public static class a {
        public h40 a() {
            return new h40();
        }
    }
}
