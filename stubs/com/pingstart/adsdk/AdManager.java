// Stand-in for the PingStart SDK's ad manager (ad services are not rebuilt here): a load succeeds
// on the main looper; showing opens the ad and, with no user to close it, closes it at once.
package com.pingstart.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pingstart.adsdk.listener.InterstitialListener;
import com.pingstart.adsdk.model.Ad;

public class AdManager {
    private InterstitialListener listener;

    public AdManager(Context context, int appId, int slotId) {
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(AdManager.this, new Ad());
                }
            }
        });
    }

    public void showInterstitial() {
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }

    public void destroy() {
        listener = null;
    }
}
