/*
 * Creates and updates a custom fretboard through FretboardApi; each call launches on
 * viewModelScope, builds a JSON body and passes the API result to the caller's callback.
 */
package com.garlavio.lordazo.viewmodels

import androidx.lifecycle.viewModelScope
import app.account.FretboardApi
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.FretboardResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class LordazoEditorViewModel(private val repository: FretboardApi) : PagingViewModel() {

    fun createLordazo(name: String, colors: IntArray, callback: (FretboardResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            param.put("name", name)
            // Colors go out as one comma-separated string, e.g. [1, 2, 3] becomes "1,2,3"; an
            // empty array gives "".
            param.put("lightsColor", colors.joinToString(","))
            val result = repository.saveCustomizedFretboard(param)
            // The callback runs in viewModelScope, which uses the main dispatcher, after the
            // request returns.
            callback(result)
        }
    }

    fun updateLordazo(id: Long, name: String, colors: IntArray, callback: (FretboardResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            // The id selects which fretboard to change; apart from it the body matches the create
            // request.
            param.put("id", id)
            param.put("name", name)
            param.put("lightsColor", colors.joinToString(","))
            val result = repository.updateCustomizedFretboard(param)
            callback(result)
        }
    }
}
