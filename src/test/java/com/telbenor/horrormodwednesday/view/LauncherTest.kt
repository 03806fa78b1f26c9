/*
 * Robolectric tests of MainActivity against the local ApiServer. mapsTab starts the activity,
 * keeps its controller and waits until tab 0's adapter snapshot holds the expected rows with the
 * spinner stopped. rows() and click() both read that snapshot, whose indices match the adapter
 * positions. The tests cover the tab titles and ad slots, the refresh spinner, opening or
 * unlocking an item, and paging past the first load. The last test runs its own server with 35
 * generated rows and restores app.serverData and app.baseUrl afterwards.
 */
package com.telbenor.horrormodwednesday.view

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telbenor.horrormodwednesday.ApiStandInTest
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.repository.ResourcePagePreferences
import com.telbenor.horrormodwednesday.view.adapter.TabPagerAdapter
import com.telbenor.horrormodwednesday.view.adapter.viewholder.ResourceState
import com.telbenor.horrormodwednesday.view.tabs.BaseTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer

@RunWith(RobolectricTestRunner::class)
class LauncherTest : ApiStandInTest() {
    /**
     * Kept so that a test can pause and resume the same activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    /** Starts the launcher and waits until the first tab (Maps) lists its rows. */
    private fun mapsTab(count: Int = 5): BaseTabFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val pager = activity.requireViewById<ViewPager>(R.id.view_pager)
        awaitUntil("tabs") { pager.adapter != null }
        val tab = (pager.adapter as TabPagerAdapter).getItem(0) as BaseTabFragment
        val spinner = tab.requireView().requireViewById<SwipeRefreshLayout>(R.id.swr_item)
        // The default of 5 matches the five Maps rows the shared server pages.
        awaitUntil("maps") { rows(tab).size == count && !spinner.isRefreshing }
        return tab
    }

    /**
     * Drops ad slots and keeps only the resources.
     */
    private fun rows(tab: BaseTabFragment) =
        tab.getAdapter().snapshot().items.filterIsInstance<ResourceState.ResourceModel>().map { it.resource }

    /** Clicks the card of the named row, laying the list out first. */
    private fun click(tab: BaseTabFragment, name: String) {
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.rv_item)
        list.measure(0, 0)
        // A layout 1080 × 4000 pixels makes the list create holders for the rows that fit. Without
        // a layout, findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 4000)
        val position = tab.getAdapter().snapshot().items
            .indexOfFirst { it is ResourceState.ResourceModel && it.resource.name == name }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun launcherShowsTheEnabledTabsAndTheMapsTabListsItsCategory() {
        val tab = mapsTab()
        val tabs = activity.requireViewById<TabLayout>(R.id.tabs)
        // Only these four tabs appear, in this order.
        assertEquals(listOf("Maps", "Addons", "Shaders", "Skin"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertTrue(rows(tab).all { it.category == "Maps" })
        // every fourth slot is an ad
        assertTrue(tab.getAdapter().snapshot().items.contains(ResourceState.AdSlot))
        // A refresh (what pulling does): run the main looper one task at a time, so that every spinner state is seen.
        val spinner = tab.requireView().requireViewById<SwipeRefreshLayout>(R.id.swr_item)
        val spinnerStates = mutableListOf<Boolean>()
        val looper = shadowOf(Looper.getMainLooper())
        tab.getAdapter().refresh()
        // Up to 250 rounds, each advancing the fake clock and sleeping 20 ms. Each queued task
        // runs alone so a brief true is recorded, and the loop stops once true was seen and the
        // spinner has stopped.
        for (step in 1..250) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20))
            while (!looper.isIdle) {
                looper.runOneTask()
                spinnerStates += spinner.isRefreshing
            }
            if (spinnerStates.contains(true) && !spinner.isRefreshing) break
            Thread.sleep(20)
        }
        assertTrue(spinnerStates.contains(true))
        assertFalse(spinner.isRefreshing)
    }

    @Test
    fun clickingAnUnlockedItemEndsOnTheDetailScreen() {
        val tab = mapsTab()
        // An unlocked item, so the click goes straight to the detail screen.
        click(tab, "Haunted Mansion")
        awaitUntil("detail screen") {
            // peek leaves the started intent in place rather than consuming it.
            shadowOf(activity).peekNextStartedActivity()?.component?.className == DetailActivitytanggulkretek::class.java.name
        }
    }

    @Test
    fun unlockingALockedItemSavesTheFlagAndRedrawsTheRow() {
        val tab = mapsTab()
        // Starts locked, so the click opens the unlock dialog.
        assertFalse(rows(tab).single { it.name == "Midnight Asylum" }.unlocked)
        click(tab, "Midnight Asylum")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil("unlocked row") { rows(tab).single { it.name == "Midnight Asylum" }.unlocked }
        // The unlock is confirmed with the app's "unlocked" toast.
        assertEquals(activity.getString(R.string.unlocked), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindingTheLastRowFetchesTheNextPageAndAResumeFetchesNothingMore() {
        // A server of its own whose Maps tab has 35 rows, more than Paging's first load of 30.
        val data = Files.createTempDirectory("maps")
        // Copies the other data files unchanged from stubs/server/data, relative to the working
        // directory.
        for (name in listOf("config.json", "ads.json", "ad-rule.json", "apk.json")) Files.copy(Paths.get("stubs/server/data", name), data.resolve(name))
        // Ids 1 to 35, named "Map 1" to "Map 35", all with category Maps and apkId 1.
        Files.writeString(data.resolve("resources.json"), (1..35).joinToString(",", "[", "]") {
            """{"id": $it, "name": "Map $it", "desc": "", "category": "Maps", "version": "1", "images": [], "files": [],
               "rewarded": false, "userId": 1, "apkId": 1, "createdAt": "", "updatedAt": "", "deletedAt": null}"""
        })
        // Set before the server starts, which reads its data from this folder.
        System.setProperty("app.serverData", data.toString())
        val server = ApiServer.start(0)
        System.setProperty("app.baseUrl", "http://localhost:${server.port()}/")
        try {
            // Waits for exactly 30 rows, the first load.
            val tab = mapsTab(30)
            val list = tab.requireView().requireViewById<RecyclerView>(R.id.rv_item)
            val pages = GlobalContext.get().get<ResourcePagePreferences>()
            // Page 12 holds the last two rows; page 13, past the end, is empty.
            awaitUntil("the last page") {
                val last = tab.getAdapter().itemCount - 1
                // Binds the current last item on each pass, in place of scrolling to the end. With
                // 3 rows a page, 11 pages hold rows 1 to 33.
                tab.getAdapter().onBindViewHolder(tab.getAdapter().onCreateViewHolder(list, tab.getAdapter().getItemViewType(last)), last)
                rows(tab).any { it.name == "Map 35" } && pages.getPageNumber("maps") == 13
            }
            controller.pause().resume()
            // Gives a resume about a second, in fake and real time, to fetch anything before the
            // page number is checked.
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
            // A new pager's refresh would fetch page 1 again and store it.
            assertEquals(13, pages.getPageNumber("maps"))
        } finally {
            // Stops this server, clears its data folder and points app.baseUrl back at the shared
            // server.
            server.stop()
            System.clearProperty("app.serverData")
            System.setProperty("app.baseUrl", url)
        }
    }
}
