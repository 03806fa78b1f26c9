/*
 * Reports IronSource as the network, with the adapter and SDK versions, to the mediation layer,
 * and builds the initialization, interstitial and rewarded adapters that wrap the IronSource SDK.
 */
package com.unity3d.mediation.ironsourceadapter

import com.ironsource.mediationsdk.utils.IronSourceUtils
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter

/**
 * IronSource mediation adapter provider
 * Provides with ad adapters that wrap around IronSource SDK, allowing Mediation SDK compatibility
 */
class IronSourceAdapterProvider : MediationAdaptersProvider() {

    companion object {
        /**
         * Held in the companion so code in this module can read the network without creating a
         * provider.
         */
        internal val adNetwork: AdNetwork = AdNetwork.IRONSOURCE
    }

    override fun getAdNetwork(): AdNetwork {
        return adNetwork
    }

    override fun getAdapterVersion(): String {
        // Fixed adapter version, while the SDK version below is read from the IronSource SDK on
        // each call.
        return "0.4.0"
    }

    override fun getAdNetworkSdkVersion(): String {
        return IronSourceUtils.getSDKVersion()
    }

    /**
     * Each of these getters builds a new adapter per call, so callers share no instance.
     */
    override fun getInitializationAdapter(): IMediationInitializationAdapter {
        return IronSourceInitializationAdapter()
    }

    override fun getInterstitialAdAdapter(): IMediationInterstitialAdapter {
        return IronSourceInterstitialAdapter()
    }

    override fun getRewardAdAdapter(): IMediationRewardedAdapter {
        return IronSourceRewardedAdapter()
    }
}
