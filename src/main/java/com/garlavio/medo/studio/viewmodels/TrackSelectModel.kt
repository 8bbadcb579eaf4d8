/*
 * Loads the tracks of one category page by page for selection. The isLoading flag keeps requests
 * from overlapping, and PagingViewModel supplies the page parameters and hasMorePage.
 */
package com.garlavio.medo.studio.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.TracksResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.SongRepository

class TrackSelectModel(val repository: SongRepository) : PagingViewModel() {
    private var isLoading: Boolean = false

    val tracksResult = MutableLiveData<TracksResult>()

    fun loadTracks(type: String, loadMore: Boolean) {
        // A call is ignored while a request is running, or when it asks for more after the last
        // page.
        if (isLoading || (loadMore && !hasMorePage)) return

        isLoading = true
        viewModelScope.launch {
            val jsonObject = JSONObject().apply {
                put("category", type)
            }.apply {
                this.addPage(loadMore)
            }

            val result = repository.getTrackSelectList(jsonObject)
            updatePagesInfoWhenResultReturned(result)
            tracksResult.value = result
            isLoading = false
        }
    }
}
