/*
 * Drives MyVideosActivity under Robolectric with files made in emulated external storage and
 * registered size metadata, then checks the grid, empty state, navigation intents, transitions,
 * native ad filling and interstitial requests. Helpers make one file per video, idle the main
 * looper after each lifecycle step and read the next started intent. Most tests start fresh
 * screens; one sets a static hook and must reset it.
 */
package norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity;

import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.InterstitialAdListener;
import unnamed.NativeAdLoadedListenerImpl;
import unnamed.mq3;
import unnamed.ri0;
import unnamed.rk0;

@RunWith(RobolectricTestRunner.class)
public class MyVideosActivityTest {
    /**
     * The folder the screen lists, under emulated external storage; StartMyVideos copies into the
     * same path.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "My Video/Created");

    /**
     * Makes an empty file, dates it, and registers height and width as the metadata
     * MediaMetadataRetriever answers for its absolute path; a null height registers neither,
     * leaving a file with no size metadata. Height comes before width, as in VideoItem.
     */
    private File video(String name, long modified, String height, String width) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        file.setLastModified(modified);
        if (height != null) {
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), METADATA_KEY_VIDEO_HEIGHT, height);
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), METADATA_KEY_VIDEO_WIDTH, width);
        }
        return file;
    }

    /**
     * Runs all queued main-looper work, so anything the screen posted during setup or resume is
     * done before the caller reads its views.
     */
    private static MyVideosActivity shown(ActivityController<MyVideosActivity> controller) {
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * setup() takes a new activity through create, start, postCreate, resume and visible before
     * the looper is idled.
     */
    private static MyVideosActivity start() {
        return shown(Robolectric.buildActivity(MyVideosActivity.class).setup());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second check reads the next
     * launch; with nothing started it gives null and this throws.
     */
    private static void assertOpened(MyVideosActivity activity, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the pending transition the screen last set: zoom_enter for the incoming screen,
     * zoom_exit for the outgoing one.
     */
    private static void assertZoomTransition(MyVideosActivity activity) {
        assertEquals(R.anim.zoom_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.zoom_exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void listsReadableVideosNewestFirstInTwoColumns() throws IOException {
        video("old.mp4", 1_000_000L, "1080", "1920");
        video("note.txt", 2_000_000L, "480", "640");
        video("new.3gp", 3_000_000L, "640", "360");
        video("unreadable.mp4", 4_000_000L, null, null);
        MyVideosActivity activity = start();

        // Tested as a bit mask because the window carries other flags too.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, activity.noImageLayout.getVisibility());
        assertEquals(2, activity.layoutManager.getSpanCount());
        // Child count equals item count here only because both cells fit on screen; RecyclerView
        // attaches just the cells it shows.
        assertEquals(2, activity.rvVideoList.getChildCount());
        String[] names = new String[2];
        int[][] boxes = new int[2][];
        for (int i = 0; i < 2; i++) {
            ViewGroup cell = (ViewGroup) activity.rvVideoList.getChildAt(i);
            names[i] = ((TextView) cell.findViewById(R.id.txt_name)).getText().toString();
            View box = cell.findViewById(R.id.img_thumb);
            boxes[i] = new int[] {box.getWidth(), box.getHeight()};
        }
        // Newest first: new.3gp at 3,000,000 ms comes before old.mp4 at 1,000,000 ms.
        assertEquals(Arrays.asList("new.3gp", "old.mp4"), Arrays.asList(names));
        // One of two columns across the 320 px screen, at each video's aspect ratio.
        assertEquals(Arrays.asList(160, 284), Arrays.asList(boxes[0][0], boxes[0][1]));
        // old.mp4: 160 * 1080 / 1920 = 90.
        assertEquals(Arrays.asList(160, 90), Arrays.asList(boxes[1][0], boxes[1][1]));
    }

    @Test
    public void showsEmptyStateUntilAResumeFindsAVideo() throws IOException {
        ActivityController<MyVideosActivity> controller = Robolectric.buildActivity(MyVideosActivity.class).setup();
        MyVideosActivity activity = shown(controller);
        // No video was made before setup, so this holds only if the screen creates the missing
        // folder itself.
        assertTrue(folder.isDirectory());
        assertEquals(View.VISIBLE, activity.noImageLayout.getVisibility());
        assertEquals(0, activity.videoAdapter.getItemCount());

        video("clip.mp4", 1_000_000L, "720", "1280");
        // The list is expected to be read again on resume, picking up the file added after setup.
        shown(controller.pause().resume());
        assertEquals(View.GONE, activity.noImageLayout.getVisibility());
        assertEquals(1, activity.videoAdapter.getItemCount());
    }

    @Test
    public void aFailedAdLoaderBuildStillListsTheVideos() throws IOException {
        video("clip.mp4", 1_000_000L, "720", "1280");
        // The grid must still fill when the ad loader build throws this RemoteException.
        mq3.buildFailure = new RemoteException("remote died");
        try {
            assertEquals(1, start().videoAdapter.getItemCount());
        } finally {
            // The static field outlives the test, so finally clears it even when the assertion
            // fails.
            mq3.buildFailure = null;
        }
    }

    @Test
    public void backArrowClosesTheScreenWithTheZoomTransition() {
        MyVideosActivity activity = start();
        activity.ibBack.performClick();
        // performClick runs the listener synchronously, so finishing shows at once.
        assertTrue(activity.isFinishing());
        assertZoomTransition(activity);
    }

    @Test
    public void startCreatingAndCreateNewOpenMainActivityAndShowALoadedInterstitial() {
        MyVideosActivity activity = start();
        activity.btnStartCreating.performClick();
        assertOpened(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertZoomTransition(activity);

        activity = start();
        activity.txtCreateNew.performClick();
        assertOpened(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        // Without a loaded interstitial the tap still opens MainActivity but shows no ad.
        assertFalse(activity.interstitialAd.shown);

        activity = start();
        // Marking the screen's n40 as loaded makes the same tap also show it.
        activity.interstitialAd.loaded = true;
        activity.txtCreateNew.performClick();
        assertOpened(activity, MainActivity.class);
        assertTrue(activity.interstitialAd.shown);
    }

    @Test
    public void tappingAVideoPlaysItInPlayMyVideoActivity() throws IOException {
        File file = video("clip.mp4", 1_000_000L, "720", "1280");
        MyVideosActivity activity = start();
        // Child 0 is the only cell; its click goes through VideoAdapter's listener to the screen.
        activity.rvVideoList.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayMyVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the absolute path the grid was built from, under the key
        // PlayMyVideoActivity reads.
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("videoFilePath"));
        assertZoomTransition(activity);

        // Starting the player with the captured intent checks the hand-off end to end.
        PlayMyVideoActivity player = Robolectric.buildActivity(PlayMyVideoActivity.class, intent).setup().get();
        // android.R.id.content is the window's content frame, and setContentView made the
        // VideoView its first child.
        VideoView videoView = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(videoView);
        assertEquals(file.getAbsolutePath(), shadow.getVideoPath());
        // ShadowVideoView records calls, so START means start() was called, not that frames
        // played.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void deliveredNativeAdWithVideoIsShownInLinearNative() {
        MyVideosActivity activity = start();
        LinearLayout linearNative = activity.findViewById(R.id.linearNative);
        // The stand-in serves no ad, so the container stays empty until one is delivered.
        assertEquals(0, linearNative.getChildCount());
        // Built by hand and passed straight to the listener, as if the ad loader had delivered it.
        rk0 ad = new rk0();
        ad.headline = "Headline";
        ad.body = "Body";
        ad.callToAction = "Install";
        // This flag is what should switch the view to the media asset and hide the image.
        ad.videoController.hasVideoContent = true;

        new NativeAdLoadedListenerImpl(activity, linearNative).a(ad);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) linearNative.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Body", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_media).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_image).getVisibility());
        // With no icon set the icon is GONE, while absent price, store, rating and advertiser are
        // INVISIBLE and keep their space.
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        for (View optional : new View[] {adView.getPriceView(), adView.getStoreView(), adView.getStarRatingView(), adView.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, optional.getVisibility());
        }
    }

    @Test
    public void nativeAdWithoutVideoShowsItsFirstImageAndEachPresentAsset() {
        MyVideosActivity activity = start();
        // Inflated with no parent and filled directly, skipping the listener and container.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
        rk0 ad = new rk0();
        ColorDrawable first = new ColorDrawable(1);
        ColorDrawable icon = new ColorDrawable(3);
        // Two images go into b; only the first ri0's drawable is expected in ad_image.
        ad.b.add(new ri0(first));
        ad.b.add(new ri0(new ColorDrawable(2)));
        ad.c = new ri0(icon);
        ad.price = "Free";
        ad.store = "Store";
        ad.starRating = 4.5;
        ad.advertiser = "Advertiser";
        // A null activity fails with NullPointerException, so populateNativeAdView needs one.
        assertThrows(NullPointerException.class, () -> MyVideosActivity.populateNativeAdView(null, ad, adView));

        MyVideosActivity.populateNativeAdView(activity, ad, adView);
        ImageView image = adView.findViewById(R.id.ad_image);
        assertSame(first, image.getDrawable());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_media).getVisibility());
        assertSame(icon, ((ImageView) adView.getIconView()).getDrawable());
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
        assertEquals("Free", ((TextView) adView.getPriceView()).getText().toString());
        assertEquals("Store", ((TextView) adView.getStoreView()).getText().toString());
        // 4.5 is exact in float, so a zero delta suffices.
        assertEquals(4.5f, ((RatingBar) adView.getStarRatingView()).getRating(), 0f);
        assertEquals("Advertiser", ((TextView) adView.getAdvertiserView()).getText().toString());
        for (View optional : new View[] {adView.getPriceView(), adView.getStoreView(), adView.getStarRatingView(), adView.getAdvertiserView()}) {
            assertEquals(View.VISIBLE, optional.getVisibility());
        }
    }

    @Test
    public void everyResumeRequestsANewInterstitial() {
        ActivityController<MyVideosActivity> controller = Robolectric.buildActivity(MyVideosActivity.class).setup();
        MyVideosActivity activity = shown(controller);
        unnamed.n40 first = activity.interstitialAd;
        assertEquals(activity.getString(R.string.admob_interstitial), first.adUnitId);
        assertTrue(first.adListener instanceof InterstitialAdListener);
        assertTrue(first.request != null);
        assertFalse(first.a());

        shown(controller.pause().resume());
        // Resume replaces the n40 with a new instance and requests again rather than reusing the
        // old one.
        assertNotSame(first, activity.interstitialAd);
        assertTrue(activity.interstitialAd.request != null);
    }
}
