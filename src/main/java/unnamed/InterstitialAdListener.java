/*
 * Same shape as AdListenerImpl; the tests expect the screen's n40 to carry one of these as its
 * adListener, overriding nothing.
 */
package unnamed;

import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity.MyVideosActivity;

/**
 * The My Videos screen's listener for its interstitial; the screen takes no action on its events.
 */
public class InterstitialAdListener extends AdListener {
    public final MyVideosActivity activity;

    public InterstitialAdListener(MyVideosActivity activity) {
        this.activity = activity;
    }
}
