/*
 * Runs the app end to end on the JVM. It starts the replacement server and drives the launcher
 * activity through its lifecycle. It then opens the recommended game list and waits for the
 * session upload to reach the server. It prints what it sees rather than asserting, except that
 * each Await.until fails after its timeout.
 */
package com.alroren.eighthnote;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alroren.eighthnote.stubserver.ReplacementServer;
import com.calvatro.datamind.DMAnalytics;
import com.calvatro.gameinnerads.GameListActivity;
import com.calvatro.gameinnerads.R;
import com.calvatro.gameinnerads.model.GameAdsItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: runs the launcher activity under Robolectric, the Android host here, with the project's
 * manifest and resources and the replacement server up, makes the calls the game's Unity scripts
 * make, and prints what reaches Unity and the server. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        ReplacementServer server = ReplacementServer.start("SIGN_KEY_PLACEHOLDER");
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class)
                .create().start().resume().visible();
        UnityPlayerActivity activity = game.get();
        System.out.println("Started " + activity.getClass().getName());

        DMAnalytics.getInstance().init(activity, "secret", "1");
        activity.register("Microphone");
        // Thirty rounds advance the main looper's clock by 100 ms and also give background threads
        // real time, about three seconds in all. This lets periodic main-thread work and network
        // callbacks both run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.out.println("isInterstitialValid(" + AdsScenes.InterstitialOnRetry + ") = "
                + activity.isInterstitialValid(AdsScenes.InterstitialOnRetry));
        activity.showRewardedVideo(AdsScenes.RewardedVideoOnGameFail, "GameManager", "OnRewardedVideoDone");

        activity.showRecommendedGameList();
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // and the list activity is built by hand.
        Intent gameList = shadowOf(activity).getNextStartedActivity();
        final ListView list = (ListView) Robolectric.buildActivity(GameListActivity.class, gameList).setup().get()
                .findViewById(R.id.game_list);
        // Runs the main looper until the list activity has set an adapter.
        Await.until(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            GameAdsItem item = (GameAdsItem) list.getAdapter().getItem(i);
            System.out.println("Recommended game: " + item.title + " - " + item.googlePlayUrl);
        }

        game.pause().stop().destroy();
        // The session ended with destroy, and this second init is what uploads the saved items.
        // The wait below holds until the lasting-time path has been hit.
        DMAnalytics.getInstance().init(activity, "secret", "1");
        Await.until(() -> !server.received("/1/2/upload/action/").isEmpty());
        System.out.println("The replacement server received:");
        for (ReplacementServer.Received request : server.received()) {
            System.out.println("  " + request);
        }
    }
}
