package yl

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span drawn in the given colour without underline; a tap hands the view to onClick.
 */
class ColorClickSpan(val position: Int, val color: Int, val onClick: (Any?) -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
