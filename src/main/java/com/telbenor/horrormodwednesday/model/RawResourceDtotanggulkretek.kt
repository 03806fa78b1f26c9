package com.telbenor.horrormodwednesday.model

/**
 * A resource row joined with its downloaded and unlocked flags, as the lists show it.
 */
data class RawResourceDtotanggulkretek(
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
    val downloaded: Boolean,
    val unlocked: Boolean
)
