/*
 * Loads a basic practice by id and publishes the untyped repository result to practiceResult for
 * observers.
 */
package com.garlavio.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.DataRepository
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class SongBasicPracticeViewModel(private val repository: DataRepository): PagingViewModel() {
    val practiceResult: MutableLiveData<Any?> = MutableLiveData()

    /**
     * fetch data
     */
    fun loadPractice(id: String) {
        viewModelScope.launch {
            val jsonObject = JSONObject().apply {
                put("practiceId", id)
            }
            // Set on the main thread from viewModelScope, so observers are notified directly, and
            // each call replaces the previous value.
            practiceResult.value = repository.fetchBasicPracticeDetail(jsonObject)
        }
    }
}
