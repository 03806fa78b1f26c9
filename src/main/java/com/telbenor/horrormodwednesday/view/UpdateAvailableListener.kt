/*
 * Starts an immediate in-app update when Play reports one available and allows that type. It then
 * asks for the update info again and lets UpdateDownloadedListener show the update dialog if the
 * download has finished. A SendIntentException from launching the flow is printed and dropped.
 */
package com.telbenor.horrormodwednesday.view

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener

class UpdateAvailableListener(
    private val activity: MainActivity
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(result: AppUpdateInfo) {
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            try {
                // The flow's result returns to the activity under updateRequestCode.
                activity.appUpdateManager?.startUpdateFlowForResult(
                    result,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    activity.updateRequestCode
                )
                // A fresh appUpdateInfo request, not the result above, decides whether the dialog
                // is shown.
                activity.appUpdateManager!!
                   .appUpdateInfo
                   .addOnSuccessListener(UpdateDownloadedListener(activity))
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }
}
