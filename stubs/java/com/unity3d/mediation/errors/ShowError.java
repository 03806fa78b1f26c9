// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.errors;

public enum ShowError {
    AD_NOT_LOADED
}
