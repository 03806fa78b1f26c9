/*
 * Loads and shows a Unity Mediation rewarded ad with a single-flag result. The progress dialog is
 * dismissed as soon as a load finishes either way, a granted reward reports false, and a failed
 * load reports true. Once the ad is showing, closing it or failing to show it only logs, so those
 * paths send no result. The show call goes to the constructor's ad, not the loadedAd argument.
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

class UnityRewardedFallbackListener(
    private val host: ProgressDialogFragment?,
    private val onResult: (Boolean) -> Unit,
    private val ad: RewardedAd?
) : IRewardedAdLoadListener {
    override fun onRewardedLoaded(loadedAd: RewardedAd) {
        host?.dismiss()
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
                // A granted reward passes false, the same value IronSourceRewardedFallbackListener sends
                // when a video finishes.
                onResult(false)
                Log.d("UnityMediation", "reward_showcomppleate")
            }

            override fun onRewardedFailedShow(shownAd: RewardedAd?, error: ShowError?, message: String?) {
                Log.d("UnityMediation", "reward_failed")
            }
        }
        // If ad is null, nothing shows and no result follows, though the dialog is already
        // dismissed.
        ad?.show(listener)
    }

    override fun onRewardedFailedLoad(failedAd: RewardedAd?, error: LoadError?, message: String?) {
        host?.dismiss()
        // This is the same true value the IronSource fallback listener sends on show failure.
        onResult(true)
        Log.d("UnityMediation", "reward_failedload")
    }
}
