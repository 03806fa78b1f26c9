package com.telbenor.horrormodwednesday.model

/**
 * The local flags of one resource (resource_properties); the API never sends these.
 */
data class ResourceProperties(
    val resourceId: Int,
    val category: String,
    val rewarded: Boolean,
    val downloaded: Boolean = false,
    val unlocked: Boolean = false
)
