// Stand-in for Firebase internals (no registry serves these merged names): the members androidx/room/j and k call.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** A provider slot that may be filled once. */
public class u {
    public static final Provider d = () -> null;
    public com.applovin.exoplayer2.a.q a;
    public Provider b = d;
}
