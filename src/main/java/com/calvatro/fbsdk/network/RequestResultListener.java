/*
 * Callback that receives a finished request's body text and status code.
 */
package com.calvatro.fbsdk.network;

public  interface   RequestResultListener{
    void  onRequestFinish(String jsonstr,int statecode);
}
