/*
 * Feeds the songs home screen. Featured songs, the genre ranking and the contest list go to
 * LiveData, while banners and the contest icon action go straight to callbacks. Each load runs in
 * its own viewModelScope coroutine with an empty JSON body, so loads do not wait on each other and
 * can finish in any order. featuredSongs, genresList and contestList return the same mutable
 * objects, typed as LiveData.
 */
package com.garlavio.songs.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import app.account.DataRepository
import com.garlavio.data.Banners
import com.garlavio.data.ContestIconActionResult
import com.garlavio.data.ContestListResult
import com.garlavio.data.GenresListResult
import com.garlavio.data.SongsFeaturedResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class SongsViewModel(private val repository: DataRepository) : PagingViewModel() {

    val featuredLiveData = MutableLiveData<SongsFeaturedResult?>()
    val rankingLiveData = MutableLiveData<GenresListResult?>()
    val latestLiveData = MutableLiveData<Any?>()
    private val recentLiveData = MutableLiveData<Any?>()


    init {
        pageSize = 10
    }

    fun loadFeatured() {
        viewModelScope.launch {
            featuredLiveData.value = repository.fetchSongsFeatured(JSONObject())
        }
    }


    fun loadRanking() {
        viewModelScope.launch {
            rankingLiveData.value = repository.fetchSongsGenres(JSONObject())
        }
    }

    /**
     * Despite its name, this fetches song banners and hands them only to the callback; it sets no
     * LiveData.
     */
    fun loadRecent(callback: (Banners) -> Unit) {
        viewModelScope.launch {
            val result = repository.fetchSongBanners(JSONObject())
            callback.invoke(result)
        }
    }

    val contestListLiveData = MutableLiveData<ContestListResult?>()

    fun featuredSongs(): LiveData<SongsFeaturedResult?> = featuredLiveData

    fun genresList(): LiveData<GenresListResult?> = rankingLiveData

    fun contestList(): LiveData<ContestListResult?> = contestListLiveData

    /** The featured songs, the genres and the ongoing contests. */
    fun loadData() {
        loadFeatured()
        loadRanking()
        // The contest list has no separate loader, so it is fetched only here, in a third
        // coroutine next to the two loads above.
        viewModelScope.launch {
            contestListLiveData.value = repository.fetchContestList(JSONObject())
        }
    }

    fun reload() = loadData()

    fun loadContestIconAction(callback: (ContestIconActionResult) -> Unit) {
        viewModelScope.launch {
            callback(repository.fetchContestIconAction(JSONObject()))
        }
    }
}
