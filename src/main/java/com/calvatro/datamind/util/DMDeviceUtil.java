package com.calvatro.datamind.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public class DMDeviceUtil {
    private static final String KEY_DEVICE_ID = "device-id";

    /**
     * The app's versionCode from its package info, 0 if the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // A package asking for its own info is normally found, so the 0 is a fallback only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A random id made on first use and kept in APP_DATA, so it stays the same for the install.
     */
    public static synchronized String generateDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(DMFileUtil.APP_DATA, Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // commit writes before returning, so the id is on disk before anyone uses it.
            sp.edit().putString(KEY_DEVICE_ID, deviceId).commit();
        }
        return deviceId;
    }
}
