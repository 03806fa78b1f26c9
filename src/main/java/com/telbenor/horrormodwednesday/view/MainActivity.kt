/*
 * Sets up the tab pager and starts the update, review and consent requests when the activity is
 * created. The pager has no adapter until a coroutine has run appCheck and refresh on the
 * repository and read the tab config, so tabs appear only after that work. The other requests run
 * alongside it and report to their own listener classes.
 */
package com.telbenor.horrormodwednesday.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.view.adapter.TabPagerAdapter
import com.telbenor.horrormodwednesday.viewmodel.DataViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the enabled tabs in a pager, and the update, review and consent requests on start.
 */
class MainActivity : AppCompatActivity() {

    private val dataViewModel: DataViewModel by viewModel()
    var appUpdateManager: AppUpdateManager? = null
    val updateRequestCode = 100
    lateinit var consentInformation: ConsentInformation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The TabLayout is bound to the pager before the pager has an adapter; the tabs are filled
        // in once the adapter is set.
        val viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        findViewById<TabLayout>(R.id.tabs)!!.setupWithViewPager(viewPager)

        // The coroutine is tied to the activity's lifecycle and is cancelled when the activity is
        // destroyed. The three repository calls run one after another.
        lifecycleScope.launch {
            dataViewModel.repository.appCheck()
            dataViewModel.repository.refresh()
            val config = dataViewModel.repository.getTabConfig()
            // The adapter uses supportFragmentManager, so each tab page is a fragment held by this
            // activity.
            viewPager.adapter = TabPagerAdapter(supportFragmentManager, config)
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Only a successful update-info lookup reaches UpdateAvailableListener; failures have no
        // listener.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener(UpdateAvailableListener(this))

        val reviewManager = ReviewManagerFactory.create(this)
        // A complete listener runs on success and on failure alike, so ReviewFlowListener receives
        // both.
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(this, reviewManager))

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Consent info is requested again on every creation, with default parameters.
        consentInformation.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            ConsentReadyListener(this),
            ConsentFailureListener
        )
    }

    fun showUpdateDialog() {
        // The dialog cannot be cancelled, so it closes only through the restart button and
        // UpdateDialogClickListener.
        AlertDialog.Builder(this)
            .setMessage(R.string.update_downloaded)
            .setCancelable(false)
            .setPositiveButton(R.string.restart, UpdateDialogClickListener(this))
            .show()
    }

    fun showConsentForm() {
        // A load error and the form's dismiss result are both ignored through empty lambdas.
        UserMessagingPlatform.loadConsentForm(this, { form -> form.show(this) {} }, {})
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; every other item goes to the default handling.
        if (item.itemId != R.id.menu_search) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, SearchActivitytanggulkretek::class.java))
        return true
    }
}
