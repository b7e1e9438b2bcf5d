/*
 * Tests the recommended game list against the replacement server. The first test checks that
 * without a network the list is refused with a toast. With a network, it opens the list screen,
 * waits for the adapter filled from /hutui/wall/, checks one row and its icon, and follows a tap
 * to the store link. The other two tests check that a wrong sign key, or an empty HTTP answer,
 * leaves the list with no adapter; the last also checks that no thread dies with an uncaught
 * exception.
 */
package com.calvatro.gameinnerads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alroren.eighthnote.Await;
import com.alroren.eighthnote.stubserver.ReplacementServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameInnerAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theListNeedsANetworkThenShowsEveryGameTheServerHoldsAndATapOpensItsLink() throws Exception {
        // The server checks signatures with this key, so it must match the key the ads code signs
        // with, or the wall answer is AUTH_FAILED.
        ReplacementServer server = ReplacementServer.start("SIGN_KEY_PLACEHOLDER");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network counts as no network: a toast shows and no activity is started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GameInnerAds.getInstance(activity).showRecommendedGameList();
        assertEquals("Have No Network, Please Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        GameInnerAds.getInstance(activity).showRecommendedGameList();
        // The helper only starts GameListActivity; building that activity from the intent runs its
        // request for the list.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), started.getComponent().getClassName());
        GameListActivity screen = Robolectric.buildActivity(GameListActivity.class, started).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.game_list);
        Await.until(() -> list.getAdapter() != null);

        // Three rows, one for each game the server holds; position 1 is the second game.
        assertEquals(3, list.getAdapter().getCount());
        final View item = list.getAdapter().getView(1, null, list);
        assertEquals("Tile Harbor", ((TextView) item.findViewById(R.id.game_title)).getText().toString());
        assertEquals("Match the harbor tiles and clear the docks.", ((TextView) item.findViewById(R.id.game_desc)).getText().toString());
        // The icon loads on its own from /hutui/image/, after the text, so the test waits for its
        // drawable before tapping.
        Await.until(() -> ((ImageView) item.findViewById(R.id.game_icon)).getDrawable() != null);
        // A tap opens the game's link as an ACTION_VIEW intent.
        list.performItemClick(item, 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tileharbor", opened.getDataString());

        // The wall request carries the user id and the package name, and the icon for row 1 was
        // fetched exactly once.
        Map<String, String> params = server.received("/hutui/wall/").get(0).params;
        assertEquals(Util.getUserId(activity), params.get("username"));
        assertEquals(activity.getPackageName(), params.get("package"));
        assertEquals(1, server.received("/hutui/image/2.png").size());
    }

    @Test
    public void aBadSignatureGetsNoList() throws Exception {
        // The server expects a key other than the one the code signs with, so the wall answer is
        // AUTH_FAILED and no adapter is ever set.
        ReplacementServer server = ReplacementServer.start("another-key");
        GameListActivity screen = Robolectric.buildActivity(GameListActivity.class).setup().get();
        Await.requests();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, server.received("/hutui/wall/").size());
        assertNull(((ListView) screen.findViewById(R.id.game_list)).getAdapter());
    }

    @Test
    public void anEmptyAnswerShowsNoListAndNoIconAndCrashesNothing() throws Exception {
        final List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Records exceptions from any thread that has no handler of its own, so a crash on a
        // background thread shows up in the final assert instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // A bare loopback server that answers every request with 200 and an empty body. It is set
        // as the HTTP proxy, so plain requests reach it.
        final ServerSocket emptyServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread answering = new Thread(() -> {
            while (true) {
                try (Socket socket = emptyServer.accept()) {
                    // Reads at most one buffer of the request before answering; the answer closes
                    // the connection.
                    socket.getInputStream().read(new byte[8192]);
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    // accept fails once the socket is closed at the end of the test, which ends
                    // this thread.
                    return;
                }
            }
        });
        answering.setDaemon(true);
        answering.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(emptyServer.getLocalPort()));

        GameListActivity screen = Robolectric.buildActivity(GameListActivity.class).setup().get();
        // The icon request also gets the empty body, and it must not crash either.
        RecommendedGameIcon.getInstance(activity).showIcon(0, 0);
        Await.requests();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), crashes);
        assertNull(((ListView) screen.findViewById(R.id.game_list)).getAdapter());
        emptyServer.close();
    }
}
