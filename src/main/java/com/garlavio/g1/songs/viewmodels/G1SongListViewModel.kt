/*
 * Fetches pages of songs for one list type and posts each result to resultLiveData, while
 * isLoading lets only one request run at a time.
 */
package com.garlavio.g1.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.data.G1SongsResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1SongListViewModel(repository: SongRepository) :
    G1BasicSongsViewModel(repository) {

    val resultLiveData = MutableLiveData<G1SongsResult?>()

    var listType: String? = null
    private var isLoading = false

    fun loadNextPage(isNextPage: Boolean) {
        // Skips the call while a request is still running, or when a next page is asked for but
        // hasMorePage says none remain.
        if (isLoading || (isNextPage && !hasMorePage)) return
        isLoading = true

        viewModelScope.launch {
            val params = JSONObject()
            params.put("listType", listType)
            params.addPage(isNextPage)
            val result = repository.getSongs(params)
            updatePagesInfoWhenResultReturned(result)
            resultLiveData.postValue(result)
            isLoading = false
        }
    }
}
