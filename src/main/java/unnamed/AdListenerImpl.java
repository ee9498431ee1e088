/*
 * Stores the screen it was made for and overrides nothing, so each ad event is handled as
 * AdListener itself defines.
 */
package unnamed;

import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity.MyVideosActivity;

/**
 * The My Videos screen's listener for its native ad; the screen takes no action on its events.
 */
public class AdListenerImpl extends AdListener {
    public final MyVideosActivity activity;

    public AdListenerImpl(MyVideosActivity activity) {
        this.activity = activity;
    }
}
