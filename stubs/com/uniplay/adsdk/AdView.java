// Stand-in for the uniplay SDK's banner view (ad services are not rebuilt here).
package com.uniplay.adsdk;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String appId) {
        super(context);
    }
}
