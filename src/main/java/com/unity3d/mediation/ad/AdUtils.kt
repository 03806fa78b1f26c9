// SegmentedByteString and its fields are internal to okio
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("AdUtils")

package com.unity3d.mediation.ad

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.StateViewModelFactory
import com.facebook.ads.AdError
import com.google.protobuf.Timestamp
import com.unity3d.mediation.errors.AdapterLoadError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums.AdNetworkName
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import java.io.EOFException
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import okio.Buffer
import okio.SegmentedByteString

/**
 * Retrieves elapsed time in milliseconds since passed timestamp.
 * @return [Long] elapsed milliseconds.
 */
fun elapsedRealtimeSince(startMillis: Long): Long {
    // A zero input means no start was recorded, so zero elapsed time is returned instead of the
    // whole uptime.
    return if (startMillis == 0L) {
        0L
    } else {
        val nowMillis = SystemClock.elapsedRealtime()
        // The input must come from SystemClock.elapsedRealtime(), or the difference is meaningless.
        nowMillis - startMillis
    }
}

/**
 * Returns current unix timestamp.
 */
fun currentTimestamp(): Timestamp {
    val timeInMillis = System.currentTimeMillis()
    val seconds = timeInMillis / 1000
    val timestampBuilder = Timestamp.newBuilder()
    timestampBuilder.seconds = seconds
    // The sub-second remainder goes into nanos, e.g. 1700000000123 ms gives seconds 1700000000 and
    // nanos 123 * 1000000 = 123000000.
    timestampBuilder.nanos = ((timeInMillis - seconds * 1000) * 1000000).toInt()
    return timestampBuilder.build()!!
}

/**
 * Retrieve the adapter SDK version of the adapter registered for the ad network
 */
fun getAdapterVersion(adNetwork: AdNetworkName?): String {
    // "N/A" covers both an unknown network and no registered adapter.
    return MediationAdaptersManager.getInfoForAdNetwork(adNetwork.toAdNetwork())?.adapterSdkVersion
        ?: "N/A"
}

/**
 * Retrieve ad network SDK version
 */
fun getAdNetworkSdkVersion(adNetwork: AdNetworkName?): String {
    return MediationAdaptersManager.getInfoForAdNetwork(adNetwork.toAdNetwork())?.adNetworkSdkVersion
        ?: "N/A"
}

internal fun Int.ensureValidRadix(): Int {
    require(this in 2..36) { "radix $this was not in valid range ${IntRange(2, 36)}" }
    return this
}

/**
 * Compares two nullable values, ordering null before any non-null value
 */
fun <T : Comparable<*>> compareNullableValues(first: T?, second: T?): Int {
    // Identity catches two nulls and the same instance before the unchecked compareTo.
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Compares two characters, optionally ignoring case
 */
fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) return true
    if (!ignoreCase) return false
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    // Both cases are compared because some characters only match after upper-casing and then
    // lower-casing.
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

fun getFacebookErrorMessage(adError: AdError): String {
    return "Facebook error with code (${adError.errorCode}) and message (${adError.errorMessage})"
}

@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Koin.getViewModel(
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T {
    val scope = this.scopeRegistry.rootScope
    val viewModelOwner = owner()
    val bundle = state?.invoke() ?: Bundle()
    val viewModelParameters = ViewModelParameter(clazz, qualifier, { bundle }, parameters, viewModelOwner.storeOwner, viewModelOwner.stateRegistry)
    // Use the state-aware factory only when a saved state registry is available
    val factory: ViewModelProvider.Factory = if (viewModelParameters.registryOwner != null) {
        StateViewModelFactory<T>(scope, viewModelParameters)
    } else {
        DefaultViewModelFactory<T>(scope, viewModelParameters)
    }
    val provider = ViewModelProvider(viewModelParameters.viewModelStoreOwner, factory)
    @Suppress("UNCHECKED_CAST")
    val modelClass = (viewModelParameters.clazz as KClass<T>).java
    val modelQualifier = viewModelParameters.qualifier
    return if (modelQualifier != null) {
        // The qualifier string becomes the provider key, so qualified instances of one class stay
        // apart in the store.
        provider.get(modelQualifier.toString(), modelClass)
    } else {
        provider.get(modelClass)
    }
}

/**
 * Checks whether the first code points of the buffer look like readable UTF-8 text
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // Only the first 64 bytes are sampled, and at most 16 code points of them are checked.
        copyTo(prefix, 0L, size.coerceAtMost(64L))
        for (i in 0 until 16) {
            if (prefix.exhausted()) break
            val codePoint = prefix.readUtf8CodePoint()
            // Control characters other than whitespace such as tab or newline mark the data as
            // binary.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}

fun isWhitespaceOrSpaceChar(char: Char): Boolean {
    return Character.isWhitespace(char) || Character.isSpaceChar(char)
}

/**
 * Maps Facebook error codes to adapter load errors
 */
fun getAdapterLoadError(adError: AdError): AdapterLoadError {
    return when (adError.errorCode) {
        // Only 1001 and 1002 have their own mapping; any other code is a generic network error.
        1001 -> AdapterLoadError.NO_FILL
        1002 -> AdapterLoadError.TOO_MANY_REQUESTS
        else -> AdapterLoadError.ADAPTER_AD_NETWORK_ERROR
    }
}

fun runOnMainThread(runnable: Runnable) {
    // Posting with zero delay always queues, even on the main thread, so the runnable never runs
    // inline.
    Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
}

/**
 * Finds the index of the segment that contains the given byte position
 */
fun segmentIndex(byteString: SegmentedByteString, pos: Int): Int {
    val directory = byteString.directory
    // The directory holds cumulative end offsets, so pos + 1 is searched, e.g. directory [3, 8]
    // with pos 3 finds index 1.
    val value = pos + 1
    var low = 0
    var high = byteString.segments.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = directory[mid]
        when {
            midValue < value -> low = mid + 1
            midValue > value -> high = mid - 1
            else -> return mid
        }
    }
    // Not found: the insertion point is the containing segment
    return low
}

/**
 * Simple mapper function to map networkName generated AdNetwork to AdNetworkName
 */
internal fun AdNetworkName?.toAdNetwork(): AdNetwork {
    // Null and any name not listed below both map to UNKNOWN.
    if (this == null) return AdNetwork.UNKNOWN
    return when (this) {
        AdNetworkName.FACEBOOK -> AdNetwork.FACEBOOK
        AdNetworkName.ADMOB -> AdNetwork.ADMOB
        AdNetworkName.UNITY -> AdNetwork.UNITY
        AdNetworkName.VUNGLE -> AdNetwork.VUNGLE
        AdNetworkName.APPLOVIN -> AdNetwork.APPLOVIN
        AdNetworkName.ADCOLONY -> AdNetwork.ADCOLONY
        AdNetworkName.MOPUB -> AdNetwork.MOPUB
        AdNetworkName.IRONSOURCE -> AdNetwork.IRONSOURCE
        else -> AdNetwork.UNKNOWN
    }
}

/**
 * Utility extension to convert null names to UNKNOWN ad network
 */
internal fun AdNetwork?.adNetworkName() = this?.name ?: AdNetwork.UNKNOWN.name
