/*
 * Pads list items: every item gets a 16dp right margin, and only the first three adapter positions
 * also get a 16dp left margin.
 */
package app.devicepage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class SongRowScrollListener : RecyclerView.ItemDecoration() {

    private val smallSpacing = 12.dpToPx
    private val largeSpacing = 16.dpToPx

    override fun getItemOffsets(
        outRect: android.graphics.Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        outRect.right = largeSpacing
        
        // Positions 0, 1 and 2 get 16dp on the left. From position 3 on, the left margin is 0, so
        // the gap comes only from the previous item's right margin.
        if (position < 3) {
            outRect.left = largeSpacing
        } else {
            outRect.left = 0
        }
    }
}
