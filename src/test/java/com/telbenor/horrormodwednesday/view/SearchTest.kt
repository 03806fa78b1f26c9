package com.telbenor.horrormodwednesday.view

import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.horrormodwednesday.ApiStandInTest
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.model.ResourceProperties
import com.telbenor.horrormodwednesday.view.adapter.viewholder.ResourceState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchTest : ApiStandInTest() {
    /**
     * JUnit makes a new test object for each test, so each test builds and sets up its own
     * activity, after the ads are handed out.
     */
    private val activity by lazy {
        distributeAdsAsTheLauncherDoes()
        Robolectric.buildActivity(SearchActivitytanggulkretek::class.java).setup().get()
    }

    /** Types the query, presses the keyboard's search action and waits for the list. */
    private fun search(query: String): List<ResourceState> {
        // Kept so the wait ends on a new list, not on the one already shown; a query whose rows
        // equal the previous ones would time out.
        val before = activity.adapter.snapshot().items
        activity.binding.etSearch.setText(query)
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitUntil("results") { activity.adapter.itemCount > 0 && activity.adapter.snapshot().items != before }
        return activity.adapter.snapshot().items
    }

    @Test
    fun aQueryListsItsMatchesAndOneWithoutMatchesShowsThePlaceholder() {
        val found = search("haunted").map { (it as ResourceState.ResourceModel).resource.name }
        assertEquals(listOf("Haunted Mansion", "Haunted Furniture"), found)
        // more matches than a tab's page of 3 all come back
        assertEquals(11, search("o").count { it is ResourceState.ResourceModel })
        // A query with no match gives a single Empty row, not an empty list.
        assertEquals(listOf(ResourceState.Empty), search("nothing like this"))
    }

    @Test
    fun unlockingALockedResultSavesTheFlagAndOpensTheDetailScreen() {
        val row = search("midnight").single() as ResourceState.ResourceModel
        val list = activity.requireViewById<RecyclerView>(R.id.rv_item)
        // A fixed 1080 by 2000 layout creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil("detail screen") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == DetailActivitytanggulkretek::class.java.name
        }
        val flags: LiveData<ResourceProperties?> = activity.viewModel.repository.resourceDao.observeProperties(row.resource.id)
        // Room's LiveData queries only while observed, so an empty observer is attached before
        // polling its value.
        flags.observeForever { }
        awaitUntil("unlocked flag") { flags.value?.unlocked == true }
        awaitUntil("the reloaded list shows it unlocked") {
            (activity.adapter.snapshot().items.singleOrNull() as? ResourceState.ResourceModel)?.resource?.unlocked == true
        }
    }
}
