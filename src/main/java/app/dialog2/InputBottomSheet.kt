/*
 * A bottom-sheet dialog for editing one line of text, which hands the result to a callback on
 * confirm. The init block configures the window first, then sets the content view, because window
 * features must be requested before content is added. Because the window is laid out with no
 * limits, the insets listener pads the views itself so they stay clear of the status bar and
 * keyboard. show() focuses the field and raises the keyboard after a short delay. cancel() hides
 * the keyboard before the dialog goes away.
 */
package app.dialog2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.DialogChordLineEditTextBinding
import app.ext.dpToPx
import com.garlavio.doriff.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class InputBottomSheet(context: Context, text: String?, private val whenOnEdited: (InputBottomSheet, String) -> Unit) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * Inflated with no parent, so the binding's root has no layout params until setContentView
     * attaches it.
     */
    private var binding: DialogChordLineEditTextBinding =
        DialogChordLineEditTextBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        this.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE);
            decorView.setPadding(0, 0, 0, 0);
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT;
                height = WindowManager.LayoutParams.WRAP_CONTENT;
                windowAnimations = R.style.BottomInAndOutStyle;
                gravity = Gravity.BOTTOM;
            }
            setBackgroundDrawableResource(android.R.color.transparent);
            // With FLAG_LAYOUT_NO_LIMITS the window may extend under the system bars, so
            // applyWindowInsets supplies all system-bar and keyboard spacing.
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }
        ViewCompat.setOnApplyWindowInsetsListener(window!!.decorView, this::applyWindowInsets)

        setContentView(binding.root)

        // A null text leaves the field as the layout defines it.
        text?.also {
            binding.text.setText(it)
        }

        binding.confirm.setOnClickListener(::onConfirmClick)
    }

    /**
     * The decor view's bottom padding equals the keyboard height, which lifts the sheet above it.
     * Example: with the keyboard at 800 px, the decor bottom is 800 and the root bottom is 10 dp.
     * With the keyboard hidden and a 48 px navigation bar, the decor bottom is 0 and the root
     * bottom is 48 px plus 10 dp.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

        v.setPadding(
            v.paddingLeft,
            systemBars.top,
            v.paddingRight,
            ime.bottom
        )

        // While the keyboard is shown it already covers the navigation bar area
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            if (ime.bottom > 0) 10.dpToPx else systemBars.bottom + 10.dpToPx
        )

        return insets
    }

    private fun onConfirmClick(view: View) {
        // A null Editable is sent as an empty string. The dialog does not dismiss itself, so the
        // callback decides whether to close it.
        val text = binding.text.text?.toString() ?: ""
        whenOnEdited(this, text)
    }

    override fun show() {
        super.show()
        binding.text.isFocusable = true
        binding.text.isFocusableInTouchMode = true
        binding.text.requestFocus()
        // The keyboard is requested 220 ms after the focus request rather than immediately after
        // show().
        binding.text.postDelayed({ showKeyboard() }, 220L)
    }

    private fun showKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.text, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun cancel() {
        // Only a focused view supplies a window token. If nothing has focus, no hide request is
        // made.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.also {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        super.cancel()
    }
}
