/*
 * Item decoration that gives every item zero offsets on all four sides, so adjacent items touch.
 * The constructor value is not read.
 */
package com.telbenor.horrormodwednesday.view.adapter.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ZeroOffsetDecoration(value: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect[0, 0, 0] = 0
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0
        }
        outRect.right = 0
        outRect.left = 0
        outRect.bottom = 0
    }
}
