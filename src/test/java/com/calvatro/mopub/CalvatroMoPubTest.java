/*
 * Exercises the MoPub wrapper under Robolectric. It covers interstitials and rewarded videos by ad
 * unit id, where the banner window is placed, and the watcher threads the wrapper runs. Each test
 * makes a new wrapper with getNewInstance and calls init. Loads and dismissals finish only when
 * the main looper is idled, so validity is checked on both sides of an idle. Listeners are set on
 * the wrapper's public fields and record events in order.
 */
package com.calvatro.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.alroren.eighthnote.Await;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class CalvatroMoPubTest {
    private final List<String> events = new ArrayList<>();
    private ActivityController<Activity> controller;
    private Activity activity;
    private CalvatroMoPub moPub;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        moPub = CalvatroMoPub.getNewInstance(activity);
        moPub.init();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anInterstitialIsValidOnceLoadedAndReloadedAfterItIsDismissed() {
        // Set before the unit is added, so the first load is recorded too.
        moPub.interstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
            public void onInterstitialLoaded(MoPubInterstitial i) { events.add("loaded " + CalvatroMoPub.getID(i)); }
            public void onInterstitialFailed(MoPubInterstitial i, MoPubErrorCode e) { events.add("failed"); }
            public void onInterstitialShown(MoPubInterstitial i) { events.add("shown"); }
            public void onInterstitialClicked(MoPubInterstitial i) { events.add("clicked"); }
            public void onInterstitialDismissed(MoPubInterstitial i) { events.add("dismissed"); }
        };
        moPub.addInterstitial("retry-unit");
        // Not valid until the load posted to the main looper has run.
        assertFalse(moPub.isInterstitialValid("retry-unit"));
        idle();
        assertTrue(moPub.isInterstitialValid("retry-unit"));

        moPub.showInterstitial("retry-unit");
        // Showing uses the ad up. The idle then dismisses it, and the wrapper loads the unit
        // again, which makes it valid once more.
        assertFalse(moPub.isInterstitialValid("retry-unit"));
        idle();

        assertTrue(moPub.isInterstitialValid("retry-unit"));
        assertEquals(List.of("loaded retry-unit", "shown", "dismissed", "loaded retry-unit"), events);
    }

    @Test
    public void anAddedRewardedVideoShownReachesCompletedAndClosed() {
        moPub.addRewardedVideo("video-unit");
        idle();
        assertTrue(moPub.isRewardedVideoValid("video-unit"));
        // Set after the load has finished, so "loaded" is not among the events.
        moPub.rewardedVideoListener = new MoPubRewardedVideoListener() {
            public void onRewardedVideoLoadSuccess(String id) { events.add("loaded"); }
            public void onRewardedVideoLoadFailure(String id, MoPubErrorCode e) { events.add("load failure"); }
            public void onRewardedVideoStarted(String id) { events.add("started"); }
            public void onRewardedVideoPlaybackError(String id, MoPubErrorCode e) { events.add("error"); }
            public void onRewardedVideoClosed(String id) { events.add("closed " + id); }
            public void onRewardedVideoCompleted(Set<String> ids, MoPubReward reward) { events.add("completed " + ids); }
        };

        // No idle follows the show, yet started, completed with the unit's id, and closed all
        // arrive during this call.
        moPub.showRewardedVideo("video-unit");

        assertEquals(List.of("started", "completed [video-unit]", "closed video-unit"), events);
        // With no idle after the show, the unit is no longer valid.
        assertFalse(moPub.isRewardedVideoValid("video-unit"));
    }

    /**
     * Shows the banner at the given position, takes the newest window as the banner, hides it, and
     * returns the y it was placed at.
     */
    private int bannerY(int position) {
        moPub.useBanner("banner-unit", position);
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews();
        View banner = views.get(views.size() - 1);
        moPub.hideBanner();
        return ((WindowManager.LayoutParams) banner.getLayoutParams()).y;
    }

    @Test
    public void theBannerIsPlacedAtTopBottomOrAClampedOffsetAndHidden() {
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(activity.getWindowManager());
        int before = windows.getViews().size();
        android.graphics.Point size = new android.graphics.Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // The lowest y that keeps the whole 50 dp banner on screen: for example, a 1920 px height
        // at density 2 gives 1920 - 100 = 1820.
        int maxY = size.y - Math.round(50 * activity.getResources().getDisplayMetrics().density);

        assertEquals(0, bannerY(CalvatroMoPub.CalvatroBannerHelper.POSITION_TOP));
        assertEquals(maxY, bannerY(CalvatroMoPub.CalvatroBannerHelper.POSITION_BOTTOM));
        // Offsets outside 0..maxY are clamped to the nearer edge, so -5 gives 0 and 100000 gives
        // maxY.
        assertEquals(0, bannerY(-5));
        assertEquals(maxY, bannerY(100000));
        assertEquals(before, windows.getViews().size());
        // Hiding again when no banner is shown changes nothing.
        moPub.hideBanner();
        assertEquals(before, windows.getViews().size());
    }

    /**
     * Counts live threads whose class is nested in CalvatroMoPub; this is how the watcher threads
     * are told apart from other threads.
     */
    private static long watchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith(CalvatroMoPub.class.getName() + "$")).count();
    }

    @Test
    public void theWatcherEndsWhenInitRunsAgainOrItsActivityIsDestroyed() throws Exception {
        // setUp's init has already started one watcher. A second init must end that one while
        // starting another, so the count returns to the same value; destroying the activity then
        // ends the last one.
        long running = watchers();
        // A 100 ms span lets the watcher notice the change quickly; the finally puts the 6 s span
        // back.
        CalvatroMoPub.WATCHER_TIME_SPAN = 100;
        try {
            moPub.init();
            Await.until(() -> watchers() == running);
            controller.destroy();
            Await.until(() -> watchers() == running - 1);
        } finally {
            CalvatroMoPub.WATCHER_TIME_SPAN = 6 * 1000;
        }
    }
}
