/*
 * Runs songInfoCoroutine on Dispatchers.IO, so the song file is parsed off the caller's thread,
 * and returns its result unchanged.
 */
package com.garlavio.medo.studio.viewmodels

import com.garlavio.data.MedoSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ioSongInfoCoroutine(path: String, model: DemoRecordModel): MedoSong? {
    return withContext(Dispatchers.IO) {
        songInfoCoroutine(
            path,
            model
        )
    }
}
