/*
 * Declares one call that sends a request and reports through a listener.
 */
package com.ixnetra.easyandroidnetwork;

import java.util.HashMap;

public interface INetworkCore {
    void request(String url, int method, HashMap<String, String> params, RequestResultListener requestResultListener);
}
