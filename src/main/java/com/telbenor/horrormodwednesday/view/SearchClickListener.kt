/*
 * Starts the activity's search on any click of the attached view.
 */
package com.telbenor.horrormodwednesday.view

import android.view.View

class SearchClickListener(private val activity: SearchActivitytanggulkretek): View.OnClickListener {
    override fun onClick(view: View?) = activity.performSearch()
}
