/*
 * Loads a library home page: banners through a callback, and song sections fetched at the same
 * time and published together through featuredSongs. One song request per listType and one
 * collection request run in parallel. They are awaited in a fixed order, and the collection is
 * spliced in third.
 */
package com.garlavio.g1.viewmodels

import app.account.HomeRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.data.Banners
import com.garlavio.data.BaseResult
import com.garlavio.g1.songs.viewmodels.G1BasicSongsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.music.remote.SongRepository

class G1FeaturedSongsViewModel(
    val songRepository: SongRepository,
    val homeRepository: HomeRepository,
) : G1BasicSongsViewModel(songRepository) {
    /**
     * Set before a load and cleared after posting, so calls to loadFeaturedSongs during a load are
     * ignored.
     */
    private var isLoading = false
    private val listTypes = listOf("SELECTED", "HOT_TOP", "TOP_NEW")
    val featuredSongs = MutableLiveData<List<Pair<String, BaseResult?>>>()

    /**
     * Starts a nine-item request for one listType and returns it tagged with that key, so every
     * request can start before any is awaited.
     */
    private fun loadSongsAsync(scope: CoroutineScope, listType: String): Pair<String, Deferred<BaseResult?>> {
        val deferred = scope.async {
            val json = JSONObject()
            json.put("listType", listType)
            json.setPageSize(9)
            songRepository.getSongs(json)
        }
        deferred.start()
        return Pair(listType, deferred)
    }

    fun loadBanners(result: (Banners) -> Unit) {
        viewModelScope.launch {
            val json = JSONObject()
            json.put("type", "LIBRARY")
            // The result is cast to Banners, and the callback runs inside the launched coroutine
            // once the request returns.
            val banners = homeRepository.getBanners(json) as Banners
            result(banners)
        }
    }

    fun loadFeaturedSongs() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            val result = ArrayList<Pair<String, BaseResult?>>()
            val deferreds = ArrayList<Pair<String, Deferred<BaseResult?>>>()
            listTypes.forEach {
                deferreds.add(loadSongsAsync(viewModelScope, it))
            }
            // The four-item collection request runs alongside the song requests.
            val collectionDeferred = async {
                val json = JSONObject()
                json.setPageSize(4)
                songRepository.getCollections(json)
            }.apply { start() }

            // Awaiting in listTypes order keeps sections ordered even when requests finish out of
            // order.
            deferreds.forEach {
                result.add(Pair(it.first, it.second.await()))
            }

            // The collection section is shown at the third position
            result.add(2, Pair("collection", collectionDeferred.await()))
            // Posted order is SELECTED, HOT_TOP, collection, TOP_NEW.
            featuredSongs.postValue(result)
            isLoading = false
        }
    }
}
