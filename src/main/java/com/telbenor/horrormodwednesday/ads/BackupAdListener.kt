/*
 * Acts as a Google ad listener that only reacts when the request fails. It then loads a substitute
 * native ad into the same layout from the backup network named by the stored ad rule. The Fan path
 * uses an Audience Network NativeAd, and the ApplovinMax path uses a MAX native loader. Any other
 * name, or no stored rule, leaves the layout untouched. The other callbacks only defer to
 * AdListener.
 */
package com.telbenor.horrormodwednesday.ads

import android.app.Activity
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.telbenor.horrormodwednesday.model.AdType
import kotlin.jvm.internal.Ref

class BackupAdListener(
    private val adManager: AdManager,
    private val adLayout: FrameLayout,
    private val activity: Activity
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Code to be executed when an ad request fails.
        val backupName = adManager.appPreference.getAdRule()?.nativeBackup
        if (backupName == AdType.Fan.name) {
            with(adManager.fanAds) {
                // The placement comes from fanAds' ad model; if that model is null, the placement
                // passed is null too.
                val fanAdView = NativeAd(this.context, this.adModel?.nativeAd)
                val adListener: NativeAdListener = NativeAdRenderListener(this, fanAdView, adLayout)
                // MediaCacheFlag.ALL asks Audience Network to cache all media before reporting the
                // ad loaded.
                val loadAdConfig = fanAdView.buildLoadAdConfig().withAdListener(adListener)
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build()
                fanAdView.loadAd(loadAdConfig)
            }
        } else if (backupName == AdType.ApplovinMax.name) {
            with(adManager.applovinMaxAds) {
                val fActivity: Activity = activity
                val frameLayout: FrameLayout = adLayout
                var nativeAd: MaxAd? = null

                class AppLovinLayoutListener : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(
                        nativeAdView: MaxNativeAdView?, maxAd: MaxAd
                    ) {
                        super.onNativeAdLoaded(nativeAdView, maxAd)

                        // Clean up any pre-existing native ad to prevent memory leaks.
                        if (nativeAd != null) {
                            nativeAdLoader.destroy(nativeAd)
                        }

                        // Save ad for cleanup.
                        nativeAd = maxAd

                        // Add ad view to view.
                        frameLayout.removeAllViews()
                        frameLayout.addView(nativeAdView)
                    }
                }
                // Replaces the loader stored on applovinMaxAds with one for the model's native ad
                // unit, tied to this activity.
                nativeAdLoader = MaxNativeAdLoader(this.adModel?.nativeAd, fActivity)
                // The fresh ObjectRef starts empty and serves the listener as its holder for the
                // loaded MAX ad, together with the target layout.
                nativeAdLoader.setNativeAdListener(com.telbenor.horrormodwednesday.ads.AppLovinLayoutListener(this, Ref.ObjectRef(), frameLayout))
                nativeAdLoader.loadAd()
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
