/*
 * Callback for a success message, or a failure message plus a T value.
 */
package com.calvatro.datamind.interfaces;

public interface ResponseListener<T> {
    void onSuccess(String responseInfo);
    void onFailed(String responseInfo,T data);
}
