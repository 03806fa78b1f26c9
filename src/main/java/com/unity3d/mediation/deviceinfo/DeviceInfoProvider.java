package com.unity3d.mediation.deviceinfo;

/**
 * Interface for providing device information.
 */
public interface DeviceInfoProvider {
    /**
     * Build the device information from relevant metadata.
     *
     * @return the device information.
     */
    ExtendedDeviceInfo buildDeviceInfo();

    /**
     * Convert from internal device info format to DeviceInfo object needed for the Unity Ads SDK.
     *
     * @return converted device info object.
     */
    DeviceInfo toAdsDeviceInfo();

    /**
     * Whether the Unity player is present, determined by checking for the Unity runtime class.
     *
     * @return whether the unity player is present.
     */
    boolean isUnityPlayerPresent();

    /**
     * Does the device allow for cleartext traffic, meaning that internet traffic is not secure.
     *
     * @return whether the device allows for cleartext traffic.
     */
    boolean isCleartextTrafficPermitted();

    /**
     * Get the SDK version.
     *
     * @return the SDK version.
     */
    String getSdkVersion();

    /**
     * Get the app version.
     *
     * @return the app version.
     */
    String getAppVersion();
}
