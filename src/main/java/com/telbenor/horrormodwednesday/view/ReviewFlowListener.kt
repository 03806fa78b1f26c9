/*
 * Handles the request for in-app review info. On success it launches the review flow over the main
 * activity, and on failure it only logs the exception. ReviewCompleteListener logs the end of the
 * flow, which does not tell whether a review was given.
 */
package com.telbenor.horrormodwednesday.view

import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class ReviewFlowListener(
    private val activity: MainActivity,
    private val reviewManager: ReviewManager
) : OnCompleteListener<ReviewInfo> {


    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result!!
            val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener(ReviewCompleteListener)
        } else {
            // There was some problem, continue regardless of the result.
            Log.d("Errorreview: ",task.exception.toString())
            Log.d("review","failed to load")
        }
    }

    /**
     * This is a shared singleton because it holds no state, and it logs the same message however
     * the flow ends.
     */
    object ReviewCompleteListener : OnCompleteListener<Void> {
        override fun onComplete(task: Task<Void>) {
            Log.d("review", "sukses")
        }

    }
}
