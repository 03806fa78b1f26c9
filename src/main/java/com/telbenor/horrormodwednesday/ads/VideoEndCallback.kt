/*
 * Video lifecycle callback whose end-of-video handler only defers to the base class.
 */
package com.telbenor.horrormodwednesday.ads

import com.google.android.gms.ads.VideoController

class VideoEndCallback : VideoController.VideoLifecycleCallbacks() {

    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
