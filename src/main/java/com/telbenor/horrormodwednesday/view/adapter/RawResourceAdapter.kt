/*
 * Shows paged resource rows, ad slots and an empty-list placeholder in a two-column grid. Each
 * ResourceState kind maps to a view type number: resource 1, ad 2, empty 3. onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it, passing resource clicks to the
 * callback given at construction. Rows not yet loaded take the ad type, and the diff callback
 * decides which rows count as the same across updates.
 */
package com.telbenor.horrormodwednesday.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.ads.AdManager
import com.telbenor.horrormodwednesday.api.ImageUrlBuilder
import com.telbenor.horrormodwednesday.databinding.CategoryItemBaseBinding
import com.telbenor.horrormodwednesday.databinding.LayoutEmptyListTanggulkretekBinding
import com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek
import com.telbenor.horrormodwednesday.view.adapter.viewholder.AdViewHolder
import com.telbenor.horrormodwednesday.view.adapter.viewholder.ResourceViewHolder
import com.telbenor.horrormodwednesday.view.adapter.viewholder.EmptyListViewHolder
import com.telbenor.horrormodwednesday.view.adapter.viewholder.ResourceState
import com.telbenor.horrormodwednesday.view.adapter.viewholder.ZeroOffsetDecoration
import java.util.Objects

class RawResourceAdapter(
    private val activity: FragmentActivity,
    private val adManager: AdManager,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val onItemClickCallback: (RawResourceDtotanggulkretek) -> Unit
): PagingDataAdapter<ResourceState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Attaches this adapter and a two-column GridLayoutManager to the given list.
     * setHasFixedSize(true) tells RecyclerView that adapter changes do not change the list's own
     * size.
     */
    fun setupRecyclerView(view: RecyclerView) {
        view.adapter = this
        view.setHasFixedSize(true)
        view.layoutManager = GridLayoutManager(view.context, 2)
        view.adapter = view.adapter
        view.addItemDecoration(ZeroOffsetDecoration(0))
    }

    override fun getItemViewType(position: Int): Int {
        // peek reads the item without triggering a page load, unlike getItem. For example, the
        // single Empty row from a search with no results gives 3, while a null placeholder falls
        // through to 2.
        return peek(position)?.let {
            when (it) {
                is ResourceState.ResourceModel -> 1
                ResourceState.Empty -> 3
                ResourceState.AdSlot -> 2
            }
        } ?: 2 // items not loaded yet use the ad layout
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may trigger loading of further pages. A null placeholder gets no bind call, so
        // its ad-type holder is left unbound. The casts below hold because getItemViewType picked
        // the holder type from the same state kind.
        getItem(position)?.let {
            when (it) {
                is ResourceState.ResourceModel -> (holder as ResourceViewHolder)
                    .bind(it.resource, onItemClickCallback, it.fromSearch)
                is ResourceState.AdSlot -> (holder as AdViewHolder).bind()
                ResourceState.Empty -> (holder as EmptyListViewHolder).bind()
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ResourceState>() {
            // Identity includes the unlocked flag, so unlocking an item counts as a different item
            // and its row is replaced rather than rebound. Empty never matches, even against
            // itself.
            override fun areItemsTheSame(oldItem: ResourceState, newItem: ResourceState): Boolean {
                return when (oldItem) {
                    is ResourceState.ResourceModel -> {
                        when (newItem) {
                            is ResourceState.ResourceModel -> {
                                oldItem.resource.id == newItem.resource.id &&
                                        oldItem.resource.unlocked == newItem.resource.unlocked
                            }
                            is ResourceState.AdSlot -> false
                            else -> false
                        }

                    }
                    is ResourceState.AdSlot -> {
                        when (newItem) {
                            is ResourceState.ResourceModel -> false
                            is ResourceState.AdSlot -> true
                            else -> false
                        }
                    }
                    else -> false
                }
            }

            // Uses the same test as areItemsTheSame. DiffUtil calls this only for pairs already
            // judged to be the same item, so resources and ad slots return true here and matched
            // rows are not rebound.
            override fun areContentsTheSame(oldItem: ResourceState, newItem: ResourceState): Boolean {
                return when (oldItem) {
                    is ResourceState.ResourceModel -> {
                        when (newItem) {
                            is ResourceState.ResourceModel -> {
                                oldItem.resource.id == newItem.resource.id &&
                                        oldItem.resource.unlocked == newItem.resource.unlocked
                            }
                            is ResourceState.AdSlot -> false
                            else -> false
                        }

                    }
                    is ResourceState.AdSlot -> {
                        when (newItem) {
                            is ResourceState.ResourceModel -> false
                            is ResourceState.AdSlot -> true
                            else -> false
                        }
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * These type numbers must stay in step with getItemViewType; any other number throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ResourceViewHolder(
                binding = CategoryItemBaseBinding.inflate(inflater, parent, false),
                imageUrlBuilder = imageUrlBuilder
            )
            2 -> {
                // The ad binding is built by hand. The frame child is looked up by ID, and if it
                // is missing, creation fails at once with the ID's resource name.
                val view = inflater.inflate(R.layout.native_ad_layout, parent, false)
                val frame = ViewBindings.findChildViewById(view, R.id.frame) as FrameLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.frame)
                    )
                // The ad layout's root must be a CardView, or this cast throws. The same card
                // fills both card slots of the binding.
                val cardView = view as CardView
                AdViewHolder(
                    activity,
                    adManager,
                    parent.context,
                    NativeAdLayoutBinding(cardView, frame, cardView)
                )
            }
            3 -> {
                // The empty layout's root must be a LinearLayout for the cast in the holder's
                // binding to succeed.
                val view = inflater.inflate(R.layout.layout_empty_list_tanggulkretek, parent, false)
                Objects.requireNonNull(view, "rootView")
                EmptyListViewHolder(parent.context, LayoutEmptyListTanggulkretekBinding(view as LinearLayout))
            }
            else -> throw IllegalStateException("Unknown View!")
        }
    }
}
