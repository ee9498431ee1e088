// Stand-in for the ads SDK's wrapper of native ad options, shrunk.
package unnamed;

public class ji0 {
    public final a50 options;

    public ji0(a50 options) {
        this.options = options;
    }
}
