/*
 * Holds a context and an ad model that stays null until something assigns it.
 */
package com.telbenor.horrormodwednesday.ads

import android.content.Context
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek

class AdModelHolder(val context: Context) {
    var adModel: AdModeltanggulkretek? = null
}
