/*
 * Wraps an inflated comment input bar that takes text, keeps track of which comment is being
 * replied to, and passes events on to a CommentEditCallbacks. bindComment stores the current
 * CommentWrapper, clears the text, fills or hides the reply-to label, and reports through
 * onCommentBound. The cancel button and clearInput both rebind the default wrapper given to
 * setDefaultCommentWrapper. The input drops any inserted text that contains an angle bracket, is
 * capped at 8000 characters, and enables the send icon only for non-blank text. UserSession's
 * login state decides whether a tap opens SignInActivity or focuses the input and shows the
 * keyboard.
 */
package com.garlavio.views

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garlavio.data.CommentWrapper
import com.garlavio.user.pages.SignInActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.CommentEditTextBinding
import app.config.UserSession

class CommentEditTextLayout(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    /**
     * When true, a wrapper that has neither reply nor replyReply hides the reply-to label instead
     * of naming the comment's author.
     */
    private var commentDetail: Boolean = false
    lateinit var binding: CommentEditTextBinding

    /**
     * Rebound by the cancel button and by clearInput; if it is null, the reply-to label is hidden.
     */
    private var defaultComment: CommentWrapper? = null

    private var currentComment: CommentWrapper? = null
    /**
     * Read-only access to the wrapper last passed to bindComment.
     */
    val commentWrapper get() = currentComment

    private var callbacks: CommentEditCallbacks? = null

    fun updateSendVisibility() {
        // Toggles the sign-in overlay, showing it only while the user is logged out.
        binding.signInView.isVisible = !UserSession.isLoggedIn()
    }

    fun setCommentDetail(isDetail: Boolean) {
        commentDetail = isDetail
    }

    fun setDefaultCommentWrapper(wrapper: CommentWrapper?) {
        defaultComment = wrapper
    }

    fun setOnEditCallbacks(callbacks: CommentEditCallbacks) {
        this.callbacks = callbacks
    }

    interface CommentEditCallbacks {
        fun onSubmit(text: CharSequence)
        fun onFocusChange(view: View, hasFocus: Boolean)
        fun onCommentBound(wrapper: CommentWrapper?)
        fun onTextChanged2(text: CharSequence?)
        fun onCancel()
    }

    class AngleBracketFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
//            source是即将输入的内容
//            dest是原始的文本内容
//            dstart和dend是替换或者新增的位置区间
            if (source != null && (source.contains("<") || source.contains(">"))) {
                // Returning an empty string drops the whole inserted chunk, so pasting "a<b"
                // inserts nothing rather than "ab".
                return ""
            }
            // Returning null keeps the source text unchanged.
            return null
        }
    }

    init {
        init(context)
    }

    private fun onSendClick(view: View) {
        // Sends the raw text without trimming. The icon is enabled only for non-blank text, so a
        // click on an enabled icon never sends empty input.
        callbacks?.onSubmit(binding.addComment.text.toString())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onLoginClick(context: Context, view: View) {
        if (!UserSession.isLoggedIn()) {
            // For a logged-in user, tapping the input only reports the click.
            SignInActivity.launcher.start(context)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCancelClick(view: View) {
        // The default wrapper is rebound before onCancel, so callbacks see onCommentBound first.
        // Because keepKeyboard is false, this also asks for the keyboard, or opens sign-in when
        // the user is logged out.
        bindComment(defaultComment)
        callbacks?.onCancel()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onInputFocusChange(view: View, hasFocus: Boolean) {
        callbacks?.onFocusChange(view, hasFocus)
        // The send icon is shown only while the input has focus.
        binding.sendIcon.isVisible = hasFocus
    }

    private fun onReplyClick(context: Context, view: View) {
        if (!UserSession.isLoggedIn()) {
            SignInActivity.launcher.start(context)
        } else {
            // Hides the sign-in overlay and then focuses the input.
            binding.signInView.isVisible = false
            showKeyboard()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun hideKeyboard(activity: Activity) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses whichever view holds focus in the activity, which is not necessarily this input. If
        // no view has focus, nothing happens.
        val view: View? = activity.currentFocus
        view?.let { imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
    }

    private fun init(context: Context) {
        // Inflated without a parent and then added as a child of this layout.
        binding = CommentEditTextBinding.inflate(LayoutInflater.from(context))
        this.addView(binding.root)
        binding.sendIcon.setOnClickListener { onSendClick(it) }
        binding.addComment.setOnClickListener {
            onLoginClick(context, it)
        }
        binding.cancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.addComment.onFocusChangeListener =
            OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onInputFocusChange(v, hasFocus)
            }
        // A logged-in user starts without the sign-in overlay; updateSendVisibility can change
        // this later.
        if (UserSession.isLoggedIn()) {
            binding.signInView.isGone = true
        }
        binding.signInView.setOnClickListener {
            onReplyClick(context, it)
        }
        binding.addComment.filters =
            arrayOf(AngleBracketFilter(), InputFilter.LengthFilter(8000)) // 添加过滤器
        // Starts disabled because the input starts empty.
        binding.sendIcon.isEnabled = false
        binding.addComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text such as "  " keeps the icon disabled.
                binding.sendIcon.isEnabled =
                    !(s.isNullOrEmpty() || s.toString().trim().isEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
                // Called after every edit, including the clears done by bindComment and
                // clearInput.
                callbacks?.onTextChanged2(s?.toString())
            }
        })
    }

    fun clearInput() {
        // keepKeyboard is true here, so clearing never opens the keyboard or the sign-in screen.
        bindComment(defaultComment, true)
        binding.addComment.clearFocus()
        binding.addComment.text = null
    }

    fun bindComment(wrapper: CommentWrapper?, keepKeyboard: Boolean = false) {
        currentComment = wrapper
        if (!keepKeyboard) {
            showKeyboard()
        }
        // The text is cleared on every bind, so switching to a different reply target discards the
        // draft.
        binding.addComment.text.clear()
        // Example: in detail mode, a wrapper with only a top-level comment hides the label.
        // Outside detail mode, the same wrapper shows the comment author's nickname.
        if (wrapper == null || (wrapper.replyReply == null && wrapper.reply == null && commentDetail)) {
            binding.replyToLayout.isGone = true
        } else {
            binding.replyToLayout.isVisible = true
            binding.replyToText.text =
                if (wrapper.replyReply != null) {
                    wrapper.replyReply!!.moreReplyUserNickName ?: ""
                } else if (wrapper.reply != null) {
                    wrapper.reply!!.replyUserNickName ?: ""
                } else {
                    wrapper.comment.commentUserNickName ?: ""
                }
        }
        // Reported after the label is updated, and also when the wrapper is null.
        callbacks?.onCommentBound(wrapper)
    }

    fun showKeyboard() {
        if (!UserSession.isLoggedIn()) {
            SignInActivity.launcher.start(context)
        } else {
            // Focusability is set again before focus is requested, in case the input was made
            // unfocusable.
            binding.addComment.isFocusable = true
            binding.addComment.isFocusableInTouchMode = true
            binding.addComment.requestFocus()
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT only asks the input method to show itself; the input method may
            // decline.
            inputMethodManager.showSoftInput(binding.addComment, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun setHintText(text: String) {
        binding.addComment.hint = text
    }

    fun setHintText(res: Int) {
        // res must be a string resource id.
        binding.addComment.hint = context.resources.getString(res)
    }
}
