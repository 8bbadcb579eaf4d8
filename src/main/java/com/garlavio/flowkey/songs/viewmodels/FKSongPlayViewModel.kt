/*
 * Play-screen view model that adds a shouldPlay flag and a request to move a sheet to DRAFT
 * status.
 */
package com.garlavio.flowkey.songs.viewmodels

import androidx.lifecycle.viewModelScope
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import com.garlavio.data.BaseResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class FKSongPlayViewModel(
    repository: SongRepository,
    resRepository: MusicRepository
) : FKBasePlayViewModel(repository, resRepository) {

    var shouldPlay = true

    fun markDraft(sheetId: Int, callback: (BaseResult) -> Unit) {
        // The callback runs inside viewModelScope, so it is dropped if the view model is cleared
        // first.
        viewModelScope.launch {
            val json = JSONObject()
            json.put("sheetId", sheetId)
            json.put("status", "DRAFT")
            val result = repository.changeSongStatus(json)
            callback(result)
        }

    }

}
