// Stand-in for the Audience Network SDK (com.facebook.ads): a fixed local bidder token.
package com.facebook.ads;

import android.content.Context;

public final class BidderTokenProvider {
    private BidderTokenProvider() {
    }

    /**
     * Always the same fixed token here, not a generated one.
     */
    public static String getBidderToken(Context context) {
        return "stand-in-token";
    }
}
