/*
 * Pages through the songs of one genre and posts each result to genresLiveData, with pageSize set
 * to 10. A loading flag drops calls made while a request is in flight, and the paging parameters
 * and bookkeeping come from PagingViewModel.
 */
package com.garlavio.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.SongsListResult
import app.account.DataRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

class SongsGenresViewModel(private val repository: DataRepository) : PagingViewModel() {
    val genresLiveData = MutableLiveData<SongsListResult?>()

    private var loading = false

    init {
        pageSize = 10
    }

    fun loadGenres(type: String, reset: Boolean) {
        // The flag is checked before launch, so a second call is dropped at once, before any
        // coroutine starts.
        if (loading) return
        if (reset && !hasMorePage) return
        loading = true
        val params = JSONObject().apply {
            put("genresCode", type)
        }
        params.addPage(reset)
        viewModelScope.launch {
            val result = repository.fetchGenresDetailList(params)
            updatePagesInfoWhenResultReturned(result)
            loading = false
            genresLiveData.value = result
        }
    }
}
