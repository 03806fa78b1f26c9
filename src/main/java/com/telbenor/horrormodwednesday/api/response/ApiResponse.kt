package com.telbenor.horrormodwednesday.api.response

/** What an API call returns: ApiSuccessResponse, EmptyApiResponse or ApiErrorResponse. */
sealed class ApiResponse<T>

/** A successful call without a body (HTTP 204). */
class EmptyApiResponse<T> : ApiResponse<T>()

/**
 * Holds the error body, the HTTP status message or an exception message, falling back to "unknown
 * error".
 */
data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
