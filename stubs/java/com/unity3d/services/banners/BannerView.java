// Stand-in for the Unity Ads SDK (banners): a banner is a plain empty view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Does nothing here; in Unity Ads it requests a banner.
 */
public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
