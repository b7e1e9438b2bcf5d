package com.calvatro.fbsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calvatro.fbsdk.network.RequestSuccessOrNotListener;

public class UserLoginUI {

    private static WindowManager windowManager;
    private static WindowManager.LayoutParams layoutParams;

    //浮动
    private static LinearLayout floatLayout;

    public UserLoginUI() {
    }

    @SuppressLint("NewApi")
    public static void show(final Activity activity, final RequestSuccessOrNotListener listener) {
        // Every call builds fresh params and a new view; one shown earlier is removed first.
        hideView();
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // An application-level window, shown over the activity that owns it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        //FLAG_NOT_FOCUSABLE 不能抢占聚焦点
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        LayoutInflater inflater = LayoutInflater.from(activity); //LayoutInflater to inflate the layout of our window
        floatLayout = (LinearLayout) inflater.inflate(R.layout.user_facebook_login, null);

        View fb_login_btn = floatLayout.findViewById(R.id.fb_login_btn);
        fb_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps reach collectInfo without relogin, so a missing permission does not trigger
                // a new login.
                CalvatroFacebookSDK.getInstance(activity).collectInfo(listener);

            }
        });

        // 将悬浮窗控件添加到WindowManager窗口中
        windowManager.addView(floatLayout, layoutParams);

        floatLayout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes via the static fields, which hold this view: show removes any earlier one.
                windowManager.removeView(floatLayout);
                floatLayout = null;
            }
        });
    }

    public static void hideView() {
        // Safe to call when nothing is shown or it was already closed.
        if ( windowManager != null && floatLayout != null) {
            if (floatLayout != null)
            {
                windowManager.removeView(floatLayout);
                floatLayout = null;
            }
        }
    }


    /**
     * dp和像素转换
     * @param dp 传进来的值就是dp
     * @return px值
     */

    public static  int dpToPx(Context mcontext,int dp) {
        DisplayMetrics displayMetrics = mcontext.getResources().getDisplayMetrics();
        // Uses the display density; e.g. 10 dp at density 2 (320 dpi) gives 20 px.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

}
