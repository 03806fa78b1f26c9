// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), written from the app's calls.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
