/*
 * Posts protobuf-encoded event bytes as HTTP POST requests through one OkHttp client that retries
 * on connection failure. sendBlocking runs on the calling thread, using a copy of that client with
 * a per-call timeout. sendAsync enqueues on the shared client and reports to a SendCallback
 * through CallbackForwarder.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public class HttpEventSender implements EventSender {
    /**
     * Shared by every sendAsync call, and copied as the template for each sendBlocking call.
     */
    public final OkHttpClient client;

    public HttpEventSender() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        this.client = new OkHttpClient(builder);
    }

    /**
     * Returns null without sending when url is empty; otherwise returns the response, which the
     * caller must close, and lets an IOException from the call propagate.
     */
    public Response sendBlocking(byte[] body, String url, long timeoutMillis) throws IOException {
        if (url.isEmpty()) {
            Logger.severe("Diagnostic url is null or missing for sending request.");
            return null;
        }

        MediaType mediaType = MediaType.get("application/protobuf; charset=utf-8");
        int length = body.length;
        Util.checkOffsetAndCount(body.length, 0, length);
        RequestBody requestBody = RequestBody.create(body, mediaType, 0, length);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("POST", requestBody);
        Request request = builder.build();

        // Copy the shared client's configuration, then apply a per-call timeout
        // newBuilder copies every field of the shared client, so the timeout client differs only
        // in the timeout set below.
        OkHttpClient.Builder clientBuilder = this.client.newBuilder();

        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Timeouts must lie between 0 and Integer.MAX_VALUE milliseconds; toMillis leaves the
        // value unchanged because the unit is already milliseconds, so 5000 stays 5000.
        if (timeoutMillis < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(timeoutMillis);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0L && timeoutMillis > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        // Only the call timeout of the copied configuration is replaced.
        clientBuilder.callTimeout(millis, TimeUnit.MILLISECONDS);
        OkHttpClient timeoutClient = new OkHttpClient(clientBuilder);

        // execute blocks until the response arrives, an IOException occurs or the call timeout
        // elapses; a timeout of 0 means OkHttp applies no call timeout.
        Call call = timeoutClient.newCall(request);
        return call.execute();
    }

    /**
     * Returns at once; the callback runs later on an OkHttp worker thread, or right here when the
     * url is empty or cannot be parsed.
     */
    public void sendAsync(byte[] body, String url, SendCallback callback) {
        // An empty url fails through the callback, not by an exception.
        if (url.isEmpty()) {
            Logger.warning("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
        } else {
            MediaType mediaType = MediaType.get("application/protobuf; charset=utf-8");
            int length = body.length;
            Util.checkOffsetAndCount(body.length, 0, length);
            RequestBody requestBody = RequestBody.create(body, mediaType, 0, length);
            // Request.Builder.url throws IllegalArgumentException for a url OkHttp cannot parse,
            // such as one without an http or https scheme, and the catch below reports it through
            // the callback.
            try {
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                builder.method("POST", requestBody);
                Request request = builder.build();

                Call call = client.newCall(request);
                CallbackForwarder forwarder = new CallbackForwarder(callback);
                call.enqueue(forwarder);
            } catch (IllegalArgumentException e) {
                callback.onFailure(e);
                Logger.info("Url is invalid for sending event. " + e);
            }
        }
    }
}
