/*
 * Maps an app entry from JSON via Gson; keys absent from the JSON keep their defaults.
 */
package com.telbenor.horrormodwednesday.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApkModel (
    @SerializedName("id")
    val id:Int=0,
    @SerializedName("name")
    val name:String="",
    @SerializedName("app_id")
    val appId:String="",
)
