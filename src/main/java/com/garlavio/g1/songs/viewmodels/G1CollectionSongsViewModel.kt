/*
 * Loads one collection's songs page by page, keyed by collectionId, and publishes each result
 * through detailLiveData. Favourite toggling is inherited from G1BasicSongsViewModel.
 */
package com.garlavio.g1.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.data.G1SongCollectionDetailResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1CollectionSongsViewModel(repository: SongRepository) : G1BasicSongsViewModel(repository) {

    val detailLiveData = MutableLiveData<G1SongCollectionDetailResult>()

    private var isLoading = false

    fun loadPage(collectionId: Int, refresh: Boolean = false) {
        // isLoading drops a call while an earlier load of this instance is still running. It is
        // cleared only after the result has been posted.
        if (isLoading || refresh && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val data = JSONObject().apply { put("collectionId", collectionId) }
            data.addPage(refresh)
            val r = repository.getCollectionDetail(data)
            updatePagesInfoWhenResultReturned(r)
            detailLiveData.postValue(r)
            isLoading = false
        }
    }
}
