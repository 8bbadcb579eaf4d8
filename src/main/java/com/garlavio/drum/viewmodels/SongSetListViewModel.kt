/*
 * Loads pages of songs in a collection, allowing one request at a time through the loading flag.
 */
package com.garlavio.drum.viewmodels

import androidx.lifecycle.viewModelScope
import app.account.DataRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.SongsResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class SongSetListViewModel(private val repository: DataRepository) : PagingViewModel() {

    private var loading = false

    /**@param collectId 合集ID
     * @param loadMore 是否加载更多
     * */
    fun loadCollectPage(collectId: String, loadMore: Boolean, callback: (SongsResult) -> Unit) {
        viewModelScope.launch {
            // The check and the set both run on the main dispatcher before the request suspends,
            // so a second call made while a request is pending returns here.
            if (loading) {
                return@launch
            }
            // A first-page request (loadMore false) is never blocked by hasMorePage.
            if (loadMore && !hasMorePage) {
                return@launch
            }
            loading = true
            val params = JSONObject()
            params.put("collectId", collectId)
            params.addPage(loadMore)
            val result = repository.fetchSongSetList(params) as SongsResult
            callback(result)
            updatePagesInfoWhenResultReturned(result)
            loading = false
        }
    }
}
