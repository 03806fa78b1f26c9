package com.telbenor.horrormodwednesday.api.response

/** The API's JSON envelope: the payload is under "data". */
data class DataResponse<T>(val data: T)
