// Stand-in for AppCompat's base activity, shrunk: an Activity whose back-press dispatcher is the field f.
package unnamed;

import android.app.Activity;

public class b0 extends Activity {
    public final BackDispatcher f = new BackDispatcher();

    public class BackDispatcher {
        /** Hands the back press on to the Activity, which closes the screen. */
        public void a() {
            // Goes straight to the Activity; the AndroidX back dispatcher first runs any enabled
            // registered callbacks.
            b0.super.onBackPressed();
        }
    }
}
