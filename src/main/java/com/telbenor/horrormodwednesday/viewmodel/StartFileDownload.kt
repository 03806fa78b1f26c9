/*
 * Queues one DownloadManager request for each file name of a resource and reports each outcome as
 * a DownloadStarted event. Each URL is the image URL builder's base URL plus a fixed upload path
 * and the file name. When the resource's extension is neither a mod nor an archive extension, the
 * file is saved under an app-name folder in the public Downloads directory. Otherwise it goes
 * under a display-name folder below the cache URI. requireNoParentSegments checks each destination
 * path before it is used.
 */
package com.telbenor.horrormodwednesday.viewmodel

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.model.Resource
import com.telbenor.horrormodwednesday.util.archiveExtensions
import com.telbenor.horrormodwednesday.util.getFileExtension
import com.telbenor.horrormodwednesday.util.modExtensions
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel.DetailEvent
import java.io.File

fun ResourceViewModel.startFileDownload(resource: Resource) {

    // One event is emitted per file, so an empty files list emits nothing; the storage choice
    // depends on the resource's extension, so it is the same for every file.
    for (fileName in resource.files) {
        var downId: Long?

        // Files that are neither mods nor archives go to the public Downloads folder
        val useExternalStorage = resource.getFileExtension() !in (modExtensions + archiveExtensions)

        val urlString = "${imageUrlBuilder.baseUrl}storage/upload/files/" + fileName
        val displayName = resource.name
        try {
            val url = Uri.parse(urlString)
            val request =
                DownloadManager.Request(url)
                    .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE
                    ).setTitle(displayName)
                    .setDescription("Downloading $displayName")
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)

            if (useExternalStorage) {
                val localPath =
                    cacheLocation.context.getString(R.string.app_name) + "/" + fileName
                // A '..' segment throws IllegalArgumentException, which the catch below turns into
                // a null download id.
                requireNoParentSegments(localPath)
                val downloadDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val dir = File(downloadDir.absolutePath.toString())
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, localPath)
            } else {
                val relativePath = displayName + "/" + fileName
                requireNoParentSegments(relativePath)
                val uri = Uri.withAppendedPath(
                    cacheLocation.cacheUri,
                    relativePath
                )
                request.setDestinationUri(uri)
            }

            val dm =
                cacheLocation.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            downId = dm.enqueue(request)

        } catch (e: Exception) {
            e.printStackTrace()
            // A failed request still emits DownloadStarted, with a null id.
            downId = null
        }
        setState(DetailEvent.DownloadStarted(downId))
    }
}

/**
 * Splits on both slash kinds, then URL-decodes each piece and splits it again, so encoded
 * separators and dots are also checked; e.g. 'a/%2E%2E/b' decodes to [a, .., b] and is rejected.
 */
private fun requireNoParentSegments(relativePath: String) {
    val segments = relativePath.split('/', '\\')
        .flatMap { Uri.decode(it).split('/', '\\') }
    require(segments.none { it == ".." }) { "Invalid download path: $relativePath" }
}
