/*
 * View model for a paged preset list that loads pages filtered by listType, marks the preset
 * applied to the current song, deletes presets and reports which preset was applied to which
 * sheet. loadList and reportApply read the mutable listType, sheetId and songResult fields, so
 * callers set those before calling.
 */
package com.garlavio.g1.preset.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.data.G1PresetListResult
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1SongResult
import app.g1vm.G1SongHolder
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.music.remote.SongRepository

class G1PresetListViewModel2(
    private val repository: SongRepository,
    val presetRepository: PresetRepository,
    resRepository: MusicRepository
) : PresetUploadViewModel(resRepository) {

    var sheetId: Int = 0

    var loading = false

    var listType = ""

    val presetListResult = MutableLiveData<G1PresetListResult>()

    val songResult = MutableLiveData<G1SongResult>()

    init {
        pageSize = 20
    }

    /**
     * The repository's result is passed to the callback unchanged.
     */
    fun deletePreset(presetId: Int, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("presetId", presetId)
            }
            callback(presetRepository.deletePreset(body))
        }
    }

    fun loadList(loadMore: Boolean) {
        // The loading flag drops calls while a request is in flight, and a load-more call is
        // ignored once hasMorePage is false; a fresh load with loadMore false still runs.
        if (loading || (loadMore && !hasMorePage)) return
        loading = true
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("listType", listType)
            }
            body.addPage(loadMore)
            val result = presetRepository.getPresetList(body)
            updatePagesInfoWhenResultReturned(result)
            if (result.isSucceed) {
                // mark the preset currently applied to the song
                G1SongHolder.song?.preset?.let { preset ->
                    result.data?.list?.forEach { item ->
                        if (preset == item) {
                            item.isChecked = true
                        }
                    }
                }
            }
            presetListResult.postValue(result)
            loading = false
        }
    }

    fun reportApply(preset: G1PresetWrapper) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("presetId", preset.presetId)
                // A positive sheetId field wins; otherwise the loaded song's positive sheetId is
                // used, and with neither the body carries only presetId. Example: sheetId 0 and
                // song sheetId 42 send 42.
                if (sheetId > 0) {
                    put("sheetId", sheetId)
                } else if ((songResult.value?.data?.sheetId ?: 0) > 0) {
                    put("sheetId", songResult.value?.data?.sheetId)
                }
            }
            presetRepository.reportApplyPreset(body)
        }
    }

    override fun onUploadFinished() {
        // Passes the current song data, which may be null, to applySongBpm.
        songResult.value?.data.let {
            applySongBpm(it)
        }
    }

}
