// Stand-in for the Google Mobile Ads SDK, written from the app's calls.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
