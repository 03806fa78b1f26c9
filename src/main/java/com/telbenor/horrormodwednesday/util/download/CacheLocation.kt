/*
 * Exposes the app's external cache directory as a file Uri, resolved once at construction.
 */
package com.telbenor.horrormodwednesday.util.download

import android.content.Context
import android.net.Uri

class CacheLocation(val context: Context) {
    val cacheUri: Uri = Uri.fromFile(context.externalCacheDir)
}
