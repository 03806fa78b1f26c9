/*
 * Once consent information updates successfully, opens the main activity's consent form, but only
 * when one is available.
 */
package com.telbenor.horrormodwednesday.view

import com.google.android.ump.ConsentInformation

class ConsentReadyListener(
    private val activity: MainActivity
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if(activity.consentInformation.isConsentFormAvailable) activity.showConsentForm()
    }
}
