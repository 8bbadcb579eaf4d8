/*
 * Parses a song file, passes the parsed info with the model's current song to model.applySongInfo,
 * and returns that same song object.
 */
package com.garlavio.medo.studio.viewmodels

import app.preset.PresetSongParser
import com.garlavio.data.MedoSong
import java.io.File

suspend fun songInfoCoroutine(filePath: String, model: DemoRecordModel): MedoSong? {
    val songInfo = PresetSongParser.INSTANCE.parseSongFile(File(filePath))
    if (songInfo != null) {
        val medoSong = model.songLiveData.value
        if (medoSong != null) {
            model.applySongInfo(medoSong, songInfo)
            return medoSong
        }
    }
    // Reached when parsing fails or the model holds no song yet.
    return null
}
