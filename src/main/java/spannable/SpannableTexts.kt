package spannable

import android.widget.TextView
import app.richtext.RichTextUtils
import app.richtext.SpanSink

/**
 * Fills the TextView with the pieces and link spans the block adds (see RichTextUtils.setRichText).
 */
fun TextView.addSpannableTexts(addTexts: SpanSink.() -> Unit) {
    RichTextUtils.setRichText(this) { sink ->
        (sink as SpanSink).addTexts()
        Unit
    }
}
