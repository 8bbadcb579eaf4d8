/*
 * Shows a flat list of CommentWrapper rows as a threaded discussion: top-level comments, replies,
 * replies to replies, and footer rows that invite a new reply. Each row's level comes from which
 * parts of the wrapper are set, checked as replyReply first, then reply, then the plain comment,
 * with type 0 marking a footer. The same precedence picks the view type, the displayed text, the
 * like state, the fold state and the deletion target. onCreateViewHolder picks a holder per view
 * type, and each holder's bindData runs the shared bind helpers below. Smaller refreshes use the
 * string payloads "read_more", "like", "user_change" and "update_replying_state", handled in the
 * payload overload of onBindViewHolder. Rows are changed in place in the shared list and then
 * re-notified, and user actions go out through CommentActionListener.
 */
package app.comment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentDetail3ItemBinding
import app.binding.CommentDetailItemBinding
import app.binding.CommentItemBinding
import app.binding.CommentWriteItemBinding
import app.binding.LayoutCommentDetailItemBinding
import app.config.ImageLoader
import app.config.TimeUtils
import app.config.UserSession
import app.ext.dpToPx
import kotlin.Pair
import com.garlavio.data.CommentWrapper
import com.garlavio.data.User
import com.garlavio.doriff.R
import com.garlavio.medo.pages.UserProfileActivity
import com.garlavio.ui.views.YYAvatarView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ui2.CertifiedBadgeSpan

/**
 * Keeps the caller's list itself rather than a copy. insertReply, markDeleted and updateUserInfo
 * change it in place, so anyone else holding the same list sees those changes.
 */
