/*
 * Runs as a suspend function on the scope it is given. It reads the current song from the view
 * model, calls favorSong or unfavorSong with its sheetId, and updates the song only if the result
 * succeeds.
 */
package com.garlavio.flowkey.songs.viewmodels

import android.os.Bundle
import analytics.AnalyticsTracker
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Bookmarks or un-bookmarks the current song. When the request succeeds, the
 * new state is stored on the song and broadcast on the event bus.
 */
class SongRefreshJob(
    private val favor: Boolean,
    private val viewModel: FKBasePlayViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val jb = JSONObject()
        // With no current song, put with null leaves sheetId out of the request.
        jb.put("sheetId", viewModel.currentSong?.sheetId)

        // Only bookmarking logs analytics, and it logs before the request, so the event is
        // recorded even if the request fails.
        val result = if (favor) {
            val bundle = Bundle()
            bundle.putInt("song_id", viewModel.currentSong?.sheetId ?: 0)
            bundle.putString("song_name", viewModel.currentSong?.sheetTitle)
            bundle.putString("song_author", viewModel.currentSong?.creatorName)
            bundle.putString("song_genre", viewModel.currentSong?.genre)
            // Level 3 or higher is reported as Band-Mode, while lower or missing levels give
            // Free-Play; for example, level 2 gives Free-Play.
            bundle.putString("song_type", if ((viewModel.currentSong?.difficultyLevel ?: 0) >= 3) "Band-Mode" else "Free-Play")
            bundle.putBoolean("is_new", viewModel.currentSong?.beNew ?: false)
            bundle.putString("release_date", AnalyticsTracker.getProductName(viewModel.currentSong?.publishTime ?: 0L));

            AnalyticsTracker.logEvent("SongBookmark", bundle)
            viewModel.repository.favorSong(jb)
        } else {
            viewModel.repository.unfavorSong(jb)
        }

        if (result.isSucceed()) {
            viewModel.currentSong?.beFavor = favor
            // Listeners receive the sheetId and the new state, with 0 standing in for a missing
            // song.
            LiveEventBus.get<Any>("g1_creation_like").post(Pair(viewModel.currentSong?.sheetId ?: 0, favor))
        }
    }
}
