package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.garlavio.doriff.R
import java.util.Locale

/**
 * Asks for an invitation code: confirm hands the typed code (trimmed, in capitals) to its confirm
 * listener, cancel calls its cancel listener; each listener decides whether the dialog closes.
 */
class InputCodeDialog(context: Context) : Dialog(context) {

    interface OnConfirmListener {
        fun onConfirm(dialog: InputCodeDialog, code: String)
    }

    interface OnCancelListener {
        fun onCancel(dialog: InputCodeDialog)
    }

    private var confirmListener: OnConfirmListener? = null
    private var cancelListener: OnCancelListener? = null

    fun setOnConfirm(listener: OnConfirmListener) {
        confirmListener = listener
    }

    fun setOnCancel(listener: OnCancelListener) {
        cancelListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_input_code)
        val input = findViewById<EditText>(R.id.dialog_code_input)
        findViewById<TextView>(R.id.dialog_code_confirm).setOnClickListener {
            confirmListener?.onConfirm(this, input.text.toString().trim().uppercase(Locale.US))
        }
        findViewById<TextView>(R.id.dialog_code_cancel).setOnClickListener {
            cancelListener?.onCancel(this) ?: dismiss()
        }
    }
}
