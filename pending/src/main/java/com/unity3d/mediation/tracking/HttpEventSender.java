package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.b0;
import okhttp3.d0;
import okhttp3.f0;
import okhttp3.h0;
import okhttp3.z;

/**
 * Sends protobuf-encoded tracking events by HTTP POST, either blocking with a per-call timeout or
 * asynchronously through a callback.
 */
public class HttpEventSender implements EventSender {
    public final b0 client;

    public HttpEventSender() {
        b0.a builder = new b0.a();
        builder.f = true;
        this.client = new b0(builder);
    }

    public h0 sendBlocking(byte[] body, String url, long timeoutMillis) throws IOException {
        // An empty url returns null instead of throwing, so callers must handle a null response; a
        // null url throws here.
        if (url.isEmpty()) {
            Logger.severe("Diagnostic url is null or missing for sending request.");
            return null;
        }

        z mediaType = z.a.b("application/protobuf; charset=utf-8");
        int length = body.length;
        // Checks that offset 0 and the full length fit inside the array before the body wraps it.
        okhttp3.internal.c.b(body.length, 0, length);
        f0 requestBody = new f0(body, mediaType, length, 0);
        d0.a builder = new d0.a();
        builder.f(url);
        builder.d("POST", requestBody);
        d0 request = builder.a();

        // Copy the shared client's configuration, then apply a per-call timeout
        b0.a clientBuilder = new b0.a();
        // Every field of the shared client is copied across so the timeout client differs only in
        // the timeout set below; a field left out here would silently fall back to the builder
        // default.
        clientBuilder.a = this.client.b_4;
        clientBuilder.b_4 = this.client.c_3;
        kotlin.collections.i.G(clientBuilder.c_3, this.client.d_3);
        kotlin.collections.i.G(clientBuilder.d_3, this.client.e);
        clientBuilder.e = this.client.f;
        clientBuilder.f = this.client.g;
        clientBuilder.g = this.client.h_3;
        clientBuilder.h_3 = this.client.i;
        clientBuilder.i = this.client.j;
        clientBuilder.j = this.client.k;
        clientBuilder.k = this.client.l_3;
        clientBuilder.l = this.client.m;
        clientBuilder.m = this.client.n;
        clientBuilder.n = this.client.o_2;
        clientBuilder.o_2 = this.client.p;
        clientBuilder.p = this.client.q;
        clientBuilder.q = this.client.r_2;
        clientBuilder.r_2 = this.client.s_2;
        clientBuilder.s_2 = this.client.t;
        clientBuilder.t = this.client.u;
        clientBuilder.u = this.client.v;
        clientBuilder.v = this.client.w;
        clientBuilder.w = this.client.x;
        clientBuilder.x = this.client.y;
        clientBuilder.y = this.client.z;
        clientBuilder.z = this.client.A;
        clientBuilder.A = this.client.B;
        clientBuilder.B = this.client.C;
        clientBuilder.C = this.client.D;
        clientBuilder.D = this.client.E;

        TimeUnit unit = TimeUnit.MILLISECONDS;
        // A negative timeout is rejected before conversion, so the later range checks only see
        // values of zero or more.
        if (timeoutMillis < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(timeoutMillis);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        // Guards against a positive value that rounds down to zero, which would turn a tiny
        // timeout into no timeout; with milliseconds in and out this cannot trigger.
        if (millis == 0L && timeoutMillis > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        // The value is written to builder field x, which receives the shared client's y in the
        // copy above, so only this one setting is replaced.
        clientBuilder.x = (int) millis;
        b0 timeoutClient = new b0(clientBuilder);

        okhttp3.f call = timeoutClient.a(request);
        // Runs the call on the current thread and returns the response, or throws IOException on
        // network failure.
        return ((okhttp3.internal.connection.e) call).i();
    }

    public void sendAsync(byte[] body, String url, SendCallback callback) {
        // Both checks test the same condition; an empty url fails through the callback, not by an
        // exception.
        if (url.isEmpty() || url.equals("")) {
            Logger.warning("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
        } else {
            z mediaType = z.a.b("application/protobuf; charset=utf-8");
            int length = body.length;
            okhttp3.internal.c.b(body.length, 0, length);
            f0 requestBody = new f0(body, mediaType, length, 0);
            // Only request building is inside the try, so a malformed url reaches the callback as
            // IllegalArgumentException rather than escaping.
            try {
                d0.a builder = new d0.a();
                builder.f(url);
                builder.d("POST", requestBody);
                d0 request = builder.a();

                okhttp3.f call = client.a(request);
                CallbackForwarder forwarder = new CallbackForwarder(callback);
                ((okhttp3.internal.connection.e) call).B(forwarder);
            } catch (IllegalArgumentException e) {
                callback.onFailure(e);
                Logger.info("Url is invalid for sending event. " + e);
            }
        }
    }
}
