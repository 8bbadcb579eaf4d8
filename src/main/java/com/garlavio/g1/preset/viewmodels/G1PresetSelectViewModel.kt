/*
 * View model for choosing a preset for one song: the song comes either from loadSong, which
 * fetches it by sheetId, or from setSong, which sets it directly. It also deletes presets and
 * reports the applied preset, taking the sheetId field when positive and otherwise the song's
 * sheetId.
 */
package com.garlavio.g1.preset.viewmodels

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

class G1PresetSelectViewModel(
    val repository: SongRepository,
    val presetRepository: PresetRepository,
    resRepository: MusicRepository
) : PresetUploadViewModel(resRepository) {

    var sheetId: Int = 0

    var listType = ""

    val presetListResult = MutableLiveData<G1PresetListResult>()

    val songResult = MutableLiveData<G1SongResult>()

    init {
        pageSize = 10
    }

    fun deletePreset(presetId: Int, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("presetId", presetId)
            }
            callback(presetRepository.deletePreset(body))
        }
    }

    /**
     * The argument is used only for this request; the sheetId field stays unchanged, so
     * reportApply uses the loaded song's sheetId only while that field is not positive.
     */
    fun loadSong(sheetId: Int) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("sheetId", sheetId)
            }
            val result = repository.getSongDetail(body)
            songResult.postValue(result)
        }
    }

    fun reportApply(preset: G1PresetWrapper) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("presetId", preset.presetId)
                if (sheetId > 0) {
                    put("sheetId", sheetId)
                } else if ((songResult.value?.data?.sheetId ?: 0) > 0) {
                    put("sheetId", songResult.value?.data?.sheetId)
                }
            }
            presetRepository.reportApplyPreset(body)
        }
    }

    fun setSong(song: G1Song) {
        // Unlike loadSong's postValue, this sets the value synchronously, so it has to run on the
        // main thread; the wrapper is built here with rc set to 1.
        songResult.value = G1SongResult().apply {
            data = song
            rc = 1
        }
    }

    override fun onUploadFinished() {
        songResult.value?.data.let {
            applySongBpm(it)
        }
    }

}
