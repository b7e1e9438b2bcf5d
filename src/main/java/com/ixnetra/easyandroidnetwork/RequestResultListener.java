/*
 * Callback that receives a finished request's response text and integer code.
 */
package com.ixnetra.easyandroidnetwork;

public interface RequestResultListener {
    void onRequestFinish(String response, int code);
}
