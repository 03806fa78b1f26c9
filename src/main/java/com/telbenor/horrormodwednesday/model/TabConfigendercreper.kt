/*
 * Holds four on/off flags that Gson reads from JSON, each taken from a key spelled the same as its
 * property.
 */
package com.telbenor.horrormodwednesday.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep and the SerializedName keys let Gson still find these fields by reflection even if a code
 * shrinker renames them.
 */
@Keep
data class TabConfigendercreper(
    @SerializedName("isActiveMaps") val isActiveMaps: Boolean,
    @SerializedName("isActiveSkins") val isActiveSkins: Boolean,
    @SerializedName("isActiveAddOns") val isActiveAddOns: Boolean,
    @SerializedName("isActiveTextures") val isActiveTextures: Boolean
)
