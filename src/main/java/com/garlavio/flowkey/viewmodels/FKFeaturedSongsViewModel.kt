/*
 * Loads the featured library screen. Banners are fetched on request and passed to a callback.
 * loadTabs starts, all at once, one song request with page size 9 for each entry in tabs and one
 * collection request with page size 4, then posts the results as one list of key and result pairs.
 * The isLoading flag stops a second loadTabs call from starting while one is still running.
 */
package com.garlavio.flowkey.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.HomeRepository
import app.music.remote.SongRepository
import com.garlavio.data.Banners
import com.garlavio.data.BaseResult
import com.garlavio.g1.songs.viewmodels.G1BasicSongsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class FKFeaturedSongsViewModel(
    val songRepository: SongRepository,
    val homeRepository: HomeRepository
) : G1BasicSongsViewModel(songRepository) {
    private var isLoading = false

    val songsLiveData = MutableLiveData<List<Pair<String, BaseResult>>>()

    /**
     * The order of this list sets the order of the song entries that loadTabs posts.
     */
    private val tabs = listOf("SELECTED", "HOT_TOP", "TOP_NEW", "USER_CREATED")


    // 获取横幅
    fun loadBanners(onResult: (banners: Banners) -> Unit) {
        viewModelScope.launch {
            val body = JSONObject().apply {
                put("type", "LIBRARY")
            }
            val result = homeRepository.getBanners(body)
            onResult(result)
        }
    }


    private fun fetchList(
        coroutineScope: CoroutineScope,
        listType: String
    ): Pair<String, Deferred<BaseResult>> {
        return coroutineScope.async {
            songRepository.getSongs(JSONObject().apply {
                put("listType", listType)
                setPageSize(9)
            })
        }.let {
            it.start()
            Pair(listType, it)
        }
    }

    fun loadTabs() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            val result = mutableListOf<Pair<String, BaseResult>>()
            val local = tabs.map {
                // These requests are started on viewModelScope rather than on this coroutine, so
                // they are not children of the launch block.
                fetchList(viewModelScope, it)
            }

            val deferred = async {
                songRepository.getCollections(JSONObject().apply {
                    setPageSize(4)
                })
            }

            deferred.start()

            // Awaiting in tabs order keeps the results in that order, whatever order the requests
            // finish in.
            local.forEach {
                result.add(Pair(it.first, it.second.await()))
            }
            // The collection result goes first, so the posted list is collection, SELECTED,
            // HOT_TOP, TOP_NEW, USER_CREATED.
            result.add(0, Pair("collection", deferred.await()))
            songsLiveData.postValue(result)
            isLoading = false
        }
    }
}
