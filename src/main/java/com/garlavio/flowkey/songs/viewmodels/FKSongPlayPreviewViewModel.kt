/*
 * Prepares a song for preview without a network fetch, working on the IO dispatcher. Non-empty
 * free text is parsed into chord lines and stored on the song. The start pick marker is taken from
 * the first named chord. The song then goes through the chord utilities and cacheSong(), and is
 * posted to songResult.
 */
package com.garlavio.flowkey.songs.viewmodels

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.chord2.LyricChordDataUtils
import app.music.remote.MusicRepository
import app.music.remote.PresetRepository
import app.music.remote.SongRepository
import com.garlavio.data.G1LineContentData
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FKSongPlayPreviewViewModel(
    songRepository: SongRepository,
    resRepository: MusicRepository,
    private val presetRepository: PresetRepository
) : FKBasePlayViewModel(songRepository, resRepository) {

    fun prepareSong(song: G1Song?, text: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = G1SongResult()

            // Null or empty text leaves the song's content and the current pickMarker unchanged.
            if (!TextUtils.isEmpty(text)) {
                // With a null song no container is created, so the parsed lines are computed but
                // stored nowhere.
                if (song?.freeContentData == null) {
                    song?.freeContentData = G1LineContentData()
                }
                // Text is known to be non-empty here. A missing song or beat falls back to 4
                // beats.
                val list = LyricChordDataUtils.instance.textToLines(text ?: " ", song?.defaultBeat ?: 4)
                song?.freeContentData?.list = list
                // Start from the pick marker of the first named chord
                loop@ for (mLine in list) {
                    for (mCLC in mLine.list) {
                        if (mCLC.chord != null && (!TextUtils.isEmpty(mCLC.chord?.chordName))) {
                            // A negative marker is clamped, so -1 becomes 0.
                            pickMarker = if (mCLC.pickMarker < 0) 0 else mCLC.pickMarker
                            break@loop
                        }
                    }
                }
            }

            result.data = song
            LyricChordDataUtils.instance.prepareRenveVo(result.data)

            cacheSong()
            // The code code is set to 1 on every path, since nothing here reports failure.
            result.rc = 1
            songResult.postValue(result)
        }
    }

}
