/*
 * Sets the spacing around each item in a row: every item gets a 16dp top margin, the first and
 * last items get 16dp outer margins, and inner edges get half of 12dp.
 */
package app.devicepage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class CollectionItemDecoration : RecyclerView.ItemDecoration() {

    private val largeSpacing = 16.dpToPx
    private val smallSpacing = 12.dpToPx

    override fun getItemOffsets(
        outRect: android.graphics.Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        outRect.top = largeSpacing

        // Each of two neighbouring items adds 6dp, so they sit 12dp apart, while the first item
        // starts 16dp from the edge.
        if (position == 0) {
            outRect.left = largeSpacing
        } else {
            outRect.left = smallSpacing / 2
        }

        // The last item is at itemCount - 1: with 5 items, position 4 gets 16dp on the right.
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.right = largeSpacing
        } else {
            outRect.right = smallSpacing / 2
        }
    }
}
