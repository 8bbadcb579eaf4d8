/*
 * Keeps page state for paged list requests: addPage writes the requested page and size into a JSON
 * body, updatePagesInfoWhenResultReturned copies page info back from a BaseResult, and resetData
 * starts over from page one.
 */
package com.garlavio.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlavio.data.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

// 列表分页
abstract class PagingViewModel : ViewModel() {

    val needLogin: MutableLiveData<Boolean> = MutableLiveData()
    val allDataResult: MutableLiveData<Boolean> = MutableLiveData()

    var currentPage = 1
    var totalPage = 0
    var hasMorePage = true
    var pageSize = 20

    open fun resetData() {
        currentPage = 1
        totalPage = 0
        hasMorePage = true
    }

    fun JSONObject.addPage(nextPage: Boolean = false) {
        // Without nextPage the request asks for page 1; with it, currentPage 2 requests page 3,
        // and currentPage itself moves only when a result returns.
        put("currentPage", if (nextPage) currentPage + 1 else 1)
        put("pageSize", pageSize)
    }

    fun JSONObject.setPageSize(size: Int) {
        put("pageSize", size)
    }

    fun updatePagesInfoWhenResultReturned(result: BaseResult) {
        currentPage = result.page?.currentPage ?: currentPage
        totalPage = result.page?.totalPage ?: totalPage
        // A result without page info keeps the old values; currentPage 3 with totalPage 3 gives
        // false.
        hasMorePage = (currentPage < totalPage)
    }

    fun runOnUiThread(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }

}
