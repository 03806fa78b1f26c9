package com.telbenor.horrormodwednesday.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One catalogue item, as the API sends it and as tbl_resource stores it. Serializable because it
 * travels to the detail screen in an Intent extra.
 */
@Keep
data class Resource(
    val images: List<String>,
    val updatedAt: String,
    val userId: Int,
    val rewarded: Boolean,
    val name: String,
    val files: List<String>,
    val createdAt: String,
    val id: Int,
    val category: String,
    val version: String,
    val desc: String,
    val deletedAt: String? = null,
    val apkId: Int = 0
) : Serializable
