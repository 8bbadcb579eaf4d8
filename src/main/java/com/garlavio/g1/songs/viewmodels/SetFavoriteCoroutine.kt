/*
 * Favors or unfavors the view model's current song through the repository. Only a favor call logs
 * a SongBookmark analytics event, before the request. On success the song's favorite flag is
 * updated and the sheet id with the new state is posted on the g1_creation_like bus channel.
 */
package com.garlavio.g1.songs.viewmodels

import android.os.Bundle
import analytics.AnalyticsTracker
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SetFavoriteCoroutine(
    private val favor: Boolean,
    private val model: G1SongPlayViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject()
        json.put("sheetId", model.song?.sheetId)
        val result = if (favor) {
            val bundle = Bundle()
            // A missing song is logged with id 0.
            bundle.putInt("song_id", model.song?.sheetId ?: 0)
            bundle.putString("song_name", model.song?.sheetTitle)
            bundle.putString("song_author", model.song?.creatorName)
            bundle.putString("song_genre", model.song?.genre)
            // Difficulty 3 or more reports Band-Mode, so 4 gives Band-Mode while 2 or a missing
            // song gives Free-Play.
            bundle.putString(
                "song_type",
                if ((model.song?.difficultyLevel ?: 0) >= 3) "Band-Mode" else "Free-Play",
            )
            bundle.putBoolean("is_new", model.song?.beNew ?: false)
            bundle.putString("release_date", AnalyticsTracker.getProductName(model.song?.publishTime ?: 0L))
            AnalyticsTracker.logEvent("SongBookmark", bundle)
            model.repository.favorSong(json)
        } else {
            model.repository.unfavorSong(json)
        }

        // On failure the song's flag is left unchanged and no event is posted.
        if (result.isSucceed) {
            model.song?.beFavor = favor
            LiveEventBus
                .get<Pair<Int, Boolean>>("g1_creation_like")
                .post((model.song?.sheetId ?: 0) to favor)
        }
    }
}
