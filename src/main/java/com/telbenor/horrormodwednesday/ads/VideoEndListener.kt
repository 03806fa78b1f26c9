/*
 * Google ads video lifecycle callback; its end handler only calls the base implementation.
 */
package com.telbenor.horrormodwednesday.ads

import com.google.android.gms.ads.VideoController

class VideoEndListener : VideoController.VideoLifecycleCallbacks() {

    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
