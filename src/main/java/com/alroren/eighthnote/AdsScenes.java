/*
 * Maps numbered ad scenes to ad unit ids. Interstitial scenes use positive keys and rewarded-video
 * scenes negative ones. Both maps stay empty until the activity's ad setup fills them.
 */
package com.alroren.eighthnote;

import java.util.HashMap;

public class AdsScenes {
    public static final int InterstitialOnRetry = 1;
    public static final int InterstitialOnRevice = 2;
    public static final int RewardedVideoOnGameFail = -1;
    public static final int RewardedVideoOnWheelAgain = -3;
    public static final int RewardedVideoToGetHeartOnMap = -2;
    public static final int RewardedVideoToGetMoreFiveInGame = -4;
    public static final HashMap<Integer, String> interstitialIdToAdsId = new HashMap<>();
    public static final HashMap<Integer, String> rewardedVideoIdToAdsId = new HashMap<>();
}
