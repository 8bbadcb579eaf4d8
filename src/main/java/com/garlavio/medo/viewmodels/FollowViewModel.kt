/*
 * Sends follow-related requests to the repository and reports each result through callbacks, with
 * the list loads also driving the paging state inherited from PagingViewModel. Follower and
 * following loads share one loading flag, so only one of them runs at a time. The flag is set
 * before the coroutine launches and cleared after the callback returns. Load-more requests are
 * refused with NO_MORE_DATA once hasMorePage is false.
 */
package com.garlavio.medo.viewmodels

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.account.FollowRepository
import common.ErrorCode
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.FollowerListResult
import com.garlavio.data.FollowingListResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class FollowViewModel(private val repository: FollowRepository) : PagingViewModel() {

    /**
     * Shared by loadFollowers and loadFollowing; a call made while either is running gets
     * ALREADY_LOADING.
     */
    private var loading = false

    fun getUserProfile(
        id: String?,
        callbacks: (result: BaseResult) -> Unit
    ) {
        // Empty id answers at once with a default BaseResult and makes no request.
        if (TextUtils.isEmpty(id)) {
            callbacks(BaseResult())
            return
        }

        viewModelScope.launch {
            val params = JSONObject().apply {
                // id must be numeric text, since toLong throws on anything else.
                put("userId", id?.toLong())
            }
            // The userId body goes to repository.follow.
            val result = repository.follow(params)
            callbacks(result)
        }
    }

    fun loadFollowers(
        id: String?,
        loadMore: Boolean,
        callbacks: (result: FollowerListResult) -> Unit,
        error: ((error: ErrorCode) -> Unit)?
    ) {
        if (TextUtils.isEmpty(id)) {
            error?.invoke(ErrorCode.PARAMETER_ERROR)
            return
        }

        if (loading) {
            error?.invoke(ErrorCode.ALREADY_LOADING)
            return
        }

        // Example: loadMore false always proceeds; loadMore true with hasMorePage false reports
        // NO_MORE_DATA and leaves loading untouched.
        if (hasMorePage || !loadMore) {
            loading = true
            val params = JSONObject().apply {
                // Here userId is sent as the raw string, not converted to Long.
                put("userId", id)
            }
            params.addPage(loadMore)
            viewModelScope.launch {
                val result = repository.getFollowerList(params) as FollowerListResult
                // Page info is updated before callbacks runs.
                updatePagesInfoWhenResultReturned(result)
                callbacks(result)
                loading = false
            }
        } else {
            error?.invoke(ErrorCode.NO_MORE_DATA)
        }
    }

    fun loadFollowing(
        id: String?,
        loadMore: Boolean,
        callbacks: (result: FollowingListResult) -> Unit,
        error: ((error: ErrorCode) -> Unit)?
    ) {
        if (TextUtils.isEmpty(id)) {
            error?.invoke(ErrorCode.PARAMETER_ERROR)
            return
        }

        if (loading) {
            error?.invoke(ErrorCode.ALREADY_LOADING)
            return
        }

        // Same gating as loadFollowers, sharing its loading flag and paging state.
        if (hasMorePage || !loadMore) {
            loading = true
            val params = JSONObject().apply {
                put("userId", id)
            }
            params.addPage(loadMore)
            viewModelScope.launch {
                val result = repository.getFollowingList(params) as FollowingListResult
                updatePagesInfoWhenResultReturned(result)
                callbacks(result)
                loading = false
            }
        } else {
            error?.invoke(ErrorCode.NO_MORE_DATA)
        }
    }

    fun getFollowState(id: String?, callbacks: (result: BaseResult) -> Unit) {
        if (TextUtils.isEmpty(id)) {
            callbacks(BaseResult())
            return
        }

        viewModelScope.launch {
            val params = JSONObject().apply {
                put("userId", id?.toLong())
            }
            // The numeric userId body goes to repository.cancelFollow.
            val result = repository.cancelFollow(params)
            callbacks(result)
        }
    }
}
