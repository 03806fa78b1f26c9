// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.ConfigService;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.retrymanager.IRetryManager;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Response;

/**
 * Sends events by its HttpEventSender to the events route of the s2s host that the initialization
 * answered (no url while it is empty), retried by ConfigService's RetryManager.
 */
public class EventTracker {
    public final EventSender eventSender = new HttpEventSender();
    private final ConfigService configService;

    public EventTracker(ConfigService configService) {
        this.configService = configService;
    }

    protected void sendInitializationEvent(String name) {
        send(name, new SendEventFunction(this, new TrackingEvents.InitializationEvent.Builder(), url(name)));
    }

    protected void sendLineItemEvent(String name) {
        send(name, new SendEventFunction(this, new TrackingEvents.LineItemEvent.Builder(), url(name)));
    }

    private String url(String name) {
        String host = configService.s2sClient.hostname;
        return host == null || host.isEmpty() ? "" : "http://" + host + "/events?name=" + name;
    }

    private void send(String name, Function1<? super EventSender.SendCallback, Unit> request) {
        configService.retryManager.execute(request, name, new EventSender.SendCallback() {
            @Override
            public void onSuccess(Response response) {
                Logger.fine("event " + name + " sent: " + response.code());
                response.close();
            }

            @Override
            public void onFailure(Exception e) {
                Logger.fine("event " + name + " not sent: " + e.getMessage());
            }
        }, IRetryManager.CallbackFiringBehavior.ON_COMPLETION);
    }
}
