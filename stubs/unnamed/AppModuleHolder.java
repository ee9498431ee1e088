// Stand-in for the ads SDK's app module: what the app gives an ad.
package unnamed;

import android.view.View;

public class AppModuleHolder {
    public Token token;
    public ClickHandler clickHandler;
    public View adView;
    public View containerView;
}
