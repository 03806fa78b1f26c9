/*
 * Builds a search screen whose results come from the shared ResourceViewModel. The query box's
 * editor action, the search button and the pull-to-refresh each get a listener object that holds
 * this activity. searchResults and detailEvent are observed, and a paging collector runs in
 * lifecycleScope. performSearch is the single spot where the typed text reaches the view model's
 * submitSearchQuery.
 */
package com.telbenor.horrormodwednesday.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.ads.AdManager
import com.telbenor.horrormodwednesday.databinding.SearchBaseBinding
import com.telbenor.horrormodwednesday.view.adapter.RawResourceAdapter
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel
import com.telbenor.horrormodwednesday.viewmodel.submitSearchQuery
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches the catalogue by name and lists the results with the tabs' adapter.
 */
class SearchActivitytanggulkretek : AppCompatActivity() {

    /**
     * Set in onCreate before any view is touched, so reading it earlier throws.
     */
    lateinit var binding: SearchBaseBinding
    val viewModel: ResourceViewModel by viewModel()
    val adManager: AdManager by inject()
    /**
     * Lazy, so the activity and its Koin view model are first used in onCreate, after the activity
     * is attached, rather than while it is being constructed.
     */
    val adapter by lazy { RawResourceAdapter(this, adManager, viewModel.imageUrlBuilder, SearchItemClickHandler(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_tanggulkretek)
        setSupportActionBar(binding.searchToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow closes this screen instead of navigating to a parent activity.
        binding.searchToolbar.setNavigationOnClickListener { finish() }

        adapter.setupRecyclerView(binding.rvItem)
        binding.etSearch.setOnEditorActionListener(EditorActionListener(this))
        binding.btnSearch.setOnClickListener(SearchClickListener(this))
        binding.swrItem.setOnRefreshListener(SearchRefreshListener(this))
        // With the activity as lifecycle owner, updates arrive only while it is started, and the
        // observers are removed on destroy.
        viewModel.searchResults.observe(this, ResultsObserver(this))
        viewModel.detailEvent.observe(this, SearchResultObserver(this))
        // The collector runs until lifecycleScope is cancelled when the activity is destroyed. It
        // is given the activity, not the coroutine's own scope, through this@.
        lifecycleScope.launch { SearchPagingCollector(this@SearchActivitytanggulkretek).collect() }
        adManager.showBanner(this, binding.frameBanner)
    }

    /**
     * Reads the box's text at call time and runs on this activity's scope, unlike
     * ResourceViewModel.reload, which runs the stored searchQuery on viewModelScope.
     */
    fun performSearch() {
        lifecycleScope.launch { viewModel.submitSearchQuery(binding.etSearch.text.toString()) }
    }
}
