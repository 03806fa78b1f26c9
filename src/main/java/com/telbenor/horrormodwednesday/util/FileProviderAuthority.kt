/*
 * Builds a provider authority string from the app package name plus ".provider".
 */
package com.telbenor.horrormodwednesday.util

import android.content.Context

class FileProviderAuthority(private val context: Context){
	val authority = "${context.packageName}.provider"
}
