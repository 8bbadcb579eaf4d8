/*
 * Pages library songs from SongRepository by a sort key and loads community banners from
 * PostRepository. loadSongs resets paging when the sort key changes and uses an isLoading flag so
 * that only one song request runs at a time.
 */
package com.garlavio.medo.viewmodels

import androidx.lifecycle.viewModelScope
import app.account.PostRepository
import app.account.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.Banners
import com.garlavio.data.MedoSongListResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class MedoLibraryModel(
    private val repository: SongRepository,
    private val communityRepository: PostRepository
) : PagingViewModel() {
    private var isLoading = false
    private var filterSort: String? = null

    fun loadBanners(
        result: (Banners) -> Unit
    ) {
        // Banner loading ignores isLoading and the paging state.
        viewModelScope.launch {
            result(communityRepository.getCommunityBanners())
        }
    }

    fun loadSongs(
        filterSort: String,
        isLoadMore: Boolean,
        result: (MedoSongListResult) -> Unit
    ) {
        // filterSort starts null, so the first call always resets; a changed sort also clears
        // isLoading, so its request is not blocked by one still running for the old sort.
        if (filterSort != this.filterSort) {
            this.filterSort = filterSort
            isLoading = false
            resetData()
        }
        if (isLoading || isLoadMore && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val queryParam = JSONObject().apply {
                this.addPage(isLoadMore)
                put("filterSort", filterSort)
            }
            val response =
                repository.getLibrarySongList(queryParam)
            updatePagesInfoWhenResultReturned(response)
            result(response)
            isLoading = false
        }
    }

}
