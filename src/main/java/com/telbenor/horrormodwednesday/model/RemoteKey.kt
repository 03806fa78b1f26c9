package com.telbenor.horrormodwednesday.model

/**
 * The page a resource was fetched on.
 */
data class RemoteKey(
    val id: Int,
    val resourceId: Int,
    val page: Int
)
