/*
 * Callback that reports success with the operation's name, or failure with a reason.
 */
package com.calvatro.fbsdk.network;

public interface  RequestSuccessOrNotListener{
    void onSuccess(String operation);
    void onFail(String reason);
}
