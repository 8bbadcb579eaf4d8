/*
 * Loads one song's detail and its section list from the repository, each keyed by a JSON body that
 * holds songId. Each call starts its own coroutine in viewModelScope and sets its result on the
 * main thread. Repeated calls are not merged, so their results land in the order they complete.
 */
package com.garlavio.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.SongSectionListResult
import app.account.DataRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

class SongViewModel(private val repository: DataRepository) : PagingViewModel() {
    val contentLiveData: MutableLiveData<Any?> = MutableLiveData()
    
    val sectionListLiveData: MutableLiveData<SongSectionListResult?> = MutableLiveData()
    
    fun loadContent(id: String) {
        viewModelScope.launch {
            contentLiveData.setValue(
                repository.fetchSongDetail(JSONObject().apply {
                    put("songId", id)
                })
            )
        }
    }

    fun loadSectionList(id: String, callback: ((SongSectionListResult?) -> Unit)? = null) {
        viewModelScope.launch {
            val result = repository.fetchSongSectionList(JSONObject().apply {
                put("songId", id)
            })
            // The LiveData is set before the callback runs, so observers already hold this result
            // when the callback fires.
            sectionListLiveData.setValue(result)
            callback?.invoke(result)
        }
    }
}
