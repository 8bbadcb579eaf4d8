/*
 * Fetches one tab's detail: loadTabDetail puts the id under "tabsId" in a JSON body, calls the
 * repository on viewModelScope, and posts the result to resultLiveData.
 */
package com.garlavio.tabs.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.TabDetailResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.TabRepository

class TabDetailViewModel(private val repository: TabRepository) : PagingViewModel() {

    val resultLiveData = MutableLiveData<TabDetailResult>()

    fun loadTabDetail(tabId: String?) {
        // A null or empty id launches no request and leaves resultLiveData unchanged.
        if (TextUtils.isEmpty(tabId)) return
        viewModelScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("tabsId", tabId)
            val result = repository.getTabDetail(jsonObject)
            resultLiveData.value = result
        }
    }
}
