/*
 * Stores one boolean in private SharedPreferences that says whether the Facebook info still needs
 * uploading. It defaults to true, and only dontNeedCollectInfo sets it, always to false. Both
 * methods use the SDK application context, so the Facebook SDK must be initialized first.
 */
package com.calvatro.fbsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;

/**
 * SharedPreferences存储数据的类
 */
public class DataHelper {

    public static final String SharedPreferencesName = "CalvatroFacebookSDK";
    public static final String SharedPreferencesKeyNeedCollectInfo = "need_collect_info";

    public static boolean needCollectInfo() {
        Context context = FacebookSdk.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        boolean needCollectInfo = sharedPreferences.getBoolean(SharedPreferencesKeyNeedCollectInfo, true);
        return needCollectInfo;
    }

    public static void dontNeedCollectInfo() {
        Context context = FacebookSdk.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SharedPreferencesKeyNeedCollectInfo, false);
        // commit writes synchronously, so the flag is saved before this method returns.
        editor.commit();
    }
}
