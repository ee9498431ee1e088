/*
 * Builds a VideoView in code as the whole screen content, points it at the path from the launching
 * intent's "videoFilePath" extra and starts playback at once.
 */
package norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity;

import android.os.Bundle;
import android.widget.VideoView;

import unnamed.b0;

/**
 * Plays the video whose path comes under "videoFilePath".
 */
public class PlayMyVideoActivity extends b0 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoPath(getIntent().getStringExtra("videoFilePath"));
        videoView.start();
    }
}
