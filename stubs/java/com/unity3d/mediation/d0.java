// Stand-in for Unity Mediation SDK internals (no registry serves them): the members androidx/room/j and k call.
package com.unity3d.mediation;

public class d0 {
}
