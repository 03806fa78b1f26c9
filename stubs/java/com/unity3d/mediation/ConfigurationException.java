// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
