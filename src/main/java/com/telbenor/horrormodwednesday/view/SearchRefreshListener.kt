package com.telbenor.horrormodwednesday.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SearchRefreshListener(
    private val activity: SearchActivitytanggulkretek
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
       // Reloads paging data; this listener does not clear the refresh spinner.
       activity.adapter.refresh()
       // The list holds fixed search results, so the search itself runs again.
       activity.viewModel.reload()
    }
}
