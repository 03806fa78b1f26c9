/*
 * Responds to the lock dialog's watch button by showing a rewarded ad, then acts on its result. On
 * an unlock it shows a toast, marks the cached item unlocked in the view model and refreshes the
 * whole adapter. On a failure it shows an error toast instead.
 */
package com.telbenor.horrormodwednesday.view.tabs

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.telbenor.horrormodwednesday.R
import com.telbenor.horrormodwednesday.util.showFragmentToast
import com.telbenor.horrormodwednesday.viewmodel.setCachedItemUnlocked
import kotlinx.coroutines.launch

internal class UnlockDialogListener(
    private val fragment: BaseTabFragment
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.getAds().showRewarded(
            activity = fragment.requireActivity(),
            fragmentManager = fragment.childFragmentManager,
            onDismiss = UnlockResultCallback(fragment),
        )
    }


    private class UnlockResultCallback(
        private val fragment: BaseTabFragment
    ): (Boolean, Boolean) -> Unit {

        override fun invoke(unlocked: Boolean, failed: Boolean) {
            if (unlocked) {
                fragment.showFragmentToast(fragment.getString(R.string.unlocked))
                // The view model update runs in a coroutine on the fragment's lifecycle scope, and
                // notifyDataSetChanged follows it in the same coroutine, so the list redraws after
                // the update.
                fragment.lifecycleScope.launch {
                fragment.getViewModel().setCachedItemUnlocked()
                fragment.getAdapter().notifyDataSetChanged()
                }
                return
            }

            // Unlocked is checked first, so failed matters only when unlocked is false; when
            // neither flag is set, nothing happens.
            if (failed) {
                fragment.showFragmentToast(fragment.getString(R.string.something_happened))
                return
            }
        }
    }
}
