// Stand-in for the ads SDK's video options and their builder a, shrunk.
package unnamed;

public class t40 {
    public static class a {
        public t40 a() {
            return new t40();
        }
    }
}
