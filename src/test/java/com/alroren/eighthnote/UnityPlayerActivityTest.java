/*
 * Checks the activity's calls to and from Unity under Robolectric. Each test starts from an empty
 * UnityPlayer.messages list and a freshly set-up activity. It then calls one entry point the game
 * uses and asserts the messages sent back or the activity started. Time only moves as runFor
 * advances the main looper.
 */
package com.alroren.eighthnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;

import com.alroren.eighthnote.stubserver.ReplacementServer;
import com.calvatro.datamind.DMAnalytics;
import com.calvatro.datamind.entity.DMUploadItem;
import com.calvatro.datamind.util.DMFileUtil;
import com.calvatro.gameinnerads.GameListActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /** The microphone hears a steady level of amplitude 1000. */
    @Implements(MediaRecorder.class)
    public static class SteadyMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            return 1000;
        }
    }

    private ActivityController<UnityPlayerActivity> game;
    private UnityPlayerActivity activity;

    @Before
    public void setUp() {
        // messages is static, so it is cleared first; otherwise an earlier test's messages would
        // break the size checks.
        UnityPlayer.messages.clear();
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = game.get();
    }

    /**
     * idleFor moves the looper's clock forward and runs every task due by then, including ones
     * that post themselves again.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    @Config(shadows = SteadyMicrophone.class)
    public void aRegisteredObjectGetsTheMicrophoneLevelInDecibelsEvery100msUntilPause() {
        activity.register("Microphone");
        runFor(300);
        // 300 ms at one reading per 100 ms gives three messages, and amplitude 1000 must read as
        // 60.
        assertEquals(List.of("Microphone.setDb(60)", "Microphone.setDb(60)", "Microphone.setDb(60)"), UnityPlayer.messages);

        game.pause();
        runFor(1000);
        // Still three after another second, so pausing stopped the repeats.
        assertEquals(3, UnityPlayer.messages.size());
    }

    @Test
    public void aLoadedRewardedVideoIsShownAndItsIdSentOnce() {
        // 1 means ready; the same scene must read 0 once its video has been shown.
        assertEquals(1, activity.isRewardedVideoValid(AdsScenes.RewardedVideoToGetHeartOnMap));
        assertEquals(1, activity.isInterstitialValid(AdsScenes.InterstitialOnRevice));

        activity.showRewardedVideo(AdsScenes.RewardedVideoToGetHeartOnMap, "Map", "OnHeartVideoDone");

        assertEquals(List.of("Map.OnHeartVideoDone(-2)"), UnityPlayer.messages);
        assertEquals(0, activity.isRewardedVideoValid(AdsScenes.RewardedVideoToGetHeartOnMap));
    }

    @Test
    public void aPurchaseFailureSendsItsMessageToUnity() {
        activity.purchaseFailure("card declined");

        assertEquals(1, UnityPlayer.messages.size());
        // Only the argument is fixed here; the object and method the message goes to are left to
        // the activity.
        assertTrue(UnityPlayer.messages.get(0).endsWith("(card declined)"));
    }

    @Test
    public void showRecommendedGameListOpensTheGameList() {
        activity.showRecommendedGameList();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void startAndStopSaveAnAnalyticsSession() throws Exception {
        ReplacementServer.start("SIGN_KEY_PLACEHOLDER");
        DMAnalytics.getInstance().init(activity, "secret", "8");
        game.pause().stop().destroy();

        // Destroy ends the session, so one lasting-time item exists with the gid given to init and
        // start type "0", the first session's value.
        List<DMUploadItem> sessions = DMFileUtil.getSavedActionsViaLastingTime(activity);
        assertEquals(1, sessions.size());
        assertEquals("8", sessions.get(0).gid);
        assertEquals("0", sessions.get(0).startType);
    }
}
