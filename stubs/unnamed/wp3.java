// Stand-in for the ads SDK's ad loader builder factory, shrunk.
package unnamed;

public class wp3 {
}
