// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.tracking;

public class EventTracker {
    public final EventSender eventSender;

    public EventTracker(EventSender eventSender) {
        this.eventSender = eventSender;
    }
}
