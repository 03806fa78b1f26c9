// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

public interface IMediationAd {
    String getAdSourceInstance();

    void load(IMediationAdLoadListener listener);

    void show(Context context, IMediationAdShowListener listener);
}
