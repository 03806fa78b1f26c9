/*
 * Implements an AdMob banner listener that decides what the shared banner container shows. When
 * the AdMob banner fails to load, it reads the stored ad rule's bannerBackup value and, if that
 * matches an AdType name, builds and loads a banner from that network in the container instead.
 * When the AdMob banner loads, it puts that banner back in the container. Every branch clears the
 * container before adding a view, so only one banner is shown at a time.
 */
package com.telbenor.horrormodwednesday.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.ads.AdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.telbenor.horrormodwednesday.model.AdType
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.facebook.ads.AdView as FacebookAdView

class BannerAdListener (
    val adView : AdView,
    val adManager: AdManager,
    val adContainer : FrameLayout,
    val activity : Activity
        ) :AdListener() {

    /**
     * The backup network is found by matching bannerBackup against AdType names. If the rule is
     * null or the name matches no branch, the container is left as it was.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val adBackup = adManager.appPreference.getAdRule()?.bannerBackup
        when(adBackup){
            AdType.Fan.name ->{
                adManager.fanAds.run {
                    // The banner unit id comes from adModel on each network's manager. A null
                    // adModel passes a null id to the ad view.
                    val fanAd = FacebookAdView(context,adModel?.banner,AdSize.BANNER_HEIGHT_50)
                    adContainer.run {
                        removeAllViews()
                        addView(fanAd, AdManager.FULL_WIDTH_PARAMS)
                        fanAd.loadAd()
                    }
                }
            }

            AdType.Unity.name ->{
                adManager.unityAds.run {

                    val unityAd = BannerView(activity,adModel?.banner,UnityBannerSize.getDynamicSize(context))

                    adContainer.run {
                        removeAllViews()
                        addView(unityAd,AdManager.FULL_WIDTH_PARAMS)
                        unityAd.load()
                    }
                }
            }
            AdType.ApplovinMax.name ->{
                adManager.applovinMaxAds.run {

                    val bannerAd = MaxAdView(adModel?.banner,activity)
                    adContainer.run {

                        // calculate banner height dynamically
                        val adaptiveSize = MaxAdFormat.BANNER.getAdaptiveSize(activity)
                        // The adaptive height is in dp, but LayoutParams take pixels. For example,
                        // a 50 dp height on a 2x density screen becomes about 100 px.
                        val heightDpInt = adaptiveSize.height
                        val heightPx = AppLovinSdkUtils.dpToPx(activity, heightDpInt)

                        bannerAd.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
                        bannerAd.setExtraParameter("adaptive_banner", "true")
                        removeAllViews()
                        addView(bannerAd)
                        bannerAd.loadAd()
                    }
                }
            }
            AdType.IronSource.name ->{
                adManager.ironSourceAds.run {

                    val banner = IronSource.createBanner(activity,ISBannerSize.BANNER)
                    val bannerId = adModel?.banner
                    // IronSource is initialised with the banner id before loadBanner is called on
                    // the banner created above.
                    IronSource.init(activity,bannerId,IronSource.AD_UNIT.BANNER)

                    adContainer.run {

                        removeAllViews()
                        addView(banner)
                        IronSource.loadBanner(banner)
                    }
                }
            }
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adContainer.run {
            // Clearing first removes any backup banner. It also detaches adView if it is already
            // in this container, because Android rejects adding a view that already has a parent.
            removeAllViews()
            addView(adView, AdManager.FULL_WIDTH_PARAMS)
        }
    }

}
