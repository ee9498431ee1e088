// Stand-in for the ads SDK's remote object creator, shrunk.
package unnamed;

import android.content.Context;

public abstract class eq3<T> {
    public abstract T a(Context context, boolean remote);
}
