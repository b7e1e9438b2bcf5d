// Stand-in for the MoPub SDK's rewarded video entry points (ad services are not rebuilt here):
// a load succeeds on the main looper, and showing a loaded video plays it through at once.
package com.mopub.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPub {
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());
    private static MoPubRewardedVideoListener listener;

    /**
     * This stub's body is empty, unlike MoPub, which sets up rewarded video mediation for the
     * activity here.
     */
    public static void initializeRewardedVideo(Activity activity) {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded.add(adUnitId);
                if (listener != null) {
                    listener.onRewardedVideoLoadSuccess(adUnitId);
                }
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        if (listener == null) {
            return;
        }
        if (!loaded.remove(adUnitId)) {
            listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.UNSPECIFIED);
            return;
        }
        listener.onRewardedVideoStarted(adUnitId);
        listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
        listener.onRewardedVideoClosed(adUnitId);
    }
}
