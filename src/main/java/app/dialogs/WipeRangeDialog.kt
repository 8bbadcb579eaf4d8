/*
 * Shows each range from the given list as a full-width tappable button labelled with its start and
 * end, stacked in the dialog's list layout. Tapping a button passes the dialog and that button's
 * range to the callback. show() then sets the window to a fixed width and a transparent
 * background.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import app.binding.WipeRangeDialogBinding
import app.ext.dpToPx
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import fretboard.SpanHelper

/**
 * 抹除范围
 */
class WipeRangeDialog(
    context: Context,
    list: List<SpanHelper.Range>,
    callback: (dialog: WipeRangeDialog, wipeRange: SpanHelper.Range) -> Unit
) : Dialog(context, R.style.DonnerDialog) {
    private val binding = WipeRangeDialogBinding.inflate(LayoutInflater.from(context), null, false)
    init {
        setContentView(binding.root)
        list.forEach {
            val wipeRange = it
            val textView = YYButton(context)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(context.getColor(R.color.text_1))
            textView.textSize = 16f
            // The label joins the range bounds with " X ", so start 3 and end 7 read "3 X 7".
            textView.text = "${wipeRange.start} X ${wipeRange.end}"
            textView.layoutParams = LinearLayout.LayoutParams(-1, 42.dpToPx())

            textView.setYYRadius(4.dpToPx())
            // Only a selected range gets the highlight background; the others keep the button's
            // default look.
            if (wipeRange.isSelected) {
                textView.setYYBackgroundNormalColor(context.getColor(R.color.button2))
            }
            // The range is kept in the view's tag, and the click handler reads it back from the
            // tag.
            textView.tag = wipeRange
            textView.setOnClickListener { view ->
                val wipeRange = textView.tag as SpanHelper.Range
                // The click handler never dismisses the dialog; the callback gets the dialog so it
                // can close it itself.
                callback(this@WipeRangeDialog, wipeRange)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding.listLayout.addView(textView)
        }
    }

    override fun show() {
        super.show()
        // Sets the width to 280dp with a height that wraps the content, then assigns the
        // attributes back to the window so the change takes effect.
        window?.attributes?.let { attributes ->
            attributes.width = 280.dpToPx()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = attributes
        }
        // Clears the default window background so only the content layout's own drawing shows.
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
