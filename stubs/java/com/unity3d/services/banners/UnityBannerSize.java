// Stand-in for the Unity Ads SDK (banners), written from the app's calls.
package com.unity3d.services.banners;

import android.content.Context;

public final class UnityBannerSize {
    private UnityBannerSize() {
    }

    public static UnityBannerSize getDynamicSize(Context context) {
        // Carries no size here; Unity Ads derives one from the screen.
        return new UnityBannerSize();
    }
}
