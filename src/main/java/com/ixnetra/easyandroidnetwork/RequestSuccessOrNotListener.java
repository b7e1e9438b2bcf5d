/*
 * Callback that receives either a failure message or a success response.
 */
package com.ixnetra.easyandroidnetwork;

public interface RequestSuccessOrNotListener {
    void onFail(String message);

    void onSuccess(String response);
}
