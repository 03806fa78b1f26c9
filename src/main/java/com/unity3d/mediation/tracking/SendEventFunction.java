/*
 * Defers sending one tracking event. Each constructor stores an EventTracker, a protobuf event
 * builder and a url, and tags the builder's kind with a type code from 0 to 3. When invoked with a
 * SendCallback, the function builds and serializes the event, posts it asynchronously through the
 * tracker's eventSender, and returns Unit. Because the builder is built only at invocation,
 * changes made to it before then are included in the sent bytes.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendEventFunction implements Function1 {
    /**
     * 0 is AdUnitEvent, 1 InitializationEvent, 2 LineItemEvent and 3 WaterfallEvent; each value is
     * set only by the constructor taking that builder type.
     */
    public final int type;
    public final Object eventBuilder;
    public final EventTracker tracker;
    public final String url;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object callback) {
        switch (type) {
            case 0:
                ((HttpEventSender) tracker.eventSender).sendAsync(
                        ((TrackingEvents.AdUnitEvent.Builder) eventBuilder).build().toByteArray(), url, (EventSender.SendCallback) callback);
                return Unit.INSTANCE;
            case 1:
                ((HttpEventSender) tracker.eventSender).sendAsync(
                        ((TrackingEvents.InitializationEvent.Builder) eventBuilder).build().toByteArray(), url, (EventSender.SendCallback) callback);
                return Unit.INSTANCE;
            case 2:
                ((HttpEventSender) tracker.eventSender).sendAsync(
                        ((TrackingEvents.LineItemEvent.Builder) eventBuilder).build().toByteArray(), url, (EventSender.SendCallback) callback);
                return Unit.INSTANCE;
            // Type 3 lands here, since the WaterfallEvent constructor is the only one that sets a
            // value outside 0 to 2.
            default:
                ((HttpEventSender) tracker.eventSender).sendAsync(
                        ((TrackingEvents.WaterfallEvent.Builder) eventBuilder).build().toByteArray(), url, (EventSender.SendCallback) callback);
                return Unit.INSTANCE;
        }
    }

    public SendEventFunction(EventTracker tracker, TrackingEvents.InitializationEvent.Builder eventBuilder, String url) {
        this.type = 1;
        this.tracker = tracker;
        this.eventBuilder = eventBuilder;
        this.url = url;
    }

    public SendEventFunction(EventTracker tracker, TrackingEvents.WaterfallEvent.Builder eventBuilder, String url) {
        this.type = 3;
        this.tracker = tracker;
        this.eventBuilder = eventBuilder;
        this.url = url;
    }

    public SendEventFunction(EventTracker tracker, TrackingEvents.AdUnitEvent.Builder eventBuilder, String url) {
        this.type = 0;
        this.tracker = tracker;
        this.eventBuilder = eventBuilder;
        this.url = url;
    }

    public SendEventFunction(EventTracker tracker, TrackingEvents.LineItemEvent.Builder eventBuilder, String url) {
        this.type = 2;
        this.tracker = tracker;
        this.eventBuilder = eventBuilder;
        this.url = url;
    }
}
