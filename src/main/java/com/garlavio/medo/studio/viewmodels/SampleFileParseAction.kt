/*
 * Parses a preset file on the IO dispatcher. It passes true to the parser only when the model's
 * track is null or has an empty file path.
 */
package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import app.preset.PresetSongParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SampleFileParseAction(
    private val file: File,private val model: SampleRecordedModel
){
    suspend operator fun invoke() = withContext(Dispatchers.IO){
        PresetSongParser.INSTANCE.parsePresetFile(file,TextUtils.isEmpty(model.track?.filePath))
    }
}
