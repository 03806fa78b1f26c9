package com.telbenor.horrormodwednesday.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.telbenor.horrormodwednesday.R

class DownloadClickListener(
    private val activity: DetailActivitytanggulkretek
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is cancelable; cancelling it by back or an outside tap restores the button as
        // "No" does.
        AlertDialog.Builder(activity).apply {
            setCancelable(true)
            setOnCancelListener { activity.binding.btnDownload.visibility = View.VISIBLE }
            setTitle(activity.getString(R.string.reward_download))
            setMessage(activity.getString(R.string.reward_download1))
            setNegativeButton("No", DownloadCancelListener(activity))
            setPositiveButton(activity.getString(R.string.watch), WatchClickListener(activity))
        }.show()
        // Hidden as soon as the dialog opens, so a second tap cannot stack dialogs; "No" or
        // cancelling the dialog restores it.
        activity.binding.btnDownload.visibility = View.INVISIBLE
    }
}
