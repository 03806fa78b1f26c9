// Stand-in for AppLovin's bundled ExoPlayer internals (no registry serves them): the members androidx/room/j and k call.
package com.applovin.exoplayer2.l;

public class w {
    public static class b {
    }

    public static void a(w target, b payload) {
    }
}
