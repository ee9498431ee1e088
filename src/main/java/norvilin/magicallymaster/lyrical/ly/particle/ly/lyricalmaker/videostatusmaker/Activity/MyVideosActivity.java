/*
 * Lists the video files in a "My Video/Created" folder under external storage and shows them in a
 * two-column staggered grid. An empty-state layout appears when no file is found. getVideoList
 * reads each file's height and width through the shared retriever field, and setupVideoList wraps
 * the result in a new VideoAdapter. onCreate requests a native ad for the linearNative container
 * and wires the buttons. onResume creates a fresh interstitialAd and rebuilds the list each time
 * the screen returns to the foreground. populateNativeAdView copies a loaded native ad's assets
 * into a UnifiedNativeAdView.
 */
package norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.R;

import unnamed.a50;
import unnamed.al0;
import unnamed.b0;
import unnamed.cq3;
import unnamed.eq3;
import unnamed.fq3;
import unnamed.g40;
import unnamed.h40;
import unnamed.h50;
import unnamed.ip3;
import unnamed.ji0;
import unnamed.mq3;
import unnamed.n40;
import unnamed.ri0;
import unnamed.rk0;
import unnamed.s40;
import unnamed.t40;
import unnamed.u20;
import unnamed.wp3;
import unnamed.xq0;
import unnamed.z40;
import unnamed.AdListenerImpl;
import unnamed.AdsHelper;
import unnamed.InterstitialAdListener;
import unnamed.NativeAdLoadedListenerImpl;
import unnamed.VideoAdapter;
import unnamed.VideoFileComparator;
import unnamed.VideoItem;
import unnamed.VideoLifecycleListener;

/**
 * Acts as the adapter's click listener: setupVideoList passes this to VideoAdapter, which reports
 * taps through onVideoClick.
 */
public class MyVideosActivity extends b0 implements VideoAdapter.OnVideoClickListener {
    /**
     * Static reference to the most recently created activity, assigned in onCreate and passed to
     * VideoAdapter by setupVideoList.
     */
    public static MyVideosActivity instance;
    public LinearLayout noImageLayout;
    public TextView txtCreateNew;
    public TextView btnStartCreating;
    public ImageView ibBack;
    public LinearLayout layoutStartCreating;
    /**
     * getVideoList clears and refills this same list and then returns it, so assigning its result
     * back to videoList keeps the same object.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Shared by getVideoList and addVideo: addVideo reads the metadata of whichever file this
     * retriever was last given through setDataSource.
     */
    public MediaMetadataRetriever retriever;
    public RecyclerView rvVideoList;
    public StaggeredGridLayoutManager layoutManager;
    public SwipeRefreshLayout swipeVideoList;
    public VideoAdapter videoAdapter;
    /**
     * Null until the first onResume and replaced on each later onResume, so both click handlers
     * check for null before calling a() and b().
     */
    public n40 interstitialAd;

