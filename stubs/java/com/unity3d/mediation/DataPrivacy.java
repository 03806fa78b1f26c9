// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public final class DataPrivacy {
    /** No consent was ever given through this stand-in, so the map is empty. */
    public static Map<DataPrivacyLaw, ConsentStatus> getConsentStatuses(Context context) {
        return new EnumMap<>(DataPrivacyLaw.class);
    }
}
