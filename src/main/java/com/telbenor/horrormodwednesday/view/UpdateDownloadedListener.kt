/*
 * Shows the main activity's update dialog, but only when the reported install status is
 * DOWNLOADED; any other status does nothing.
 */
package com.telbenor.horrormodwednesday.view

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.tasks.OnSuccessListener

class UpdateDownloadedListener(
    private val activity: MainActivity
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(result: AppUpdateInfo) {
        if (result.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDialog()
        }
    }
}
