/*
 * Loads pages of posts from PostRepository for four listings (posts citing a melody, the following
 * feed, a sorted trending feed and one user's posts) and sends likes and dislikes. The four
 * loaders share one isLoading flag and the inherited paging state, so only one listing load runs
 * at a time. Each loader checks that guard and builds a query with addPage plus its own key. It
 * then calls the repository, updates paging from the response and calls result before clearing
 * isLoading.
 */
package com.garlavio.medo.viewmodels

import androidx.lifecycle.viewModelScope
import app.account.PostRepository
import app.account.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.PostListResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class MedoFeedListViewModel(
    private val repository: SongRepository,
    private val communityRepository: PostRepository
) : PagingViewModel() {

    /**
     * Set when a load starts and cleared only after its result callback returns, so a load
     * requested from inside that callback is ignored.
     */
    private var isLoading = false
    /**
     * Starts null, so the first loadFilteredFeed call always counts as a filter change.
     */
    private var filterSort: String? = null  // filter for trending posts


    fun loadMelodyPosts(
        melodyId: String,
        isLoadMore: Boolean,
        result: (PostListResult) -> Unit
    ) {
        // Reads as isLoading || (isLoadMore && !hasMorePage): a refresh passes even when no more
        // pages remain, while a load-more stops once the paging state reports no further page.
        if (isLoading || isLoadMore && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val queryParam = JSONObject().apply {
                this.addPage(isLoadMore)
                put("melodyId", melodyId)
            }
            val response =
                communityRepository.getCitationPostList(queryParam)
            updatePagesInfoWhenResultReturned(response)
            result(response)
            isLoading = false
        }
    }

    fun loadFeed(
        isLoadMore: Boolean,
        result: (PostListResult) -> Unit
    ) {
        if (isLoading || isLoadMore && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val queryParam = JSONObject().apply {
                this.addPage(isLoadMore)
            }
            val response =
                communityRepository.getFollowingPostList(queryParam)
            updatePagesInfoWhenResultReturned(response)
            result(response)
            isLoading = false
        }
    }

    fun loadFilteredFeed(
        filterSort: String,
        isLoadMore: Boolean,
        result: (PostListResult) -> Unit
    ) {
        // Runs before the guard and clears isLoading, so the first request for a new sort goes out
        // even while one for the old sort is still running.
        if (filterSort != this.filterSort) { //whether filter changed, need to refresh page
            this.filterSort = filterSort
            isLoading = false
            resetData()
        }
        if (isLoading || isLoadMore && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val queryParam = JSONObject().apply {
                this.addPage(isLoadMore)
                put("orderCode", filterSort)
            }
            val response =
                communityRepository.getTrendingPostList(queryParam)
            updatePagesInfoWhenResultReturned(response)
            result(response)
            isLoading = false
        }
    }

    fun loadUserPosts(
        userId:String,
        isLoadMore: Boolean,
        result: (PostListResult) -> Unit
    ) {
        if (isLoading || isLoadMore && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val queryParam = JSONObject().apply {
                this.addPage(isLoadMore)
                put("userId", userId)
            }
            val response =
                communityRepository.getUserPostList(queryParam)
            updatePagesInfoWhenResultReturned(response)
            result(response)
            isLoading = false
        }
    }


    /**
     * Not guarded by isLoading and leaves the paging state alone.
     */
    fun dislikePost(postId: String, result: (BaseResult) -> Unit) {
        viewModelScope.launch {
            result(communityRepository.dislikePost(postId))
        }
    }

    fun likePost(postId: String, result: (BaseResult) -> Unit) {
        viewModelScope.launch {
            result(communityRepository.likePost(postId))
        }
    }

}
