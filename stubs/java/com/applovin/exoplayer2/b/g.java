// Stand-in for AppLovin's bundled ExoPlayer internals (no registry serves them): the members androidx/room/j and k call.
package com.applovin.exoplayer2.b;

public class g {
    public static class a {
        public static void d(a target, Exception e) {
        }

        public static void g(a target, String message) {
        }

        public static void j(a target, Exception e) {
        }
    }
}
