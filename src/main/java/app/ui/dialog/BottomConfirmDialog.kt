package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import app.binding.ConfirmDialogBinding
import com.garlavio.doriff.R

/**
 * Confirmation shown at the bottom of the screen: the message with a confirm and a cancel button.
 * Each button hands the dialog to its callback, which decides whether to close it.
 */
class BottomConfirmDialog(
    context: Context,
    message: String,
    private val onConfirm: (BottomConfirmDialog) -> Unit,
    private val onCancel: (BottomConfirmDialog) -> Unit
) : Dialog(context, R.style.BottomSheetDialog) {

    private val binding = ConfirmDialogBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        binding.text.visibility = View.GONE
        binding.msg.text = message
        binding.positionButton.setText(R.string.yes)
        binding.negativeButton.setText(R.string.cancel)
        binding.positionButton.setOnClickListener { onConfirm(this) }
        binding.negativeButton.setOnClickListener { onCancel(this) }
    }
}
