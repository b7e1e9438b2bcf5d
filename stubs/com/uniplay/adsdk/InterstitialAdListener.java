// Stand-in for the uniplay SDK's interstitial callbacks (ad services are not rebuilt here).
package com.uniplay.adsdk;

public interface InterstitialAdListener {
    void onInterstitialAdReady();

    void onInterstitialAdShow();

    void onInterstitialAdClick();

    void onInterstitialAdFailed(String message);

    void onInterstitialAdClose();
}
