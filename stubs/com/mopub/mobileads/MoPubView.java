// Stand-in for the MoPub SDK's banner view (ad services are not rebuilt here): a loaded banner is
// a plain grey strip.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    private String adUnitId;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        if (adUnitId != null) {
            // No ad request is made; the SDK fetches and shows a banner.
            setBackgroundColor(Color.GRAY);
        }
    }
}
