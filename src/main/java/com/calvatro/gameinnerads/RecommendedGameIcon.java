/*
 * Fetches one promoted game from the icon endpoint and shows it as a floating image window over
 * the activity at a chosen spot. showIcon(int) turns a Position code into top-left pixel
 * coordinates and calls showIcon(x, y), which stores them and sends a signed GET. A successful
 * reply is handled on the UI thread by onRequestIconFinish, which builds the window, loads the
 * image with Glide, and opens the game's link on tap. floatLayout holds the single attached view
 * so that hideIcon can remove it. Sizes in iconSize are in dp and are converted to pixels through
 * the display density.
 */
package com.calvatro.gameinnerads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvatro.gameinnerads.model.GameAdsItem;
import com.calvatro.gameinnerads.model.GameIconServeResponse;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixnetra.easyandroidnetwork.EasyNetwork;
import com.ixnetra.easyandroidnetwork.RequestResultListener;

import java.util.HashMap;

public class RecommendedGameIcon {

    private Activity            activity;
    private static RecommendedGameIcon instance;
    private WindowManager       windowManager;
    private LinearLayout        floatLayout;
    private EasyNetwork easyNetwork;

    /**
     * Pixel position from the latest showIcon(x, y) call; the reply handler reads these fields, so
     * every pending reply uses the most recent values.
     */
    private int x,y;

    /**
     * Icon width (x) and height (y) in dp; because it is public and static, a change applies to
     * every later layout.
     */
    public static Point iconSize = new Point(100, 100);

    private RecommendedGameIcon(Activity activity) {
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        easyNetwork = EasyNetwork.getInstance(activity);
    }

    public static RecommendedGameIcon getInstance(Activity activity) {
        // A new activity, such as a recreated one, gets a new instance bound to it.
        if ( instance == null || instance.activity != activity ) {
            instance = new RecommendedGameIcon(activity);
        }

        return instance;
    }

    public void showIcon(int position) {
        Point displaySize = new Point();
        windowManager.getDefaultDisplay().getSize(displaySize);
        // Largest top coordinate that keeps the whole icon on screen; a 1920 px tall display at
        // density 2 with a 100 dp icon gives 1920 - 200 = 1720.
        int heightYMax = displaySize.y - this.dpToPx(iconSize.y);
        int widthXMax = displaySize.x - this.dpToPx(iconSize.x);

        int x, y;

        switch (position) {
            case Position.BOTTOM_LEFT:
                x = 0;
                y = heightYMax;
                break;

            case Position.BOTTOM_MIDDLE:
                // Centres the icon horizontally: a 1080 px wide display with a 200 px icon gives x
                // = 540 - 100 = 440.
                x = displaySize.x / 2 - this.dpToPx(iconSize.x) / 2;
                y = heightYMax;
                break;

            case Position.BOTTOM_RIGHT:
                x = widthXMax;
                y = heightYMax;
                break;

            // Any value other than the three Position codes places the icon at the top-left
            // corner.
            default:
                x = 0;
                y = 0;
                break;
        }

        this.showIcon(x, y);
    }

    public void showIcon(int x, int y) {
        // Stored before the request because the reply callback has no other source for the
        // position.
        this.x = x;
        this.y = y;

        HashMap<String,String> params = new HashMap<>();
        params.put("username", String.valueOf(Util.getUserId(activity)));
        params.put("package", String.valueOf(activity.getPackageName()));
        // Signed over the map while it holds only username and package; a fallback key string is
        // used when DefaultCore.KEY is empty or null.
        params.put("auth", Util.getSignStr(TextUtils.isEmpty(EasyNetwork.DefaultCore.KEY) ? "SIGN_KEY_PLACEHOLDER" :
                EasyNetwork.DefaultCore.KEY,
                params));
        easyNetwork.request(
                GameInnerAds.Constant.GET_GAME_ICON,
                EasyNetwork.DefaultCore.GET,
                params,
                new RequestResultListener() {
                    @Override
                    public void onRequestFinish(String jsonstr, int statecode) {
                        // A non-200 status, a missing body, bad JSON or a res other than SUCCESS
                        // leaves any current icon as it is.
                        if ( statecode == GameIconServeResponse.HTTPCodeSuccess && jsonstr != null ) {
                            Gson g = new Gson();
                            final GameIconServeResponse response;
                            try {
                                response = g.fromJson(jsonstr, GameIconServeResponse.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                return;
                            }
                            // An empty body parses to null, and an answer may lack res.
                            if (response != null
                                    && GameIconServeResponse.responseStringSuccess.equals(response.res)
                                    && response.data != null) {
                                // The window and view work in onRequestIconFinish must run on the
                                // UI thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onRequestIconFinish(response.data);
                                    }
                                });
                            }
                        }
                    }
                }
        );
    }

    /**
     * Builds a fixed-size window at the stored x and y, measured from the screen's top-left
     * corner, and replaces any icon already shown.
     */
    private void onRequestIconFinish(final GameAdsItem item) {
        final WindowManager.LayoutParams windowParams= new WindowManager.LayoutParams();
        windowParams.type =WindowManager.LayoutParams.TYPE_APPLICATION; //设置window type
        windowParams.format = PixelFormat.RGBA_8888; //设置图片格式，效果为背景透明
        //设置flags，不可聚集（就是不影响后面的事件）
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;   //调整悬浮窗口至左上角，便于调整坐标
        windowParams.x = x;   //以屏幕左上角为原点，设置x、y初始值
        windowParams.y = y;
        windowParams.width = dpToPx(iconSize.x);
        windowParams.height = dpToPx(iconSize.y);

        // An icon shown before is removed first, so only one is ever attached.
        hideIcon();
        floatLayout = new LinearLayout(activity);
        floatLayout.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(iconSize.x), dpToPx(iconSize.y)) );
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A failure to parse the link or to start the activity, such as no app being
                    // able to handle it, is logged and the tap is ignored.
                    Uri uri = Uri.parse(item.googlePlayUrl);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        floatLayout.addView(imageView);

        // Glide loads the image asynchronously, so the window can be added before the picture
        // arrives.
        Glide.with(activity).load(item.imageUrl).into(imageView);
        // From here floatLayout refers to the attached view, which is what hideIcon removes later.
        windowManager.addView(floatLayout, windowParams);
    }

    public void hideIcon() {
        // Does nothing when no icon is attached; clearing floatLayout afterwards keeps a second
        // call from removing the view again.
        if (windowManager != null && floatLayout != null) {
            windowManager.removeView(floatLayout);
            floatLayout = null;
        }
    }

    /**
     * Codes that showIcon(int) accepts to pick a spot along the bottom edge.
     */
    public interface Position {
        public static final int BOTTOM_LEFT = -1;
        public static final int BOTTOM_MIDDLE = -2;
        public static final int BOTTOM_RIGHT = -3;
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    private int dpToPx(int dp) {
        // Rounds dp times density: 100 dp at density 2.625 gives 262.5, which rounds to 263 px.
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }
}
