/*
 * Adapts an OkHttp callback to EventSender.SendCallback. A response is passed on as success, and
 * an IOException is passed unchanged to the wrapped callback's onFailure.
 */
package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.Response;

public class CallbackForwarder implements okhttp3.Callback {
    public final EventSender.SendCallback callback;

    public CallbackForwarder(EventSender.SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        this.callback.onSuccess(response);
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        this.callback.onFailure(e);
    }
}
