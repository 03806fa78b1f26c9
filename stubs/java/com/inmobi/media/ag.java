// Stand-in for InMobi internals (no registry serves them): the members androidx/room/j and k call.
package com.inmobi.media;

public class ag {
    public static void j(ag target, hq payload) {
    }
}
