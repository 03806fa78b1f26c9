/*
 * Handles the primary AppLovin rewarded ad and reports two flags to the caller: whether the user
 * was rewarded and whether a fallback should be tried. Loading hides the required progress dialog
 * and shows the ad from the shared reference.
 */
package com.telbenor.horrormodwednesday.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment
import kotlin.jvm.internal.Ref

class MaxRewardedListener(
    private val loadingView: ProgressDialogFragment,
    private val adRef: Ref.ObjectRef<MaxRewardedAd>,
    private val callback: (rewarded: Boolean, fallback: Boolean) -> Unit
) :
    MaxRewardedAdListener {
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // A reward gives (true, false): rewarded, and no fallback is needed.
        callback(true, false)
    }
    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
        TODO("Not yet implemented")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        loadingView.dismiss()
        // A failed load gives (false, true), asking the caller to fall back.
        callback(false, true)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        TODO("Not yet implemented")
    }

    override fun onAdLoaded(ad: MaxAd) {
        loadingView.dismiss()
        // The reference must already hold this ad when loading finishes.
        adRef.element.showAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
        TODO("Not yet implemented")
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {

    }

}
