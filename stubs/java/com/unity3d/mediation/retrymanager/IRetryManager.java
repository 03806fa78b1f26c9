// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.EventSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IRetryManager {
    enum CallbackFiringBehavior {
        PER_ATTEMPT, ON_COMPLETION
    }

    void execute(Function1<? super EventSender.SendCallback, Unit> request, String tag,
                 EventSender.SendCallback retryCallback, CallbackFiringBehavior callbackFiringBehavior);
}
