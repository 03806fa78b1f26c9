/*
 * Holds ad rules read from JSON by Gson: the interval and click-limit values, plus the network to
 * fall back on for each ad format.
 */
package com.telbenor.horrormodwednesday.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each backup field stores an AdType name as text, defaulting to Fan, or to MoPub for rewarded.
 */
@Keep
data class AdRuletanggulkretek(
    @SerializedName("id")
    val id:Int=0,
    @SerializedName("interval")
    val interval:Int=10,
    @SerializedName("one_signal")
    val OneSignal:String="xxx",
    @SerializedName("max_click")
    val maxClick:Int=10,
    @SerializedName("interstitial_backup")
    val interstitialBackup:String=AdType.Fan.name,
    @SerializedName("banner_backup")
    val bannerBackup:String=AdType.Fan.name,
    @SerializedName("native_backup")
    val nativeBackup:String=AdType.Fan.name,
    @SerializedName("reward_backup")
    val rewardBackup:String=AdType.MoPub.name
)
