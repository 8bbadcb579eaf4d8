/*
 * Pages through the play history and posts each result to historyLiveData. The loading flag and
 * the reset guard are checked inside the coroutine. viewModelScope runs it on the main thread, so
 * overlapping calls still see the flag.
 */
package com.garlavio.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.SongsHistoryResult
import app.account.DataRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

class SongsHistoryViewModel(private val repository: DataRepository) : PagingViewModel() {
    // 历史播放列表数据
    val historyLiveData = MutableLiveData<SongsHistoryResult?>()

    private var loading = false

    fun loadHistory(reset: Boolean) {
        viewModelScope.launch {
            if (loading) return@launch
            if (reset && !hasMorePage) return@launch
            loading = true
            val params = JSONObject()
            params.addPage(reset)
            val result = repository.fetchSongsHistory(params)
            // The value is set while loading is still true, so a load started from an observer of
            // this value is ignored.
            historyLiveData.value = result
            updatePagesInfoWhenResultReturned(result)
            loading = false
        }
    }
}
