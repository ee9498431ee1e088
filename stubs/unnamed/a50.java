// Stand-in for the ads SDK's native ad options and their builder a (e: the video options), shrunk.
package unnamed;

public class a50 {
    public final t40 videoOptions;

    public a50(t40 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a {
        public t40 e;

        public a50 a() {
            return new a50(e);
        }
    }
}
