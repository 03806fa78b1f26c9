// Stand-in for the Audience Network SDK (com.facebook.ads), written from the app's calls.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
