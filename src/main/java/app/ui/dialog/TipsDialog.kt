package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import app.ext.DimensionUtilsKt
import com.garlavio.doriff.R

/**
 * Dialog showing a single line of tip text; callers close it themselves with cancel().
 */
class TipsDialog(context: Context, message: String) : Dialog(context, R.style.DonnerDialog) {

    init {
        val tips = TextView(context)
        tips.text = message
        tips.gravity = Gravity.CENTER
        val padding = DimensionUtilsKt.dpToPx(24)
        tips.setPadding(padding, padding, padding, padding)
        setContentView(tips)
    }
}
