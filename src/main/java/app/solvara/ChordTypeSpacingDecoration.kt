package app.solvara

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

/**
 * Spacing for the horizontal chord type list: 16dp before the first item, 10dp after each item
 * and 16dp after the last, like the key row below it.
 */
class ChordTypeSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) dpToPx(16) else 0
        outRect.right = if (position == count - 1) dpToPx(16) else dpToPx(10)
    }
}
