/*
 * Favourites and unfavourites the held song and requests its play details, running both calls on
 * the view-model coroutine scope. Callers must set song first, because each request body is built
 * from its sheetId. A successful favourite change updates the song's local flag and posts the
 * sheet id and new state on the event bus.
 */
package app.teldadex

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import com.garlavio.data.BaseResult
import com.garlavio.data.G1Song
import com.garlavio.g1.preset.viewmodels.PresetUploadViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import org.json.JSONObject

abstract class SongViewModel2(
    val repository: SongRepository,
    resRepository: MusicRepository,
) : PresetUploadViewModel(resRepository) {

    val liveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * If this is null, requests carry no usable sheet id and the bus post falls back to id 0.
     */
    var song: G1Song? = null

    fun updateFavorite(isFavorite: Boolean) {
        viewModelScope.launch {
            val param = JSONObject()
            param.put("sheetId", song?.sheetId)
            val result: BaseResult
            if (isFavorite) {
                // Only favouriting is logged. Unfavouring sends no analytics event.
                AnalyticsTracker.log(
                    "SongBookmark", bundleOf(
                        "song_id" to (song?.sheetId ?: 0),
                        "song_name" to song?.sheetTitle,
                        "song_author" to song?.creatorName,
                        "song_genre" to song?.genre,
                        "song_type" to if ((song?.difficultyLevel
                                ?: 0) >= 3
                        ) "Band-Mode" else "Free-Play",
                        "is_new" to (song?.beNew ?: false),
                        "release_date" to AnalyticsTracker
                            .getProductName(song?.publishTime ?: 0L),
                    )
                )
                result = repository.favorSong(param)
            } else {
                result = repository.unfavorSong(param)
            }
            // On failure the local flag stays unchanged and nothing is broadcast.
            if (result.isSucceed) {
                song?.beFavor = isFavorite
                // Broadcast the new favourite state for this sheet
                LiveEventBus.get<Any>("g1_creation_like")
                    .post(Pair(song?.sheetId ?: 0, isFavorite))
            }
        }
    }

    fun requestSongDetail(
        callback: (Any?) -> Unit,
    ) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("sheetId", song?.sheetId)
            val result = repository.startSongPlay(params)
            // The callback gets the raw repository result, run on the main-thread scope.
            callback.invoke(result)
        }
    }
}
