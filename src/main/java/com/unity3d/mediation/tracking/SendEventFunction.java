package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One function type for the four event kinds, picked by the type code the constructor sets: 0 ad
 * unit, 1 initialization, 2 line item, 3 waterfall.
 */
public final class SendEventFunction implements Function1 {
    public final int type;
    public final Object eventBuilder;
    public final EventTracker tracker;
    public final String url;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                EventTracker tracker = this.tracker;
                TrackingEvents.AdUnitEvent.Builder adUnitBuilder = (TrackingEvents.AdUnitEvent.Builder) this.eventBuilder;
                String url = this.url;
                EventSender.SendCallback sendCallback = (EventSender.SendCallback) obj;
                // Assumes the tracker's sender is an HttpEventSender; any other EventSender
                // implementation fails this cast.
                EventSender eventSender = tracker.eventSender;
                byte[] byteArray = adUnitBuilder.build().toByteArray();
                ((HttpEventSender) eventSender).sendAsync(byteArray, url, sendCallback);
                return Unit.INSTANCE;
            case 1:
                EventTracker tracker2 = this.tracker;
                TrackingEvents.InitializationEvent.Builder initializationBuilder = (TrackingEvents.InitializationEvent.Builder) this.eventBuilder;
                String url2 = this.url;
                EventSender.SendCallback sendCallback2 = (EventSender.SendCallback) obj;
                EventSender eventSender2 = tracker2.eventSender;
                byte[] byteArray2 = initializationBuilder.build().toByteArray();
                ((HttpEventSender) eventSender2).sendAsync(byteArray2, url2, sendCallback2);
               return Unit.INSTANCE;
            case 2:
                EventTracker tracker3 = this.tracker;
                TrackingEvents.LineItemEvent.Builder lineItemBuilder = (TrackingEvents.LineItemEvent.Builder) this.eventBuilder;
               String url3 = this.url;
                EventSender.SendCallback sendCallback3 = (EventSender.SendCallback) obj;
                EventSender eventSender3 = tracker3.eventSender;
                byte[] byteArray3 = lineItemBuilder.build().toByteArray();
                ((HttpEventSender) eventSender3).sendAsync(byteArray3, url3, sendCallback3);
                return Unit.INSTANCE;
            // Reached only for type 3, because the constructors set just 0 to 3.
            default:
                EventTracker tracker4 = this.tracker;
               TrackingEvents.WaterfallEvent.Builder waterfallBuilder = (TrackingEvents.WaterfallEvent.Builder) this.eventBuilder;
                String url4 = this.url;
               EventSender.SendCallback sendCallback4 = (EventSender.SendCallback) obj;
                EventSender eventSender4 = tracker4.eventSender;
                byte[] byteArray4 = waterfallBuilder.build().toByteArray();
                ((HttpEventSender) eventSender4).sendAsync(byteArray4, url4, sendCallback4);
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
