/*
 * Drives the PingStart interstitial adapter through MoPub's custom event listener and records each
 * callback in order. In the first test, a show before the main looper idles adds nothing, a show
 * after the idle reports shown and dismissed, and a show after onInvalidate adds nothing. In the
 * second, a missing slot_id fails the load with ADAPTER_CONFIGURATION_ERROR.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PingStartInterstitialTest {
    private final List<String> events = new ArrayList<>();
    private final CustomEventInterstitial.CustomEventInterstitialListener listener =
            new CustomEventInterstitial.CustomEventInterstitialListener() {
                public void onInterstitialLoaded() { events.add("loaded"); }
                public void onInterstitialFailed(MoPubErrorCode errorCode) { events.add("failed " + errorCode); }
                public void onInterstitialShown() { events.add("shown"); }
                public void onInterstitialClicked() { events.add("clicked"); }
                public void onInterstitialDismissed() { events.add("dismissed"); }
            };
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PingStartInterstitial interstitial = new PingStartInterstitial();

    @Test
    public void loadsAndShowsWithAppidAndSlotIdOnlyOnceLoadedAndUntilInvalidated() {
        Map<String, String> extras = new HashMap<>();
        extras.put("appid", "1201");
        extras.put("slot_id", "34");
        // Both appid and slot_id are given, so "loaded" arrives once the main looper idles.
        interstitial.loadInterstitial(activity, listener, new HashMap<String, Object>(), extras);
        interstitial.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        interstitial.showInterstitial();
        interstitial.onInvalidate();
        interstitial.showInterstitial();

        assertEquals(List.of("loaded", "shown", "dismissed"), events);
    }

    @Test
    public void failsWithAdapterConfigurationErrorWhenAnExtraIsMissing() {
        Map<String, String> extras = new HashMap<>();
        extras.put("appid", "1201");
        // slot_id is left out; appid alone is not enough.
        interstitial.loadInterstitial(activity, listener, new HashMap<String, Object>(), extras);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed ADAPTER_CONFIGURATION_ERROR"), events);
    }
}
