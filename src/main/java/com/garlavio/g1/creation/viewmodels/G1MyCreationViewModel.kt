/*
 * Loads pages of the user's own songs and deletes a song by its sheet id. loadSongs uses a loading
 * flag so only one request runs at a time. It relies on PagingViewModel to add page fields through
 * addPage and to update hasMorePage from each result, then posts the result to songsResult.
 */
package com.garlavio.g1.creation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.G1SongsResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1MyCreationViewModel(
    val repository: SongRepository,
) :
    PagingViewModel() {

    val songsResult = MutableLiveData<G1SongsResult>()
    var loading = false
    fun loadSongs(refresh: Boolean) {
        if (loading) {
            return
        }
        if (refresh && !hasMorePage) {
            return
        }
        loading = true
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("listType", "MY_SONG")
            }
            // The page fields are chosen by the refresh flag through addPage.
            params.addPage(refresh)
            val result = repository.getSongs(params)
            updatePagesInfoWhenResultReturned(result)
            songsResult.postValue(result)
            loading = false
        }
    }

    fun deleteSong(sheetId: Int, callback: (resp: BaseResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject().apply {
                put("sheetId", sheetId)
            }
            val resp = repository.deleteSong(param)
            // The callback receives the response whether or not the delete succeeded; songsResult
            // is not reloaded here.
            callback(resp)
        }
    }
}
