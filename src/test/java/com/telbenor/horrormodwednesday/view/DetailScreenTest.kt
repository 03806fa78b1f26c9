/*
 * Robolectric tests of the detail activity against the local ApiServer. open() looks up one
 * resource through the repository's doSearch, swaps its images for two names and starts the
 * activity with the intent from createIntent. The tests check the shown name and image pages, the
 * rewarded download flow through DownloadManager, and the text of the share intent.
 */
package com.telbenor.horrormodwednesday.view

import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.telbenor.horrormodwednesday.ApiStandInTest
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.repository.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DetailScreenTest : ApiStandInTest() {
    /**
     * The Application that Robolectric creates for this test; it sends the broadcasts and owns the
     * DownloadManager.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** A stored resource with two files, shown with two images. */
    private fun open(): DetailActivitytanggulkretek {
        distributeAdsAsTheLauncherDoes()
        val resource: Resource = runBlocking {
            // single() fails unless the search returns exactly one resource.
            GlobalContext.get().get<DataRepository>().doSearch("Haunted Furniture").single()
        }.copy(images = listOf("addons-10.png", "addons-9.png"))
        val intent = DetailActivitytanggulkretek.createIntent(context, resource)
        return Robolectric.buildActivity(DetailActivitytanggulkretek::class.java, intent).setup().get()
    }

    /**
     * True only for VISIBLE, not for INVISIBLE or GONE.
     */
    private fun DetailActivitytanggulkretek.visible(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun detailShowsNameAndOneImagePageEach() {
        val activity = open()
        // Waits, because the name appears only after the screen has loaded its resource.
        awaitUntil("name") { activity.requireViewById<TextView>(R.id.tv_name_view).text == "Haunted Furniture" }
        assertEquals("Haunted Furniture", activity.binding.toolbar.title)
        // One pager page for each of the two images.
        assertEquals(2, activity.requireViewById<ViewPager>(R.id.item_image).adapter!!.count)
    }

    @Test
    fun rewardedDownloadEnqueuesEachFileAndOnlyItsCompletionSwitchesTheButtons() {
        val activity = open()
        awaitUntil("download button") { activity.visible(R.id.btn_download) }
        activity.requireViewById<View>(R.id.btn_download).performClick()
        // a dialog dismissed by back gives the hidden button back
        ShadowDialog.getLatestDialog().onBackPressed()
        awaitUntil("download button back") { activity.visible(R.id.btn_download) }
        activity.requireViewById<View>(R.id.btn_download).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java)!!)
        // One download request for each of the resource's two files.
        awaitUntil("two requests") { downloads.requestCount == 2 }
        val cache = Uri.fromFile(context.externalCacheDir)
        // Finds the request ids by probing 0 to 100 and keeping the ones that have a request.
        val ids = (0L..100L).filter { downloads.getRequest(it) != null }
        val requests = ids.map { shadowOf(downloads.getRequest(it)) }
        // Each file is fetched from the server base URL plus storage/upload/files/ and its name,
        // in file order.
        assertEquals(listOf("haunted-furniture.mcaddon", "haunted-furniture-extras.zip").map { "${url}storage/upload/files/$it" },
            requests.map { it.uri.toString() })
        // Each file is saved under the external cache folder in a folder named after the resource.
        // This is the same path that ResourceViewModel.openResourceFile builds for the first file.
        assertEquals(listOf("haunted-furniture.mcaddon", "haunted-furniture-extras.zip").map { Uri.withAppendedPath(cache, "Haunted Furniture/$it") },
            requests.map { it.destination })

        fun complete(id: Long) = context.sendBroadcast(
            Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // An id past every enqueued request must leave the open button hidden.
        complete(ids.last() + 1)
        awaitUntil("idle") { true }
        assertFalse(activity.visible(R.id.btn_open))
        // Completing the last enqueued request alone swaps the download button for the open
        // button.
        complete(ids.last())
        awaitUntil("open button") { activity.visible(R.id.btn_open) && !activity.visible(R.id.btn_download) }
    }

    @Test
    fun shareSendsTheFormattedText() {
        val activity = open()
        // Share is tried only once the view model holds the resource.
        awaitUntil("resource") { activity.viewModel.resource.value != null }
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_share))
        // The started activity is the chooser; the intent actually sent rides inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Try the AddOns Haunted Furniture from Horror Mod Wednesday: " +
            "https://play.google.com/store/apps/details?id=com.telbenor.horrormodwednesday", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
