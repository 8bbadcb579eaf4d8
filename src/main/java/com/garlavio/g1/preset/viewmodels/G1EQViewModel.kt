/*
 * Fetches earthquake list pages from the repository and posts each result on resultLiveData. The
 * inherited paging state is updated from every result and blocks loadMore when no page remains.
 * The loading flag ignores calls made while a request is running.
 */
package com.garlavio.g1.preset.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.EarthquakeRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1EQListResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1EQViewModel(val repository: EarthquakeRepository) : PagingViewModel() {
    var loading = false
    //当前结果
    val resultLiveData = MutableLiveData<G1EQListResult>()

    fun loadData(loadMore: Boolean) {
        if (loading) {
            return
        }
        if (loadMore && !hasMorePage) {
            return
        }
        loading = true
        viewModelScope.launch {
            val json = JSONObject()
            json.addPage(loadMore)
            val result = repository.getEarthquakeList(json)
            updatePagesInfoWhenResultReturned(result)
            resultLiveData.postValue(result)
            loading = false
        }
    }
}
