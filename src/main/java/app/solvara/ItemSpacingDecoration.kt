package app.solvara

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the horizontal char list of the chord edit sheet: the first item gets the
 * horizontal gap on both sides, the others only after them; every item gets the vertical gap
 * above and below.
 */
class ItemSpacingDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) horizontal else 0
        outRect.right = horizontal
        outRect.top = vertical
        outRect.bottom = vertical
    }
}
