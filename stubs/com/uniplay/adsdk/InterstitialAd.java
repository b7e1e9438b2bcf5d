// Stand-in for the uniplay SDK's interstitial (ad services are not rebuilt here): a load succeeds
// on the main looper; showing a ready ad shows it and, with no user to close it, closes it at once.
package com.uniplay.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String appId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onInterstitialAdReady();
                }
            }
        });
    }

    public boolean isInterstitialAdReady() {
        return ready;
    }

    public void showInterstitialAd(Activity activity) {
        ready = false;
        if (listener != null) {
            listener.onInterstitialAdShow();
            listener.onInterstitialAdClose();
        }
    }
}
