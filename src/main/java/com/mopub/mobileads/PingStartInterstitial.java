/*
 * Adapts the PingStart interstitial SDK to MoPub's custom-event interface. loadInterstitial checks
 * the server extras for an app id and a slot id, then builds the ad manager on the UI thread and
 * maps each SDK callback to the matching MoPub listener call. showInterstitial shows the ad only
 * after onAdLoaded has set the loaded flag, and onInvalidate destroys the manager. Every later
 * callback reports to the listener stored when loading started.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pingstart.adsdk.AdManager;
import com.pingstart.adsdk.listener.InterstitialListener;
import com.pingstart.adsdk.model.Ad;

import java.util.Map;

public class PingStartInterstitial extends CustomEventInterstitial {
    /**
     * Keys read from the server extras. Both must be non-empty, or loading fails at once with a
     * configuration error.
     */
    public static final String APP_ID_KEY = "appid";
    public static final String SLOT_ID_KEY = "slot_id";
    public static final String TAG = "PingStartInterstitial";
    private AdManager adsManager;
    private CustomEventInterstitial.CustomEventInterstitialListener mInterstitialListener;
    /**
     * Set by onAdLoaded. showInterstitial checks it, so a show before the ad loads only logs a
     * message.
     */
    private boolean isAdsLoaded = false;

    @Override
    protected void loadInterstitial(Context context, CustomEventInterstitial.CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.mInterstitialListener = customEventInterstitialListener;
        if (extrasAreValid(serverExtras)) {
            final String appid = serverExtras.get(APP_ID_KEY);
            final String slotId = serverExtras.get(SLOT_ID_KEY);
            // The context is cast to Activity for runOnUiThread and the SDK constructor, so a
            // context that is not an Activity throws ClassCastException.
            final Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Integer.valueOf throws NumberFormatException for ids that are not numeric,
                    // because extrasAreValid only checks that they are non-empty.
                    adsManager = new AdManager(activity, Integer.valueOf(appid), Integer.valueOf(slotId));
                    adsManager.setListener(new InterstitialListener() {
                        @Override
                        public void onAdClicked() {
                            Log.i("pingstarTest", "onAdClicked");
                            mInterstitialListener.onInterstitialClicked();
                        }

                        @Override
                        public void onAdError(String s) {
                            Log.i("pingstarTest", "onAdError");
                            // The SDK's error text is dropped; MoPub always receives UNSPECIFIED.
                            mInterstitialListener.onInterstitialFailed(MoPubErrorCode.UNSPECIFIED);
                        }

                        @Override
                        public void onAdLoaded(AdManager adManager, Ad ad) {
                            Log.i("pingstarTest", "onAdLoaded");
                            isAdsLoaded = true;
                            mInterstitialListener.onInterstitialLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            Log.i("pingstarTest", "onAdOpened");
                            mInterstitialListener.onInterstitialShown();
                        }

                        @Override
                        public void onAdClosed() {
                            Log.i("pingstarTest", "onAdClosed");
                            mInterstitialListener.onInterstitialDismissed();
                        }
                    });
                    adsManager.loadAd();
                }
            });
        } else {
            // Missing ids fail right away, before any SDK object exists.
            this.mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    @Override
    protected void showInterstitial() {
        // Both checks are needed: the manager is built later on the UI thread, and onInvalidate
        // sets it back to null.
        if (this.adsManager != null && this.isAdsLoaded) {
            this.adsManager.showInterstitial();
        } else {
            Log.d("MoPub", "Tried to show a PingStart interstitial ad before it finished loading. Please try again.");
        }
    }

    @Override
    protected void onInvalidate() {
        if (this.adsManager != null) {
            this.adsManager.destroy();
            // Nulling the field after destroy sends any later show into the not-loaded branch.
            this.adsManager = null;
        }
    }

    private boolean extrasAreValid(Map<String, String> serverExtras) {
        String appid = serverExtras.get(APP_ID_KEY);
        String slotId = serverExtras.get(SLOT_ID_KEY);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing key fails the same
        // way as an empty one.
        return !TextUtils.isEmpty(appid) && !TextUtils.isEmpty(slotId);
    }
}
