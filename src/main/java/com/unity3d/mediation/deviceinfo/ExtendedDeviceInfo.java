package com.unity3d.mediation.deviceinfo;

/**
 * Device info that contains properties relevant to device mediation.
 */
public final class ExtendedDeviceInfo extends DeviceInfo {
    /**
     * Adds screen, user agent, language and device type to the base device info passed to the
     * superclass.
     */
    public final int screenHeight;
    public final int screenWidth;
    public final String userAgent;
    public final String language;
    public final DeviceType deviceType;

    /**
     * Construct a new ExtendedDeviceInfo.
     *
     * @param make           The manufacturer of the device.
     * @param model          The model of the device.
     * @param sdkVersionInt  The API level of the device.
     * @param osVersion      The OS version of the device.
     * @param connectionType The device's network connection type.
     * @param screenHeight   The height of the screen in pixels.
     * @param screenWidth    The width of the screen in pixels.
     * @param userAgent      The User-Agent for network requests.
     * @param language       The language tag of the device's default locale.
     * @param deviceType     The type of the device.
     */
    public ExtendedDeviceInfo(String make, String model, int sdkVersionInt,
                              String osVersion, ConnectionType connectionType,
                              int screenHeight, int screenWidth, String userAgent,
                              String language, DeviceType deviceType) {
        super(make, model, sdkVersionInt, osVersion, connectionType);
        // Required arguments are checked after the superclass call; language and connectionType
        // are not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(make, "make");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.userAgent = userAgent;
        this.language = language;
        this.deviceType = deviceType;
    }
}
