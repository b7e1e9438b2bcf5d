/*
 * Contract for sending a request to a URL with an int method code and string parameters, with the
 * result passed to a listener.
 */
package com.calvatro.fbsdk.network;

import java.util.HashMap;

public interface INetworkCore {
    public void request(String    urlString,
                        int         method,
                        HashMap<String,String> map,
                        RequestResultListener listener);
}
