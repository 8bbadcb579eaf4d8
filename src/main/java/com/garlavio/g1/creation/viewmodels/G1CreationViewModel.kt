/*
 * Pages through the user's own creations, filtered by difficultyLevel and an ordering key, and
 * posts each page to resultsLiveData. Paging state comes from PagingViewModel, and the loading
 * flag stops a second request from starting before the first ends. The other methods send a single
 * status or delete request and pass the raw response to the callback.
 */
package com.garlavio.g1.creation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1SongsResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.music.remote.SongRepository

class G1CreationViewModel(val repository: SongRepository) : PagingViewModel() {
    val resultsLiveData = MutableLiveData<G1SongsResult>()
    var loading = false
    /**
     * Sent with every page request, so it must be set before loadNextPage is called to affect that
     * page.
     */
    var difficultyLevel = 1

    fun loadNextPage(orderBy: String?, isRefresh: Boolean) {
        // Skip while a request is running, or when paging on with no pages left
        if (loading || isRefresh && !hasMorePage) {
            return
        }
        loading = true
        viewModelScope.launch {
            val p = JSONObject()
            p.put("listType", "MY_CREATION")
            p.put("orderBy", orderBy)
            p.put("difficultyLevel", difficultyLevel)
            p.addPage(isRefresh)
            val r = repository.getSongs(p)
            updatePagesInfoWhenResultReturned(r)
            resultsLiveData.postValue(r)
            // Cleared only after the result is posted; if getSongs throws, loading stays true and
            // later calls return early.
            loading = false
        }
    }

    fun saveDraft(sheetId: Int, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val p = JSONObject()
            p.put("sheetId", sheetId)
            p.put("status", "DRAFT")
            val r = repository.changeSongStatus(p)
            callback(r)
        }
    }

    fun deleteSheet(sheetId: Int, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val p = JSONObject()
            p.put("sheetId", sheetId)
            val r = repository.deleteSong(p)
            callback(r)
        }
    }

    fun changeSongVisibility(sheetId: Int, isPublic: Boolean, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val p = JSONObject()
            p.put("sheetId", sheetId)
            p.put("status", if (isPublic) "PUBLIC" else "PRIVATE")
            val r = repository.changeSongStatus(p)
            callback(r)
        }
    }
}
