/*
 * Copies each regular file of the given folder with its attributes and, when it parses as ISO
 * media, registers its video track size; then resolves the app's launcher activity through the
 * package manager, runs it through setup, idles the looper and prints the grid, empty state and
 * native ad container as one block.
 */
package norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity;

import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The start: runs the app in its host here, Robolectric, with the videos of the folder given as
 * -Dvideos, and prints what the My Videos screen shows. It plays the device's part only: copies the
 * files into the emulated external storage's "My Video/Created" and registers each video's frame
 * size, read from its track header, as the metadata that MediaMetadataRetriever answers.
 * Not part of the tests: mvn -B test -Dtest=StartMyVideos -Dvideos=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class StartMyVideos {
    @Test
    public void start() throws Exception {
        File created = new File(Environment.getExternalStorageDirectory(), "My Video/Created");
        created.mkdirs();
        // Without -Dvideos, new File(null) throws NullPointerException; a path that is not a
        // directory gives listFiles null and the loop throws the same. Subfolders are skipped.
        for (File file : new File(System.getProperty("videos")).listFiles(File::isFile)) {
            File copy = new File(created, file.getName());
            // COPY_ATTRIBUTES keeps the last-modified time, so the screen's newest-first order
            // follows the originals.
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
            // Parsed from the original; files that are not ISO media, or lack a movie box, throw
            // and land in the catch.
            try (IsoFile isoFile = new IsoFile(file)) {
                for (TrackBox track : isoFile.getMovieBox().getBoxes(TrackBox.class)) {
                    TrackHeaderBox header = track.getTrackHeaderBox();
                    // Audio tracks have zero width in their track header, so only video tracks
                    // register; the sizes are doubles truncated by the cast, so 1920.0 becomes
                    // 1920.
                    if (header.getWidth() > 0) {
                        // Keyed by the copy's path, since that is the file the screen will open.
                        ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), METADATA_KEY_VIDEO_HEIGHT, String.valueOf((int) header.getHeight()));
                        ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), METADATA_KEY_VIDEO_WIDTH, String.valueOf((int) header.getWidth()));
                    }
                }
            } catch (Exception unreadable) {
                // Not a video the device can read: it has no size metadata.
            }
        }

        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest rather than a named class; asSubclass
        // throws ClassCastException if it is not an Activity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Sample output: "Screen: <name> (full screen)", "Grid: 2 item(s)", then one line per cell
        // such as "  new.3gp, box 160x284".
        StringBuilder out = new StringBuilder("Screen: " + screen.getSimpleName());
        boolean fullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        out.append(fullScreen ? " (full screen)\n" : "\n");
        ViewGroup grid = activity.findViewById(R.id.rv_video_list);
        out.append("Grid: ").append(grid.getChildCount()).append(" item(s)\n");
        // RecyclerView attaches only cells that fit on screen, so a long list prints fewer cells
        // than it holds.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            View box = cell.findViewById(R.id.img_thumb);
            out.append("  ").append(((TextView) cell.findViewById(R.id.txt_name)).getText())
                    .append(", box ").append(box.getWidth()).append('x').append(box.getHeight()).append('\n');
        }
        out.append("Empty state: ").append(activity.findViewById(R.id.noimage).getVisibility() == View.VISIBLE ? "shown" : "hidden").append('\n');
        ViewGroup linearNative = activity.findViewById(R.id.linearNative);
        // Each child is printed by simple class name, such as UnifiedNativeAdView once a native ad
        // has been placed.
        out.append("linearNative: ").append(linearNative.getChildCount()).append(" view(s)");
        for (int i = 0; i < linearNative.getChildCount(); i++) {
            out.append(' ').append(linearNative.getChildAt(i).getClass().getSimpleName());
        }
        System.out.println(out);
    }
}
