// Stand-in for Unity Mediation SDK internals (no registry serves them): the members androidx/room/j and k call.
package com.unity3d.mediation;

/** The reward callback of a rewarded ad: its show listener (d) and the ad (a_5). */
public class b {
    public IRewardedAdShowListener d;
    public RewardedAd a_5;
}
