/*
 * Handles the unlock dialog's button by showing a rewarded ad for one resource. If the ad reports
 * it was earned, the resource is unlocked and opened. A load error only shows a generic toast, and
 * any other outcome does nothing.
 */
package com.telbenor.horrormodwednesday.view

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.util.showActivityToast
import com.telbenor.horrormodwednesday.util.toResource
import com.telbenor.horrormodwednesday.viewmodel.setItemUnlocked
import kotlinx.coroutines.launch

class UnlockDialogClickListener(
    private val activity: SearchActivitytanggulkretek,
    private val resource: RawResourceDtotanggulkretek,
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.adManager
            .showRewarded(activity, activity.supportFragmentManager) { unlocked, loadError ->
                if (unlocked) unlockAndOpenResource()
                else if (loadError) activity.showActivityToast(activity.getString(R.string.something_happened))
            }
    }

    private fun unlockAndOpenResource() {
        // The toast names the resource by filling its name into the unlocked message.
        activity.showActivityToast(
            String.format(activity.getString(R.string.item_is_unlocked), resource.name)
        )
        // These steps run in order inside one coroutine: the unlocked state is saved before the
        // reload, and the detail screen opens last.
        activity.lifecycleScope.launch {
        activity.viewModel.setItemUnlocked(resource)
        activity.viewModel.reload()
        activity.startActivity(DetailActivitytanggulkretek.createIntent(activity, resource.toResource()))
        }
    }
}
