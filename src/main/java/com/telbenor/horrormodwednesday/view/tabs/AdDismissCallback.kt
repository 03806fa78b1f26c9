/*
 * Forwards an interstitial's dismissal to the view model, sending Proceed only when the Boolean it
 * receives is false.
 */
package com.telbenor.horrormodwednesday.view.tabs

import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel

internal class AdDismissCallback(
    private val clickHandler: ItemClickHandler
): (Boolean) -> Unit {

    override fun invoke(isRewarded: Boolean) {
        if (!isRewarded) {
            clickHandler.fragment.getViewModel()
                .handle(ResourceViewModel.DetailAction.Proceed)
        }
    }
}
