/*
 * Sends favourite and unfavourite requests for one song and keeps the song and other listeners in
 * step when they succeed. updateFavorite runs in viewModelScope and picks the repository call from
 * the favor flag. When bookmarking, it also logs an analytics event first. Subclasses inherit it
 * and add their own paged loading.
 */
package com.garlavio.g1.songs.viewmodels

import android.os.Bundle
import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.music.remote.SongRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.G1Song
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import org.json.JSONObject

open class G1BasicSongsViewModel(val repository: SongRepository) : PagingViewModel() {

    fun updateFavorite(song: G1Song, favor: Boolean, callback: (BaseResult) -> Unit) {
        viewModelScope.launch {
            val data = JSONObject().apply { put("sheetId", song.sheetId) }
            // Both branches send the same payload, which holds only sheetId. The analytics event
            // is logged before favorSong, so it is recorded even when the request then fails.
            val r = if (favor) {
                // Bookmarking is tracked before the request is sent
                Bundle().apply {
                    putInt("song_id", song.sheetId)
                    putString("song_name", song.sheetTitle)
                    putString("song_author", song.creatorName)
                    putString("song_genre", song.genre)
                    putString(
                        "song_type",
                        if (song.difficultyLevel >= 3) "Band-Mode" else "Free-Play"
                    )
                    putBoolean("is_new", song.beNew)
                    putString(
                        "release_date",
                        AnalyticsTracker.getProductName(song.publishTime)
                    )
                    AnalyticsTracker.logEvent("SongBookmark", this)
                }
                repository.favorSong(data)
            } else {
                repository.unfavorSong(data)
            }
            // Only a successful result changes beFavor and posts the sheetId with the new state on
            // the g1_creation_like bus. The callback receives the result either way.
            if (r.isSucceed()) {
                song.beFavor = favor
                LiveEventBus.get<Pair<Int, Boolean>>("g1_creation_like").post(Pair(song.sheetId, favor))
            }
            callback(r)
        }
    }
}
