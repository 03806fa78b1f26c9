/*
 * Shows a rewarded ad after the user chooses to watch in the download dialog. The callback's
 * result decides what follows: false shows the reward_download2 toast and sends Proceed to the
 * view model, while true shows only the reward_download3 toast.
 */
package com.telbenor.horrormodwednesday.view

import android.content.DialogInterface
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.util.showActivityToast
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel

class WatchClickListener(
    private val activity: DetailActivitytanggulkretek
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

        val adManager = activity.adsDelegate.value
        val fm = activity.supportFragmentManager

        val onRewardResult: (Boolean) -> Unit = {
            if (!it) {
                activity.showActivityToast(activity.getString(R.string.reward_download2))
                activity.viewModel.handle(ResourceViewModel.DetailAction.Proceed)
            } else {
                activity.showActivityToast(activity.getString(R.string.reward_download3))
            }

        }

        adManager.showRewarded(activity, fm, onRewardResult)

    }
}
