/*
 * Binds a list of Comment objects into comment rows in a RecyclerView. Each row shows the comment,
 * at most one attached reply, a view-more link when moreReplyCount is positive, a like count, and
 * a posting or failed state. The comments list is the only source: the mutation methods change
 * Comment objects in place or reorder the list, then notify either a whole row or a string payload
 * ("like", "user_change", "read_more", "update_replying_state") that bindPayloads handles by
 * rebinding just that part. Click handlers look up their comment through view tags or
 * holder.adapterPosition rather than the bind-time position. Truncating content to 12 lines and a
 * reply to two lines is decided after layout by tree-observer listeners that remove themselves on
 * first call.
 */
package app.comment

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlavio.data.Comment
import com.garlavio.data.CommentWrapper
import com.garlavio.data.User
import com.garlavio.doriff.R
import com.garlavio.medo.pages.CommentActivity
import com.garlavio.medo.pages.UserProfileActivity
import app.binding.PostDetailCommentItemBinding
import ui2.CertifiedBadgeSpan
import app.config.ImageLoader
import app.config.TimeUtils
import app.config.UserSession
import logging.Logger
import yl.ColorClickSpan

/**
 * sourceType 0 makes sourceId a post id when CommentActivity is opened; any other value passes it
 * as a melody id.
 */
