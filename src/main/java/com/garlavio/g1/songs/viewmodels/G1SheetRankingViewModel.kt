/*
 * Pages through a sheet's score ranking and submits new scores. loadRanking follows the guarded
 * paging pattern and posts to rankingLiveData. submitScore sends sheetId and score without any
 * guard and writes the save result into rankingData.
 */
package com.garlavio.g1.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1SheetRankingResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import livedata.UnsupportedFilesLiveData

class G1SheetRankingViewModel(private val repository: SongRepository) : PagingViewModel() {

    /**
     * Holds the result of the latest score save. It is set through value inside viewModelScope,
     * which runs on the main thread.
     */
    val rankingData = UnsupportedFilesLiveData()

    val rankingLiveData = MutableLiveData<G1SheetRankingResult>()

    private var isLoading = false

    fun loadRanking(sheetId: Int, refresh: Boolean) {
        if (isLoading || refresh && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val data = JSONObject().apply { put("sheetId", sheetId) }
            data.addPage(refresh)
            val r = repository.getSheetRanking(data)
            updatePagesInfoWhenResultReturned(r)
            rankingLiveData.postValue(r)
            isLoading = false
        }
    }

    /**
     * Each call sends its own request, and isLoading neither merges nor blocks repeated calls.
     */
    fun submitScore(sheetId: Int, score: Int) {
        viewModelScope.launch {
            val data = JSONObject().apply {
                put("sheetId", sheetId)
                put("score", score)
            }
            rankingData.value = repository.saveSheetRankingScore(data)
        }
    }
}
