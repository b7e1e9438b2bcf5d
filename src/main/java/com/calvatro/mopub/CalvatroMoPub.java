/*
 * Shows MoPub ads for one activity: a banner in its own floating window, interstitials, and
 * rewarded videos, each keyed by ad unit id. init must run first: it initialises the SDKs once per
 * process, builds the inner listeners, registers the rewarded listener with MoPub, and starts a
 * watcher thread. Interstitial instances and their loaded flags live in two concurrent maps that
 * addInterstitial fills; the inner listener updates the flags and forwards each event to the
 * public listener field. The watcher then reloads unloaded interstitials and rewarded ids on a
 * timer, posting each load to the UI thread.
 */
package com.calvatro.mopub;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CalvatroMoPub {
    public static final String TAG = "CalvatroMoPub";
    /**
     * Delay in milliseconds between watcher checks, 6000 by default; it is read again before each
     * sleep, so a new value applies from the next cycle.
     */
    public static int WATCHER_TIME_SPAN = 6 * 1000;
    private Activity activity;

    /**
     * Private so instances come only from getNewInstance; each call builds a separate wrapper
     * bound to the given activity.
     */
    private CalvatroMoPub(Activity activity){
        this.activity = activity;
    }

    public static   CalvatroMoPub getNewInstance(Activity activity) {
        return new CalvatroMoPub(activity);
    }

    /**
     * The static flag makes AppLovin initialise once per process, even when several wrappers call
     * init.
     */
    private static class AppLovinSdkWrap{
        private static boolean isInited = false;
        
        public static void init(Context context){
            if(!isInited){
                AppLovinSdk.initializeSdk(context);
                isInited = true;
            }
        }
    }


    private static class OgurySdkWrap {
        private static boolean isInited = false;

        public static void init(Context context) {
            if (!isInited) {

                isInited = true;
            }
        }
    }


    /**
     * Listeners must exist before any addInterstitial call, because that method attaches
     * innerInterstitialAdListener as it is at that moment. Each call starts a watcher thread
     * that ends the one before it.
     */
    public void init(){
        AppLovinSdkWrap.init(activity);
        OgurySdkWrap.init(activity);
        initInterstitial();
        initRewardedVideo();
        initAdsWatcher();
        AdSettings.addTestDevice("35bd39cbe2d82bdf72489e3d45332ccf");
        Log.i(TAG, "Init Finish");

    }

    /**
     * Adds a 50 dp full-width banner window at a vertical offset. position is POSITION_TOP,
     * POSITION_BOTTOM, or a pixel offset clamped to the range 0 to maxY.
     */
    public void useBanner(String mopub_adunit_id, int position) {

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so the banner window does not take key focus from the activity beneath
        // it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;

        Point point = new Point();
        // Display size in pixels, used only for its height to find the lowest offset that keeps
        // the banner on screen.
        windowManager.getDefaultDisplay().getSize(point);

        // For example, a 1920 px tall display at density 3 gives maxY = 1920 - 150 = 1770; an
        // offset of 2000 then becomes 1770, and -5 becomes 0.
        int maxY = point.y - dpToPx(50);

        switch (position){
            case CalvatroBannerHelper.POSITION_TOP:
                params.y = 0;
                break;
            case CalvatroBannerHelper.POSITION_BOTTOM:
                params.y = maxY;
                break;
            default:
                if(position < 0){
                    position = 0;
                }else if(position > maxY){
                    position = maxY;
                }
                params.y = position;
                break;
        }

        params.x = 0;

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Uses the same 50 dp as maxY, so a banner at POSITION_BOTTOM fills exactly the last 50 dp
        // of the display.
        params.height = dpToPx(50);

        LayoutInflater layoutInflaterManager = LayoutInflater.from(activity);

        // Calling useBanner again first removes the banner shown before.
        hideBanner();
        // Inflated with no parent, so the WindowManager params built above decide its size and
        // place.
        floatLayout = (LinearLayout) layoutInflaterManager.inflate(R.layout.mopub_banner, null);
        windowManager.addView(floatLayout, params);
        moPubView = (MoPubView) floatLayout.findViewById(R.id.mopub_banner_adview);
        moPubView.setAdUnitId(mopub_adunit_id);
        moPubView.loadAd();
    }
    private WindowManager windowManager;
    private LinearLayout floatLayout;
    private MoPubView moPubView;

    /**
     * Removes the banner window if one is shown; with no banner it does nothing. A non-null
     * floatLayout means useBanner has already set windowManager.
     */
    public void hideBanner(){
        if(floatLayout!=null){
            windowManager.removeView(floatLayout);
            floatLayout = null;
        }
    }

    private int dpToPx(int dp){
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        // Converts using the display density. For example, 50 dp at density 3 (480 dpi) gives
        // 150 px.
        int px = Math.round(dp * metrics.density);
        return px;
    }

    /** ad related */
    private Set<String> mopubRewardedVideos = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Ad unit id to its interstitial instance, one per id.
     */
    private Map<String, MoPubInterstitial> mopubInterstitials = new ConcurrentHashMap<String, MoPubInterstitial>();
    /**
     * Ad unit id to whether its interstitial has loaded. addInterstitial puts the same ids here as
     * in mopubInterstitials. A flag is set true on load and false on add, failure or dismissal.
     */
    private Map<String, Boolean> interstitialsStatus = new ConcurrentHashMap<String, Boolean>();
    /**
     * Starts a background thread that runs until the activity is destroyed or it is interrupted,
     * as the next init does. Every WATCHER_TIME_SPAN ms it reloads each interstitial whose status
     * is false and each rewarded video that has no ad. Loads are posted to the UI thread.
     */
    private void initAdsWatcher(){
        if (adsWatcher != null) {
            adsWatcher.interrupt();
        }
        adsWatcher = new Thread() {
            @Override
            public void run() {
                while (true){
                    try {
                        // The thread sleeps before its first check, so nothing is reloaded until
                        // WATCHER_TIME_SPAN after init. An interrupt during the sleep ends the
                        // thread.
                        sleep(WATCHER_TIME_SPAN);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Stops the thread once the activity is gone, so it never posts loads to a
                    // destroyed activity.
                    if (activity.isDestroyed()) {
                        return;
                    }
                    Log.i(TAG, "Begin Ads Check");
                    // The maps are concurrent, since the UI thread writes them through the
                    // listeners while this thread iterates over them.
                    for(String interstitial_id : interstitialsStatus.keySet()){
                        if(!interstitialsStatus.get(interstitial_id)){
                            Log.i(TAG, "interstitial need load " + interstitial_id);
                            // Copied into a final local so the anonymous Runnable can capture it.
                            final String interstitialID = interstitial_id;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mopubInterstitials.get(interstitialID).load();
                                }
                            });
                        }
                    }
                    for(String rewarded_id : mopubRewardedVideos){
                        if(!MoPub.hasRewardedVideo(rewarded_id)){
                            Log.i(TAG, "RewardedVideo need load " + rewarded_id);
                            final String rewardedVideoID = rewarded_id;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MoPub.loadRewardedVideo(rewardedVideoID);
                                }
                            });
                        }
                    }
                }
            }
        };
        adsWatcher.start();
    }
    private Thread adsWatcher;

    private void runOnUiThread(Runnable action){
        activity.runOnUiThread(action);
    }

    /**
     * Optional listener that gets each interstitial event after logging; it is read at every
     * callback, so it may be set or changed at any time.
     */
    public MoPubInterstitial.InterstitialAdListener interstitialAdListener;
    private MoPubInterstitial.InterstitialAdListener innerInterstitialAdListener;
    private void initInterstitial(){
        innerInterstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                // The forwarded onInterstitialLoaded runs before the flag becomes true, so during
                // that callback the watcher may still count this unit as unloaded.
                Log.i(TAG, "onInterstitialLoaded" + getID(moPubInterstitial));
                if(interstitialAdListener!=null){
                    interstitialAdListener.onInterstitialLoaded(moPubInterstitial);
                }
                interstitialsStatus.put(getID(moPubInterstitial), true);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                Log.i(TAG, "onInterstitialFailed" + getID(moPubInterstitial));
                if(interstitialAdListener!=null){
                    interstitialAdListener.onInterstitialFailed(moPubInterstitial, moPubErrorCode);
                }
                // The flag goes false and a reload starts at once; while it stays false, the
                // watcher also reloads this id on each cycle.
                interstitialsStatus.put(getID(moPubInterstitial), false);
                mopubInterstitials.get(getID(moPubInterstitial)).load();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
                Log.i(TAG, "onInterstitialShown" + getID(moPubInterstitial));
                if(interstitialAdListener!=null){
                    interstitialAdListener.onInterstitialShown(moPubInterstitial);
                }
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
                Log.i(TAG, "onInterstitialClicked" + getID(moPubInterstitial));
                if(interstitialAdListener!=null){
                    interstitialAdListener.onInterstitialClicked(moPubInterstitial);
                }
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                Log.i(TAG, "onInterstitialDismissed" + getID(moPubInterstitial));
                if(interstitialAdListener!=null){
                    interstitialAdListener.onInterstitialDismissed(moPubInterstitial);
                }
                // A shown interstitial has been used, so the flag goes false and a new ad is
                // loaded for the next show.
                interstitialsStatus.put(getID(moPubInterstitial), false);
                mopubInterstitials.get(getID(moPubInterstitial)).load();
            }
        };
    }

    public MoPubRewardedVideoListener rewardedVideoListener;
    private MoPubRewardedVideoListener innerRewardedVideoListener;
    private void initRewardedVideo(){
        //MoPub SDK calls to initialize
        MoPub.initializeRewardedVideo(activity);
        innerRewardedVideoListener = new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
                Log.i(TAG, "onRewardedVideoLoadSuccess" + adUnitId);
                if(rewardedVideoListener!=null){
                    rewardedVideoListener.onRewardedVideoLoadSuccess(adUnitId);
                }
            }

            @Override
            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                Log.e(TAG, "onRewardedVideoLoadFailure " + adUnitId + " " + errorCode.toString());
                if(rewardedVideoListener!=null){
                    rewardedVideoListener.onRewardedVideoLoadFailure(adUnitId, errorCode);
                }

            }

            @Override
            public void onRewardedVideoStarted(String adUnitId) {
                Log.i(TAG, "onRewardedVideoStarted" + adUnitId);
                if(rewardedVideoListener!=null){
                    rewardedVideoListener.onRewardedVideoStarted(adUnitId);
                }
            }

            @Override
            public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
                Log.e(TAG, "onRewardedVideoPlaybackError " + adUnitId + " " + errorCode.toString());
                if(rewardedVideoListener!=null){
                    rewardedVideoListener.onRewardedVideoPlaybackError(adUnitId, errorCode);
                }
            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                Log.i(TAG, "onRewardedVideoClosed" + adUnitId);
                if(rewardedVideoListener!=null){
                    rewardedVideoListener.onRewardedVideoClosed(adUnitId);
                }
            }

            @Override
            public void onRewardedVideoCompleted(Set adUnitIds, MoPubReward reward) {
                Log.e(TAG, "onRewardedVideoCompleted");
                if(rewardedVideoListener!=null){
                    rewardedVideoListener.onRewardedVideoCompleted(adUnitIds,reward);
                }
            }

        };

        // The listener is registered with MoPub, not per ad unit, so one listener gets events for
        // every rewarded id.
        MoPub.setRewardedVideoListener(innerRewardedVideoListener);
    }

    /** interface  */

    public void addInterstitial(String interstitial_id){
        // Adding an id that already exists destroys and replaces its instance and resets its
        // status to false.
        MoPubInterstitial moPubInterstitial =  new MoPubInterstitial(activity, interstitial_id);
        moPubInterstitial.setInterstitialAdListener(innerInterstitialAdListener);
        MoPubInterstitial oldInterstitial = mopubInterstitials.put(interstitial_id, moPubInterstitial);
        if (oldInterstitial != null) {
            oldInterstitial.destroy();
        }
        interstitialsStatus.put(interstitial_id, false);
        moPubInterstitial.load();
        Log.i(TAG, "Interstitial added " + interstitial_id);
    }

    public void addRewardedVideo(String rewarded_videoId){
        // Stores the id so the watcher keeps reloading it, then starts the first load now instead
        // of waiting a watcher cycle.
        mopubRewardedVideos.add(rewarded_videoId);
        MoPub.loadRewardedVideo(rewarded_videoId);
        Log.i(TAG, "RewardedVideo added " + rewarded_videoId);
    }

    /**
     * Posted to the UI thread, so it may be called from any thread. The id must first be added
     * with addInterstitial, or get returns null inside the Runnable.
     */
    public void showInterstitial(final String mopubId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mopubInterstitials.get(mopubId).show();
            }
        });
    }

    public void showRewardedVideo(String mopubId) {
        // Runs on the calling thread, unlike showInterstitial.
        MoPub.showRewardedVideo(mopubId);
    }

    /** get current state */
    public boolean isRewardedVideoValid(String mopubId){
        return MoPub.hasRewardedVideo(mopubId);
    }

    /**
     * Asks the instance through isReady and not through interstitialsStatus. The id must have been
     * added, since an unknown id gives null from get.
     */
    public boolean isInterstitialValid(String mopubId) {
        return mopubInterstitials.get(mopubId).isReady();
    }



    /** helper */
    public static String getID(MoPubInterstitial moPubInterstitial) {
        // Reads the ad unit id from the private mAdUnitId field of MoPubInterstitial by
        // reflection, because the listeners get only the instance. It returns null if the field
        // cannot be found or read.
        Field field = null;
        String aid = null;
        try {
            field = MoPubInterstitial.class.getDeclaredField("mAdUnitId");
            field.setAccessible(true);
            aid = (String) field.get(moPubInterstitial);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aid;
    }

    /**
     * Both codes are negative, so they never clash with a real pixel offset, since useBanner
     * clamps other values to 0 or above.
     */
    public static class CalvatroBannerHelper{
        public static final int POSITION_TOP = -1;
        public static final int POSITION_BOTTOM = -2;
    }

    public boolean oguryFirst = true;

}
