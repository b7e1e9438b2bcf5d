/*
 * Entry point for in-game cross-promotion. It opens the game list screen when the network is up,
 * and passes icon show and hide calls to RecommendedGameIcon for the same activity. getInstance
 * keeps one instance, rebuilt whenever a different activity is passed. Constant holds the server
 * endpoints that both the list request and the icon request use.
 */
package com.calvatro.gameinnerads;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ixnetra.easyandroidnetwork.EasyNetwork;

public class GameInnerAds {

    private Activity activity;

    private static GameInnerAds instance;

    private GameInnerAds(Activity activity) {
        this.activity = activity;
    }

    public static GameInnerAds getInstance(Activity activity) {
        // A new activity, such as a recreated one, gets a new instance bound to it.
        if (instance == null || instance.activity != activity) {
            instance = new GameInnerAds(activity);
        }

        return instance;
    }

    public void showRecommendedGameList() {
        boolean isConnected = EasyNetwork.getInstance(activity).isConnected();

        // Without connectivity only a short toast appears and the list screen is not started.
        if (!isConnected) {
            Toast.makeText(activity, "Have No Network, Please Try Again", Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(activity, GameListActivity.class);
            activity.startActivity(i);
        }
    }

    /**
     * position takes a RecommendedGameIcon.Position code; any other value puts the icon at the
     * top-left corner.
     */
    public void showRecommendedGameIcon(int position) {
        RecommendedGameIcon.getInstance(activity).showIcon(position);
    }

    public void showRecommendedGameIcon(int x, int y) {
        RecommendedGameIcon.getInstance(activity).showIcon(x, y);
    }

    public void hideRecommendedGameIcon() {
        RecommendedGameIcon.getInstance(activity).hideIcon();
    }

    public static class Constant {

        /**
         * Read only once, when Constant is first initialized, so setting it afterwards leaves
         * DOMAIN and both URLs unchanged.
         */
        public static boolean isDebug = false;

        public final static String DOMAIN;

        static {
            if (isDebug) {
                DOMAIN = "http://ads.example";
            } else {
                DOMAIN = "http://ads.example";
            }
        }

        public final static String GET_GAME_LIST = DOMAIN + "/hutui/wall/";

        public final static String GET_GAME_ICON = DOMAIN + "/hutui/icon/";
    }
}
