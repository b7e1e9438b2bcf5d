package com.calvatro.fbsdk;

import android.content.Context;

import java.util.Map;

/**
 * Hands on to the gameinnerads Util, so both sign and name the user alike.
 */
public class Util {
    /**
     * The same id as gameinnerads, so every module reports the install alike.
     */
    public static String getUserId(Context context) {
        return com.calvatro.gameinnerads.Util.getUserId(context);
    }

    public static String getSignStr(String key, Map<String, String> params) {
        return com.calvatro.gameinnerads.Util.getSignStr(key, params);
    }
}
