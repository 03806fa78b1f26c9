package com.telbenor.horrormodwednesday.ads

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment

/**
 * Reports (true, false) when the video ends or grants a reward, and (false, true) when it opens or
 * fails to show. host is never null here.
 */
class IronSourceRewardedListener(
    private val host: ProgressDialogFragment,
    private val onResult: (Boolean, Boolean) -> Unit
) : RewardedVideoListener {

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        IronSource.isRewardedVideoAvailable();
    }

    override fun onRewardedVideoAdOpened() {
        host.v0(false, false)
        onResult(false, true)
    }

    /**
     * Closing runs v0 but sends no result. A result already came from end, reward or show failure.
     */
    override fun onRewardedVideoAdClosed() {
        host.v0(false, false)
    }

    override fun onRewardedVideoAdStarted() {
        host.v0(false, false)
    }

    override fun onRewardedVideoAdEnded() {
        host.v0(false, false)
        onResult(true, false)
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        host.v0(false, false)
        onResult(true, false)
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        host.v0(false, false)
        onResult(false, true)
    }

    override fun onRewardedVideoAdClicked(placement: Placement?) {
        host.v0(false, false)
    }
}
