/*
 * Drives one interstitial ad through static state shared by every caller. onCreate builds the ad
 * and starts loading it. Each onResume posts a show 5 seconds later on a single handler made on
 * first use, and onPause cancels every pending post. When a show runs, a ready ad is displayed;
 * otherwise a new load starts, for use by a later show.
 */
package com.sthh.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.uniplay.adsdk.AdView;
import com.uniplay.adsdk.InterstitialAd;
import com.uniplay.adsdk.InterstitialAdListener;

public class STApi {
    private static final boolean DEBUG = true;
    private static final String TAG = "AdLog";
    /**
     * onCreate must run before any show, because showInterstitial reads this field directly.
     */
    static InterstitialAd interstitialAd;
    static boolean isShowed = false;
    /**
     * Made on the first onResume and bound to the calling thread's looper.
     */
    static Handler handler;

    public static void onCreate(final Context context) {
        new AdView(context, "YOUR_UNIPLAY_APP_ID");
        interstitialAd = new InterstitialAd(context, "YOUR_UNIPLAY_APP_ID");
        interstitialAd.loadInterstitialAd();
        interstitialAd.setInterstitialAdListener(new AdListener());
    }

    public static void onResume(final Context context) {
        // The show waits 5 s; a pause before then drops every pending one, and the next resume
        // posts it again. One handler holds them all, as showInterstitialAds also comes here.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInterstitial(context);
            }
        }, 5000L);
    }

    public static void onDestroy(Context context) {
    }

    public static void onPause(Context context) {
        if (handler != null) {
            // A null token removes every callback and message on this handler, including shows
            // queued by other callers.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onStop(Context context) {
    }

    public static void showInterstitial(Context context) {
        if (interstitialAd.isInterstitialAdReady()) {
            // The context is cast to Activity. It is the one captured by the resume that scheduled
            // this show.
            interstitialAd.showInterstitialAd((Activity) context);
        } else {
            // When no ad is ready, this load prepares one for the next scheduled show.
            interstitialAd.loadInterstitialAd();
        }
        debugLog("广告显示");
    }

    /**
     * Every callback is empty, so load and show results are seen only through
     * isInterstitialAdReady.
     */
    static class AdListener implements InterstitialAdListener {
        @Override
        public void onInterstitialAdReady() {
        }

        @Override
        public void onInterstitialAdShow() {
        }

        @Override
        public void onInterstitialAdClick() {
        }

        @Override
        public void onInterstitialAdFailed(String s) {
        }

        @Override
        public void onInterstitialAdClose() {
        }
    }

    private static void debugLog(String msg) {
        Log.d(TAG, msg);
    }
}
