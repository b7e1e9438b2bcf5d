/*
 * Adapts this package's INetworkCore to EasyNetwork. One shared instance forwards every request to
 * its own DefaultCore and relays the body and status to this package's listener type. Callers
 * therefore get EasyNetwork's worker thread and its null body and -1 status when no answer came.
 */
package com.calvatro.fbsdk.network;

import com.ixnetra.easyandroidnetwork.EasyNetwork;

import java.util.HashMap;

/**
 * Hands requests on to EasyNetwork's HTTP core.
 */
public class BFNetwork implements INetworkCore {
    private static final BFNetwork instance = new BFNetwork();
    private final EasyNetwork.DefaultCore core = new EasyNetwork.DefaultCore();

    public static BFNetwork getInstance() {
        return instance;
    }

    @Override
    public void request(String urlString, int method, HashMap<String, String> map, final RequestResultListener listener) {
        core.request(urlString, method, map, new com.ixnetra.easyandroidnetwork.RequestResultListener() {
            @Override
            public void onRequestFinish(String response, int code) {
                listener.onRequestFinish(response, code);
            }
        });
    }

    public static class DefaultCore {
        /** The key uploads are signed with. */
        public static String KEY = "";
    }
}
