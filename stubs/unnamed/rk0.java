// Stand-in for the ads SDK's unified native ad implementation, shrunk: b its images, c its icon.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class rk0 extends h50 {
    public List<z40.a> b = new ArrayList<>();
    public ri0 c;
    public String advertiser;
    public String body;
    public String callToAction;
    public String headline;
    public String price;
    public Double starRating;
    public String store;
    public final s40 videoController = new s40();

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public String e() {
        return price;
    }

    @Override
    public Double f() {
        return starRating;
    }

    @Override
    public String g() {
        return store;
    }

    @Override
    public s40 h() {
        return videoController;
    }
}
