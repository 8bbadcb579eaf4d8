/*
 * Parses the given preset file on the IO dispatcher when invoked, always passing true to the
 * parser.
 */
package com.garlavio.medo.studio.viewmodels

import app.preset.PresetSongParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileParseAction(
    private val file: File
){
    suspend operator fun invoke() = withContext(Dispatchers.IO){
        PresetSongParser.INSTANCE.parsePresetFile(file,true)
    }
}
