/*
 * Runs the activity's search when the keyboard's search action is pressed, and returns true for
 * every action so all of them count as handled.
 */
package com.telbenor.horrormodwednesday.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.TextView

class EditorActionListener(private val activity: SearchActivitytanggulkretek): TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == IME_ACTION_SEARCH) activity.performSearch()
        return true
    }
}
