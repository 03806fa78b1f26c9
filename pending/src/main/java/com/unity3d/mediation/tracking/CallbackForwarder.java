package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.h0;

/**
 * Adapts the HTTP library's callback to SendCallback, passing the response or the IOException
 * through unchanged.
 */
public class CallbackForwarder implements okhttp3.g {
    public final EventSender.SendCallback callback;

    public CallbackForwarder(EventSender.SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(okhttp3.f call, h0 response) {
        this.callback.onSuccess(response);
    }

    @Override
    public void b(okhttp3.f call, IOException e) {
        this.callback.onFailure(e);
    }
}
