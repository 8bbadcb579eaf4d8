/*
 * Routes input-method calls for one view to the system InputMethodManager. Each method ending in 2
 * forwards its arguments and always passes the same view. Keyboard show and hide calls go to a
 * SoftInputHelper built for that view.
 */
package ui.input

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

/**
 * ImeBridge
 * Forwards IME calls for [view] to the system InputMethodManager and the soft keyboard helper.
 */
class ImeBridge(private val view: View) : ImeApi {
    /**
     * Fetched from the view's context on the first call that needs it, not at construction. NONE
     * mode adds no locking, so this assumes single-threaded access.
     */
    private val imm by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    /**
     * Created eagerly with the same view, unlike imm.
     */
    private val softInputHelper = SoftInputHelper(view)

    override fun isActive2(): Boolean {
        return imm.isActive(view)
    }

    override fun updateExtractedText2(token: Int, extractedText: ExtractedText) {
        imm.updateExtractedText(view, token, extractedText)
    }

    override fun updateSelection2(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        imm.updateSelection(view, selectionStart, selectionEnd, compositionStart, compositionEnd)
    }

    override fun restartInput2() {
        imm.restartInput(view)
    }

    override fun updateCursorAnchorInfo2(cursorAnchorInfo: CursorAnchorInfo) {
        imm.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun showKeyboard() {
        softInputHelper.show()
    }

    override fun hideKeyboard() {
        softInputHelper.hide()
    }
}
