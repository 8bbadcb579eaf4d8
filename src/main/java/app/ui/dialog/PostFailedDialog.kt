package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import app.ext.DimensionUtilsKt
import com.garlavio.doriff.R

/**
 * Tells that sending a configuration to the device failed, with the message given; callers close
 * it themselves (cancel()) or close the screen.
 */
class PostFailedDialog(
    context: Context,
    message: String,
    themeResId: Int = R.style.DonnerDialog
) : Dialog(context, themeResId) {

    init {
        val text = TextView(context)
        text.text = message
        text.gravity = Gravity.CENTER
        val padding = DimensionUtilsKt.dpToPx(24)
        text.setPadding(padding, padding, padding, padding)
        setContentView(text)
    }
}
