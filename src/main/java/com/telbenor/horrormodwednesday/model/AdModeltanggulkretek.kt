/*
 * Holds one ad network's unit IDs for each ad format, read from JSON by Gson using the
 * @SerializedName keys.
 */
package com.telbenor.horrormodwednesday.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * name holds an AdType constant's name and defaults to AdMob.
 */
@Keep
data class AdModeltanggulkretek(
    @SerializedName("id")
    var id:Int=0,
    @SerializedName("app_open")
    var appOpen:String?="",
    @SerializedName("banner")
    var banner:String?="",
    @SerializedName("native")
    var nativeAd:String?="",
    @SerializedName("interstitial")
    var interstitial:String?="",
    @SerializedName("rewarded")
    var rewarded:String?="",
    @SerializedName("name")
    var name:String=AdType.AdMob.name
)
