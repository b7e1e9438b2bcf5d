// Stand-in for the AppLovin SDK (ad services are not rebuilt here).
package com.applovin.sdk;

import android.content.Context;

/**
 * Does nothing here; the AppLovin SDK starts its own initialization.
 */
public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
