/*
 * Pages through the user's favourite songs by calling getSongs with listType MY_FAVOR and posting
 * each result to songsLiveData.
 */
package com.garlavio.g1.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.data.G1SongsResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1FavoriteViewModel(repository: SongRepository) : G1BasicSongsViewModel(repository) {

    val songsLiveData = MutableLiveData<G1SongsResult>()

    private var isLoading = false

    fun loadFavorites(refresh: Boolean = false) {
        if (isLoading || refresh && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val data = JSONObject()
            data.addPage(refresh)
            data.put("listType", "MY_FAVOR")
            // Unlike the collection models, this uses the general song list request. The listType
            // value is what marks it as the favourite list request.
            val r = repository.getSongs(data)
            updatePagesInfoWhenResultReturned(r)
            songsLiveData.postValue(r)
            isLoading = false
        }
    }
}
