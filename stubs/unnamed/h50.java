// Stand-in for the ads SDK's unified native ad, shrunk, with its loaded-listener a.
package unnamed;

public abstract class h50 extends z40 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    /** Video controller. */
    public abstract s40 h();

    public interface a {
        void a(h50 nativeAd);
    }
}
