package picker

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.ext.DimensionUtilsKt
import com.garlavio.doriff.R

/**
 * Dialog listing [items] one per row; the row equal to [selected] is shown in bold. Tapping a row
 * hands its text and this dialog to [onSelect], which decides whether to close it.
 */
class ListPickerDialog(
    context: Context,
    title: String?,
    selected: String?,
    items: List<String>,
    onSelect: (String, DialogInterface) -> Unit
) : Dialog(context, R.style.DonnerDialog) {

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        if (title != null) {
            val titleView = TextView(context)
            titleView.text = title
            titleView.gravity = Gravity.CENTER
            titleView.setTypeface(titleView.typeface, Typeface.BOLD)
            titleView.setPadding(DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8))
            column.addView(titleView)
        }
        for (item in items) {
            val row = TextView(context)
            row.text = item
            row.gravity = Gravity.CENTER
            row.minHeight = DimensionUtilsKt.dpToPx(48)
            row.setPadding(DimensionUtilsKt.dpToPx(16), 0, DimensionUtilsKt.dpToPx(16), 0)
            if (item == selected) {
                row.setTypeface(row.typeface, Typeface.BOLD)
            }
            row.setOnClickListener { onSelect(item, this) }
            column.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val scroll = ScrollView(context)
        scroll.addView(column)
        setContentView(scroll)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
