// Stand-in for the Audience Network SDK (com.facebook.ads): a banner is a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Loads nothing and fires no callback here.
     */
    public void loadAd() {
    }
}
