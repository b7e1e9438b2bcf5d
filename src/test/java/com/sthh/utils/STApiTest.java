/*
 * Checks STApi's handling of resume on the main looper's clock. A resume schedules a check five
 * seconds later: a ready interstitial is then shown, and one that is not ready is loaded instead.
 * Several resumes followed by a pause lead to no event.
 */
package com.sthh.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.uniplay.adsdk.InterstitialAdListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class STApiTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void showsTheInterstitialFiveSecondsAfterResumeWhenReadyAndLoadsOneWhenNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        STApi.onCreate(activity);
        STApi.interstitialAd.setInterstitialAdListener(new InterstitialAdListener() {
            public void onInterstitialAdReady() { events.add("ready"); }
            public void onInterstitialAdShow() { events.add("show"); }
            public void onInterstitialAdClick() { events.add("click"); }
            public void onInterstitialAdFailed(String s) { events.add("failed"); }
            public void onInterstitialAdClose() { events.add("close"); }
        });
        shadowOf(Looper.getMainLooper()).idle();

        STApi.onResume(activity);
        // At 4999 ms nothing has shown; the last millisecond fires the show, and "show" and
        // "close" both follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(List.of("ready"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("ready", "show", "close"), events);

        // The ad that was shown is used up, so this resume only loads one, giving a second
        // "ready".
        STApi.onResume(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("ready", "show", "close", "ready"), events);

        STApi.onResume(activity);
        STApi.onResume(activity);
        // The pause cancels what both earlier resumes scheduled, so no event follows.
        STApi.onPause(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("ready", "show", "close", "ready"), events);
    }
}
