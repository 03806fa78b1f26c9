/*
 * Handles a fallback AppLovin rewarded ad. On load it hides the optional progress dialog and shows
 * the ad held in the shared reference. On load failure it hides the dialog and calls back with
 * false. Display and hide events do nothing.
 */
package com.telbenor.horrormodwednesday.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment
import kotlin.jvm.internal.Ref

class MaxRewardedFallbackListener(
    private val loadingView: ProgressDialogFragment?,
    private val adRef: Ref.ObjectRef<MaxRewardedAd>,
    private val callback: (rewarded: Boolean) -> Unit
) : MaxRewardedAdListener {
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The callback gets false here too, even though the user earned the reward.
        callback(false)
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
        TODO("Not yet implemented")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        loadingView?.dismiss()
        callback(false)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        TODO("Not yet implemented")
    }

    override fun onAdLoaded(ad: MaxAd) {
        loadingView?.dismiss()
        // Reads the reference at load time, so it must hold the ad before loading finishes.
        adRef.element.showAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
        TODO("Not yet implemented")
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {

    }

}
