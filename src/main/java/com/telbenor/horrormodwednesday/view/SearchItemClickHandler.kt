/*
 * Reacts to a tap on a search result. Before any dialog or ad appears, it clears the view model
 * and selects the tapped item, converted to a resource. Rewarded items that are still locked get a
 * dialog offering an ad to unlock them. Every other item shows an interstitial, and
 * SearchAdDismissCallback then decides whether to proceed.
 */
package com.telbenor.horrormodwednesday.view

import androidx.appcompat.app.AlertDialog
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.util.toResource
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel

class SearchItemClickHandler(val activity: SearchActivitytanggulkretek) : (RawResourceDtotanggulkretek) -> Unit {
    override fun invoke(dto: RawResourceDtotanggulkretek) {
        activity.viewModel.clear()
        activity.viewModel.handle(ResourceViewModel.DetailAction.Select(dto.toResource()))


        // Only items that are rewarded and still locked take this branch; free items and unlocked
        // ones go straight to the interstitial.
        if (dto.rewarded && !dto.unlocked) {
            AlertDialog.Builder(activity)
                .apply {
                    setCancelable(true)
                    // The title string is used as a format pattern that is filled with the item's
                    // name.
                    setTitle(activity.getString(R.string.item_is_locked).format(dto.name))
                    setMessage(activity.getString(R.string.please_watch))
                    setPositiveButton(
                        activity.getString(R.string.watch),
                        UnlockDialogClickListener(activity, dto)
                    )
                }
                .show()
        } else
            activity.adManager
                .showInterstitial(
            activity,
            activity.supportFragmentManager,
            false,
            true,
            false,
            SearchAdDismissCallback(this)
        )
    }
}
