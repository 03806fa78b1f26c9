/*
 * Lists the ad networks whose names the models store as strings.
 */
package com.telbenor.horrormodwednesday.model

import androidx.annotation.Keep

@Keep
enum class AdType {
    AdMob, StartApp, Fan, Unity, MoPub, ApplovinMax, IronSource
}
