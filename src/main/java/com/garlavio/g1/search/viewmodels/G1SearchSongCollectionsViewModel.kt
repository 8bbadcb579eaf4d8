/*
 * Runs a paged playlist search. searchCollections skips empty keywords, overlapping calls and
 * load-more requests once no pages remain, then builds a SEARCH request with the keyword, fetches
 * it in viewModelScope, updates paging state and posts the raw result to collections.
 */
package com.garlavio.g1.search.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 搜索歌单
 */
internal class G1SearchSongCollectionsViewModel(val repository: SongRepository) : PagingViewModel() {

    val collections = MutableLiveData<Any?>()

    private var loading = false

    fun searchCollections(keyword: String?, loadMore: Boolean) {
        if (TextUtils.isEmpty(keyword)) {
            return
        }

        // A call made while a request is running is dropped, not queued; the flag clears only
        // after the result is posted.
        if (loading) {
            return
        }

        if (loadMore && !hasMorePage) {
            return
        }

        loading = true

        viewModelScope.launch {
            val base = JSONObject()
            base.addPage(loadMore)
            base.put("listType", "SEARCH")
            base.put("searchWord", keyword)
            val r = repository.getCollections(base)
            updatePagesInfoWhenResultReturned(r)
            collections.postValue(r)
            loading = false
        }
    }

}
