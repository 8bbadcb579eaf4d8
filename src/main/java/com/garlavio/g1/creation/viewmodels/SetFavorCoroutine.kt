/*
 * Suspend block that marks or unmarks the current song as a favorite through the repository,
 * sending its sheet id. Marking a song also logs a SongBookmark analytics event. A successful
 * request updates the song's favor flag and posts the id and new state on the g1_creation_like
 * bus.
 */
package com.garlavio.g1.creation.viewmodels

import android.os.Bundle
import analytics.AnalyticsTracker
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SetFavorCoroutine(
    private val favor: Boolean,
    private val viewModel: G1BasePlay4ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val jsonObject = JSONObject()
            jsonObject.put("sheetId", currentSong?.sheetId)

            // The analytics event is logged before the request, so it is sent even if favoring
            // then fails.
            val result = if (favor) {
                AnalyticsTracker.apply {
                    val bundle = Bundle()
                    // A missing song falls back to id 0, and is_new is true only when beNew is
                    // exactly true.
                    bundle.putInt("song_id", currentSong?.sheetId ?: 0)
                    bundle.putString("song_name", currentSong?.sheetTitle)
                    bundle.putString("song_author", currentSong?.creatorName)
                    bundle.putString("song_genre", currentSong?.genre)
                    bundle.putString("song_type", "Free-Play")
                    bundle.putBoolean("is_new", currentSong?.beNew == true)
                    bundle.putString("release_date", getProductName(currentSong?.publishTime ?: 0L))
                    logEvent("SongBookmark", bundle)
                }
                getRepository().favorSong(jsonObject)
            } else getRepository().unfavorSong(jsonObject)

            // A failed request leaves beFavor unchanged and posts nothing.
            if (result.isSucceed) {
                currentSong?.beFavor = favor
                LiveEventBus.get<Pair<Int, Boolean>>("g1_creation_like").post(Pair(currentSong?.sheetId ?: 0, favor))
            }
        }
    }
}
