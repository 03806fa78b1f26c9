// Stand-in for Unity Mediation SDK internals (no registry serves them): the members androidx/room/j and k call.
package com.unity3d.mediation;

public class m {
    public static void a(com.unity3d.mediation.ad.b target, d0 payload) {
    }
}
