/*
 * Keeps the screen it was built with and overrides none of s40.a's methods, so those callbacks
 * behave as s40.a defines them.
 */
package unnamed;

import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity.MyVideosActivity;

/**
 * The My Videos screen's callbacks for a native ad's video; the screen takes no action on them.
 */
public class VideoLifecycleListener extends s40.a {
    public final MyVideosActivity activity;

    public VideoLifecycleListener(MyVideosActivity activity) {
        this.activity = activity;
    }
}
