/*
 * Loads the list of song collections page by page. The request carries only paging fields, and
 * each result updates the paging state of PagingViewModel before it is posted to
 * collectionsLiveData.
 */
package com.garlavio.g1.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1SongCollectionsResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1CollectionsViewModel(val repository: SongRepository) : PagingViewModel() {

    val collectionsLiveData = MutableLiveData<G1SongCollectionsResult>()

    private var isLoading = false

    fun loadCollections(refresh: Boolean = false) {
        if (isLoading || refresh && !hasMorePage) return
        isLoading = true
        viewModelScope.launch {
            val data = JSONObject()
            data.addPage(refresh)
            val r = repository.getCollections(data)
            // updatePagesInfoWhenResultReturned runs before postValue, so the paging state it
            // changes is already set when observers receive this result.
            updatePagesInfoWhenResultReturned(r)
            collectionsLiveData.postValue(r)
            isLoading = false
        }
    }
}
