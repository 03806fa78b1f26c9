package com.telbenor.horrormodwednesday.api.response

import com.google.gson.annotations.SerializedName
import com.telbenor.horrormodwednesday.model.Resource

/** One page of a list: its number and its rows. */
data class PagingResponseWrapper(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("data")
    val data: List<Resource>
)
