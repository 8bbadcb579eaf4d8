/*
 * Holds the state for picking a preset for a song. selectSong puts a chosen song into
 * songLiveData, and loadSheetSong fills it from the server by sheet id. When the inherited
 * downloads finish, onDownloadsFinished applies that song. selectPreset reports the chosen preset
 * to the server with a sheet id, taking the sheetId field first and otherwise the sheet of the
 * song in songLiveData. Work runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.garlavio.flowkey.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.data.G1PresetListResult
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.music.remote.SongRepository

class FKPresetSelectViewModel(
    val repository: SongRepository,
    val presetRepository: PresetRepository,
    resRepository: MusicRepository,
) : PresetResViewModel(resRepository) {

    var listType = ""
    var sheetId = 0

    val listLiveData = MutableLiveData<G1PresetListResult>()
    val songLiveData = MutableLiveData<G1SongResult>()

    init {
        // Inherited page size, set to 10 for this screen.
        pageSize = 10
    }

    fun selectPreset(wrapper: G1PresetWrapper) {
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("presetId", wrapper.presetId)
            // Falls back to the sheet of the currently selected song
            if (sheetId > 0) {
                obj.put("sheetId", sheetId)
            } else if ((songLiveData.value?.data?.sheetId ?: 0) > 0) {
                obj.put("sheetId", songLiveData.value?.data?.sheetId)
            }
            presetRepository.reportApplyPreset(obj)
        }
    }

    fun selectSong(song: G1Song) {
        val result = G1SongResult()
        result.data = song
        result.rc = 1
        // This is set directly rather than posted, so selectSong must be called on the main
        // thread.
        songLiveData.value = result
    }

    override fun onDownloadsFinished() {
        applySong(songLiveData.value?.data)
    }

    fun deletePreset(presetId: Int, callback: (data: Any?) -> Unit) {
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("presetId", presetId)
            val data = presetRepository.deletePreset(obj)
            callback(data)
        }
    }

    fun loadSheetSong(sheetId: Int) {
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("sheetId", sheetId)
            // The cast throws if the repository returns any other type.
            val it = repository.getSongDetail(obj) as G1SongResult
            songLiveData.postValue(it)
        }
    }
}
