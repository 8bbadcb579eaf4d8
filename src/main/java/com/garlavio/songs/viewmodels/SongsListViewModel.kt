/*
 * Pages through the song list and posts each result to songsLiveData. Calls are dropped while
 * loading is true, and a call with reset set is also dropped while hasMorePage is false.
 */
package com.garlavio.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.SongsResult
import app.account.DataRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

class SongsListViewModel(private val repository: DataRepository) : PagingViewModel() {
    val songsLiveData: MutableLiveData<SongsResult?> = MutableLiveData()


    private var loading = false

    fun loadSongs(reset: Boolean = false) {
        viewModelScope.launch {
            if (loading) return@launch
            if (reset && !hasMorePage) return@launch
            loading = true
            val params = JSONObject()
            params.addPage(reset)
            val result = repository.fetchSongList(params)
            // The value is posted before updatePagesInfoWhenResultReturned runs, so observers read
            // the page state from before this result.
            songsLiveData.value = result
            updatePagesInfoWhenResultReturned(result)
            loading = false
        }
    }

}