class CommentAdapter2(
    private val context: Context,
    private val list: MutableList<CommentWrapper>,
    private val onListener: CommentActionListener
) : RecyclerView.Adapter<CommentAdapter2.BaseCommentHolder>() {
    /**
     * Returns the live backing list, so later changes made by the adapter show through it.
     */
    fun getComments(): List<CommentWrapper> = list
    /**
     * Reads the wrapper from the tag that bindLongClick put on the view and forwards only the
     * user's own comments. It returns true even when nothing is forwarded, so the long press is
     * always consumed here.
     */
    private fun onWrapperLongClick(view: View): Boolean {
        val wrapper = view.tag as? CommentWrapper
        if (wrapper != null && wrapper.isOwnComment()) {
            onListener.onLongPress(wrapper)
        }
        return true
    }

    /**
     * Sends a long press on the inner content view to contentLayout, so the listener and tag bound
     * there decide what happens.
     */
    private fun triggerLongClick(contentLayout: View, view: View): Boolean {
        contentLayout.performLongClick()
        return true
    }

    /**
     * Does the same ownership check as onWrapperLongClick, but reads the tag that bindContentView
     * set on the content TextView.
     */
    private fun onContentLongClick(view: View): Boolean {
        val wrapper = view.tag as? CommentWrapper
        if (wrapper != null && wrapper.isOwnComment()) {
            onListener.onLongPress(wrapper)
        }
        return true
    }

    /**
     * Flips isShowAll on the innermost level only. A wrapper holding both reply and replyReply
     * flips only replyReply. The "read_more" payload then reruns updateFoldState without a full
     * rebind.
     */
    private fun onReadMoreClick(holder: BaseCommentHolder, view: View) {
        val position = holder.getBindingAdapterPosition()
        val wrapper = list[position]
        if (wrapper.replyReply != null || wrapper.reply != null) {
            if (wrapper.replyReply != null) {
                wrapper.replyReply?.isShowAll = !(wrapper.replyReply?.isShowAll ?: false)
            } else if (wrapper.reply != null) {
                wrapper.reply?.isShowAll = !(wrapper.reply?.isShowAll ?: false)
            }
        } else {
            wrapper.comment.isShowAll = !wrapper.comment.isShowAll
        }
        notifyItemChanged(position, "read_more")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Bound by bindLikeAction to the like button, so a tap on like reaches the listener as
     * onContentClick with the row's wrapper.
     */
    private fun onItemClick(view: View) {
        val wrapper = view.tag as? CommentWrapper
        if (wrapper != null) {
            onListener.onContentClick(wrapper)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * getBindingAdapterPosition returns NO_POSITION (-1) for a holder that is no longer bound, so
     * the range check drops taps on such rows.
     */
    private fun onResendClick(holder: BaseCommentHolder, view: View) {
        val position = holder.getBindingAdapterPosition()
        if (position in list.indices) {
            onListener.onResend(list[position])
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Does the same toggle as onReadMoreClick but returns early for an unbound holder. Holders
     * attach this handler through bindReadMoreListener to the same readMore view right after
     * bindContentView, so this handler is the one that stays attached.
     */
    private fun onExpandClick(holder: BaseCommentHolder, view: View) {
        val position = holder.getBindingAdapterPosition()
        if (position !in list.indices) return
        val wrapper = list[holder.getBindingAdapterPosition()]
        if (wrapper.replyReply != null || wrapper.reply != null) {
            if (wrapper.replyReply != null) {
                wrapper.replyReply!!.isShowAll = !wrapper.replyReply!!.isShowAll
            } else if (wrapper.reply != null) {
                wrapper.reply!!.isShowAll = !wrapper.reply!!.isShowAll
            }
        } else {
            wrapper.comment.isShowAll = !wrapper.comment.isShowAll
        }
        notifyItemChanged(position, "read_more")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Reads the position when the tap happens, so the wrapper passed to onReply matches the row
     * even after insertions above it.
     */
    private fun onReplyClick(viewHolder: BaseCommentHolder, view: View) {
        val position = viewHolder.getBindingAdapterPosition()
        if (position in list.indices) {
            onListener.onReply(list[position])
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The tag is set for every row, but listeners are set only on the user's own rows.
     * onWrapperLongClick checks ownership again from the current tag, so a listener left on a
     * recycled view still forwards nothing for another user's row.
     */
    fun bindLongClick(contentLayout: View, commentContentView: View, wrapper: CommentWrapper) {
        contentLayout.tag = wrapper
        if (wrapper.isOwnComment()) {
            contentLayout.setOnLongClickListener(::onWrapperLongClick)
            commentContentView.setOnLongClickListener { return@setOnLongClickListener triggerLongClick(contentLayout, it) }
        }
    }

    /**
     * Rows with a reply get LinkMovementMethod so the UserNameSpan over the addressed nickname
     * receives taps. Top-level text from buildContentText has no spans. The fold state is worked
     * out last, once the text is set.
     */
    fun bindContentView(content: TextView, wrapper: CommentWrapper, readMore: View, holder: BaseCommentHolder) {
        content.tag = wrapper
        if (wrapper.replyReply != null || wrapper.reply != null) {
            content.setText(buildContentText(wrapper))
            content.movementMethod = LinkMovementMethod.getInstance()
        } else {
            content.setText(buildContentText(wrapper))
        }

        if (wrapper.isOwnComment()) {
            content.setOnLongClickListener(::onContentLongClick)
        }

        // Each holder calls bindReadMoreListener on this same view immediately afterwards, which
        // replaces this listener with onExpandClick.
        readMore.setOnClickListener {
            onReadMoreClick(holder, it)
        }

        updateFoldState(holder, wrapper)
    }

    /**
     * Takes the like flag from the innermost level present and treats a null flag as not liked. It
     * then picks theme9 for liked and text_3 otherwise.
     */
    fun bindLikeColor(view: TextView?, wrapper: CommentWrapper) {
        if (view == null) return
        val isLiked: Boolean =
            if (wrapper.replyReply != null) {
                wrapper.replyReply?.isMoreReplyLike ?: false
            } else if (wrapper.reply != null) {
                wrapper.reply?.isReplyLike ?: false
            } else {
                wrapper.comment.isCommentLike ?: false
            }

        val color = if (isLiked) {
            R.color.theme9
        } else {
            R.color.text_3
        }
        view.setTextColor(context.getColor(color))
    }

    /**
     * Takes the count from the innermost level, with null read as 0. A count of 0 makes the view
     * INVISIBLE, so it still holds its space. Otherwise placement depends on the content text
     * length: under 14 characters puts the count right after anchorId, and longer text aligns it
     * to the end of content_layout. For example, a reply shown as "Ann ok" is 6 characters and
     * sits after the reply button.
     */
    fun bindLikeCountText(view: TextView?, contentView: TextView, anchorId: Int, wrapper: CommentWrapper) {
        if (view == null) return
        val count: Int =
            if (wrapper.replyReply != null) {
                wrapper.replyReply?.moreReplyLikeCount ?: 0
            } else if (wrapper.reply != null) {
                wrapper.reply?.replyLikeCount ?: 0
            } else {
                wrapper.comment.commentLikeCount ?: 0
            }

        view.visibility = if (count > 0) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            if ((contentView.text?.length ?: 0) < 14) {
                layoutParams.startToEnd = anchorId
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            } else {
                layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = R.id.content_layout
            }
            // Setting the params back triggers a new layout, so the changed constraints take
            // effect.
            view.layoutParams = layoutParams
            view.text = count.toString()
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Colours the button first, then tags it with the wrapper so onItemClick can read the wrapper
     * when tapped.
     */
    fun bindLikeAction(view: TextView?, wrapper: CommentWrapper) {
        if (view == null) return
        bindLikeColor(view, wrapper)
        view.tag = wrapper
        view.setOnClickListener {
            onItemClick(it)
        }
    }

    /**
     * postingType 1 shows the posting text with no icon and no retry. postingType 2 shows the
     * failure icon, the post_failed text and the retry button. Any other value hides both and
     * restores the like and reply buttons.
     */
    fun bindPostingStatus(wrapper: CommentWrapper, holder: BaseCommentHolder, contentInfo: CommentItemBinding) {
        if (wrapper.postingType == 1 || wrapper.postingType == 2) {
            contentInfo.postState.visibility = View.VISIBLE
            contentInfo.commentLike.visibility = View.GONE
            contentInfo.commentReply.visibility = View.GONE
            contentInfo.commentLike.visibility = View.GONE
            contentInfo.postRetry.setOnClickListener {
                onResendClick(holder, it)
            }
            // setCompoundDrawables uses the drawable's current bounds, so bounds are set from its
            // intrinsic size first; a null drawable just shows no icon.
            contentInfo.postState.setCompoundDrawables(
                if (wrapper.postingType != 1) {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_post_failed)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable
                } else null, null, null, null
            )
            if (wrapper.postingType == 1) {
                contentInfo.postRetry.visibility = View.GONE
                contentInfo.postState.text = context.getString(R.string.posting)
            } else {
                contentInfo.postRetry.visibility = View.VISIBLE
                contentInfo.postState.text = context.getString(R.string.post_failed)
            }
        } else {
            contentInfo.postRetry.visibility = View.GONE
            contentInfo.postState.visibility = View.GONE
            contentInfo.commentLike.visibility = View.VISIBLE
            contentInfo.commentReply.visibility = View.VISIBLE
            contentInfo.commentLike.visibility = View.VISIBLE
        }
    }

    /**
     * The body is empty, so the replying state changes only the background set in bindContentInfo.
     */
    fun onReplyingChanged(contentInfo: CommentItemBinding, isReplying: Boolean) {}

    /**
     * Gives readMoreCover a background that runs from transparent on the left to the comment
     * background colour on the right, then routes readMore taps to onExpandClick.
     */
    fun bindReadMoreListener(view: View, holder: BaseCommentHolder) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(context.getColor(R.color.transparent), context.getColor(R.color.color_bg_comment_content))
        )
        findLineView(holder)?.background = gradientDrawable

        view.setOnClickListener {
            onExpandClick(holder, it)
        }
    }

    /**
     * The position argument plays no part in the click. onReplyClick reads the holder's position
     * when the tap happens.
     */
    fun bindReplyListener(view: TextView, position: Int, holder: BaseCommentHolder) {
        view.setOnClickListener {
            onReplyClick(holder, it)
        }
    }

    /**
     * Appends two spaces and attaches the badge span to the second one only, so the first space
     * keeps a gap. For "Ann" (length 3) the text becomes "Ann  " and the span covers index 4 to 5.
     */
    fun bindUserNameText(view: TextView, text: String, isCertified: Boolean) {
        if (isCertified) {
            val spannableString = SpannableStringBuilder()
            spannableString.append(text)
            spannableString.append("  ")
            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_certified)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            spannableString.setSpan(
                CertifiedBadgeSpan(drawable),
                text.length + 1,
                text.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spannableString
            view.movementMethod = LinkMovementMethod.getInstance()
        } else {
            view.text = text
        }
    }

    fun setTimeText(view: TextView, text: String) {
        view.text = text
    }

    /**
     * Reads the content and the isShowAll flag from the innermost level, the same level that the
     * read-more handlers toggle. maxLines is set before anything else, so even empty content gets
     * the right limit. Empty content leaves readMore and the cover untouched.
     */
    fun updateFoldState(holder: BaseCommentHolder, wrapper: CommentWrapper) {
        var isShowAll = false
        val content = if (wrapper.replyReply != null || wrapper.reply != null) {
            if (wrapper.replyReply != null) {
                isShowAll = wrapper.replyReply!!.isShowAll
                wrapper.replyReply?.moreReplyContent ?: ""
            } else if (wrapper.reply != null) {
                isShowAll = wrapper.reply!!.isShowAll
                wrapper.reply?.replyContent ?: ""
            } else ""
        } else {
            isShowAll = wrapper.comment.isShowAll
            wrapper.comment.commentContent ?: ""
        }
        val contentView = findContentView(holder)
        contentView?.maxLines = if (isShowAll) Int.MAX_VALUE else MAX_LINES
        if (!TextUtils.isEmpty(content)) {
            // When expanded, readMore and the cover are simply hidden. When collapsed, the line
            // count is only known after layout, so the check runs in a pre-draw pass.
            if (isShowAll) {
                contentView?.maxLines = Int.MAX_VALUE
                findReadMoreView(holder)?.visibility = View.GONE
                findLineView(holder)?.visibility = View.GONE
            } else {
                contentView?.maxLines = MAX_LINES
                // The tag lets the deferred listener read the wrapper this view holds when it
                // runs.
                contentView?.tag = wrapper
                contentView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    // The views are fetched again from the holder, and the listener removes itself
                    // before doing anything else, so it runs once per registration. Returning true
                    // lets the frame draw either way. If no layout exists yet, nothing changes.
                    override fun onPreDraw(): Boolean {
                        val contentView = findContentView(holder)
                        val readMoreView = findReadMoreView(holder)
                        val lineView = findLineView(holder)
                        contentView?.viewTreeObserver?.removeOnPreDrawListener(this)
                        val layout = contentView?.layout
                        if (layout != null) {
                            val lineCount = layout.lineCount
                            // Fewer than MAX_LINES laid-out lines means the whole text fits, so
                            // readMore and the cover are hidden.
                            if (lineCount < MAX_LINES) {
                                readMoreView?.visibility = View.GONE
                                lineView?.visibility = View.GONE
                            } else {
                                val wrapper = contentView.tag as? CommentWrapper
                                wrapper?.let {
                                    var textLength = 0
                                    // Adds up the characters of each line until MAX_LINES lines
                                    // are counted. It then compares that prefix of the shown text
                                    // with the full built text. For a 300-character text whose
                                    // first 12 lines hold 280 characters, the two differ and
                                    // readMore appears. If exactly 12 lines hold all of it, they
                                    // match and readMore stays hidden.
                                    for (i in 0 until lineCount) {
                                        textLength += (layout.getLineEnd(i) - layout.getLineStart(i))
                                        if (i == MAX_LINES - 1) {
                                            val newText1 = buildContentText(wrapper).toString()
                                            val newText2 = findContentView(holder)?.text?.subSequence(0, textLength).toString()
                                            if (newText1 == newText2) {
                                                readMoreView?.visibility = View.GONE
                                                lineView?.visibility = View.GONE
                                            } else {
                                                readMoreView?.visibility = View.VISIBLE
                                                val params = readMoreView?.layoutParams as? ViewGroup.MarginLayoutParams
                                                // Reply and reply-to-reply rows get an 8dp bottom
                                                // margin under readMore, while top-level and footer
                                                // rows get none.
                                                if (holder is ReplyHolder || holder is MoreReplyHolder) {
                                                    params?.apply {
                                                        bottomMargin = 8.dpToPx()
                                                        readMoreView?.layoutParams = this
                                                    }
                                                } else {
                                                    params?.apply {
                                                        bottomMargin = 0
                                                        readMoreView?.layoutParams = this
                                                    }
                                                }
                                            }
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                        return true
                    }
                })
            }
        }
    }

    /**
     * Scans the rows after position for a first-level reply (reply set, replyReply null, not a
     * footer) and stops at the first one found. Other rows, including top-level comments, are
     * passed over. For example, with rows 3 (reply to reply), 4 (footer) and 5 (reply) after
     * position 2, row 5 is found and the line is shown. A position of -1 scans from the start.
     */
    fun updateLineVisibility(line: View, position: Int) {
        var hasNextReplyReply = false
        for (i in (position + 1) until list.size) {
            hasNextReplyReply = list[i].reply != null
                    && list[i].replyReply == null
                    && list[i].type != 0
            if (hasNextReplyReply) {
                break
            }
        }
        line.visibility = if (hasNextReplyReply) View.VISIBLE else View.INVISIBLE
    }

    fun refreshComment(data: CommentWrapper) {
        // Finds the row through indexOf, so matching relies on CommentWrapper equality. A wrapper
        // that is not in the list causes no refresh.
        val position = list.indexOf(data)
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * Copies the nickname and avatar into every level of every row whose user id matches
     * info.userId. A null info gives a null id to compare, so levels with a null user id match and
     * receive null values. A row can be notified more than once, with a "user_change" partial bind
     * each time.
     */
    fun updateUserInfo(info: User.UserInfo?) {
        for (i in list.indices) {
            val wrapper = list[i]
            var needNotify = false
            if (wrapper.comment.commentUserId == info?.userId) {
                wrapper.comment.commentUserNickName = info?.nickName
                wrapper.comment.commentUserAvatarUrl = info?.avatarUrl
                needNotify = true
            }
            wrapper.reply?.let {
                if (it.replyUserId == info?.userId) {
                    it.replyUserNickName = info?.nickName
                    it.replyUserAvatarUrl = info?.avatarUrl
                    notifyItemChanged(i, "user_change")
                    needNotify = true
                }
            }
            wrapper.replyReply?.let {
                if (it.moreReplyUserId == info?.userId) {
                    it.moreReplyUserNickName = info?.nickName
                    it.moreReplyUserAvatarUrl = info?.avatarUrl
                    notifyItemChanged(i, "user_change")
                    needNotify = true
                }
            }
            // Items of type -1 refresh only when changed; all others always refresh
            if (wrapper.type == -1) {
                if (needNotify) {
                    notifyItemChanged(i, "user_change")
                }
            } else {
                notifyItemChanged(i, "user_change")
            }
        }
    }

    /**
     * The "update_replying_state" payload runs only bindContentInfo, which swaps the row
     * background.
     */
    fun refreshReplyingState(wrapper: CommentWrapper?) {
        if (wrapper != null) {
            val index = list.indexOf(wrapper)
            if (index >= 0) {
                notifyItemChanged(index, "update_replying_state")
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The footer check comes first, so footer wrappers that also carry a reply, as insertReply
     * creates them, still use the footer layout. Other rows fall back to the default view type 0,
     * which onCreateViewHolder maps to CommentHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (list[position].type == 0) {
            return 4
        }
        if (list[position].replyReply != null) {
            return 3
        }
        if (list[position].reply != null) {
            return 2
        }
        return super.getItemViewType(position)
    }

    /**
     * A first-level reply is appended at the end during the first loop pass, followed by a full
     * refresh and the callback with the last index. An empty list skips the loop, so nothing is
     * added. A reply to a reply looks for the last non-footer row whose reply equals data.reply,
     * since the loop never breaks in that case. A match at index 0, or no match, leaves the list
     * unchanged and the callback is not called.
     */
    fun insertReply(data: CommentWrapper, addIndexCallback: (Int) -> Unit) {
        var parentIndex = -1
        for (i in list.indices) {
            val wrapper = list[i]
            if (data.replyReply == null && data.reply != null) {
                list.add(data)
                notifyDataSetChanged()
                addIndexCallback(list.size - 1)
                break
            } else if (data.replyReply != null && data.reply == wrapper.reply && wrapper.type != 0) {
                parentIndex = i
            }
        }
        // For example, with [comment, reply R, reply S], adding a reply to R gives parentIndex 1
        // and replyIndex 2. Row 2 is not a footer, so the result is [comment, R, new, footer, S]
        // and two rows are reported as inserted at 2.
        if (parentIndex > 0) {
            var needInsertFooter = false
            val replyIndex = parentIndex + 1
            // 需要插入尾部
            if ((replyIndex <= list.size - 1 && list[replyIndex].type != 0)
                || parentIndex == list.size - 1) {
                // The footer goes in first at replyIndex. The reply then goes in at the same index
                // and pushes the footer one row down, so the footer ends up right after the new
                // reply.
                list.add(replyIndex, CommentWrapper(data.comment, data.reply, null, 0))
                needInsertFooter = true
            }
            list.add(replyIndex, data)
            // The parent is rebound because its connector visibility depends on the row that
            // follows it.
            notifyItemChanged(parentIndex)
            if (needInsertFooter) {
                notifyItemRangeInserted(replyIndex, 2)
            } else {
                notifyItemRangeInserted(replyIndex, 1)
            }
            addIndexCallback(replyIndex)
        }
    }

    /**
     * Compares the author of the innermost level with the session user's id, and is false whenever
     * no one is logged in.
     */
    private fun CommentWrapper.isOwnComment(): Boolean {
        if (UserSession.isLoggedIn()) {
            return when {
                replyReply != null -> replyReply?.moreReplyUserId == UserSession.getUser()?.userId
                reply != null -> reply?.replyUserId == UserSession.getUser()?.userId
                else -> comment.commentUserId == UserSession.getUser()?.userId
            }
        }
        return false
    }

    /**
     * Keeps the row but marks its innermost level "DELETED" and clears its text. On rebind, any
     * status that is neither empty nor "NORMAL" makes the holders show removedComment in place of
     * the content.
     */
    fun markDeleted(wrapper: CommentWrapper) {
        if (wrapper.replyReply != null) {
            wrapper.replyReply?.moreReplyStatus = "DELETED"
            wrapper.replyReply?.moreReplyContent = ""
        } else if (wrapper.reply != null) {
            wrapper.reply!!.replyStatus = "DELETED"
            wrapper.reply!!.replyContent = ""
        } else {
            wrapper.comment.commentStatus = "DELETED"
            wrapper.comment.commentContent = ""
        }
        val index = list.indexOf(wrapper)
        if (index in (0..list.size - 1)) {
            notifyItemChanged(index)
        }
    }

    /**
     * The id comes from the pair's second value, and a null pair or an empty id does nothing. Each
     * row is tested at the reply-to-reply id, then the reply id, then the comment id. Reply rows
     * also carry their parent comment, so a comment id can match them too. Only the first matching
     * row in list order is marked.
     */
    fun removeCommentById(pair: Pair<*, String>?) {
        val commentId = pair?.second
        if (TextUtils.isEmpty(commentId)) return
        for (wrapper in list) {
            if (wrapper.replyReply != null && commentId == wrapper.replyReply!!.moreReplyId) {
                markDeleted(wrapper)
                break
            }
            if (wrapper.reply != null && commentId == wrapper.reply!!.replyId) {
                markDeleted(wrapper)
                break
            }
            if (commentId == wrapper.comment.commentId) {
                markDeleted(wrapper)
                break
            }
        }
    }

    /**
     * Top-level rows show the raw content, or "" when it is null. A reply to a reply is prefixed
     * with the nickname of the user it addresses, or with the parent reply's author when
     * moreReplyToUserId is empty. A first-level reply is prefixed with the comment author's
     * nickname. For "Ann" and "hi" the text is "Ann hi", and both spans cover index 0 to 3.
     */
    private fun buildContentText(wrapper: CommentWrapper): CharSequence {
        if (wrapper.replyReply == null && wrapper.reply == null) {
            return wrapper.comment.commentContent ?: ""
        } else {
            val userNickname: String
            val text: String
            val userId: String?
            if (wrapper.replyReply != null) {
                if (TextUtils.isEmpty(wrapper.replyReply?.moreReplyToUserId)) {
                    userNickname = "${wrapper.reply?.replyUserNickName}"
                    userId = wrapper.reply?.replyUserId
                    text = "$userNickname ${wrapper.replyReply?.moreReplyContent}"
                } else {
                    userNickname = "${wrapper.replyReply?.moreReplyToUserNickName}"
                    userId = wrapper.replyReply?.moreReplyToUserId
                    text = "$userNickname ${wrapper.replyReply?.moreReplyContent}"
                }
            } else if (wrapper.reply != null) {
                userId = wrapper.comment.commentUserId
                userNickname = wrapper.comment.commentUserNickName ?: ""
                text = "$userNickname ${wrapper.reply?.replyContent}"
            } else {
                return SpannableString("")
            }
            val spannableString = SpannableString(text)
            // An empty nickname gets no colour or click span, so the text then has no span at all.
            if (userNickname.isNotEmpty()) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4A46FF")),
                    0,
                    userNickname.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    UserNameSpan(userId), 0, userNickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }
    }

    /**
     * Built in buildContentText with the id of the named user. A null url opens nothing, but the
     * tap is still tracked.
     */
    inner class UserNameSpan(val url: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (url != null) {
                UserProfileActivity.createLauncher(context).setUserId(url).start()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * Sets only the colour and skips the ClickableSpan default, so the nickname is drawn
         * without an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#4A46FF")
        }
    }

    /**
     * Opens the profile for the given id even when it is null, unlike UserNameSpan.
     */
    inner class AvatarClickListener(private val url: String?) : View.OnClickListener {
        override fun onClick(view: View) {
            UserProfileActivity.createLauncher(context).setUserId(url).start()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Maps each holder type to the content TextView of its layout, and gives null for any other
     * holder; updateFoldState relies on this.
     */
    private fun findContentView(holder: BaseCommentHolder): TextView? {
        return when (holder) {
            is CommentHolder -> {
                holder.binding.contentInfoLayout.content
            }

            is ReplyHolder -> {
                holder.binding.contentInfoLayout.content
            }

            is MoreReplyHolder -> {
                holder.binding.contentInfoLayout.content
            }

            is FooterHolder -> holder.binding.contentInfo.content

            else -> null
        }
    }

    /**
     * Returns the readMoreCover view that bindReadMoreListener paints and updateFoldState shows or
     * hides.
     */
    private fun findLineView(holder: BaseCommentHolder): View? {
        return when (holder) {
            is CommentHolder -> {
                holder.binding.contentInfoLayout.readMoreCover
            }

            is ReplyHolder -> {
                holder.binding.contentInfoLayout.readMoreCover
            }

            is MoreReplyHolder -> {
                holder.binding.contentInfoLayout.readMoreCover
            }

            is FooterHolder -> holder.binding.contentInfo.readMoreCover

            else -> null
        }
    }

    /**
     * Returns the readMore view; the margin change in updateFoldState assumes its params are
     * MarginLayoutParams and skips it otherwise.
     */
    private fun findReadMoreView(holder: BaseCommentHolder): View? {
        return when (holder) {
            is CommentHolder -> {
                holder.binding.contentInfoLayout.readMore
            }

            is ReplyHolder -> {
                holder.binding.contentInfoLayout.readMore
            }

            is MoreReplyHolder -> {
                holder.binding.contentInfoLayout.readMore
            }

            is FooterHolder -> holder.binding.contentInfo.readMore

            else -> null
        }
    }

    /**
     * The "like" payload redraws only the like colour and count. Footers ignore it.
     */
    fun notifyLike(data: CommentWrapper) {
        val index = list.indexOf(data)
        if (index >= 0) {
            notifyItemChanged(index, "like")
        }
    }

    /**
     * The placeholder drawable is set on the load request, and a tap opens the profile of userId
     * through AvatarClickListener.
     */
    fun bindAvatar(view: YYAvatarView, url: String?, userId: String?) {
        ImageLoader.requestManager(context).load(url)
            .placeholder(R.drawable.ic_profile_avatar).into(view)
        view.setOnClickListener(AvatarClickListener(userId))
    }

    override fun onBindViewHolder(holder: BaseCommentHolder, position: Int) {
        holder.bindData(list[position])
    }

    /**
     * Empty payloads fall through to the base call, which leads to the full bind above.
     * RecyclerView can merge several payloads into one call, so each is handled in turn.
     * "read_more" works for every holder type. Any other payload depends on the holder type, and
     * unknown strings are ignored.
     */
    override fun onBindViewHolder(holder: BaseCommentHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                val wrapper = list[position]
                if (payload == "read_more") {
                    updateFoldState(holder, wrapper)
                    continue
                }
                when (holder) {
                    is CommentHolder -> {
                        if (payload == "like") {
                            val contentInfo = holder.binding.contentInfoLayout
                            bindLikeColor(contentInfo.commentLike, wrapper)
                            bindLikeCountText(contentInfo.likeCount, contentInfo.content, contentInfo.commentReply.id, wrapper)
                        } else if (payload == "user_change") {
                            val commentUserName = holder.binding.contentInfoLayout.userName
                            val userNickName = wrapper.comment.commentUserNickName ?: ""
                            val isCertified = UserSession.isCertified(wrapper.comment.commentUserIdentityType)
                                    || UserSession.isOfficial(wrapper.comment.commentUserIdentityType)
                            bindUserNameText(commentUserName, userNickName, isCertified)
                            bindAvatar(holder.binding.userIcon, wrapper.comment.commentUserAvatarUrl, wrapper.comment.commentUserId)
                        } else if (payload == "update_replying_state") {
                            bindContentInfo(holder.binding.contentInfoLayout, wrapper)
                        }
                    }

                    is ReplyHolder -> {
                        if (payload == "like") {
                            val contentInfo = holder.binding.contentInfoLayout
                            bindLikeColor(contentInfo.commentLike, wrapper)
                            bindLikeCountText(contentInfo.likeCount, contentInfo.content, contentInfo.commentReply.id, wrapper)
                        } else if (payload == "user_change") {
                            val commentUserName = holder.binding.contentInfoLayout.userName
                            val userNickName = wrapper.reply?.replyUserNickName ?: ""
                            val isCertified = UserSession.isCertified(wrapper.reply?.replyUserIdentityType)
                                    || UserSession.isOfficial(wrapper.reply?.replyUserIdentityType)
                            bindUserNameText(commentUserName, userNickName, isCertified)
                            bindAvatar(holder.binding.userIcon, wrapper.reply?.replyUserAvatarUrl, wrapper.reply?.replyUserId)
                        } else if (payload == "update_replying_state") {
                            bindContentInfo(holder.binding.contentInfoLayout, wrapper)
                        }
                    }

                    is MoreReplyHolder -> {
                        if (payload == "like") {
                            val contentInfo = holder.binding.contentInfoLayout
                            bindLikeColor(contentInfo.commentLike, wrapper)
                            bindLikeCountText(contentInfo.likeCount, contentInfo.content, contentInfo.commentReply.id, wrapper)
                        } else if (payload == "user_change") {
                            val commentUserName = holder.binding.contentInfoLayout.userName
                            val userNickName = wrapper.replyReply?.moreReplyUserNickName ?: ""
                            val isCertified = UserSession.isCertified(wrapper.replyReply?.moreReplyUserIdentityType)
                                    || UserSession.isOfficial(wrapper.replyReply?.moreReplyUserIdentityType)
                            bindUserNameText(commentUserName, userNickName, isCertified)
                            bindAvatar(
                                holder.binding.userIcon,
                                wrapper.replyReply?.moreReplyUserAvatarUrl,
                                wrapper.replyReply?.moreReplyUserId
                            )
                        } else if (payload == "update_replying_state") {
                            bindContentInfo(holder.binding.contentInfoLayout, wrapper)
                        }
                    }
                    
                    is FooterHolder -> {
                        // Footers show the logged-in user's avatar rather than a row author's, so
                        // a user change reloads it from the session.
                        if (payload == "user_change") {
                            ImageLoader.requestManager(context)
                                .load(UserSession.getUser()?.avatarUrl).placeholder(R.drawable.ic_profile_avatar)
                                .into(holder.binding.userIcon)
                        }
                    }
                }
            }
        }
    }

    /**
     * View types 2, 3 and 4 come from getItemViewType. Any other type inflates the top-level
     * comment layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCommentHolder {
        return when (viewType) {
            2 -> {
                val binding =
                    CommentDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReplyHolder(binding)
            }

            3 -> {
                val binding =
                    CommentDetail3ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MoreReplyHolder(binding)
            }

            4 -> {
                val binding = CommentWriteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterHolder(binding)
            }

            else -> {
                val binding =
                    LayoutCommentDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommentHolder(binding)
            }
        }
    }

    /**
     * A footer tap walks back from the footer to the nearest first-level reply above it and passes
     * that reply to onReply. If no such row exists, only the tap is tracked.
     */
    inner class FooterHolder(val binding: CommentWriteItemBinding) : BaseCommentHolder(binding.root) {
        private fun onFooterClick(view: View) {
            val position = getBindingAdapterPosition()
            if (position in list.indices) {
                for (i in position - 1 downTo 0) {
                    val wrapper = list[i]
                    if (wrapper.replyReply == null && wrapper.reply != null) {
                        onListener.onReply(wrapper)
                        break
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun bindData(data: CommentWrapper) {
            itemView.setOnClickListener(::onFooterClick)
            ImageLoader.requestManager(context)
                .load(UserSession.getUser()?.avatarUrl).placeholder(R.drawable.ic_profile_avatar)
                .into(binding.userIcon)
            // The footer's connector shows only when another first-level reply comes later in the
            // list.
            updateLineVisibility(binding.line, list.indexOf(data))
        }
    }

    inner class ReplyHolder(val binding: CommentDetailItemBinding) : BaseCommentHolder(binding.root) {
        /**
         * Runs the shared bind helpers for a first-level reply, all reading the reply level of the
         * wrapper. The like count is bound before the status check, so for a normal row the else
         * branch leaves the visibility bindLikeCountText gave it. line2 shows when the next row is
         * a reply to a reply.
         */
        override fun bindData(data: CommentWrapper) {
            val contentInfo = binding.contentInfoLayout
            bindPostingStatus(data, this, contentInfo)
            bindContentView(contentInfo.content, data, contentInfo.readMore, this)
            bindReadMoreListener(contentInfo.readMore, this)
            val commentUserName = contentInfo.userName
            val userNickName = data.reply?.replyUserNickName ?: ""
            val isCertified = UserSession.isCertified(data.reply?.replyUserIdentityType) ||
                    UserSession.isOfficial(data.reply?.replyUserIdentityType)
            bindUserNameText(commentUserName, userNickName, isCertified)
            setTimeText(contentInfo.commentTime, TimeUtils.formatRelativeTime(context, data.reply?.replyTime ?: 0))
            bindLikeCountText(contentInfo.likeCount, contentInfo.content, contentInfo.commentReply.id, data)
            bindAvatar(binding.userIcon, data.reply?.replyUserAvatarUrl, data.reply?.replyUserId)
            bindLikeAction(contentInfo.commentLike, data)
            bindReplyListener(contentInfo.commentReply, getBindingAdapterPosition(), this)
            if (!TextUtils.isEmpty(data.reply?.replyStatus) && data.reply?.replyStatus != "NORMAL") {
                binding.userIcon.visibility = View.GONE
                contentInfo.root.visibility = View.GONE
                contentInfo.likeCount.visibility = View.GONE
                binding.removedComment.visibility = View.VISIBLE
            } else {
                binding.userIcon.visibility = View.VISIBLE
                contentInfo.root.visibility = View.VISIBLE
                binding.removedComment.visibility = View.GONE
            }
            bindContentInfo(contentInfo, data)
            val index = list.indexOf(data)
            updateLineVisibility(binding.line, index)
            binding.line2.visibility =
                if ((list.size - 1 > index) && list[index + 1].replyReply != null) View.VISIBLE else View.INVISIBLE
            bindLongClick(contentInfo.contentLayout, contentInfo.commentContentView, data)
        }
    }

    inner class MoreReplyHolder(val binding: CommentDetail3ItemBinding) : BaseCommentHolder(binding.root) {
        /**
         * Binds a reply-to-reply row the same way as ReplyHolder, but reads the replyReply level
         * and has no second connector.
         */
        override fun bindData(data: CommentWrapper) {
            val contentInfo = binding.contentInfoLayout
            bindPostingStatus(data, this, contentInfo)
            bindContentView(contentInfo.content, data, contentInfo.readMore, this)
            bindReadMoreListener(contentInfo.readMore, this)
            val commentUserName = contentInfo.userName
            val moreReplyUserNickName = data.replyReply?.moreReplyUserNickName ?: ""
            val isCertified = UserSession.isCertified(data.replyReply?.moreReplyUserIdentityType) ||
                    UserSession.isOfficial(data.replyReply?.moreReplyUserIdentityType)
            bindUserNameText(commentUserName, moreReplyUserNickName, isCertified)
            setTimeText(
                contentInfo.commentTime,
                TimeUtils.formatRelativeTime(context, data.replyReply?.moreReplyTime ?: 0)
            )
            bindAvatar(binding.userIcon, data.replyReply?.moreReplyUserAvatarUrl, data.replyReply?.moreReplyUserId)
            bindLikeCountText(contentInfo.likeCount, contentInfo.content, contentInfo.commentReply.id, data)
            bindLikeAction(contentInfo.commentLike, data)
            bindReplyListener(contentInfo.commentReply, getBindingAdapterPosition(), this)
            if (!TextUtils.isEmpty(data.replyReply?.moreReplyStatus) && data.replyReply?.moreReplyStatus != "NORMAL") {
                binding.userIcon.visibility = View.GONE
                contentInfo.root.visibility = View.GONE
                binding.removedComment.visibility = View.VISIBLE
                contentInfo.likeCount.visibility = View.GONE
            } else {
                binding.userIcon.visibility = View.VISIBLE
                contentInfo.root.visibility = View.VISIBLE
                binding.removedComment.visibility = View.GONE
            }
            bindContentInfo(contentInfo, data)
            updateLineVisibility(binding.line, list.indexOf(data))
            bindLongClick(contentInfo.contentLayout, contentInfo.commentContentView, data)
        }
    }

    inner class CommentHolder(val binding: LayoutCommentDetailItemBinding) : BaseCommentHolder(binding.root) {
        /**
         * Binds a top-level comment from the comment level. Its divider is hidden only on the last
         * row of the list.
         */
        override fun bindData(data: CommentWrapper) {
            val contentInfo = binding.contentInfoLayout
            bindPostingStatus(data, this, contentInfo)
            bindContentView(contentInfo.content, data, contentInfo.readMore, this)
            bindReadMoreListener(contentInfo.readMore, this)
            val commentUserName = contentInfo.userName
            val userNickName = data.comment.commentUserNickName ?: ""
            val isCertified = UserSession.isCertified(data.comment.commentUserIdentityType) ||
                    UserSession.isOfficial(data.comment.commentUserIdentityType)
            bindUserNameText(commentUserName, userNickName, isCertified)
            setTimeText(
                contentInfo.commentTime,
                TimeUtils.formatRelativeTime(context, data.comment.commentTime ?: 0)
            )
            bindLikeCountText(contentInfo.likeCount, contentInfo.content, contentInfo.commentReply.id, data)
            bindAvatar(binding.userIcon, data.comment.commentUserAvatarUrl, data.comment.commentUserId)
            bindLikeAction(contentInfo.commentLike, data)
            bindReplyListener(contentInfo.commentReply, getBindingAdapterPosition(), this)
            if (!TextUtils.isEmpty(data.comment.commentStatus) && data.comment.commentStatus != "NORMAL") {
                binding.userIcon.visibility = View.GONE
                contentInfo.root.visibility = View.GONE
                binding.removedComment.visibility = View.VISIBLE
                contentInfo.likeCount.visibility = View.GONE
            } else {
                binding.userIcon.visibility = View.VISIBLE
                contentInfo.root.visibility = View.VISIBLE
                binding.removedComment.visibility = View.GONE
            }
            bindContentInfo(contentInfo, data)
            val index = list.indexOf(data)
            binding.line.visibility = if (index == list.size - 1) View.GONE else View.VISIBLE
            bindLongClick(contentInfo.contentLayout, contentInfo.commentContentView, data)
        }
    }

    /**
     * Picks the replying or normal background from wrapper.isReplying. The refreshReplyingState
     * path reaches this method directly.
     */
    fun bindContentInfo(contentInfo: CommentItemBinding, wrapper: CommentWrapper) {
        val isReplying = wrapper.isReplying
        contentInfo.contentLayout.setBackgroundResource(
            if (isReplying) R.drawable.bg_post_detail_comment_replying else R.drawable.bg_post_detail_comment
        )
        onReplyingChanged(contentInfo, isReplying)
    }

    /**
     * Every holder fills all of its views from one wrapper in bindData, which onBindViewHolder
     * calls on each full bind.
     */
    abstract class BaseCommentHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindData(data: CommentWrapper)
    }

    interface CommentActionListener {

        /**
         * Called from onItemClick, which is wired to the like button.
         */
        fun onContentClick(wrapper: CommentWrapper)

        /**
         * Called when the retry button on a failed post is tapped.
         */
        fun onResend(wrapper: CommentWrapper)

        /**
         * Called only for rows owned by the logged-in user.
         */
        fun onLongPress(wrapper: CommentWrapper)

        /**
         * Called from a row's reply button, and from a footer with the nearest first-level reply
         * above it.
         */
        fun onReply(wrapper: CommentWrapper)
    }

    companion object {
        /**
         * A collapsed row shows at most this many lines, and updateFoldState compares the text
         * held in this many lines against the full text.
         */
        const val MAX_LINES = 12
    }
}
