/*
 * Makes the download button visible again when "No" is pressed, undoing the hiding done when the
 * download dialog opened.
 */
package com.telbenor.horrormodwednesday.view

import android.content.DialogInterface
import android.view.View

class DownloadCancelListener(
    private val activity: DetailActivitytanggulkretek
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.binding.btnDownload.visibility = View.VISIBLE
    }
}
