/*
 * Holds an ad model in a lateinit field, so reading it before assignment throws.
 */
package com.telbenor.horrormodwednesday.ads

import android.content.Context
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek

class IronSourceAdProvider(context: Context) {
    lateinit var adModel: AdModeltanggulkretek
}
