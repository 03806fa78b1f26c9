/*
 * Chooses and shows each ad format, AdMob first with a backup network when AdMob fails.
 * distributeAds stores the AdMob row in adModel and gives every other network's row to its holder,
 * and the show methods read those rows. Each full-screen method first puts up a
 * ProgressDialogFragment and requests an AdMob ad. When that load fails, the ad rule from
 * AppConfigStore names the backup network for that format, and that network's listener class
 * receives the dialog and the caller's callback. When the rule names no handled network, the
 * dialog is dismissed and the failure callback runs at once.
 */
package com.telbenor.horrormodwednesday.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.telbenor.horrormodwednesday.databinding.NativeAdBinding
import com.telbenor.horrormodwednesday.databinding.NativeAdLayoutBinding
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek
import com.telbenor.horrormodwednesday.Apptanggulkretek
import com.telbenor.horrormodwednesday.model.AdType
import com.telbenor.horrormodwednesday.util.AppConfigStore
import com.telbenor.horrormodwednesday.util.setVisibilityAndRun
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment
import com.unity3d.mediation.IRewardedAdLoadListener
import kotlin.jvm.internal.Ref
import com.facebook.ads.NativeAd as FanNativeAd
import com.unity3d.mediation.InterstitialAd as UnityInterstitialAd
import com.unity3d.mediation.RewardedAd as UnityRewardedAd

/**
 * Shows every ad format. AdMob (adModel) is tried first; when its load fails, the network that
 * the ad rule names as backup for that format is used, each through the project's listeners.
 */
