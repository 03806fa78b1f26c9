/*
 * Ignores any failure of the consent-information update; the error is accepted and nothing else
 * happens.
 */
package com.telbenor.horrormodwednesday.view

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

object ConsentFailureListener : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(consentError: FormError) = Unit
}
