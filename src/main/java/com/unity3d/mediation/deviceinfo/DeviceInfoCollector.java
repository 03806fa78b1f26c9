/*
 * Gathers Android device and app facts for mediation requests. The constructor reads the fixed
 * values once and keeps the context: build fields, screen size, device type, Unity runtime
 * presence, SDK version and app version. buildDeviceInfo and toAdsDeviceInfo combine those stored
 * values with data read at call time. That data is the connection type, read on every call, plus
 * the locale and a user agent that is fetched on first use and then cached. Missing services or
 * values fall back to empty strings or defaults rather than nulls.
 */
package com.unity3d.mediation.deviceinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.unity3d.mediation.logger.Logger;

import java.util.Locale;

/**
 * Collects device information.
 */
public class DeviceInfoCollector implements DeviceInfoProvider {
    public final boolean unityPlayerPresent;
    public final String sdkVersion;
    public final String appVersion;
    public final String model;
    public final String manufacturer;
    public final int sdkVersionInt;
    public final String osVersion;
    public final int screenHeight;
    public final int screenWidth;
    /**
     * Not final: it stays empty until buildDeviceInfo fills it from WebSettings or the http.agent
     * property.
     */
    public String userAgent;
    public final DeviceType deviceType;
    public final Context appContext;

    /**
     * Construct a new DeviceInfoCollector.
     *
     * @param context The context for the device info collector.
     */
    public DeviceInfoCollector(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
        model = nonNull(Build.MODEL);
        manufacturer = nonNull(Build.MANUFACTURER);
        sdkVersionInt = Build.VERSION.SDK_INT;
        // A null release becomes an empty string, as nonNull does for the model and the
        // manufacturer.
        osVersion = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
        // Reads the system-wide display metrics; when these are missing, both height and width
        // fall back to 1.
        screenHeight = safeGet(Resources.getSystem(), 1, new DisplayMetricsExtractor() {
            @Override
            public int apply(DisplayMetrics metrics) {
                return metrics.heightPixels;
            }
        });
        screenWidth = safeGet(Resources.getSystem(), 1, new DisplayMetricsExtractor() {
            @Override
            public int apply(DisplayMetrics metrics) {
                return metrics.widthPixels;
            }
        });
        userAgent = "";
        Object uiService = context.getSystemService(Context.UI_MODE_SERVICE);
        UiModeManager uiManager =
                uiService instanceof UiModeManager ? (UiModeManager) uiService : null;
        Integer uiMode = uiManager == null ? null : uiManager.getCurrentModeType();
        DeviceType deviceType;
        // A TV ui mode takes precedence over screen size, so a television with a large layout is
        // still reported as TV.
        if (uiMode != null && uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
            deviceType = DeviceType.TV;
        } else {
            Resources resources = context.getResources();
            // Keeps only the size bits of screenLayout, or -1 when there is no configuration; -1
            // is below LARGE and falls through to the phone check. For example, XLARGE (4) is at
            // least LARGE (3) and gives TABLET.
            int screenLayout =
                    resources != null && (resources.getConfiguration() != null)
                            ? (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                            : -1;
            if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                deviceType = DeviceType.TABLET;
            } else {
                Object phoneService = context.getSystemService(Context.TELEPHONY_SERVICE);
                TelephonyManager telephonyManager =
                        phoneService instanceof TelephonyManager ? (TelephonyManager) phoneService : null;
                Integer phoneType =
                        telephonyManager == null ? null : telephonyManager.getPhoneType();
                // PHONE_TYPE_NONE gives OTHER. A missing telephony service leaves phoneType null
                // and gives PHONE.
                deviceType =
                        (phoneType != null && phoneType == TelephonyManager.PHONE_TYPE_NONE)
                                ? DeviceType.OTHER : DeviceType.PHONE;
            }
        }
        this.deviceType = deviceType;
        // Detects whether the Unity runtime is present.
        boolean unityPlayerPresent;
        try {
            // Only looks the class up by name without creating an instance; a
            // ClassNotFoundException marks it absent.
            Class.forName("com.unity3d.player.UnityPlayer");
            unityPlayerPresent = true;
        } catch (ClassNotFoundException e) {
            unityPlayerPresent = false;
        }
        this.unityPlayerPresent = unityPlayerPresent;
        // The SDK version is a fixed string, logged once per construction.
        String sdkVersion = "0.4.0";
        Logger.info("Mediation SDK version: " + sdkVersion);
        this.sdkVersion = sdkVersion;
        String appVersion = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo =
                    packageManager == null
                            ? null
                            : packageManager.getPackageInfo(context.getPackageName(), 0);
            // Null package info gives a null version here, which becomes an empty string below; a
            // NameNotFoundException keeps the empty default.
            appVersion = packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.fine(
                    "Failed to find package name for current application: "
                            + e);
        }
        this.appVersion = appVersion != null ? appVersion : "";
    }

    @Override
    public ExtendedDeviceInfo buildDeviceInfo() {
        String make = manufacturer;
        String model = this.model;
        int sdkVersionInt = this.sdkVersionInt;
        String osVersion = this.osVersion;
        ConnectionType connectionType = getConnectionType();
        int screenHeight = this.screenHeight;
        int screenWidth = this.screenWidth;
        // Resolves the user agent on the first call and caches it. If both sources yield null, the
        // field stays empty and resolution is tried again on the next call.
        if (this.userAgent.isEmpty()) {
            String defaultUserAgent;
            try {
                // If WebSettings throws a RuntimeException, the http.agent system property is used
                // instead.
                defaultUserAgent = nonNull(WebSettings.getDefaultUserAgent(appContext));
            } catch (RuntimeException e) {
                defaultUserAgent = nonNull(System.getProperty("http.agent"));
            }
            this.userAgent = defaultUserAgent;
        }
        String userAgent = this.userAgent;
        String language;
        // ULocale is used only from API 24. Below that, or when it gives a null or empty tag,
        // Locale.getDefault supplies the tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ULocale locale = ULocale.getDefault();
            language = locale != null ? locale.toLanguageTag() : null;
        } else {
            language = null;
        }
        if (language == null || language.isEmpty()) {
            language = Locale.getDefault().toLanguageTag();
        }
        if (language == null) {
            language = "";
        }
        DeviceType deviceType = this.deviceType;
        return new ExtendedDeviceInfo(
                make,
                model,
                sdkVersionInt,
                osVersion,
                connectionType,
                screenHeight,
                screenWidth,
                userAgent,
                language,
                deviceType);
    }

    @Override
    public DeviceInfo toAdsDeviceInfo() {
        // Carries only the base fields, leaving out screen size, user agent, language and device
        // type; the connection type is read fresh.
        return new DeviceInfo(manufacturer, model, sdkVersionInt, osVersion, getConnectionType());
    }

    @Override
    public boolean isUnityPlayerPresent() {
        return unityPlayerPresent;
    }

    @Override
    public boolean isCleartextTrafficPermitted() {
        boolean cleartextTrafficPermitted = true;
        // Below API 23 the result is true without any check; from API 23 a missing policy counts
        // as not permitted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
            cleartextTrafficPermitted = policy != null && policy.isCleartextTrafficPermitted();
        }
        return cleartextTrafficPermitted;
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Retrieve the device's connection type.
     *
     * @return the connection type.
     */
    public ConnectionType getConnectionType() {
        ConnectionType connectionType;
        Object connectivityService = appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager =
                connectivityService instanceof ConnectivityManager
                        ? (ConnectivityManager) connectivityService
                        : null;
        NetworkInfo networkInfo =
                (connectivityManager != null) ? connectivityManager.getActiveNetworkInfo() : null;
        // Wi-Fi is chosen only when the active network is connected and of type TYPE_WIFI.
        boolean isWiFiConnectionActive =
                networkInfo != null
                        && networkInfo.isConnected()
                        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        && networkInfo.isConnected();
        if (isWiFiConnectionActive) {
            connectionType = ConnectionType.WIFI;
        } else {
            // Any other connected network counts as CELLULAR, and no connected active network
            // gives OTHER.
            connectionType = isNetworkConnected(appContext)
                            ? ConnectionType.CELLULAR
                            : ConnectionType.OTHER;
        }

        return connectionType;
    }

    /**
     * True when an active network exists and is connected, whatever its type.
     */
    private static boolean isNetworkConnected(Context context) {
        Object connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager =
                connectivityService instanceof ConnectivityManager
                        ? (ConnectivityManager) connectivityService
                        : null;
        NetworkInfo networkInfo =
                (connectivityManager != null) ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Applies the extractor only when metrics exist; otherwise it returns defaultValue.
     */
    private static int safeGet(Resources resources, int defaultValue, DisplayMetricsExtractor mapper) {
        DisplayMetrics metrics = resources == null ? null : resources.getDisplayMetrics();
        return metrics == null ? defaultValue : mapper.apply(metrics);
    }

    /**
     * Picks one int field from DisplayMetrics so safeGet can serve both screen height and width.
     */
    protected interface DisplayMetricsExtractor {
        int apply(DisplayMetrics value);
    }
}
