/*
 * Adapts Retrofit calls whose result type is ApiResponse<T>. get accepts Call<ApiResponse<T>>,
 * takes the next adapter for Call<T> and returns an adapter whose adapt wraps the delegate's call
 * in ApiResponseCall. ApiResponseCall forwards its control methods to the wrapped call. It maps
 * every outcome through create and always reports Response.success, so a suspend caller gets a
 * value back instead of an exception.
 */
package com.telbenor.horrormodwednesday.api.response

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets ApiService declare `suspend fun x(): ApiResponse<T>`: the call's outcome becomes
 * ApiSuccessResponse (with the Link header), EmptyApiResponse (204 or no body) or ApiErrorResponse
 * (HTTP error or failed fetch), so callers never see an exception.
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend function's return type reaches here as Call<ApiResponse<T>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For example, with Call<ApiResponse<DataResponse<ApkModel>>> the responseType is
        // ApiResponse<DataResponse<ApkModel>> and bodyType is DataResponse<ApkModel>. A raw
        // ApiResponse with no type argument is declined with null.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, responseType)
        // The next adapter for a plain Call<T> (the platform's, which may move callbacks to its
        // executor) handles the call before it is wrapped.
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, ParameterizedTypeImpl(Call::class.java, arrayOf(bodyType)),
            annotations) as CallAdapter<Any, Call<Any>>
        return ApiResponseCallAdapter(bodyType, delegate)
    }

    private class ApiResponseCallAdapter<T>(
        private val bodyType: Type,
        private val delegate: CallAdapter<T, Call<T>>
    ) : CallAdapter<T, Call<ApiResponse<T>>> {
        /**
         * Retrofit converts the body as bodyType, the T inside ApiResponse, not as ApiResponse
         * itself.
         */
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiResponseCall(delegate.adapt(call))
    }

    private class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {
        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Every HTTP result, error codes included, is delivered as a success whose
                    // body is the mapped ApiResponse. The wrapper is passed as the call, so
                    // callers see the call they enqueued.
                    callback.onResponse(this@ApiResponseCall, Response.success(create(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Network and conversion failures become an ApiErrorResponse with the
                    // throwable's message, or "unknown error" when it has none.
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiErrorResponse(t.message ?: "unknown error")))
                }
            })
        }

        /**
         * The blocking path maps results the same way and turns exceptions from execute into
         * ApiErrorResponse.
         */
        override fun execute(): Response<ApiResponse<T>> = Response.success(
            try {
                create(delegate.execute())
            } catch (e: Exception) {
                ApiErrorResponse(e.message ?: "unknown error")
            })

        /**
         * The clone wraps a clone of the delegate, so the copy keeps the mapping.
         */
        override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()

        private fun create(response: Response<T>): ApiResponse<T> {
            if (!response.isSuccessful) {
                // Reading the error body consumes it. A missing or empty body falls back to the
                // HTTP status message, while a 500 whose body is "oops" gives "oops".
                val message = response.errorBody()?.string()
                return ApiErrorResponse(if (message.isNullOrEmpty()) response.message() else message)
            }
            val body = response.body()
            // A 2xx with a null body, or code 204, gives EmptyApiResponse. Otherwise the body and
            // the raw "link" header, which may be null, go into ApiSuccessResponse.
            return if (body == null || response.code() == 204) EmptyApiResponse()
            else ApiSuccessResponse(body, response.headers()["link"])
        }
    }
}
