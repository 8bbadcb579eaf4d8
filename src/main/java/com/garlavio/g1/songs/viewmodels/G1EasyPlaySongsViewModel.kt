/*
 * Loads the songs of a collection named by a string code, page by page. It reuses the
 * collection-detail request and result type that G1CollectionSongsViewModel uses, but keys them by
 * collectionCode instead of collectionId.
 */
package com.garlavio.g1.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.data.G1SongCollectionDetailResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1EasyPlaySongsViewModel(repository: SongRepository) : G1BasicSongsViewModel(repository) {

    val songsLiveData = MutableLiveData<G1SongCollectionDetailResult>()

    private var isLoading = false

    fun loadEasyPlaySongs(code: String, refresh: Boolean = false) {
        // One isLoading flag per instance keeps at most one load in flight, so calls made during a
        // load are dropped, not queued.
        if (isLoading || refresh && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val data = JSONObject()
            data.addPage(refresh)
            data.put("collectionCode", code)
            val r = repository.getCollectionDetail(data)
            updatePagesInfoWhenResultReturned(r)
            songsLiveData.postValue(r)
            isLoading = false
        }
    }
}
