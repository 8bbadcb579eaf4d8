/*
 * Lists custom and preset fretboards and deletes a custom one through FretboardApi; every call
 * launches a coroutine on viewModelScope, builds a JSON body and hands the API result to a
 * callback.
 */
package com.garlavio.lordazo.viewmodels

import androidx.lifecycle.viewModelScope
import app.account.FretboardApi
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.FretboardListResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class LordazoListViewModel(private val repository: FretboardApi) : PagingViewModel() {

    /**
     * Sends a delete request for the fretboard with this id.
     */
    fun deleteFretboard(id: Long, callback: (BaseResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            param.put("id", id)
            // Only the id is sent; the BaseResult is passed to the callback without being
            // inspected here.
            val result = repository.deleteCustomizedFretboard(param)
            callback(result)
        }
    }

    fun loadFretboardList(callback: (FretboardListResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            // The page size is fixed at 50 and no page index is sent.
            param.put("pageSize", 50)
            val result = repository.getCustomizedFretboardList(param)
            callback(result)
        }
    }

    /**
     * Fetches the preset fretboard list rather than the custom one, with the same fixed page size
     * of 50 and no page index.
     */
    fun loadFretboardListAll(callback: (FretboardListResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            param.put("pageSize", 50)
            val result = repository.getPresetFretboardList(param)
            callback(result)
        }
    }
}
