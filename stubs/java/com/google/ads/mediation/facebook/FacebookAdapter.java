// Stand-in for the Google Mobile Ads mediation adapter for Audience Network: only its class is
// named, as the key of the network extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
