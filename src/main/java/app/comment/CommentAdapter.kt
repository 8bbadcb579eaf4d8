package app.comment

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.garlavio.data.Comment

class CommentAdapter {
    class ReplyLayoutListener(
        private val textView: TextView,
        private val comment: Comment,
        private val adapter: CommentAdapter,
        private val holder: CommentViewHolder,
        private val position: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Callback method to be invoked when the global layout state or the visibility of views
         * within the view tree changes
         */
        override fun onGlobalLayout() {
            val vto = textView.viewTreeObserver
            // Removed first so this runs once per attachment; later layout passes will not
            // truncate the already shortened text again.
            vto.removeOnGlobalLayoutListener(this)
            if (textView.lineCount >= 2) {
                val content: CharSequence? = textView.text
                if (content != null) {
                    if (content.isEmpty()) {
                        return
                    }
                    // Line 1 is the second line, so this is the end offset of the visible two
                    // lines, clamped to the text length.
                    val secondLineEnd: Int = textView.layout.getLineEnd(1).coerceAtMost(content.length)
                    // Truncation applies only when text continues past line two.
                    if (secondLineEnd > 0 && (content.toString() != content.subSequence(
                            0,
                            secondLineEnd
                        ).toString())
                    ) {
                        val nickName: String = comment.replyUserNickName!!
                        // Skips the nickname plus one separator character; for example, nickname
                        // "Ann" starts the reply at offset 4.
                        val start: Int = nickName.length + 1
                        // Leaves room for the three dots. If secondLineEnd is 40, the cut ends at
                        // 37, but never before start.
                        val end: Int = (secondLineEnd - 3)
                            .coerceAtMost(content.length)
                            .coerceAtLeast(start)
                        if (end > start) {
                            //超过两行，显示...
                            val name: String = comment.replyUserNickName!!
                            val replyContent: String = String.format("%s...", content.subSequence(start, end))
                            adapter.bindReplyText(holder, position, name, replyContent)
                        }
                    }
                }
            }
        }
    }

    class CommentPreDrawListener(
        private val holder: CommentViewHolder
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            holder.binding.commentLayout.commentText.viewTreeObserver.removeOnPreDrawListener(this)
            val layout = holder.binding.commentLayout.commentText.layout
            val lineCount = layout?.lineCount ?: 0
            // Twelve or more laid-out lines decide whether the expand controls show; shorter text
            // always hides them.
            if (lineCount >= 12) {
                val model: Comment? = holder.binding.commentLayout.commentText.tag as? Comment
                model?.let {
                    var length = 0
                    for (i in 0 until lineCount) {
                        length += layout.getLineEnd(i) - layout.getLineStart(i)
                        // Sums the characters of the first twelve lines only (indices 0 to 11).
                        if (i == 11) {
                            break
                        }
                    }
                    // If those twelve lines already hold the whole comment, nothing is hidden and
                    // no expand control is needed.
                    if (it.commentContent == holder.binding.commentLayout.commentText.text.subSequence(0, length).toString()) {
                        holder.binding.commentLayout.expandText.visibility = View.GONE
                        holder.binding.commentLayout.expandIcon.visibility = View.GONE
                    } else {
                        holder.binding.commentLayout.expandText.visibility = View.VISIBLE
                        holder.binding.commentLayout.expandIcon.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.binding.commentLayout.expandText.visibility = View.GONE
                holder.binding.commentLayout.expandIcon.visibility = View.GONE
            }
            // Returning true lets the current frame draw.
            return true
        }
    }

    class ClickAction(
        val holder: CommentViewHolder
    ) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            holder.itemView.performClick()
        }
    }

    class ReplyClickAction(
        val holder: CommentViewHolder
    ) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            holder.binding.replyView.performClick()
        }
    }
}
