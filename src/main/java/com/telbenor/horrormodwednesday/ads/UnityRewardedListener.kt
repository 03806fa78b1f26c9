/*
 * Drives a Unity Mediation rewarded ad for callers that take two flags. A granted reward reports
 * (true, false) and a failed load reports (false, true), the same pairs the IronSource rewarded
 * listener sends on end or reward and on show failure. The show call goes to the constructor's ad
 * rather than loadedAd. Closing or failing to show after a successful load sends nothing, so a
 * waiting caller hears only from those two paths.
 */
package com.telbenor.horrormodwednesday.ads

import android.util.Log
import com.unity3d.mediation.IReward
import com.unity3d.mediation.IRewardedAdLoadListener
import com.unity3d.mediation.IRewardedAdShowListener
import com.unity3d.mediation.RewardedAd
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError
import com.telbenor.horrormodwednesday.view.ProgressDialogFragment

/**
 * Runs dismiss() as soon as loading ends, whether it succeeded or failed. After that, show callbacks only
 * log, except onUserRewarded.
 */
class UnityRewardedListener(
    private val host: ProgressDialogFragment,
    private val onResult: (Boolean, Boolean) -> Unit,
    private val ad: RewardedAd?
) : IRewardedAdLoadListener {
    override fun onRewardedLoaded(loadedAd: RewardedAd) {
        host.dismiss()
        Log.d("UnityMediation", "reward_loaded")
        val listener = object : IRewardedAdShowListener {
            override fun onRewardedShowed(shownAd: RewardedAd?) {
                Log.d("UnityMediation", "reward_rewrd")
            }

            override fun onRewardedClicked(shownAd: RewardedAd?) {
                Log.d("UnityMediation", "reward_clicked")
            }

            override fun onRewardedClosed(shownAd: RewardedAd?) {
                Log.d("UnityMediation", "reward_closed")
            }

            override fun onUserRewarded(shownAd: RewardedAd?, reward: IReward?) {
                onResult(true, false)
                Log.d("UnityMediation", "reward_showcomppleate")
            }

            override fun onRewardedFailedShow(shownAd: RewardedAd?, error: ShowError?, message: String?) {
                Log.d("UnityMediation", "reward_failed")
            }
        }
        // With a null ad, nothing is shown and no result is ever sent, though host has already
        // been dismissed.
        ad?.show(listener)
    }

    override fun onRewardedFailedLoad(failedAd: RewardedAd?, error: LoadError?, message: String?) {
        host.dismiss()
        onResult(false, true)
        Log.d("UnityMediation", "reward_failedload")
    }
}
