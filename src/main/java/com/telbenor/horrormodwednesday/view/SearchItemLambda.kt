package com.telbenor.horrormodwednesday.view

import androidx.appcompat.app.AlertDialog
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.util.toResource
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel

class SearchItemLambda(val holder: SearchActivitytanggulkretek) : (RawResourceDtotanggulkretek) -> Unit {
    override fun invoke(dto: RawResourceDtotanggulkretek) {
        // Clears the previous selection first so stale state does not leak into the new item.
        holder.viewModel.clear()
        holder.viewModel.handle(ResourceViewModel.DetailAction.Select(dto.toResource()))


        // Locked rewarded items need a watched ad; every other item goes through an interstitial
        // instead.
        if (dto.rewarded && !dto.unlocked) {
            AlertDialog.Builder(holder)
                .apply {
                    setCancelable(true)
                    // The string resource must contain a format placeholder for the item name.
                    setTitle(holder.getString(R.string.item_is_locked).format(dto.name))
                    setMessage(holder.getString(R.string.please_watch))
                    setPositiveButton(
                        holder.getString(R.string.watch),
                        UnlockDialogClickListener(holder, dto)
                    )
                }
                .show()
        } else
            holder.adManager
                .showInterstitial(
            holder,
            holder.supportFragmentManager,
            false,
            true,
            false,
            SearchAdCallbackLambda(this)
        )
    }
}
