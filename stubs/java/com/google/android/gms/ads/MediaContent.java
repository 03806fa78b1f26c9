// Stand-in for the Google Mobile Ads SDK, written from the app's calls.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
