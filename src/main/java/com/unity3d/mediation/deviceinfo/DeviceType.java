package com.unity3d.mediation.deviceinfo;

/**
 * Models a device as either a phone, tablet, TV or other device.
 */
public enum DeviceType {
    /**
     * Chosen by DeviceInfoCollector from UI mode, screen size and telephony type.
     */
    PHONE,
    TABLET,
    TV,
    OTHER
}
