package com.telbenor.horrormodwednesday.view

import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel

class SearchAdCallbackLambda(
    private val holder: SearchItemLambda
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // False is taken as the ad finishing normally; true blocks the detail load.
        if (!result)
            holder.holder.viewModel.handle(ResourceViewModel.DetailAction.Proceed)
    }
}
