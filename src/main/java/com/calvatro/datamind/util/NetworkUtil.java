/*
 * Sends analytics data to the server. Each public method picks a Configure URL and passes its
 * payload to post, which builds a form of the secret plus the payload serialized by Gson and hands
 * it to EasyNetwork's DefaultCore. The listener runs on that core's single worker thread, not the
 * main thread. On failure it gets back the very object that was sent, so the caller can store it
 * again.
 */
package com.calvatro.datamind.util;

import com.calvatro.datamind.entity.DMInitInfo;
import com.calvatro.datamind.entity.DMUploadItem;
import com.calvatro.datamind.interfaces.ResponseListener;
import com.google.gson.Gson;
import com.ixnetra.easyandroidnetwork.EasyNetwork;
import com.ixnetra.easyandroidnetwork.INetworkCore;
import com.ixnetra.easyandroidnetwork.RequestResultListener;

import java.util.HashMap;
import java.util.List;

/**
 * Posts the secret and the data as JSON to the production URLs; an HTTP 200 is a success, anything
 * else a failure that hands the data back.
 */
public class NetworkUtil {
    /**
     * One shared instance; it keeps no per-call state, since each post builds its own params map.
     */
    private final static NetworkUtil mInstance = new NetworkUtil();

    private final INetworkCore core = new EasyNetwork.DefaultCore();

    public static NetworkUtil getInstance() {
        return mInstance;
    }

    public void uploadList(String secret, List<DMUploadItem> items, ResponseListener<List<DMUploadItem>> listener) {
        post(Configure.URL_UPLOAD_DATA, secret, items, listener);
    }

    public void uploadListViaLastingTime(String secret, List<DMUploadItem> items, ResponseListener<List<DMUploadItem>> listener) {
        post(Configure.URL_UPLOAD_DATA_VIA_START_LASTING, secret, items, listener);
    }

    public void sendInitInfo(String secret, DMInitInfo info, ResponseListener<DMInitInfo> listener) {
        post(Configure.URL_SEND_INIT_INFO, secret, info, listener);
    }

    private <T> void post(String url, String secret, final T data, final ResponseListener<T> listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("secret", secret);
        // The whole object or list becomes one JSON string under the "data" key; a list of two
        // items becomes a JSON array of two objects.
        params.put("data", new Gson().toJson(data));
        core.request(url, EasyNetwork.DefaultCore.POST, params, new RequestResultListener() {
            @Override
            public void onRequestFinish(String response, int code) {
                // Only exactly 200 counts as success; a 201, a 204, or the -1 for no answer all go
                // to onFailed with the unsent data.
                if (code == 200) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailed(response, data);
                }
            }
        });
    }
}
