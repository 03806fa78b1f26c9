// Stand-in for Unity Mediation SDK internals (no registry serves them): the members androidx/room/j and k call.
package com.unity3d.mediation.facebookadapter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The Audience Network bidder token (a_5) and whether a fetch is running (b). */
public class b {
    public final AtomicReference<String> a_5 = new AtomicReference<>();
    public final AtomicBoolean b = new AtomicBoolean();
}
