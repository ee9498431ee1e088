package norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity;

import unnamed.b0;

/**
 * The screen where the user creates a video; the creation flow is not part of this code.
 */
public class MainActivity extends b0 {
}
