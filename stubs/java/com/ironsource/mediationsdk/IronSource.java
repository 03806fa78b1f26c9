// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), written from the app's calls.
// A load with a non-blank app key (or instance id) reports ready on the main looper, a blank one
// reports a failed load; showing reports opened, the reward for rewarded videos, then closed.
// Demand-only bidding data (a token) comes once initISDemandOnly had an app key.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps app keys per ad unit and listeners in static fields; loads post their result to the main
 * looper, and shows run their callbacks in order with nothing displayed.
 */
public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, BANNER
    }

    private static final Map<AD_UNIT, String> appKeys = new EnumMap<>(AD_UNIT.class);
    private static final Set<String> loadedInstances = new HashSet<>();
    private static String demandOnlyAppKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static ISDemandOnlyInterstitialListener demandOnlyInterstitialListener;
    private static ISDemandOnlyRewardedVideoListener demandOnlyRewardedListener;

    private IronSource() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isSet(String id) {
        return id != null && !id.trim().isEmpty();
    }

    private static IronSourceError noFill() {
        return new IronSourceError(509, "No ads to show");
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
        for (AD_UNIT unit : adUnits) appKeys.put(unit, appKey);
    }

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        demandOnlyAppKey = appKey;
        init(context, appKey, adUnits);
    }

    /**
     * Unlike the SDK's opaque token, this joins the demand-only app key to a random UUID, or gives
     * null until initISDemandOnly had a non-blank key.
     */
    public static String getISDemandOnlyBiddingData(Context context) {
        return isSet(demandOnlyAppKey) ? demandOnlyAppKey + ":" + UUID.randomUUID() : null;
    }

    /**
     * Consent and metadata are dropped.
     */
    public static void setConsent(boolean consent) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /**
     * Does nothing, so a banner never loads or reports to a listener.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        post(() -> {
            if (isSet(appKeys.get(AD_UNIT.INTERSTITIAL))) listener.onInterstitialAdReady();
            else listener.onInterstitialAdLoadFailed(noFill());
        });
    }

    /**
     * The placement name is ignored and the callbacks run at once rather than being posted.
     */
    public static void showInterstitial(String placementName) {
        InterstitialListener listener = interstitialListener;
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
        listener.onInterstitialAdClosed();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * True whenever init had a non-blank rewarded-video app key, with no load needed.
     */
    public static boolean isRewardedVideoAvailable() {
        return isSet(appKeys.get(AD_UNIT.REWARDED_VIDEO));
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        post(() -> {
            if (!isRewardedVideoAvailable()) {
                listener.onRewardedVideoAdShowFailed(noFill());
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdRewarded(new Placement());
            listener.onRewardedVideoAdClosed();
        });
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandOnlyInterstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        ISDemandOnlyInterstitialListener listener = demandOnlyInterstitialListener;
        post(() -> {
            if (isSet(instanceId)) {
                loadedInstances.add(instanceId);
                listener.onInterstitialAdReady(instanceId);
            } else {
                listener.onInterstitialAdLoadFailed(instanceId, noFill());
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return loadedInstances.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        loadedInstances.remove(instanceId);
        demandOnlyInterstitialListener.onInterstitialAdOpened(instanceId);
        demandOnlyInterstitialListener.onInterstitialAdClosed(instanceId);
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandOnlyRewardedListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        ISDemandOnlyRewardedVideoListener listener = demandOnlyRewardedListener;
        post(() -> {
            if (isSet(instanceId)) {
                loadedInstances.add(instanceId);
                listener.onRewardedVideoAdLoadSuccess(instanceId);
            } else {
                listener.onRewardedVideoAdLoadFailed(instanceId, noFill());
            }
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return loadedInstances.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        loadedInstances.remove(instanceId);
        demandOnlyRewardedListener.onRewardedVideoAdOpened(instanceId);
        demandOnlyRewardedListener.onRewardedVideoAdRewarded(instanceId);
        demandOnlyRewardedListener.onRewardedVideoAdClosed(instanceId);
    }
}
