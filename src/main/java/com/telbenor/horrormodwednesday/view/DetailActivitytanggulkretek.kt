/*
 * A detail screen for one Resource that is passed in through an intent extra. It lets the user
 * download that Resource, open or install it, share it, and it loads a native ad. The Resource is
 * handed to the view model first. The view model's ResourceLoaded event then starts the file
 * download, and its DownloadStarted event stores the DownloadManager id and sets isDownloading.
 * The completion broadcast receiver reads downloadId and isDownloading, and so does onBackPressed.
 * The receiver is registered in onCreate and unregistered in onDestroy, so completion broadcasts
 * only arrive while the activity exists.
 */
package com.telbenor.horrormodwednesday.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.ads.AdManager
import com.telbenor.horrormodwednesday.ads.BackupAdListener
import com.telbenor.horrormodwednesday.ads.NativeAdBinder
import com.telbenor.horrormodwednesday.databinding.DownloadBaseBinding
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding
import com.telbenor.horrormodwednesday.databinding.SmallNativeAdBinding
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.view.adapter.ImagePagerAdapter
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DetailEvent
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DownloadState
import com.telbenor.horrormodwednesday.viewmodel.setResourceItem
import com.telbenor.horrormodwednesday.viewmodel.startFileDownload
import com.telbenor.horrormodwednesday.util.modExtensions
import com.telbenor.horrormodwednesday.util.getFileExtension
import com.telbenor.horrormodwednesday.util.showActivityToast
import com.telbenor.horrormodwednesday.util.visibilityOf

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailActivitytanggulkretek : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate; no member may touch it before then.
     */
    lateinit var binding: DownloadBaseBinding
    val viewModel: ResourceViewModel by viewModel()
    /**
     * Koin's inject returns a Lazy, and adManager delegates to it, so the AdManager is resolved on
     * first access in onCreate.
     */
    val adsDelegate = inject<AdManager>()
    private val adManager: AdManager by adsDelegate
    /**
     * Built on first access, when onCreate sets the pager's adapter, because it needs the view
     * model's URL builder and the fragment manager.
     */
    val adapterDelegate = lazy {
        ImagePagerAdapter(viewModel.imageUrlBuilder, supportFragmentManager)
    }
    private val pagerAdapter by adapterDelegate
    /**
     * Set from DownloadStarted and compared with the id carried by each completion broadcast.
     */
    private var downloadId: Long? = DEFAULT_ID

    /**
     * True from DownloadStarted until the matching completion broadcast; while true, back
     * navigation is refused.
     */
    private var isDownloading = false

    /**
     * The toolbar's home button also lands here, so both ways of leaving are blocked during a
     * download.
     */
    override fun onBackPressed() {
        if (!isDownloading) {
            super.onBackPressed()
        } else {
            showActivityToast(getString(R.string.message_download))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Giving the binding the view model and this lifecycle owner lets layout expressions
        // observe the view model's LiveData.
        binding =
            DownloadBaseBinding.inflate(layoutInflater).apply {
                viewModel = this@DetailActivitytanggulkretek.viewModel
                lifecycleOwner = this@DetailActivitytanggulkretek
            }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The extra key must match the one written by createIntent; the cast throws if the extra is
        // absent or of another type.
        val extraResource = intent.getSerializableExtra("RESOURCE") as Resource
        // The Resource goes to the view model before the content view and observers are set up, so
        // the first observed values already refer to it.
        viewModel.setResourceItem(extraResource)
        setContentView(binding.root)

        binding.itemImage.apply {
            adapter = pagerAdapter
        }
        viewModel.resource.observe(this, ResourceObserver(this))

        binding.btnDownload.apply {
            // Starts hidden; the resourceProperties observer decides later whether it is shown.
            visibility = View.INVISIBLE
            setOnClickListener(DownloadClickListener(this@DetailActivitytanggulkretek))
        }

        val layoutInflater = LayoutInflater.from(this)
        val adContainer = binding.bannerAdContainer
        val nativeAdBinding = NativeAdBinding.inflate(layoutInflater, null, false)
        val smallNativeAdBinding = SmallNativeAdBinding.inflate(layoutInflater)
        val adLoaderBuilder =
            AdLoader.Builder(adManager.context, adManager.adModel?.nativeAd.toString())
        adLoaderBuilder.forNativeAd(
            NativeAdBinder(adManager, adContainer, nativeAdBinding, smallNativeAdBinding)
        )
        val videoOptions = VideoOptions.Builder().build()
        val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions)
        // Ask the Facebook mediation adapter for the native banner format
        com.google.ads.mediation.facebook.a.a = true
        val facebookExtras = Bundle()
        facebookExtras.putBoolean("native_banner", com.google.ads.mediation.facebook.a.a)
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(FacebookAdapter::class.java, facebookExtras)
            .build()
        // The ad listener has to be attached before build(), since the loader is created with the
        // builder's configuration at that point.
        val adLoader =
            adLoaderBuilder.withAdListener(BackupAdListener(adManager, adContainer, this)).build()
        adLoader.loadAd(adRequest)

        // Each event is consumed through getContentIfNotHandled; null events or null contents are
        // skipped.
        viewModel.detailEvent.observe(this, {
            it?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is DetailEvent.ResourceLoaded -> viewModel.startFileDownload(event.resource)
                    is DetailEvent.DownloadStarted -> {
                        downloadId = event.downloadId
                        isDownloading = true
                        showActivityToast(getString(R.string.download_started))
                    }
                }
            }
        })


        // Rebinds the open button on every Resource change: an extension listed in modExtensions
        // gets the install label, and any other extension gets the open-download-folder label.
        viewModel.resource.observe(this, {
            binding.btnOpen.apply {
                setOnClickListener(InstallClickListener(this@DetailActivitytanggulkretek, it))

                text =
                    if (modExtensions.contains(it.getFileExtension())) getString(R.string.install)
                    else getString(R.string.open_download_dir)
            }
        })

        viewModel.resourceProperties.observe(this, {
            // A null downloaded counts as not downloaded for the download button. For true or
            // false, the two buttons receive opposite flags; for null, the open button receives
            // null.
            binding.btnDownload.visibility = (it?.downloaded != true).visibilityOf()
            binding.btnOpen.visibility = it?.downloaded.visibilityOf()
        })

        // The receiver sees every download completion broadcast and filters by id itself.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    /**
     * Returns true for every item, unknown ones included, so no selection falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        with(item) {
            when (itemId) {
                android.R.id.home -> onBackPressed()
                R.id.menu_share -> {
                    val appName = getString(R.string.app_name)
                    // Throws if the Resource LiveData has no value yet.
                    val resource = viewModel.resource.value!!
                    // The placeholders are filled in this order: category, name, app name, then
                    // the store URL built from this package's name.
                    val shareMessage =
                        "https://play.google.com/store/apps/details?id=$packageName".let { url ->
                            String.format(
                                getString(R.string.share_text_placeholder),
                                resource.category,
                                resource.name,
                                appName,
                                url
                            )
                        }
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                        type = "text/plain"
                    }.let {
                        // A null title leaves the chooser's heading to the system.
                        startActivity(Intent.createChooser(it, null))
                    }
                }
            }
            true
        }

    // This is the callback that will be called when the download is complete.
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra becomes -1, which the check below rejects.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
            // Only the download this activity started ends the downloading state; broadcasts for
            // other downloads are ignored.
            if (id > -1 && id == downloadId) {
                val message = getString(R.string.download_complete)
                this@DetailActivitytanggulkretek.showActivityToast(message)
                isDownloading = false
                // Lets the view model react to the finished download, for example by updating
                // resourceProperties.
                viewModel.sendEvent(DownloadState.Completed)
            }
        }
    }

    companion object {
        /**
         * Initial downloadId before any DownloadStarted event.
         */
        private const val DEFAULT_ID = 0L

        @JvmStatic
        fun createIntent(context: Context, resource: Resource): Intent =
            Intent(context, DetailActivitytanggulkretek::class.java).apply {
                putExtra("RESOURCE", resource)
            }
    }
}
