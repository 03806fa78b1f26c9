/*
 * Immutable value holding an ad network and two version strings, with equals, hashCode and
 * toString built from all three fields.
 */
package com.unity3d.mediation.mediationadapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdapterSummary {

    /** The ad network defined by this adapter */
    @NonNull public final AdNetwork adNetwork;

    /** The adapter version */
    @NonNull public final String adapterSdkVersion;

    /** The ad network SDK version */
    @NonNull public final String adNetworkSdkVersion;

    public AdapterSummary(@NonNull AdNetwork adNetwork,
                          @NonNull String adapterSdkVersion,
                          @NonNull String adNetworkSdkVersion) {
        this.adNetwork = adNetwork;
        this.adapterSdkVersion = adapterSdkVersion;
        this.adNetworkSdkVersion = adNetworkSdkVersion;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof AdapterSummary)) return false;

        AdapterSummary that = (AdapterSummary) o;

        // The network is compared with != (by reference), while the two version strings are
        // compared with equals.
        if (adNetwork != that.adNetwork) return false;
        if (!adapterSdkVersion.equals(that.adapterSdkVersion)) return false;

        return adNetworkSdkVersion.equals(that.adNetworkSdkVersion);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal summaries hash equally: result =
        // (31·h(adNetwork) + h(adapterSdkVersion))·31 + h(adNetworkSdkVersion).
        int result = adNetwork.hashCode();
        result = 31 * result + adapterSdkVersion.hashCode();
        result = 31 * result + adNetworkSdkVersion.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Labels read "adapterSDKVersion" and "adNetworkSDKVersion" and differ in case from the
        // field names.
        return "AdapterSummary("
                + "adNetwork=" + adNetwork + ", "
                + "adapterSDKVersion=" + adapterSdkVersion + ", "
                + "adNetworkSDKVersion=" + adNetworkSdkVersion + ")";
    }
}