    /**
     * Throws NullPointerException for a null activity before touching the ad; the activity is used
     * only to build the VideoLifecycleListener attached to the ad's video controller.
     */
    public static void populateNativeAdView(MyVideosActivity activity, h50 nativeAd, UnifiedNativeAdView adView) {
        if (activity == null) {
            throw new NullPointerException();
        }
        s40 videoController = nativeAd.h();
        videoController.a(new VideoLifecycleListener(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Show the media view when the ad has video content, otherwise its first image.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // With no video, the first entry of the ad's image list fills the main image.
            List<z40.a> images = ((rk0) nativeAd).b;
            mainImageView.setImageDrawable(((ri0) images.get(0)).b);
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // These assets may be missing, so check before trying to display them.
        if (((rk0) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((rk0) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price, store, rating and advertiser become INVISIBLE rather than GONE, so they keep
        // their layout space when empty, while a missing icon is removed with GONE.
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Tells the ads SDK that the native ad view has been populated with this ad.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Example: a folder holding "b.3gp", "a.mp4", "notes.txt" and "C.MP4" yields two items, in the
     * order VideoFileComparator gives. endsWith is case-sensitive, so "C.MP4" is skipped along
     * with the text file.
     */
    public ArrayList<VideoItem> getVideoList() {
        videoList.clear();
        File filePath = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "My Video");
        if (!filePath.exists()) {
            filePath.mkdir();
        }
        File file = new File(filePath, "Created");
        if (!file.exists()) {
            file.mkdir();
        }
        // Names the same directory as file; mkdirs also creates any missing parent, retrying if
        // either mkdir above did not succeed.
        File videoFolder = new File(file.getAbsolutePath() + File.separator);
        if (!videoFolder.exists()) {
            videoFolder.mkdirs();
        }
        // listFiles returns null when the path is not a readable directory, and then the method
        // returns an empty list.
        File[] listFiles = videoFolder.listFiles();
        if (listFiles != null) {
            Arrays.sort(listFiles, VideoFileComparator.INSTANCE);
        }
        if (listFiles != null) {
            if (listFiles.length > 0) {
                for (File videoFile : listFiles) {
                    if (!(videoFile == null || videoFile.getAbsolutePath() == null || videoFile.getAbsolutePath().isEmpty())) {
                        // Any exception while reading a file skips only that file. For example,
                        // missing height or width metadata makes Integer.valueOf throw
                        // NumberFormatException.
                        try {
                            if (videoFile.getName().endsWith(".mp4") || videoFile.getName().endsWith(".3gp")) {
                                // Releases the previous file's retriever before opening one for
                                // the next file, so at most one is held at a time.
                                if (retriever != null) {
                                    retriever.release();
                                }
                                retriever = new MediaMetadataRetriever();
                                retriever.setDataSource(videoFile.getAbsolutePath());
                                addVideo(videoFile);
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                // Releases the retriever left over from the last file in the loop; release is
                // declared to throw IOException, hence the try.
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (IOException unused) {
                    }
                }
            }
        }
        return videoList;
    }

    /**
     * Must run right after setDataSource on retriever. VideoItem receives height before width,
     * both parsed from metadata strings.
     */
    private void addVideo(File videoFile) {
        videoList.add(new VideoItem(videoFile.getName(), videoFile.getAbsolutePath(), Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)), Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))));
    }

    /**
     * Replaces the default back handling with f.a(), followed by the zoom transition used by this
     * screen's other navigation.
     */
    @Override
    public void onBackPressed() {
        f.a();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_videos);
        // Set before setupVideoList runs at the end of this method, because the adapter is
        // constructed with it.
        instance = this;

        LinearLayout nativeContainerView = findViewById(R.id.linearNative);
        /** Loading Native Ads */
        String adUnitId = getString(R.string.admob_native);
        u20.a(this, "context cannot be null");
        wp3 builderFactory = fq3.j.b;
        xq0 mediationAdapter = new xq0();
        if (builderFactory == null) {
            throw new NullPointerException();
        }
        // Each configuration step on builder below logs a RemoteException and carries on, so one
        // failed step does not stop the rest.
        eq3<mq3> builderCreator = new cq3(builderFactory, this, adUnitId, mediationAdapter);
        // The native-ad listener, ad options and ad listener are all attached to builder before
        // builder.K1() below builds the loader.
        mq3 builder = builderCreator.a(this, false);
        NativeAdLoadedListenerImpl nativeAdLoadedListener = new NativeAdLoadedListenerImpl(this, nativeContainerView);
        try {
            builder.a(new al0(nativeAdLoadedListener));
        } catch (RemoteException e) {
            u20.d("Failed to add google native ad listener", e);
        }

        // Default video options are wrapped into the native ad options through field e of the
        // options builder.
        t40 videoOptions = new t40.a().a();

        a50.a adOptionsBuilder = new a50.a();
        adOptionsBuilder.e = videoOptions;
        a50 adOptions = adOptionsBuilder.a();

        try {
            builder.a(new ji0(adOptions));
        } catch (RemoteException e) {
            u20.d("Failed to specify native ad options", e);
        }

        AdListenerImpl adListener = new AdListenerImpl(this);
        try {
            builder.a(new ip3(adListener));
        } catch (RemoteException e) {
            u20.d("Failed to set AdListener.", e);
        }

        // adLoader stays null if building fails, and then no ad request is sent.
        g40 adLoader = null;
        try {
            adLoader = new g40(this, builder.K1());
        } catch (RemoteException e) {
            u20.c("Failed to build AdLoader.", e);
        }

        if (adLoader != null) {
            adLoader.a(new h40.a().a());
        }


        noImageLayout = findViewById(R.id.noimage);
        swipeVideoList = findViewById(R.id.swipe_video_list);
        ibBack = findViewById(R.id.ib_back);
        btnStartCreating = findViewById(R.id.btn_start_creating);
        rvVideoList = findViewById(R.id.rv_video_list);
        layoutStartCreating = findViewById(R.id.layout_start_creating);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "My Videos Screen");
        bundle.putString("full_text", "User's creations list screen opened");
        // Pull-to-refresh is off, so the list is reloaded only in onCreate and onResume.
        swipeVideoList.setEnabled(false);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        // Opens MainActivity and finishes this screen, so back from MainActivity does not return
        // here.
        btnStartCreating.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(MyVideosActivity.this, MainActivity.class));
                finish();
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });
        txtCreateNew = findViewById(R.id.txtcreatenew);
        // Like the start-creating button, but after finishing it calls b() on interstitialAd when
        // that field is set and its a() returns true, in place of the zoom transition.
        txtCreateNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyVideosActivity.this, MainActivity.class));
                finish();
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.b();
                }
            }
        });
        // onResume, which the platform calls after onCreate, repeats these three steps, so storage
        // is read again and the adapter replaced.
        videoList = getVideoList();
        noImageLayout.setVisibility(videoList.size() == 0 ? View.VISIBLE : View.GONE);
        setupVideoList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new instance, sets its unit id, requests loading and then attaches
        // InterstitialAdListener.
        interstitialAd = new n40(this);
        interstitialAd.a(getResources().getString(R.string.admob_interstitial));
        AdsHelper.loadAd(interstitialAd);
        interstitialAd.a(new InterstitialAdListener(this));
        // Rescanning on every resume makes videos saved while another screen was open appear on
        // return.
        videoList = getVideoList();
        noImageLayout.setVisibility(videoList.size() == 0 ? View.VISIBLE : View.GONE);
        setupVideoList();
    }

    @Override
    public void onVideoClick(int position, VideoItem videoItem) {
        // The player receives the file's absolute path under the "videoFilePath" extra.
        startActivity(new Intent(this, PlayMyVideoActivity.class).putExtra("videoFilePath", videoItem.path));
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }


    }

    /**
     * Creates a new layout manager and adapter on each call around the current videoList, passing
     * instance and this to the adapter.
     */
    public void setupVideoList() {
        // Two spans.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvVideoList.setLayoutManager(layoutManager);
        videoAdapter = new VideoAdapter(videoList, instance, this);
        rvVideoList.setAdapter(videoAdapter);
    }
}
