// Stand-in for Firebase internals (no registry serves these merged names): the members androidx/room/j and k call.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

/** Providers kept until their values are collected into b. */
public class r {
    public final Set<Provider> a = new HashSet<>();
    public Set<Object> b;
}