class CommentAdapter(val context: Context, val sourceId: String?, val sourceType: Int = 0,
                     val onLikeClick: (comment: Comment) -> Unit,
                     val onReplyClick: (comment: Comment, position: Int) -> Unit,
                     val whenCommentLongClicked: (comment: Comment) -> Unit,
                     val whenCommentRetryClicked: (comment: Comment) -> Unit) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * Public and mutable; code that edits it directly has to send the matching notify call itself.
     */
    val comments = mutableListOf<Comment>()

    /**
     * Using the position as the view type gives every position its own type, so RecyclerView only
     * reuses a holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(PostDetailCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return this.comments.size
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        bindComment(holder, position)
    }

    /**
     * With empty payloads, bindPayloads falls back to the base implementation, which runs the full
     * bind.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int, payloads: MutableList<Any>) {
        bindPayloads(holder, position, payloads)
    }

    /**
     * Bounds are set from the intrinsic size because setCompoundDrawables draws with the
     * drawable's own bounds; show false clears the end drawable.
     */
    fun setCertifiedBadge(view: TextView, show: Boolean) {
        val drawable = if (show) ContextCompat.getDrawable(context, R.drawable.ic_certified)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        } else null
        view.setCompoundDrawables(null, null, drawable, null)
    }

    fun bindComment(holder: CommentViewHolder, position: Int) {
        Logger.i("----------onBindViewHolder:$position")
        val comment = this.comments[position]
        bindPostingState(comment, holder)
        holder.binding.contentInfo.content.text = comment.commentContent
        bindContentExpansion(holder, comment, false)

        if (UserSession.isCertified(comment.commentUserIdentityType) || UserSession.isOfficial(comment.commentUserIdentityType)) {
            // The nickname gets two spaces after it and the badge span covers the second space:
            // for "Ann" (length 3) the span runs from 4 to 5. The nickname must not be null for
            // certified or official users.
            val spannable = SpannableStringBuilder().apply {
                append(comment.commentUserNickName)
                append("  ")
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_certified)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                setSpan(
                    CertifiedBadgeSpan(drawable),
                    comment.commentUserNickName!!.length + 1,
                    comment.commentUserNickName!!.length + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.binding.contentInfo.userName.text = spannable
            holder.binding.contentInfo.userName.movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.binding.contentInfo.userName.text = comment.commentUserNickName
        }


        // A missing time is formatted as 0L.
        holder.binding.contentInfo.commentTime.text = TimeUtils.formatRelativeTime(context, comment.commentTime ?: 0L)
        ImageLoader.with(context).load(comment.commentUserAvatarUrl).placeholder(R.drawable.ic_profile_avatar).into(holder.binding.userIcon)

        // There are three cases: with no reply and no more replies all connectors are hidden; with
        // no shown reply but more replies a removed-reply placeholder and connectors appear, and
        // the reply icon stays INVISIBLE to keep its space; with a reply the reply group is shown.
        if (TextUtils.isEmpty(comment.replyUserId) && comment.moreReplyCount <= 0) {
            holder.binding.replyGroup.visibility = View.GONE
            holder.binding.lineTop.visibility = View.GONE
            holder.binding.removedReply.visibility = View.GONE
            holder.binding.line1.visibility = View.GONE
            holder.binding.line2.visibility = View.GONE
            holder.binding.replyIcon.visibility = View.GONE
        } else if (TextUtils.isEmpty(comment.replyUserId) && comment.moreReplyCount > 0) {
            holder.binding.replyGroup.visibility = View.GONE
            holder.binding.lineTop.visibility = View.VISIBLE
            holder.binding.removedReply.visibility = View.VISIBLE
            holder.binding.line1.visibility = View.VISIBLE
            holder.binding.line2.visibility = View.VISIBLE
            holder.binding.replyIcon.visibility = View.INVISIBLE
        } else {
            holder.binding.lineTop.visibility = View.VISIBLE
            holder.binding.replyGroup.visibility = View.VISIBLE
            holder.binding.replyIcon.visibility = View.VISIBLE
            holder.binding.line2.visibility = View.GONE
            holder.binding.line1.visibility = View.VISIBLE
            holder.binding.removedReply.visibility = View.GONE
        }
        // replyUserNickName and replyContent must not be null whenever replyUserId is set.
        if (!TextUtils.isEmpty(comment.replyUserId)) {
            bindReplyText(holder, position, comment.replyUserNickName!!, comment.replyContent!!)
            // A new listener is added on each bind; it removes itself after the first layout and
            // trims the reply to two lines.
            holder.binding.replyContent.viewTreeObserver.addOnGlobalLayoutListener(ReplyLayoutListener(holder.binding.replyContent,comment,this,holder,position))
            setCertifiedBadge(holder.binding.replyName, UserSession.isCertified(comment.replyUserIdentityType) || UserSession.isOfficial(comment.replyUserIdentityType))
            holder.binding.contentInfo.likeCount.text = (comment.commentLikeCount ?: 0).toString()
            ImageLoader.with(context).load(comment.replyUserAvatarUrl).placeholder(R.drawable.ic_profile_avatar).into(holder.binding.replyIcon)
        } else {
            // Cleared so that a holder bound earlier with a reply shows none.
            holder.binding.replyContent.text = ""
            holder.binding.replyName.text = ""
            holder.binding.contentInfo.likeCount.text = ""
        }
        // line2 is shown again here when more replies exist, even if the reply case above hid it.
        if (comment.moreReplyCount <= 0) {
            holder.binding.viewMoreGroup.visibility = View.GONE
        } else {
            holder.binding.viewMoreGroup.visibility = View.VISIBLE
            holder.binding.line2.visibility = View.VISIBLE
            holder.binding.viewMore.text = String.format(context.getString(R.string.view_more_replies), comment.moreReplyCount)
        }
        bindLikeCount(holder, comment)
        // Empty content switches the row to the removed-comment placeholder; clearCommentContent
        // and removeCommentOrReply rely on this by blanking the content.
        if (TextUtils.isEmpty(comment.commentContent)) {
            holder.binding.userIcon.visibility = View.GONE
            holder.binding.removedComment.visibility = View.VISIBLE
            holder.binding.contentInfo.root.visibility = View.GONE
        } else {
            holder.binding.removedComment.visibility = View.GONE
            holder.binding.userIcon.visibility = View.VISIBLE
            holder.binding.contentInfo.root.visibility = View.VISIBLE
        }
        holder.binding.contentInfo.commentLike.setTextColor(context.getColor(if (comment.isCommentLike == true) R.color.theme9 else R.color.text_3))
        bindReplyingBackground(holder, comment)
        // The comment is looked up by adapterPosition at click time, so a row that has moved opens
        // the right user; getOrNull ignores -1.
        holder.binding.userIcon.setOnClickListener { view ->
            comments.getOrNull(holder.adapterPosition)?.let { openUserProfile(view.context, it.commentUserId) }
        }
        holder.binding.replyIcon.setOnClickListener { view ->
            comments.getOrNull(holder.adapterPosition)?.let { openUserProfile(view.context, it.replyUserId) }
        }
        // The handler reads the comment from the tag set at bind time instead of capturing the
        // position.
        holder.binding.viewMore.setTag(comment)
        holder.binding.viewMore.setOnClickListener { view ->
            (view.tag as? Comment)?.let { comment ->
                CommentActivity.companion.newBuilder(context)
                    .setCommentId(comment.commentId)
                    .setOriginComment(comment)
                    .apply {
                        if (sourceType == 0) setPostId(sourceId) else setMelodyId(sourceId)
                    }
                    .start()
            }
        }
        holder.binding.contentInfo.commentLike.setTag(comment)
        holder.binding.contentInfo.commentLike.setOnClickListener { view ->
            (view.tag as? Comment)?.let { onLikeClick(it) }
        }
        holder.binding.contentInfo.commentReply.setTag(comment)
        holder.binding.contentInfo.commentReply.setOnClickListener { view ->
            (view.tag as? Comment)?.let {
                // The position is recomputed with indexOf at click time, and is -1 if the comment
                // has left the list.
                onReplyClick(it, comments.indexOf(it))
            }
        }
        // Long-press is wired only for the signed-in user's own comments. Listeners from an
        // earlier bind are cleared in the other case.
        if (comment.commentUserId == UserSession.user?.userId) {
            holder.binding.contentInfo.commentContentView.setOnLongClickListener { view ->
                val index = holder.adapterPosition
                if (index >= 0 && index < comments.size) {
                    whenCommentLongClicked(comments[index])
                }
                true
            }
            // A long press on the surrounding layout is forwarded to the content view's handler.
            holder.binding.contentInfo.contentLayout.setOnLongClickListener { view ->
                holder.binding.contentInfo.commentContentView.performLongClick()
                true
            }
        } else {
            holder.binding.contentInfo.commentContentView.setOnLongClickListener(null)
            holder.binding.contentInfo.contentLayout.setOnLongClickListener(null)
        }
        holder.binding.contentInfo.readMore.setOnClickListener { view ->
            val index = holder.adapterPosition
            // adapterPosition can be -1 (NO_POSITION) while the list is changing, so the index is
            // range-checked like the other handlers.
            if (index < 0 || index >= comments.size) return@setOnClickListener
            // Flips isShowAll and sends the "read_more" payload, which bindPayloads routes to
            // bindContentExpansion without rebinding the rest of the row.
            comments[index].isShowAll = !comments[index].isShowAll
            notifyItemChanged(index, "read_more")
        }
        // Taps on the content area are forwarded to itemView, which opens the comment thread only
        // when the comment shows a reply.
        holder.itemView.setTag(comment)
        holder.binding.contentInfo.contentLayout.setOnClickListener {
            holder.itemView.performClick()
        }
        holder.binding.contentInfo.commentContentView.setOnClickListener {
            holder.itemView.performClick()
        }
        holder.itemView.setOnClickListener { view ->
            (view.tag as? Comment)?.let {
                if (!TextUtils.isEmpty(it.replyUserId)) {
                    CommentActivity.companion.newBuilder(context)
                        .setCommentId(it.commentId)
                        .setOriginComment(it)
                        .apply {
                            if (sourceType == 0) setPostId(sourceId) else setMelodyId(sourceId)
                        }
                        .start()
                }
            }
        }
    }

    /**
     * With content shorter than 14 characters, the count is attached after the reply button;
     * longer content aligns it to the end of content_layout. A zero count is INVISIBLE, so it
     * keeps its space.
     */
    fun bindLikeCount(holder: CommentViewHolder, comment: Comment) {
        holder.binding.contentInfo.likeCount.text = (comment.commentLikeCount ?: 0).toString()
        holder.binding.contentInfo.likeCount.visibility = if ((comment.commentLikeCount ?: 0) > 0) {
            val layoutParams = holder.binding.contentInfo.likeCount.layoutParams as ConstraintLayout.LayoutParams
            // Example: a 10-character comment uses startToEnd comment_reply, while a 20-character
            // one uses endToEnd content_layout.
            if ((comment.commentContent?.length ?: 0) < 14) {
                layoutParams.startToEnd = R.id.comment_reply
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            } else {
                layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = R.id.content_layout
            }
            holder.binding.contentInfo.likeCount.layoutParams = layoutParams
            holder.binding.contentInfo.likeCount.text = (comment.commentLikeCount ?: 0).toString()
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Used on full binds and for the "update_replying_state" payload, which notifyReplyingState
     * sends.
     */
    fun bindReplyingBackground(holder: CommentViewHolder, comment: Comment) {
        holder.binding.contentInfo.commentContentView.setBackgroundResource(
            if (comment.isReplying) R.drawable.bg_post_detail_comment_replying else R.drawable.bg_post_detail_comment,
        )
        updateReplyingIndicator(holder, comment.isReplying)
    }

    fun updateReplyingIndicator(holder: CommentViewHolder, isReplying: Boolean) {
    }

    /**
     * Builds "nickname content": for "Bo" and "hi" the text is "Bo hi", the bold nickname span
     * covers 0 to 2 and clicks replyIcon, and the content span covers 3 to 5 and clicks itemView.
     * The text is set on replyContent and also returned.
     */
    fun bindReplyText(holder: CommentViewHolder, position: Int, replyUserNickName: CharSequence, replyContent: CharSequence): SpannableStringBuilder {
        val span = SpannableStringBuilder(replyUserNickName).let { builder ->
            builder.append(" ")
            builder.append(replyContent)
            builder.setSpan(ColorClickSpan(position, context.getColor(R.color.text_1), ReplyClickAction(holder)),
                0, replyUserNickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ColorClickSpan(position, context.getColor(R.color.text_1), ClickAction(holder)),
                replyUserNickName.length + 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, replyUserNickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder
        }
        holder.binding.replyContent.text = span
        holder.binding.replyContent.movementMethod = LinkMovementMethod.getInstance()
        return span
    }

    /**
     * Payloads are applied in order, and unknown payloads are ignored.
     */
    fun bindPayloads(holder: CommentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        payloads.forEach { payload ->
            when (payload) {
                "like" -> {
                    bindLikeCount(holder, comments[position])
                    holder.binding.contentInfo.commentLike.setTextColor(context.getColor(if (comments[position].isCommentLike == true) R.color.theme9 else R.color.text_3))
                }

                "user_change" -> {
                    // Uses the names and avatar URLs that onUserInfoChanged has already written
                    // into the comment.
                    val comment = comments[position]
                    if (!TextUtils.isEmpty(comment.replyUserId)) {
                        holder.binding.replyName.text = comment.replyUserNickName
                        ImageLoader.with(context).load(comment.replyUserAvatarUrl).placeholder(R.drawable.ic_profile_avatar).into(holder.binding.replyIcon)
                    }
                    holder.binding.contentInfo.userName.text = comment.commentUserNickName;
                    ImageLoader.with(context).load(comment.commentUserAvatarUrl).placeholder(R.drawable.ic_profile_avatar).into(holder.binding.userIcon)
                }

                "read_more" -> bindContentExpansion(holder, comments[position], true)
                "update_replying_state" -> bindReplyingBackground(holder, comments[position])
            }
        }
    }

    /**
     * onlyExpansionState true skips the replying indicator, so the "read_more" payload only
     * touches the line limit and the read-more views.
     */
    fun bindContentExpansion(holder: CommentViewHolder, comment: Comment, onlyExpansionState: Boolean) {
        if (!onlyExpansionState) {
            updateReplyingIndicator(holder, comment.isReplying)
        }
        // Empty content returns before the read-more views are touched, because the row shows the
        // removed placeholder instead.
        if (TextUtils.isEmpty(comment.commentContent)) return

        if (comment.isShowAll) {
            holder.binding.contentInfo.content.maxLines = Integer.MAX_VALUE
            holder.binding.contentInfo.readMore.visibility = View.GONE
            holder.binding.contentInfo.readMoreCover.visibility = View.GONE
        } else {
            // The comment is tagged on the content view so that CommentPreDrawListener can compare
            // it with the drawn text.
            holder.binding.contentInfo.content.maxLines = 12
            // The displayed callback when the interface is drawn
            holder.binding.contentInfo.content.setTag(comment)
            // The listener is added on each collapsed bind and removes itself on its first
            // pre-draw.
            holder.binding.contentInfo.content.viewTreeObserver.addOnPreDrawListener(CommentPreDrawListener(holder))
        }
    }

    fun bindPostingState(comment: Comment, holder: CommentViewHolder) {
        // postingType 1: posting, 2: posting failed
        if (comment.postingType == 1 || comment.postingType == 2) {
            // Only comments without a replyId get the posting UI; a comment with a replyId shows
            // the normal like and reply actions even while posting.
            if (TextUtils.isEmpty(comment.replyId)) {
                holder.binding.contentInfo.postRetry.visibility = View.VISIBLE
                holder.binding.contentInfo.postState.visibility = View.VISIBLE
                holder.binding.contentInfo.commentLike.visibility = View.GONE
                holder.binding.contentInfo.commentReply.visibility = View.GONE
                holder.binding.contentInfo.commentLike.visibility = View.GONE
                // The retry comment is looked up by adapterPosition at click time, and -1 is
                // ignored.
                holder.binding.contentInfo.postRetry.setOnClickListener { view ->
                    val index = holder.adapterPosition
                    if (index >= 0 && index < comments.size) {
                        whenCommentRetryClicked(comments[index])
                    }
                }
                // Only the failed state gets an icon; posting shows text alone.
                val drawable = if (comment.postingType == 1) null else {
                    ContextCompat.getDrawable(context, R.drawable.ic_post_failed)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                }
                holder.binding.contentInfo.postState.setCompoundDrawables(drawable, null, null, null)
                // The retry button is hidden while posting and shown after a failure.
                val msg = if (comment.postingType == 1) {
                    holder.binding.contentInfo.postRetry.visibility = View.GONE
                    context.getString(R.string.posting)
                } else {
                    holder.binding.contentInfo.postRetry.visibility = View.VISIBLE
                    context.getString(R.string.post_failed)
                }
                holder.binding.contentInfo.postState.text = msg
            } else {
                holder.binding.contentInfo.postRetry.visibility = View.GONE
                holder.binding.contentInfo.postState.visibility = View.GONE
                holder.binding.contentInfo.commentLike.visibility = View.VISIBLE
                holder.binding.contentInfo.commentReply.visibility = View.VISIBLE
                holder.binding.contentInfo.commentLike.visibility = View.VISIBLE
            }
        } else {
            holder.binding.contentInfo.postRetry.visibility = View.GONE
            holder.binding.contentInfo.postState.visibility = View.GONE
            holder.binding.contentInfo.commentLike.visibility = View.VISIBLE
            holder.binding.contentInfo.commentReply.visibility = View.VISIBLE
            holder.binding.contentInfo.commentLike.visibility = View.VISIBLE
        }
    }

    /**
     * A null list leaves the adapter unchanged, while an empty list clears it.
     */
    fun replaceComments(newComments: List<Comment>?) {
        newComments?.let {
            this.comments.clear()
            this.comments += newComments
            notifyDataSetChanged()
        }
    }

    /**
     * Appends and then redraws every row, not just the new ones.
     */
    fun appendComments(newComments: List<Comment>?) {
        newComments?.let {
            this.comments += newComments
            notifyDataSetChanged()
        }
    }

    /**
     * A reply whose commentId matches no row is inserted at the top. Otherwise the reply fields of
     * the matching comment are replaced, and the row moves to the top with a remove and an insert
     * notification.
     */
    fun insertReply(replyComment: Comment?) {
        val comment = this.comments.find { it.commentId == replyComment?.commentId }
        if (comment == null) {
            replyComment?.let {
                this.comments.add(0, replyComment)
                notifyItemInserted(0)
            }
        } else {
            // The counter only rises when a reply was already shown, because that reply now counts
            // among the hidden ones: for example, 2 becomes 3.
            if (!TextUtils.isEmpty(comment.replyId)) {
                comment.moreReplyCount = (comment.moreReplyCount) + 1
            }
            comment.replyId = replyComment!!.replyId
            comment.replyUserId = replyComment.replyUserId
            comment.replyUserNickName = replyComment.replyUserNickName
            comment.replyUserAvatarUrl = replyComment.replyUserAvatarUrl
            comment.replyContent = replyComment.replyContent
            // The index is taken before removal, so notifyItemRemoved reports the old position.
            val index = this.comments.indexOf(comment)
            this.comments.remove(comment)
            notifyItemRemoved(index)
            this.comments.add(0, comment)
            this.notifyItemInserted(0)
        }
    }

    /**
     * Comments not in the list are ignored.
     */
    fun notifyReplyingState(comment: Comment?) {
        comment?.let {
            val index = comments.indexOf(comment)
            if (index >= 0) {
                notifyItemChanged(index, "update_replying_state")
            }
        }
    }

    /**
     * A row whose author and reply user are both the changed user is notified twice.
     */
    fun onUserInfoChanged(userInfo: User.UserInfo?) {
        for (i in comments.indices) {
            if (comments[i].commentUserId == userInfo?.userId) {
                comments[i].commentUserNickName = userInfo?.nickName
                comments[i].commentUserAvatarUrl = userInfo?.avatarUrl
                notifyItemChanged(i, "user_change")
            }
            if (comments[i].replyUserId == userInfo?.userId) {
                comments[i].replyUserNickName = userInfo?.nickName
                comments[i].replyUserAvatarUrl = userInfo?.avatarUrl
                notifyItemChanged(i, "user_change")
            }
        }
    }

    /**
     * When the wrapper carries a reply or a reply to a reply, the parent comment's hidden-reply
     * count rises and the row is rebound. When the wrapper's own comment has a replyUserId, that
     * comment's reply fields are used. Otherwise the comment is new and goes to the top.
     */
    fun onReplyAdded(commentWrapper: CommentWrapper?) {
        commentWrapper?.let {
            if (it.reply != null || it.replyReply != null) {
                this.comments.firstOrNull { comment ->
                    comment.commentId == it.comment.commentId
                }?.let { comment ->
                    comment.moreReplyCount = comment.moreReplyCount + 1
                    if (it.replyReply == null) {
                        // reply is not null here, because the outer check needs one of the two and
                        // replyReply is null in this branch.
                        comment.replyId = it.reply!!.replyId
                        comment.replyUserId = it.reply!!.replyUserId
                        comment.replyUserNickName = it.reply!!.replyUserNickName
                        comment.replyUserAvatarUrl = it.reply!!.replyUserAvatarUrl
                        comment.replyContent = it.reply!!.replyContent
                    }
                    notifyItemChanged(comments.indexOf(comment))
                }
            } else {
                // This is the case where the reply arrives as a Comment with reply fields, not as
                // a separate reply object.
                if (it.comment.replyUserId != null) {
                    this.comments.firstOrNull { comment -> comment.commentId == it.comment.commentId }?.also { comment ->
                        comment.moreReplyCount += 1
                        if (it.replyReply == null) {
                            comment.replyId = it.comment.replyId
                            comment.replyUserId = it.comment.replyUserId
                            comment.replyUserNickName = it.comment.replyUserNickName
                            comment.replyUserAvatarUrl = it.comment.replyUserAvatarUrl
                            comment.replyContent = it.comment.replyContent
                        }
                        notifyItemChanged(comments.indexOf(comment))
                    }
                } else {
                    // Inserted without any duplicate check.
                    this.comments.add(0, it.comment)
                    notifyItemInserted(0)
                }
            }
        }
    }

    /**
     * When newComment is given, the server copy fills the reply fields if the comment shows a
     * reply, or the comment's own fields otherwise. The row is then rebound if it is still in the
     * list.
     */
    fun updateComment(comment: Comment, newComment: Comment? = null) {
        newComment?.let {
            // A non-empty replyId shows that the locally posted item was a reply, so the new
            // comment's author and text become the reply.
            if (!TextUtils.isEmpty(comment.replyId)) {
                comment.replyId = newComment.commentId
                comment.replyUserId = newComment.commentUserId
                comment.replyUserNickName = newComment.commentUserNickName
                comment.replyUserAvatarUrl = newComment.commentUserAvatarUrl
                comment.replyContent = newComment.commentContent
                comment.replyTime = newComment.commentTime
            } else {
                comment.commentId = newComment.commentId
                comment.commentUserId = newComment.commentUserId
                comment.commentUserNickName = newComment.commentUserNickName
                comment.commentUserAvatarUrl = newComment.commentUserAvatarUrl
                comment.commentContent = newComment.commentContent
                comment.commentTime = newComment.commentTime
            }
        }
        // Looked up by identity after the update, so a comment that is not in the list causes no
        // notify.
        val index = comments.indexOf(comment)
        if (index >= 0) {
            comments[index].postingType = comment.postingType
            notifyItemChanged(index)
        }
    }

    /**
     * Blanks the content; a comment without a reply is removed, while one with a reply stays and
     * shows the removed placeholder.
     */
    fun clearCommentContent(comment: Comment) {
        // clear the comment content
        comment.commentContent = ""
        val index = this.comments.indexOf(comment)
        // The check reads replyUserId, so a comment that shows a reply keeps its row.
        if (TextUtils.isEmpty(comment.replyUserId)) {
            if (index >= 0) {
                this.comments.remove(comment)
                notifyItemRemoved(index)
            }
        } else {
            notifyItemChanged(index)
        }
    }

    /**
     * commentId is matched against both commentId and replyId of each row, and the first match
     * wins.
     */
    fun removeCommentOrReply(commentId: String?, replyId: String? = null) {
        if (TextUtils.isEmpty(commentId)) return

        this.comments.find {
            it.commentId == commentId || it.replyId == commentId
        }?.let { comment ->
            val index = this.comments.indexOf(comment)
            // A matched reply is blanked and its replyUserId cleared, which sends the row into one
            // of the no-reply layouts.
            if (comment.replyId == commentId) {
                comment.replyContent = ""
                comment.replyUserId = null
                notifyItemChanged(index)
            } else {
                comment.commentContent = ""
                if (index >= 0) {
                    if (TextUtils.isEmpty(comment.replyUserId)) {
                        this.comments.remove(comment)
                        notifyItemRemoved(index)
                    } else {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when either userId or context is null.
     */
    fun openUserProfile(context: Context?, userId: String?) {
        userId?.let {
            UserProfileActivity.createLauncher(context ?: return).setUserId(it).start()
        }
    }

    /**
     * Sends the "like" payload, so only the count and the like colour are rebound.
     */
    fun notifyLikeChanged(comment: Comment) {
        if (comments.indexOf(comment) >= 0) {
            notifyItemChanged(comments.indexOf(comment), "like")
        }
    }

    /**
     * Copies the like flag and count from the wrapper's comment onto the matching row and rebinds
     * the whole row.
     */
    fun updateLikeState(commentWrapper: CommentWrapper?) {
        commentWrapper?.let {
            this.comments.firstOrNull { comment ->
                comment.commentId == it.comment.commentId
            }?.let { comment ->
                comment.isCommentLike = it.comment.isCommentLike
                comment.commentLikeCount = it.comment.commentLikeCount
                notifyItemChanged(comments.indexOf(comment))
            }
        }
    }

    /**
     * Runs once after layout: when the reply spans more than two lines, it rebuilds the reply so
     * that it ends with "..." on the second line.
     */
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
            vto.removeOnGlobalLayoutListener(this)
            // Replies of one line are left untouched.
            if (textView.lineCount >= 2) {
                val content: CharSequence? = textView.text
                if (content != null) {
                    if (content.isEmpty()) {
                        return
                    }
                    // Clamped so that the end of the second line never exceeds the text length.
                    val secondLineEnd: Int = textView.layout.getLineEnd(1).coerceAtMost(content.length)
                    // If the first two lines already hold the whole text, nothing is cut.
                    if (secondLineEnd > 0 && (content.toString() != content.subSequence(
                            0,
                            secondLineEnd
                        ).toString())
                    ) {
                        val nickName: String = comment.replyUserNickName!!
                        val start: Int = nickName.length + 1
                        // Three characters are kept back for the "...". Example: with nickname
                        // "Bo" (start 3) and the second line ending at 40, content from 3 to 37 is
                        // kept and "..." is appended.
                        val end: Int = (secondLineEnd - 3)
                            .coerceAtMost(content.length)
                            .coerceAtLeast(start)
                        // Skips the rewrite when no content character fits before the cut.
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

    /**
     * Decides after layout whether collapsed content needs the read-more control, by comparing the
     * content with the characters in the first 12 lines.
     */
    class CommentPreDrawListener(
        private val holder: CommentViewHolder
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            holder.binding.contentInfo.content.viewTreeObserver.removeOnPreDrawListener(this)
            val layout = holder.binding.contentInfo.content.layout
            val lineCount = layout?.lineCount ?: 0
            // Content with fewer than 12 lines never shows read-more.
            if (lineCount >= 12) {
                val model: Comment? = holder.binding.contentInfo.content.tag as? Comment
                model?.let {
                    var length = 0
                    for (i in 0 until lineCount) {
                        length += layout.getLineEnd(i) - layout.getLineStart(i)
                        if (i == 11) {
                            break
                        }
                    }
                    // If those 12 lines hold the whole comment, nothing is hidden and read-more
                    // stays off.
                    if (it.commentContent == holder.binding.contentInfo.content.text.subSequence(0, length).toString()) {
                        holder.binding.contentInfo.readMore.visibility = View.GONE
                        holder.binding.contentInfo.readMoreCover.visibility = View.GONE
                    } else {
                        holder.binding.contentInfo.readMore.visibility = View.VISIBLE
                        holder.binding.contentInfo.readMoreCover.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.binding.contentInfo.readMore.visibility = View.GONE
                holder.binding.contentInfo.readMoreCover.visibility = View.GONE
            }
            // Returning true lets the current frame draw.
            return true
        }
    }

    /**
     * Forwards a click on the content part of a reply span to the row, which opens the thread.
     */
    class ClickAction(
        val holder: CommentViewHolder
    ) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            holder.itemView.performClick()
        }
    }

    /**
     * Forwards a click on the nickname part of a reply span to replyIcon, whose handler opens the
     * reply user's profile.
     */
    class ReplyClickAction(
        val holder: CommentViewHolder
    ) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            holder.binding.replyIcon.performClick()
        }
    }

    /**
     * Holds the inflated binding, which every bind method reaches through.
     */
    class CommentViewHolder(val binding: PostDetailCommentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
