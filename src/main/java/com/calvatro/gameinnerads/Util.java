/*
 * Supplies the user id and the request signatures used by the ads code, and the fbsdk Util
 * delegates both calls here. The id comes from DMDeviceUtil, so it is the same value the analytics
 * code stores.
 */
package com.calvatro.gameinnerads;

import android.content.Context;

import com.calvatro.datamind.util.DMDeviceUtil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Util {
    /**
     * The user is the install's device id.
     */
    public static String getUserId(Context context) {
        return DMDeviceUtil.generateDeviceId(context);
    }

    /**
     * The hex HMAC-SHA256, under the key, of the params as k=v pairs sorted by name and joined by &.
     */
    public static String getSignStr(String key, Map<String, String> params) {
        StringBuilder signed = new StringBuilder();
        // The TreeMap sorts by key, so {b=2, a=1} signs as "a=1&b=2" whatever the map's order.
        // Values are joined raw, without URL encoding.
        for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(param.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(signed.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so each byte gives two lowercase hex digits and the
                // 32-byte MAC gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
