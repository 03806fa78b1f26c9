// Stand-in for the Google Mobile Ads SDK, written from the app's calls.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        /**
         * Video options dropped here.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
