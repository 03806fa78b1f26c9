/*
 * Defines the success-or-failure callback used by asynchronous event sends.
 */
package com.unity3d.mediation.tracking;

import okhttp3.Response;

public interface EventSender {
    interface SendCallback {
        void onSuccess(Response response);
        void onFailure(Exception e);
    }
}
