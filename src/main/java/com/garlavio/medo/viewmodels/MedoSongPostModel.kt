/*
 * View model for a post screen. It loads one post's detail and its comments page by page into
 * LiveData, and it passes post and comment actions to the repositories. Each request runs in its
 * own viewModelScope coroutine, and most results go back to the caller through a callback. Paging
 * uses currentPage and pageSize, which come from PagingViewModel, together with the loading and
 * noMore flags. Those flags decide whether loadComments sends a request at all.
 */
package com.garlavio.medo.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.Comment
import com.garlavio.data.CommentListResult
import com.garlavio.data.CommentWrapper
import com.garlavio.data.PostDetailResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.CommentRepository
import app.account.FollowRepository
import app.account.PostRepository
import app.account.SongRepository

class MedoSongPostModel(
    private val repository: SongRepository,
    val communityRepository: PostRepository,
    private val commentRepository: CommentRepository,
    private val followRepository: FollowRepository
) : PagingViewModel() {

    /**
     * Holds only the latest result from loadPostDetail.
     */
    val postDetail = MutableLiveData<PostDetailResult>()
    /**
     * Each page's result replaces the previous value instead of being added to it, so observers
     * must append the pages themselves.
     */
    val commentList = MutableLiveData<CommentListResult>()

    /**
     * Stops loadComments from starting a second request while one is in flight.
     */
    var loading = false
    /**
     * Set once a short page arrives and never cleared here, so later loadComments calls do
     * nothing.
     */
    var noMore = false
    var following = false
    var isMyPost = false

    /**
     * When artistId is null, no request is sent and the callback never runs. Otherwise the id goes
     * to blockPost under the key "postId".
     */
    fun loadPost(artistId: String?, callback: (BaseResult?) -> Unit) {
        if (artistId != null) {
            val params = JSONObject().apply {
                put("postId", artistId)
            }
            viewModelScope.launch {
                communityRepository.blockPost(params).let { result ->
                    callback(result)
                }
            }
        }

    }

    fun likeComment(comment: Comment, callbacks: (BaseResult?) -> Unit) {
        viewModelScope.launch {
            // The request asks for the opposite of the current like state, and a null state counts
            // as not liked, so it sends true. A null commentId throws before any request is made.
            commentRepository.updateCommentLike(comment.commentId!!, !(comment.isCommentLike
                ?: false)).let { result ->
                callbacks(result)
            }
        }
    }

    /**
     * Sends commentId to deleteComment. The data argument comes back unchanged so the caller can
     * match the result to its wrapper.
     */
    fun loadReplies(commentId: String?, data: CommentWrapper? = null, callbacks: (BaseResult?, CommentWrapper?) -> Unit) {
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("commentId", commentId)
            }
            commentRepository.deleteComment(params).let { result ->
                callbacks(result, data)
            }
        }
    }

    /**
     * A null postId sends nothing and the callback never fires.
     */
    fun loadPostStatus(postId: String?, callback: (BaseResult?) -> Unit) {
        if (postId != null) {
            val params = JSONObject().apply {
                put("postId", postId)
            }
            viewModelScope.launch {
                communityRepository.deletePost(params).let { result ->
                    callback(result)
                }
            }
        }

    }

    fun loadPostDetail(postId: String) {
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("postId", postId)
            }
            val detailResult = communityRepository.getPostDetail(params)
            postDetail.value = detailResult
        }
    }

    fun loadComments(postId: String?) {
        if (loading || noMore) {
            return
        }
        loading = true
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("postId", postId)
            }
            // A page of zero or below is raised to 1 before the request is built.
            if (currentPage <= 0) {
                currentPage = 1
            }
            params.addPage(true)
            val commentListResult = commentRepository.getCommentList(params)
            // A failed page leaves the count, so the next request asks for it again; a short page
            // means there is nothing more to load
            if (commentListResult.isSucceed) {
                currentPage++
                val listSize = commentListResult.data?.list?.size ?: 0
                // With a pageSize of 20, a page of 12 items sets noMore, while a page of 20 allows
                // one more request.
                if (listSize < pageSize) {
                    noMore = true
                }
            }
            commentList.value = commentListResult
            loading = false
        }
    }

    fun sendComment(postId: String?, commentContent: String, comment: Comment, callbacks: (BaseResult?, Comment?) -> Unit) {
        viewModelScope.launch {
            val params = JSONObject().apply {
                // A non-empty replyUserId makes this a reply keyed by parentId, the comment's own
                // id, with no postId. Otherwise it is a top-level comment on postId.
                if (!TextUtils.isEmpty(comment.replyUserId)) {
                    put("parentId", comment.commentId)
                } else {
                    put("postId", postId)
                }
                put("commentContent", commentContent)
            }
            commentRepository.addComment(params).let { result ->
                callbacks(result, comment)
            }
        }
    }

    fun likePost(postId: String?, like: Boolean, callbacks: (BaseResult) -> Unit) {
        viewModelScope.launch {
            // A true like calls likePost and a false one calls dislikePost. Either way a null
            // postId throws.
            val result = if (like) {
                communityRepository.likePost(postId!!)
            } else {
                communityRepository.dislikePost(postId!!)
            }
            callbacks(result)
        }
    }

}
