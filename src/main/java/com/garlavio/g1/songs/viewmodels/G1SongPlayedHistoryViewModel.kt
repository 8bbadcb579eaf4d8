/*
 * Loads the user's played-history song list page by page and posts each result to songsLiveData,
 * after the base class updates paging state from it.
 */
package com.garlavio.g1.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.data.G1SongsResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1SongPlayedHistoryViewModel(repository: SongRepository) : G1BasicSongsViewModel(repository) {

    private var loading: Boolean = false

    val songsLiveData = MutableLiveData<G1SongsResult>()

    fun loadSongs(loadMore: Boolean = false) {
        // Only one request runs at a time; calls made while one is pending are dropped, not
        // queued.
        if (loading) return
        // A load-more call stops once no further page is reported; a first-page call always
        // proceeds.
        if (loadMore && !hasMorePage) return

        loading = true
        viewModelScope.launch {
            val json = JSONObject()
            json.addPage(loadMore)
            json.put("listType", "MY_HISTORY")

            val result = repository.getSongs(json)
            updatePagesInfoWhenResultReturned(result)
            songsLiveData.postValue(result)
            loading = false
        }
    }
}
