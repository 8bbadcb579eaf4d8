/*
 * Builds a chord song preview on a background thread and publishes it through the inherited
 * songResult LiveData. When text is given, it is split into lines using the song's beat count and
 * stored on the song. Render data and ticks are prepared afterwards.
 */
package com.garlavio.g1.creation.viewmodels

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.chord2.LyricChordDataUtils
import com.garlavio.data.G1LineContentData
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.music.remote.SongRepository

class G1ChordSongPlay4PreviewViewModel(
    songRepository: SongRepository,
    resRepository: MusicRepository,
    private val presetRepository: PresetRepository,
) : G1BasePlay4ViewModel(songRepository, resRepository) {

    fun loadPreview(song: G1Song?, textContent: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val r = G1SongResult()
            if (!TextUtils.isEmpty(textContent)) {
                // The container is created only when it is missing, so an existing freeContentData
                // object is kept and only its list is replaced.
                if (song != null && song.freeContentData == null) {
                    song.freeContentData = G1LineContentData()
                }
                val list =
                    LyricChordDataUtils.instance.textToLines(textContent ?: " ", song?.defaultBeat
                        ?: 4)
                song?.freeContentData?.list = list
            }
            r.data = song
            LyricChordDataUtils.instance.prepareRenveVo(r.data)
            convertSongTicks()
            r.rc = 1
            // postValue is required because this coroutine runs on Dispatchers.IO, not the main
            // thread.
            songResult.postValue(r)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
