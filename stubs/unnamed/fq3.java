// Stand-in for the ads SDK's client registry, shrunk: j is the instance, b its ad loader builder factory.
package unnamed;

public class fq3 {
    public static final fq3 j = new fq3();
    public final wp3 b = new wp3();
}
