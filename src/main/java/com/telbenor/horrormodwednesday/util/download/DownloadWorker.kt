/*
 * A WorkManager worker whose doWork reports failure on every run without doing any other work.
 */
package com.telbenor.horrormodwednesday.util.download

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class DownloadWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return Result.failure()
    }
}
