package com.alroren.eighthnote.util;

/**
 * An in-app purchase as the store reports it.
 */
public class Purchase {
    private String mDeveloperPayload;

    /**
     * The developer payload the store reported for this purchase.
     */
    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
