/*
 * Handles a tapped resource by resetting the view model and selecting the item, then gating what
 * comes next. A rewarded item that is not yet unlocked opens a lock dialog whose watch button
 * leads to a rewarded ad. Any other item shows an interstitial whose dismissal sends Proceed.
 */
package com.telbenor.horrormodwednesday.view.tabs

import androidx.appcompat.app.AlertDialog
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.util.toResource
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel

internal class ItemClickHandler(
    val fragment: BaseTabFragment
): (RawResourceDtotanggulkretek) -> Unit {

    override fun invoke(dto: RawResourceDtotanggulkretek) {
        with (fragment) {
            getViewModel().clear()
            getViewModel().handle(ResourceViewModel.DetailAction.Select(dto.toResource()))

            // Both flags must match for the dialog to show; for example, rewarded=true with
            // unlocked=true goes to the interstitial branch.
            if (dto.rewarded && !dto.unlocked) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setCancelable(true)
                builder.setTitle(String.format(getString(R.string.item_is_locked), dto.name))
                builder.setMessage(getString(R.string.please_watch))
                // Cancelling the dialog leaves the item selected, but nothing sends Proceed.
                builder.setPositiveButton(getString(R.string.watch), UnlockDialogListener(fragment = this))
                builder.create().show()
            } else {
                // Dismissal is handed back to this handler through AdDismissCallback, which
                // reaches the view model via fragment.
                getAds().showInterstitial(
                    activity = requireActivity(),
                    fragmentManager = childFragmentManager,
                    isTesting = false,
                    isManageable = true,
                    isRewarded = false,
                    onDismiss = AdDismissCallback(this@ItemClickHandler),
                )
            }
        }
    }
}
