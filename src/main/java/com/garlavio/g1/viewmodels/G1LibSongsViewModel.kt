/*
 * Loads a filterable, paged song list for one listType and publishes each page through
 * songsLiveData. The option lists pair a request key with a string resource for its label, and
 * loadSongs turns the chosen keys into request fields. A fresh query cancels any running load,
 * while load-more calls wait for the current load and need hasMorePage.
 */
package com.garlavio.g1.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.data.G1SongsResult
import com.garlavio.doriff.R
import com.garlavio.g1.songs.viewmodels.G1BasicSongsViewModel
import config.songs.SongListConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.music.remote.SongRepository

class G1LibSongsViewModel(
    repository: SongRepository,
) : G1BasicSongsViewModel(repository) {
    /**
     * Kept so a new non-paging query can cancel the request still in flight.
     */
    private var loadJob: Job? = null
    private var isLoading = false
    val songsLiveData = MutableLiveData<G1SongsResult>()
    /**
     * Built in init from SongListConfig, with an "ALL" entry first.
     */
    val genreOptions: MutableList<Pair<String, Int>>
    val modeOptions = listOf(
        Pair("ALL", R.string.all),
        Pair("ENTRY", R.string.free_play),
        Pair("ADVANCED", R.string.band_mode)
    )

    val sortOptions: List<Pair<String, Int>> = listOf(
            Pair("DEFAULT", R.string.default_1),
            Pair("POPULAR", R.string.filter_popular),
            Pair("NEW", R.string.filter_new)
        )

    init {
        genreOptions = SongListConfig.INSTANCE.getGenreOptions()
        // loadSongs sends no genre for the "ALL" key, so this entry means no genre filter.
        genreOptions.add(0, Pair("ALL", R.string.all))
    }

    fun loadSongs(
        listType: String,
        genre: String?,
        mode: String?,
        orderBy: String?,
        loadMore: Boolean
    ) {
        // A fresh query replaces any running one: the old job is cancelled and the busy flag
        // cleared before the guard below.
        if (!loadMore) {
            loadJob?.cancel()
            isLoading = false
        }
        // A load-more call is dropped while a load runs or when hasMorePage is false.
        if (isLoading || (loadMore && !hasMorePage)) return
        isLoading = true
        loadJob = viewModelScope.launch {
            val json = JSONObject()
            json.addPage(loadMore)
            json.put("listType", listType)
            if (!TextUtils.isEmpty(orderBy)) json.put("orderBy", orderBy)
            if (!TextUtils.isEmpty(genre) && genre != "ALL") json.put("genre", genre)
            // For example, "ADVANCED" sends difficultyLevel 3, while "ALL", null or empty sends no
            // difficulty at all.
            if (!TextUtils.isEmpty(mode) && mode != "ALL") {
                // Entry mode maps to difficulty level 2, every other mode to 3
                if (mode == "ENTRY") {
                    json.put("difficultyLevel", 2)
                } else {
                    json.put("difficultyLevel", 3)
                }
            }
            val result = repository.getSongs(json) as G1SongsResult
            // Page info is updated from the result before observers receive it.
            updatePagesInfoWhenResultReturned(result)
            songsLiveData.postValue(result)
            isLoading = false
        }
    }
}
