/*
 * Screen that lists recommended games. On creation it shows a progress dialog, sends a signed GET
 * for the game list, and fills a ListView with the parsed items. The network callback posts to the
 * UI thread twice: first to dismiss the dialog, then, on a good reply, to set the adapter. Tapping
 * a row opens that item's googlePlayUrl with an ACTION_VIEW intent, so gameAdsItems is shared
 * between the adapter setup and the click listener.
 */
package com.calvatro.gameinnerads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvatro.gameinnerads.adapter.GameListAdapter;
import com.calvatro.gameinnerads.model.GameAdsItem;
import com.calvatro.gameinnerads.model.GameListServeResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixnetra.easyandroidnetwork.EasyNetwork;
import com.ixnetra.easyandroidnetwork.RequestResultListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GameListActivity extends Activity {

    public static final String TAG = "GameListActivity";

    private ListView        gameListView;
    private EasyNetwork easyNetwork;
    private ProgressDialog  progressDialog;

    /**
     * Null until a successful reply arrives; the click handler indexes it by row position.
     */
    private List<GameAdsItem> gameAdsItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);

        gameListView = (ListView) findViewById(R.id.game_list);

        easyNetwork = EasyNetwork.getInstance(this);

        loadGameList();
    }

    private void loadGameList() {
        // The dialog is shown before the request is sent, so progressDialog is already set when
        // the callback dismisses it.
        onLoadGameList();
        HashMap<String,String> params = new HashMap<>();
        params.put("username", String.valueOf(Util.getUserId(this)));
        params.put("package", String.valueOf(this.getPackageName()));
        // Util.getSignStr is given the map while it holds only username and package, before auth
        // itself is added; a fallback key string is used when DefaultCore.KEY is empty or null.
        params.put("auth", Util.getSignStr(TextUtils.isEmpty(EasyNetwork.DefaultCore.KEY) ?
                "SIGN_KEY_PLACEHOLDER" :
                EasyNetwork.DefaultCore.KEY, params));
        easyNetwork.request(
                GameInnerAds.Constant.GET_GAME_LIST,
                EasyNetwork.DefaultCore.GET,
                params,
                new RequestResultListener() {
                    @Override
                    public void onRequestFinish(String jsonstr, int statecode) {
                        // Posted before any status or body check, so the dialog is dismissed on
                        // every outcome, including errors and bad JSON.
                        GameListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onLoadGameFinish();
                            }
                        });

                        // Only a 200 status with a body is parsed; any other reply leaves the list
                        // without an adapter.
                        if (statecode == GameListServeResponse.HTTPCodeSuccess && jsonstr != null) {

                            Gson g= new Gson();
                            final GameListServeResponse response;
                            try {
                                // Malformed JSON is logged and dropped, which leaves the screen
                                // empty.
                                response = g.fromJson(jsonstr,GameListServeResponse.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                return;
                            }
                            // An empty body parses to null, and an answer may lack res.
                            if(     response != null
                                    && GameListServeResponse.responseStringSuccess.equals(response.res)
                                    && response.data != null) {
                                GameListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Arrays.asList wraps the array as a fixed-size list, and
                                        // the click listener reads this same reference.
                                        gameAdsItems = Arrays.asList(response.data);
                                        gameListView.setAdapter(new GameListAdapter(gameAdsItems));
                                    }
                                });
                            }
                        }
                    }
                }
        );

        // Rows exist only once the adapter is set, so a tap always finds gameAdsItems filled, and
        // a row's position matches its index in that list.
        gameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = Uri.parse(gameAdsItems.get(position).googlePlayUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }

    private void onLoadGameList() {
        progressDialog = ProgressDialog.show(this,"More Interesting Games",
                "Loading......");
    }

    private void onLoadGameFinish() {
        progressDialog.dismiss();
    }
}
