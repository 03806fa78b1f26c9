/*
 * Detail-screen click handler that passes its resource and the activity to the view model's
 * openResource extension.
 */
package com.telbenor.horrormodwednesday.view

import android.view.View
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.viewmodel.openResource

class InstallClickListener(
    private val activity: DetailActivitytanggulkretek,
    private val resource: Resource
) : View.OnClickListener {
    override fun onClick(v: View?) = activity.viewModel.openResource(resource, activity)
}
