package com.telbenor.horrormodwednesday.ads

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment

/**
 * Reports (true, false) when the video ends or grants a reward, and (false, true) when it fails to
 * show. host is never null here.
 */
class IronSourceRewardedListener(
    private val host: ProgressDialogFragment,
    private val onResult: (Boolean, Boolean) -> Unit
) : RewardedVideoListener {

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        IronSource.isRewardedVideoAvailable();
    }

    override fun onRewardedVideoAdOpened() {
        host.dismiss()
    }

    /**
     * Closing runs dismiss() but sends no result. A result already came from end, reward or show failure.
     */
    override fun onRewardedVideoAdClosed() {
        host.dismiss()
    }

    override fun onRewardedVideoAdStarted() {
        host.dismiss()
    }

    override fun onRewardedVideoAdEnded() {
        host.dismiss()
        onResult(true, false)
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        host.dismiss()
        onResult(true, false)
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        host.dismiss()
        onResult(false, true)
    }

    override fun onRewardedVideoAdClicked(placement: Placement?) {
        host.dismiss()
    }
}
