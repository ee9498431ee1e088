// Stand-in for the ads SDK's native ad image, shrunk: b is its drawable.
package unnamed;

import android.graphics.drawable.Drawable;

public class ri0 extends z40.a {
    public final Drawable b;

    public ri0(Drawable b) {
        this.b = b;
    }
}
