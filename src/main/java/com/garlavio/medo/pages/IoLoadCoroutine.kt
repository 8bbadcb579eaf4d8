/*
 * Wraps a nullable path in a suspend function that parses it on the IO dispatcher, keeping
 * blocking work off the caller's thread.
 */
package com.garlavio.medo.pages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preset.PresetSongParser

class IoLoadCoroutine(private val path: String?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = withContext(Dispatchers.IO) {
        // A null path skips parsing, so the call returns null.
        path?.let { p ->
            PresetSongParser.INSTANCE.parsePresetPath(p, true)
        }
    }
}
