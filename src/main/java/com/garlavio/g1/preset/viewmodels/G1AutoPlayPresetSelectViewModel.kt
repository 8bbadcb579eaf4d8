/*
 * Fetches or accepts a song into songResult and reports preset actions through the repositories,
 * with all network work running in viewModelScope coroutines. savePreset prefers sheetId and
 * otherwise falls back to the loaded song's sheet id, so its report depends on loadSong or
 * publishSong having run first; onUploadFinished likewise uses that song's BPM.
 */
package com.garlavio.g1.preset.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.music.remote.SongRepository

class G1AutoPlayPresetSelectViewModel(val repository: SongRepository, val presetRepository: PresetRepository, resRepository: MusicRepository) : PresetUploadViewModel(resRepository) {

    /**
     * Used by savePreset only when above zero.
     */
    var sheetId: Int = 0
    val presetResult = MutableLiveData<Any>()
    val songResult = MutableLiveData<G1SongResult>()

    var currentFilter = ""

    init {
        pageSize = 10
    }

    fun loadSong(sheetId: Int) {
        viewModelScope.launch {
            val param = JSONObject()
            param.put("sheetId", sheetId)
            val r = repository.getSongDetail(param)
            songResult.postValue(r)
        }
    }

    fun deletePreset(presetId: Int, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            param.put("presetId", presetId)
            // Whatever the repository returns is passed on unchanged, and cancelling
            // viewModelScope skips the callback.
            callback(presetRepository.deletePreset(param))
        }
    }

    fun savePreset(wrapper: G1PresetWrapper) {
        viewModelScope.launch {
            val param = JSONObject()
            param.put("presetId", wrapper.presetId)
            if (sheetId > 0) {
                param.put("sheetId", sheetId)
            } else {
                // fall back to the sheet id of the currently loaded song
                val sheetIdFromSong = songResult.value?.data?.sheetId ?: 0
                // With sheetId 0 and no loaded song, the report omits sheetId.
                if (sheetIdFromSong > 0) {
                    param.put("sheetId", songResult.value?.data?.sheetId)
                }
            }
            presetRepository.reportApplyPreset(param)
        }
    }

    fun publishSong(song: G1Song) {
        val result = G1SongResult()
        result.data = song
        result.rc = 1
        // Set directly, so callers must be on the main thread, unlike postValue in loadSong.
        songResult.value = result
    }

    override fun onUploadFinished() {
        applySongBpm(songResult.value?.data)
    }
}
