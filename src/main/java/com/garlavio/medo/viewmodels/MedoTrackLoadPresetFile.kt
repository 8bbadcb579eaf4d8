/*
 * Parses the preset file at the given path on the IO dispatcher and returns the resulting
 * PresetInfo.
 */
package com.garlavio.medo.viewmodels

import com.garlavio.medo.data.PresetInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preset.PresetSongParser

suspend fun loadPresetFile(path: String?): PresetInfo? {
    return withContext(Dispatchers.IO) { PresetSongParser.INSTANCE.parsePresetFile(File(path), true) }
}
