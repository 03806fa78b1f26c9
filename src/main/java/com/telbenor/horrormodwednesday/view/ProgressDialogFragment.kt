/*
 * A dialog fragment that shows the text progress layout and cannot be cancelled by the user.
 */
package com.telbenor.horrormodwednesday.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telbenor.horrormodwednesday.databinding.TextProgressBaseBinding

class ProgressDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return TextProgressBaseBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set once the view exists, so back presses and outside taps do not dismiss the
        // dialog, and the code that shows it must dismiss it.
        this.isCancelable = false
    }
}