class AdManager(
    val app: Application,
    val context: Context,
    val appPreference: AppConfigStore,
    val fanAds: FacebookInterstitialHolder,
    val unityAds: AdModelHolder,
    val applovinMaxAds: MaxAdHolder,
    val ironSourceAds: IronSourceAdProvider,
) {

    /** The AdMob row, set by distributeAds. */
    var adModel: AdModeltanggulkretek? = null
    /**
     * The AdMob native ad now on screen; fillNativeAd destroys it before storing a newer one, so
     * at most one is held.
     */
    var nativeAd: NativeAd? = null
    /**
     * The app-open helper held by the Application; the cast throws ClassCastException unless the
     * Application is an Apptanggulkretek.
     */
    private val appOpenAds = (app as Apptanggulkretek).appOpenAds

    /** Gives each network's holder the row whose name is that network's AdType name. */
    fun distributeAds(ads: List<AdModeltanggulkretek>) {
        // Rows are matched by name against AdType enum names. A row with an unknown name is
        // skipped, and a later row with the same name replaces an earlier one.
        for (ad in ads) {
            when (ad.name) {
                AdType.AdMob.name -> {
                    adModel = ad
                    // The AdMob row also carries the app-open unit id, which goes straight to the
                    // app-open helper.
                    appOpenAds.adUnitId = ad.appOpen
                }
                AdType.Fan.name -> fanAds.adModel = ad
                AdType.Unity.name -> unityAds.adModel = ad
                AdType.ApplovinMax.name -> applovinMaxAds.adModel = ad
                AdType.IronSource.name -> ironSourceAds.adModel = ad
            }
        }
    }

    /**
     * Shows the dialog under the tag "loading" and returns it so the load callbacks and backup
     * listeners can dismiss it.
     */
    private fun showLoading(fragmentManager: FragmentManager) =
        ProgressDialogFragment().also { it.show(fragmentManager, "loading") }

    /** Loads and shows an interstitial; onDismiss(false) ends every path. */
    fun showInterstitial(
        activity: Activity,
        fragmentManager: FragmentManager,
        isTesting: Boolean,
        isManageable: Boolean,
        isRewarded: Boolean,
        onDismiss: (Boolean) -> Unit
    ) {
        // The dialog stays up until the AdMob ad has loaded or a backup path has taken it over.
        val loading = showLoading(fragmentManager)
        // If distributeAds stored no AdMob row, the unit id passed here is null.
        InterstitialAd.load(activity, adModel?.interstitial, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    loading.dismiss()
                    // The callback is set before show so the close is seen; onDismiss(false) runs
                    // when the user closes the ad.
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() = onDismiss(false)
                    }
                    ad.show(activity)
                }

                // Any AdMob load error, whatever its code, goes to the rule's backup. The dialog
                // is passed on and is not dismissed here.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) =
                    showBackupInterstitial(activity, loading, onDismiss)
            })
    }

    private fun showBackupInterstitial(
        activity: Activity,
        loading: ProgressDialogFragment,
        onDismiss: (Boolean) -> Unit
    ) {
        // The backup is picked by comparing the rule's interstitialBackup with AdType names. A
        // null rule, or a null or unknown name, goes to else.
        when (appPreference.getAdRule()?.interstitialBackup) {
            // The Facebook interstitial object is reused from its holder; its listener gets the
            // holder, the dialog and the callback.
            AdType.Fan.name -> fanAds.interstitialAd.run {
                loadAd(buildLoadAdConfig().withAdListener(FacebookInterstitialListener(fanAds, loading, onDismiss)).build())
            }
            AdType.ApplovinMax.name -> applovinMaxAds.run {
                // Inside run, adModel is applovinMaxAds.adModel, the AppLovin row, not the AdMob
                // row. A new ad replaces the holder's previous one on every call.
                interstitialAd = MaxInterstitialAd(adModel.interstitial, activity)
                interstitialAd.setListener(MaxInterstitialListener(this, loading, onDismiss))
                interstitialAd.loadAd()
            }
            AdType.IronSource.name -> {
                // IronSource is set up with the IronSource row's interstitial value. The listener
                // is then set before loadInterstitial so it receives the load events.
                IronSource.init(activity, ironSourceAds.adModel.interstitial, IronSource.AD_UNIT.INTERSTITIAL)
                IronSource.setInterstitialListener(IronSourceInterstitialListener(loading, onDismiss))
                IronSource.loadInterstitial()
            }
            AdType.Unity.name -> {
                // The Unity row may be null. The listener gets the ad object itself as well as the
                // dialog and the callback.
                val ad = UnityInterstitialAd(activity, unityAds.adModel?.interstitial)
                ad.load(UnityInterstitialListener(loading, onDismiss, ad))
            }
            else -> {
                // No usable backup: close the dialog and report at once, so the caller is not left
                // waiting.
                loading.dismiss()
                onDismiss(false)
            }
        }
    }

    /** Rewarded ad for unlocking: onDismiss(rewarded, failed). */
    fun showRewarded(activity: Activity, fragmentManager: FragmentManager, onDismiss: (Boolean, Boolean) -> Unit) {
        val loading = showLoading(fragmentManager)
        // Unlock variant. A reward earned on an AdMob ad reports (true, false), and failure with
        // no backup reports (false, true). The AppLovin and Unity listeners are passed as
        // factories because their ad objects exist only after AdMob fails.
        showRewarded(activity, loading, { onDismiss(true, false) }, { ref -> MaxRewardedListener(loading, ref, onDismiss) },
            IronSourceRewardedListener(loading, onDismiss), { ad -> UnityRewardedListener(loading, onDismiss, ad) }) { onDismiss(false, true) }
    }

    /** Rewarded ad for downloading: onDismiss(false) once it is watched, true when none could load. */
    fun showRewarded(activity: Activity, fragmentManager: FragmentManager, onDismiss: (Boolean) -> Unit) {
        val loading = showLoading(fragmentManager)
        // Download variant. A reward earned on an AdMob ad reports false, and failure with no
        // backup reports true. It shares the load logic below and differs only in its callbacks
        // and listener classes.
        showRewarded(activity, loading, { onDismiss(false) }, { ref -> MaxRewardedFallbackListener(loading, ref, onDismiss) },
            IronSourceRewardedFallbackListener(loading, onDismiss), { ad -> UnityRewardedFallbackListener(loading, onDismiss, ad) }) { onDismiss(true) }
    }

    private fun showRewarded(
        activity: Activity,
        loading: ProgressDialogFragment,
        onReward: () -> Unit,
        maxListener: (Ref.ObjectRef<MaxRewardedAd>) -> MaxRewardedAdListener,
        ironSourceListener: RewardedVideoListener,
        unityListener: (UnityRewardedAd) -> IRewardedAdLoadListener,
        onFailed: () -> Unit
    ) {
        // Uses the AdMob row's rewarded unit, which is null when distributeAds stored no AdMob
        // row.
        RewardedAd.load(activity, adModel?.rewarded, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                loading.dismiss()
                // onReward runs only from the earned-reward listener passed to show.
                ad.show(activity) { onReward() }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // The backup is chosen from the rule's rewardBackup by AdType name. Fan is not one
                // of the cases, so like null or unknown names it falls to else.
                when (appPreference.getAdRule()?.rewardBackup) {
                    AdType.ApplovinMax.name -> {
                        // The ObjectRef is filled before the listener is built, so the listener
                        // can reach the ad instance it listens to.
                        val ref = Ref.ObjectRef<MaxRewardedAd>()
                        ref.element = MaxRewardedAd.getInstance(applovinMaxAds.adModel.rewarded, activity)
                        ref.element.setListener(maxListener(ref))
                        ref.element.loadAd()
                    }
                    AdType.IronSource.name -> {
                        // IronSource is set up for rewarded video with the IronSource row's
                        // rewarded value. The listener is set before the show request.
                        IronSource.init(activity, ironSourceAds.adModel.rewarded, IronSource.AD_UNIT.REWARDED_VIDEO)
                        IronSource.setRewardedVideoListener(ironSourceListener)
                        IronSource.showRewardedVideo()
                    }
                    AdType.Unity.name -> {
                        // The factory receives this Unity ad, so its listener holds the same
                        // instance that is being loaded.
                        val ad = UnityRewardedAd(activity, unityAds.adModel?.rewarded)
                        ad.load(unityListener(ad))
                    }
                    else -> {
                        // No backup: close the dialog and run onFailed, the variant's failure
                        // result.
                        loading.dismiss()
                        onFailed()
                    }
                }
            }
        })
    }

    /** An AdMob banner in the container; BannerAdListener puts the rule's backup there on failure. */
    fun showBanner(activity: Activity, adContainer: FrameLayout) {
        // The banner is built on the manager's context. The activity goes only to the listener,
        // for the backup.
        val adView = AdView(context)
        adView.adUnitId = adModel?.banner
        adView.setAdSize(AdSize.BANNER)
        // The listener is set before loadAd so a failure reaches BannerAdListener, which gets the
        // view, this manager and the container.
        adView.adListener = BannerAdListener(adView, this, adContainer, activity)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** A native ad in a list slot's card, or the rule's native backup when AdMob has none. */
    fun showNativeAd(activity: Activity, slot: NativeAdLayoutBinding) {
        // A new card is inflated on each call without a parent. It is attached to the slot's frame
        // only when an ad arrives.
        val adBinding = NativeAdBinding.inflate(LayoutInflater.from(activity), null, false)
        // If no AdMob row was stored, the unit id passed here is null.
        AdLoader.Builder(context, adModel?.nativeAd)
            .forNativeAd { ad -> fillNativeAd(ad, adBinding, slot) }
            .withAdListener(object : AdListener() {
                // Any load failure goes to the rule's native backup; the slot's frame is not
                // cleared here.
                override fun onAdFailedToLoad(adError: LoadAdError) = showBackupNative(activity, slot)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun fillNativeAd(ad: NativeAd, adBinding: NativeAdBinding, slot: NativeAdLayoutBinding) {
        // The earlier AdMob native ad is destroyed before the new one takes its place.
        nativeAd?.destroy()
        nativeAd = ad
        adBinding.adHeadline.text = ad.headline
        // Each optional asset pairs a presence check with its setter class. The setters receive
        // the slot, or for stars and advertiser only its frame.
        adBinding.adBody.setVisibilityAndRun(ad.body != null, AdBodySetter(adBinding, ad, slot))
        adBinding.adCallToAction.setVisibilityAndRun(ad.callToAction != null, CallToActionSetter(adBinding, ad, slot))
        adBinding.adAppIcon.setVisibilityAndRun(ad.icon != null, IconSetter(adBinding, ad, slot))
        adBinding.adPrice.setVisibilityAndRun(ad.price != null, PriceSetter(adBinding, ad, slot))
        adBinding.adStore.setVisibilityAndRun(ad.store != null, StoreSetter(adBinding, ad, slot))
        adBinding.adStars.setVisibilityAndRun(ad.starRating != null, RatingSetter(adBinding, ad, slot.frame))
        adBinding.adAdvertiser.setVisibilityAndRun(ad.advertiser != null, AdvertiserSetter(adBinding, ad, slot.frame))
        adBinding.adMedia.setMediaContent(ad.mediaContent)
        // Video callbacks are attached only when the ad has media content with a video controller.
        ad.mediaContent?.videoController?.videoLifecycleCallbacks = VideoEndCallback()
        // The media view is registered, and setNativeAd is called only after all assets are bound,
        // which is the order the AdMob native API expects.
        adBinding.root.mediaView = adBinding.adMedia
        adBinding.root.setNativeAd(ad)
        // Whatever the frame held before, such as an earlier ad card, is removed so only the new
        // card shows.
        slot.frame.removeAllViews()
        slot.frame.addView(adBinding.root)
    }

    private fun showBackupNative(activity: Activity, slot: NativeAdLayoutBinding) {
        // Only Fan and ApplovinMax are handled. Any other, null or unknown native backup does
        // nothing and leaves the slot's frame as it is.
        when (appPreference.getAdRule()?.nativeBackup) {
            AdType.Fan.name -> {
                // A new Facebook native ad is made on each failure with the Facebook row's native
                // unit. Its listener gets the holder, the ad and the slot.
                val fanAd = FanNativeAd(context, fanAds.adModel?.nativeAd)
                fanAd.loadAd(fanAd.buildLoadAdConfig().withAdListener(FacebookNativeListener(fanAds, fanAd, slot)).build())
            }
            AdType.ApplovinMax.name -> applovinMaxAds.run {
                // Inside run, adModel is the AppLovin row. The new loader replaces the holder's
                // earlier one, and its listener gets an empty ref for the ad it loads.
                nativeAdLoader = MaxNativeAdLoader(adModel.nativeAd, activity)
                nativeAdLoader.setNativeAdListener(AppLovinNativeListener(this, Ref.ObjectRef<MaxAd?>(), slot))
                nativeAdLoader.loadAd()
            }
        }
    }

    companion object {
        /**
         * Full-width, wrap-content layout params shared through the companion object.
         */
        val FULL_WIDTH_PARAMS = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
