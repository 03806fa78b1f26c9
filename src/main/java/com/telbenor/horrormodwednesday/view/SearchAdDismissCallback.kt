/*
 * Sends Proceed to the search view model after the interstitial ad, but only when the callback's
 * result is false.
 */
package com.telbenor.horrormodwednesday.view

import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel

class SearchAdDismissCallback(
    private val clickHandler: SearchItemClickHandler
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result)
            clickHandler.activity.viewModel.handle(ResourceViewModel.DetailAction.Proceed)
    }
}
