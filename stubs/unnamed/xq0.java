// Stand-in for the ads SDK's mediation adapter, shrunk.
package unnamed;

public class xq0 {
}
