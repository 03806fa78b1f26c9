/*
 * Handles a click on any view by passing the resource captured at construction to the callback,
 * ignoring which view was clicked.
 */
package com.telbenor.horrormodwednesday.view.adapter.viewholder

import android.view.View
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek

class ItemClickListener(
    val callback: (RawResourceDtotanggulkretek) -> Unit,
    val resource: RawResourceDtotanggulkretek
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(resource)
    }
}
