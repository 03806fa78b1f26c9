/*
 * Completes a downloaded update when a dialog button is pressed; which button was pressed is not
 * checked.
 */
package com.telbenor.horrormodwednesday.view

import android.content.DialogInterface

class UpdateDialogClickListener(
    private val activity: MainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.appUpdateManager!!.completeUpdate()
    }
}
