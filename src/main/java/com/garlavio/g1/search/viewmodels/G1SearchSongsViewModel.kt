/*
 * Searches songs page by page and toggles a song's favourite state. searchSongs skips empty keys,
 * calls made while a request is running, and load-more once no pages remain; it then posts the
 * repository result to results. likeSong logs an analytics event only when liking, then calls
 * favor or unfavor. On success it changes the song object and broadcasts the pair (sheetId, like)
 * on the g1_creation_like event bus channel.
 */
package com.garlavio.g1.search.viewmodels

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.music.remote.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongsResult
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 搜索单曲
 */

internal class G1SearchSongsViewModel(val repository: SongRepository) :  PagingViewModel(){

    val results = MutableLiveData<G1SongsResult?>()

    private var loading = false

    fun searchSongs(key: String,loadMore:Boolean = false){
        if (TextUtils.isEmpty(key)) {
            return
        }

        if (loading) {
            return
        }

        // A fresh search (loadMore false) passes here even when hasMorePage is false, so it can
        // start paging again.
        if (loadMore && !hasMorePage) {
            return
        }

        loading = true

        viewModelScope.launch {
            val base = JSONObject()
            base.addPage(loadMore)
            //搜索类型
            base.put("listType", "SEARCH")
            //搜索的关键词
            base.put("searchWord", key)
            val r=repository.getSongs(base)
            // Paging info is updated before posting, so the next load-more check sees this page's
            // outcome.
            updatePagesInfoWhenResultReturned(r)
            results.postValue(r)
            loading = false
        }

    }

    fun likeSong(song: G1Song, like: Boolean) {
        viewModelScope.launch {
            val json = JSONObject()
            json.put("sheetId", song.sheetId)
            if (like) {
                // The bookmark is logged before the request, so it is recorded even if favorSong
                // later fails.
                AnalyticsTracker.logEvent("SongBookmark",
                    Bundle().apply {
                        putInt("song_id", song.sheetId)
                        putString("song_name", song.sheetTitle)
                        putString("song_author", song.creatorName)
                        putString("song_genre", song.genre)
                        // Level 3 or above is reported as Band-Mode; for example, level 2 gives
                        // Free-Play.
                        putString("song_type", if (song.difficultyLevel >= 3) "Band-Mode" else "Free-Play")
                        putBoolean("is_new", song.beNew)
                        putString("release_date", AnalyticsTracker.getProductName(song.publishTime))
                    }
                )
            }
            val result = if (like) repository.favorSong(json)
            else repository.unfavorSong(json)
            // beFavor changes and the event goes out only on success, so a failed call leaves the
            // song's state untouched.
            if (result.isSucceed) {
                song.beFavor = like
                LiveEventBus.get<Pair<Int, Boolean>>("g1_creation_like").post(song.sheetId to like)
            }
        }
    }
}
