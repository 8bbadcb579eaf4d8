/*
 * Loads pages of tabs, 20 per page, from the repository. Each loadPage call builds a paging JSON
 * body, posts the result to resultLiveData, and then lets PagingViewModel update its page counters
 * from that result.
 */
package com.garlavio.tabs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.TabsResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.TabRepository

class TabsViewModel(private val repository: TabRepository) : PagingViewModel() {

    /**
     * True from the start of a launched request until its result is posted and the page info is
     * updated.
     */
    var isLoading: Boolean = false

    init {
        pageSize = 20
    }

    val resultLiveData = MutableLiveData<TabsResult>()

    fun loadPage(refresh: Boolean = false) {
        if (!hasMorePage && currentPage != 1 && refresh) return
        viewModelScope.launch {
            isLoading = true
            val jsonObject = JSONObject()
            jsonObject.addPage(refresh)
            val result = repository.getTabs(jsonObject)
            resultLiveData.value = result
            updatePagesInfoWhenResultReturned(result)
            isLoading = false
        }
    }
}
