package com.garlavio.g1.songs.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.data.G1SongsResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1SongsViewModel(repository: SongRepository) : G1BasicSongsViewModel(repository) {

    private var loading: Boolean = false
    private var filterSort: String? = null
    private var songsJob: Job? = null

    val songsLiveData = MutableLiveData<G1SongsResult>()

    fun loadSongs(listType: String, genreStyle: String, filterSort: String, loadMore: Boolean) {
        // An empty sort never resets paging; a changed non-empty sort clears pages and the loading
        // flag, cancelling any older request still pending so a new first page load can start.
        if (!TextUtils.isEmpty(filterSort) && filterSort != this.filterSort) {
            // A new sort order starts over from the first page.
            songsJob?.cancel()
            loading = false
            this.filterSort = filterSort
            resetData()
        }

        if (loading) return
        if (loadMore && !hasMorePage) return

        loading = true
        songsJob = viewModelScope.launch {
            val json = JSONObject()
            json.addPage(loadMore)
            json.put("listType", listType)
            // The orderBy and genre keys are left out when empty, rather than sent as blank
            // values.
            if (!TextUtils.isEmpty(filterSort)) {
                json.put("orderBy", filterSort)
            }
            if (!TextUtils.isEmpty(genreStyle)) {
                json.put("genre", genreStyle)
            }

            val result = repository.getSongs(json)
            ensureActive()
            updatePagesInfoWhenResultReturned(result)
            songsLiveData.postValue(result)
            loading = false
        }
    }
}
