/*
 * Shows one tab's paged list of resources: subclasses choose the ResourceType, and the base class
 * binds the layout, attaches the RawResourceAdapter to the RecyclerView and mirrors paging load
 * states in the swipe spinner and the append progress bar. The ResourceViewModel is scoped to the
 * activity, so a detail event from any tab opens the detail screen. The ad list is loaded once the
 * fragment starts and passed to the same AdManager the adapter receives. onCreateView must run
 * before onViewCreated, because binding is assigned only there.
 */
package com.telbenor.horrormodwednesday.view.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.ads.AdManager
import com.telbenor.horrormodwednesday.databinding.FragmentItemTabBinding
import com.telbenor.horrormodwednesday.model.ResourceType
import com.telbenor.horrormodwednesday.util.visibilityOf
import com.telbenor.horrormodwednesday.view.DetailActivitytanggulkretek
import com.telbenor.horrormodwednesday.view.adapter.RawResourceAdapter
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.LazyThreadSafetyMode

abstract class BaseTabFragment : Fragment() {
    /**
     * Resolved from Koin on the first getAds call, not when the fragment is constructed.
     */
    private val adsLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AdManager>() }

    // Scoped to the host activity, so every tab shares the same instance
    private val viewModelLazy by sharedViewModel<ResourceViewModel>()

    private lateinit var binding: FragmentItemTabBinding

    /**
     * Built on first use; requireActivity throws if the fragment is detached, so it must be first
     * touched while attached, as in onViewCreated.
     */
    private val adapterLazy by lazy {
        RawResourceAdapter(
            activity = requireActivity(),
            adManager = getAds(),
            imageUrlBuilder = getViewModel().imageUrlBuilder,
            onItemClickCallback = ItemClickHandler(this)
        )
    }

    abstract fun getResourceType(): ResourceType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The block suspends until the lifecycle reaches STARTED, then passes the view model's
        // loaded ad list to the AdManager.
        lifecycleScope.launchWhenStarted {
            getAds().distributeAds(getViewModel().adListLoader.load())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Children are checked in a fixed order: pb_append, rv_item, swr_item. If rv_item were
        // absent, missingId would still hold R.id.rv_item, and the exception would name that view.
        val view = layoutInflater.inflate(R.layout.fragment_item_tab, null, false)
        // Tracks which required child is being looked up, for the error message
        var missingId = R.id.pb_append
        val pbAppend = ViewBindings.findChildViewById(view, R.id.pb_append) as ProgressBar?
        if (pbAppend != null) {
            missingId = R.id.rv_item
            val rvItem = ViewBindings.findChildViewById(view, R.id.rv_item) as RecyclerView?
            if (rvItem != null) {
                missingId = R.id.swr_item
                val swrItem = ViewBindings.findChildViewById(view, R.id.swr_item) as SwipeRefreshLayout?
                if (swrItem != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    val root = view as LinearLayout
                    binding = FragmentItemTabBinding(root, pbAppend, rvItem, swrItem)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()

        // Uses the fragment's scope, not the view's, so this runs again on every resume in
        // addition to the call from onViewCreated.
        lifecycleScope.launchWhenStarted {
            initRecyclerView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getAdapter().setupRecyclerView(binding.rvItem)
        binding.swrItem.setOnRefreshListener { getAdapter().refresh() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            initRecyclerView()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A new load state cancels handling of the previous one. A Loading refresh shows the
            // swipe spinner, and a Loading append shows the bottom bar.
            getAdapter().loadStateFlow.collectLatest { state ->
                binding.swrItem.isRefreshing = state.refresh is LoadState.Loading
                binding.pbAppend.visibility = (state.append is LoadState.Loading)
                    .visibilityOf()
            }
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. Only
        // ResourceLoaded content starts the detail screen; null or other content is ignored.
        getViewModel().detailEvent.observe(
            viewLifecycleOwner
        ) { event ->
            when (val content = event?.getContentIfNotHandled()) {
                is ResourceViewModel.DetailEvent.ResourceLoaded -> {
                    startActivity(
                        DetailActivitytanggulkretek.createIntent(
                            requireContext(),
                            content.resource
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Each accessor returns its lazy value, so the first call creates the instance.
     */
    fun getAds() = adsLazy

    fun getViewModel() = viewModelLazy

    fun getAdapter() = adapterLazy

    companion object {
        const val NO_ID = 0
    }
}
