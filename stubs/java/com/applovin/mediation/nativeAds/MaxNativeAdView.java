// Stand-in for the AppLovin MAX SDK: a native ad view is a plain text view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

public class MaxNativeAdView extends TextView {
    MaxNativeAdView(Context context) {
        super(context);
        setText("Ad");
    }
}
