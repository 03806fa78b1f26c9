package com.telbenor.horrormodwednesday.ads

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment

/**
 * Takes a nullable host and a single flag. dismiss() runs on every callback only when host is set.
 */
class IronSourceRewardedFallbackListener(
    private val host: ProgressDialogFragment?,
    private val onResult: (Boolean) -> Unit
) : RewardedVideoListener {

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        IronSource.isRewardedVideoAvailable();
    }

    override fun onRewardedVideoAdOpened() {
        host?.dismiss()
    }

    override fun onRewardedVideoAdClosed() {
        host?.dismiss()
    }

    override fun onRewardedVideoAdStarted() {
        host?.dismiss()
    }

    override fun onRewardedVideoAdEnded() {
        host?.dismiss()
        // A view that both ends and rewards reports false twice, so onResult can run more than
        // once.
        onResult(false)
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        host?.dismiss()
        onResult(false)
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        host?.dismiss()
        // This is the only true result. End and reward report false.
        onResult(true)
    }

    override fun onRewardedVideoAdClicked(placement: Placement?) {
        host?.dismiss()
    }
}
