/*
 * Reserves space below each RecyclerView item and paints a solid bar of dividerColor into that
 * space. getItemOffsets adds dividerHeight to every item's bottom and rightInset to its right.
 * onDraw then fills a rectangle in the bottom gap of each attached child, from the left inset to
 * the right inset. Drawing happens in onDraw, beneath the item views.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * DividerDecoration
 * Draws a simple horizontal divider under each visible item + trailing inset area.
 */
class DividerDecoration(
    val dividerHeight: Int,
    val dividerColor: Int = Color.parseColor("#2B2E33"),
    val leftInset: Int = 0,
    val rightInset: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Set up once in init from dividerColor and reused for every rectangle.
     */
    private val paint = Paint()

    init {
        paint.color = dividerColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // leftInset is not reserved here; it only moves where the bar starts.
        outRect.bottom = dividerHeight
        outRect.right = rightInset
    }

    /**
     * For each attached child, the bar spans from leftInset plus the parent's left padding to the
     * width minus the right padding and rightInset. Vertically it runs from child.bottom to
     * child.bottom plus dividerHeight. For example, dividerHeight 2, leftInset 16, paddings 8,
     * width 400, rightInset 0 and child.bottom 100 give the rectangle (24, 100, 392, 102).
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Requires a LinearLayoutManager; any other layout manager type makes this cast throw.
        val manager = parent.layoutManager as LinearLayoutManager
        var child: View?
        val childCount = manager.childCount
        for (i in 0 until childCount) {
            // getChildAt takes the index among attached children, not the adapter position
            child = manager.getChildAt(i)
            if (child != null) {
                c.drawRect(
                    leftInset.toFloat() + parent.paddingLeft,
                    child.bottom.toFloat(),
                    parent.width.toFloat() - parent.paddingRight - rightInset,
                    child.bottom.toFloat() + dividerHeight,
                    paint
                )
            }
        }
    }
}
