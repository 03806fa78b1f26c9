// Stand-in for the AppLovin MAX SDK: a banner is a plain empty view.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void setExtraParameter(String key, String value) {
    }

    /**
     * Empty here, whereas the SDK loads a banner.
     */
    public void loadAd() {
    }
}
