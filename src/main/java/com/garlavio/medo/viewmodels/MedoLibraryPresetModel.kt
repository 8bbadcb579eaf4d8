/*
 * Pages preset tracks from SongRepository by category and sort key. Paging resets when the sort
 * changes, and a request is skipped while another is running or when a load-more finds no pages
 * left.
 */
package com.garlavio.medo.viewmodels

import androidx.lifecycle.viewModelScope
import app.account.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.MedoTrackListResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class MedoLibraryPresetModel(
    val repository: SongRepository
) : PagingViewModel() {
    private var isLoading = false
    private var filterSort: String? = null

    fun loadTracks(
        category: String,
        filterSort: String,
        isLoadMore: Boolean,
        result: (MedoTrackListResult) -> Unit
    ) {
        // Only the sort key is compared, so a new category with the same sort keeps the existing
        // paging state and is blocked while a load is running.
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
                put("category", category)
                put("filterSort", filterSort)
            }
            val response =
                repository.getLibraryPresetList(queryParam)
            updatePagesInfoWhenResultReturned(response)
            result(response)
            isLoading = false
        }
    }
}
