// Stand-in for AppLovin's bundled ExoPlayer internals (no registry serves them): the members androidx/room/j and k call.
package com.applovin.exoplayer2.m;

public class n {
    public static class a {
        public static void a(a target, Exception e) {
        }

        public static void f(a target, String message) {
        }

        public static void h(a target, o payload) {
        }
    }
}
