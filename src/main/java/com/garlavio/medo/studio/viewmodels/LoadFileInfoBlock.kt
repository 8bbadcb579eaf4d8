/*
 * Parses the paired track's preset file on the IO dispatcher and returns the parser's result; the
 * track's filePath must be non-null or it throws.
 */
package com.garlavio.medo.studio.viewmodels

import com.garlavio.data.SongTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preset.PresetSongParser

class LoadFileInfoBlock(
    private val pair: Pair<String, SongTrack>
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return withContext(Dispatchers.IO) {
            PresetSongParser.INSTANCE.parsePresetPath(pair.second.filePath!!, true)
        }
    }
}
