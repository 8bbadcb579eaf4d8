/*
 * Runs comment requests through the repository in coroutines on viewModelScope and hands each
 * result to a callback supplied by the caller, rather than exposing observable state. Reply and
 * delete echo the caller's wrapper back with the result, so the UI can match the response to the
 * row that started it. Loading flattens one comment and its reply tree into a single ordered list
 * of CommentWrapper rows.
 */
package com.garlavio.medo.viewmodels

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.account.CommentRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.CommentResult
import com.garlavio.data.CommentWrapper
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommentViewModel(private val repository: CommentRepository) : PagingViewModel() {

    fun replyToComment(
        content: String?,
        cid: String?,
        wrapper: CommentWrapper,
        callback: (result: CommentResult, wrapper: CommentWrapper) -> Unit
    ) {
        // The callback runs inside the coroutine once addComment returns, so it is skipped if the
        // scope is cancelled first.
        viewModelScope.launch {
            val params = JSONObject().apply {
                // Android's JSONObject.put removes the key when the value is null, so a null
                // content or cid leaves that field out of the body.
                put("commentContent", content)
                put("parentId", cid)
            }

            callback(repository.addComment(params), wrapper)
        }
    }

    fun deleteComment(
        cid: String?,
        parent: CommentWrapper?,
        callbacks: (result: BaseResult, parent: CommentWrapper?) -> Unit
    ) {
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("commentId", cid)
            }

            callbacks(repository.deleteComment(params), parent)
        }
    }

    fun loadComments(
        id: String?,
        isArticle: Boolean,
        callback: (comments: List<CommentWrapper>?) -> Unit
    ) {
        // isEmpty is true for null, so id is non-null after this guard; an empty id returns
        // without ever calling the callback.
        if (TextUtils.isEmpty(id))
            return

        viewModelScope.launch {
            val result = if (isArticle) repository.getCommentDetail(id!!)
            else repository.getMelodyCommentDetail(id!!)

            (result as CommentResult).apply {
                if (isSucceed()) {
                    // A successful result with null data also never reaches the callback.
                    data?.also {
                        // Example: a root comment with replies A and B, where A has nested replies
                        // x and y, yields root, A, x, y, closing entry for A, then B, six rows in
                        // all.
                        val commentWrappers = ArrayList<CommentWrapper>().apply {
                            add(CommentWrapper(it))
                            it.replyList?.also { subComments ->
                                for (cm in subComments) {
                                    add(CommentWrapper(it, cm))
                                    // Replies with no nested replies get no closing entry.
                                    if ((cm.moreReplyList?.size ?: 0) != 0) {
                                        for (i in 0 until (cm.moreReplyList?.size ?: 0)) {
                                            val rcm = cm.moreReplyList!![i]
                                            add(CommentWrapper(it, cm, rcm))
                                            // A closing entry follows the last nested reply
                                            if (i == (cm.moreReplyList?.size ?: 0) - 1) {
                                                add(CommentWrapper(it, cm, null, 0))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        callback(commentWrappers)
                    }
                } else {
                    callback(null)
                }
            }
        }
    }

    fun likeComment(
        cid: String?,
        like: Boolean,
        callback: (result: BaseResult) -> Unit
    ) {
        // An empty cid returns silently, with no callback.
        if (TextUtils.isEmpty(cid))
            return

        viewModelScope.launch {
            val params = JSONObject().apply {
                put("commentId", cid)
            }

            // The repository receives cid and the like flag directly.
            callback(repository.updateCommentLike(cid!!, like))
        }
    }
}
