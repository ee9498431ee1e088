/*
 * Callback for a delivered native ad: inflates a fresh native_ad layout, lets
 * MyVideosActivity.populateNativeAdView fill it from the ad, then makes it the container's only
 * child.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity.MyVideosActivity;
import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.R;

/**
 * Shows a delivered native ad in the screen's native ad container.
 */
public class NativeAdLoadedListenerImpl implements h50.a {
    public final MyVideosActivity activity;
    public final LinearLayout nativeContainerView;

    public NativeAdLoadedListenerImpl(MyVideosActivity activity, LinearLayout nativeContainerView) {
        this.activity = activity;
        this.nativeContainerView = nativeContainerView;
    }

    @Override
    public void a(h50 nativeAd) {
        // attachToRoot is false, so the view is not added yet, but the container still supplies
        // its layout params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, nativeContainerView, false);
        MyVideosActivity.populateNativeAdView(activity, nativeAd, adView);
        // Clearing first means a later ad replaces the earlier one instead of stacking beside it.
        nativeContainerView.removeAllViews();
        nativeContainerView.addView(adView);
    }
}
