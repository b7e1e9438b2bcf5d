// Stand-in for the PingStart SDK's interstitial callbacks (ad services are not rebuilt here).
package com.pingstart.adsdk.listener;

import com.pingstart.adsdk.AdManager;
import com.pingstart.adsdk.model.Ad;

public interface InterstitialListener {
    void onAdClicked();

    void onAdError(String message);

    void onAdLoaded(AdManager adManager, Ad ad);

    void onAdOpened();

    void onAdClosed();
}
