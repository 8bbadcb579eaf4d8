/*
 * Backs a paged preset list. loadNextPage fetches presets of the current listType page by page
 * into listLiveData. selectPreset reports an applied preset along with a sheet id. songLiveData
 * holds the song that applySong receives once onDownloadsFinished signals that the inherited
 * downloads are done. resultLiveData exposes the inherited statusLiveData under another name.
 */
package com.garlavio.flowkey.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.data.G1PresetListResult
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1SongResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.music.remote.SongRepository

class PresetListViewModel(
    private val repository: SongRepository,
    val presetRepository: PresetRepository,
    resRepository: MusicRepository,
) : PresetResViewModel(resRepository) {

    var listType = ""
    var sheetId = 0
    /**
     * Guards loadNextPage against overlapping requests; it is set before the launch and cleared
     * only after the result is posted.
     */
    var loading = false

    val listLiveData = MutableLiveData<G1PresetListResult>()
    /** The device's verdict on the preset being applied: (succeeded, preset). */
    val resultLiveData get() = statusLiveData
    val songLiveData = MutableLiveData<G1SongResult>()

    init {
        // Twenty items per page here, against ten in the preset-select screen.
        pageSize = 20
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

    override fun onDownloadsFinished() {
        applySong(songLiveData.value?.data)
    }

    fun loadPreset(presetId: Int, callback: (data: Any?) -> Unit) {
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("presetId", presetId)
            val data = presetRepository.deletePreset(obj)
            callback(data)
        }
    }

    /** Deletes the preset on the server; callback gets the server's answer. */
    fun deletePreset(presetId: Int, callback: (data: Any?) -> Unit) = loadPreset(presetId, callback)

    fun loadNextPage(isLoadMore: Boolean) {
        if (loading) return
        // A load-more call stops once the inherited paging says no pages remain, while a refresh
        // (isLoadMore false) still goes ahead.
        if (isLoadMore && !hasMorePage) return
        loading = true
        viewModelScope.launch {
            val data = JSONObject()
            data.put("listType", listType)
            data.addPage(isLoadMore)
            val result = presetRepository.getPresetList(data) as G1PresetListResult
            // Paging counters are updated from the reply before observers see it.
            updatePagesInfoWhenResultReturned(result)
            listLiveData.postValue(result)
            loading = false
        }
    }

}
