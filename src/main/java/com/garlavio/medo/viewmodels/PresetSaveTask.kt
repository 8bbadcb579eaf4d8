/*
 * Packs the view model's synth settings into bytes, writes them to a new cache file and returns a
 * PresetInfo describing that file. Before packing, it saves the synth item list as JSON in
 * preferences under "last_preset_synth_list". All of this runs on the IO dispatcher. If the byte
 * write fails, the caller gets a default PresetInfo with no file list or path. On success, the
 * preset file is written through PresetSongParser and its returned path is stored on the item.
 */
package com.garlavio.medo.viewmodels

import com.google.gson.Gson
import com.garlavio.DonnerApplication
import com.garlavio.data.TrackParam
import com.garlavio.medo.data.MedoFileItem
import com.garlavio.medo.data.PresetInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preset.PresetSongParser
import logging.Logger
import app.config.AppPreferences
import app.config.FileUtils2
import app.config.Md5Hasher
import java.io.File
import java.util.Locale
import java.util.UUID

class PresetSaveTask(private val model: PresetSynthSettingsViewModel) : suspend () -> PresetInfo {
    override suspend fun invoke(): PresetInfo {
        return withContext(Dispatchers.IO) {
            val dir = FileUtils2.getCacheDirectory(DonnerApplication.getContext())
            // The name is a UUID with its hyphens removed, so each call creates a new cache file
            // rather than overwriting an earlier one.
            val path = File(dir, UUID.randomUUID().toString().replace("-", "") + ".synth")
                .absolutePath
            val logger = Logger.INSTANCE
            logger.log("xxxxxxx:" + model.synthItems)
            val data = Gson().toJson(model.synthItems)
            AppPreferences.getInstance().putString("last_preset_synth_list", data)
            val values = model.packValues().toByteArray()
            logger.log("xxxxxxx:" + values.contentToString())
            if (!FileUtils2.writeBytesToFile(path, values)) {
                return@withContext PresetInfo()
            }
            // The first byte holds the synth type.
            val t: String = when (values[0].toInt()) {
                // Only 1 and 2 have their own labels, and every other value falls to "Bass"; for
                // example, a first byte of 2 gives the file name "SynthChord.presetsynth".
                1 -> "LEAD"
                2 -> "Chord"
                else -> "Bass"
            }
            val item = PresetInfo()
            item.uuid = UUID.randomUUID().toString().replace("-", "")
            item.fileType = 4
            item.itemNum = 1
            item.fileName = "Synth$t.presetsynth"
            item.param = TrackParam().apply { trackType = values[0] }
            // The size is the written file's length narrowed to Int, and the checksum is the
            // uppercased MD5 hex, or null if the hasher returns null.
            val size = File(path).length().toInt()
            val fileId = UUID.randomUUID().toString().replace("-", "")
            val checksum = Md5Hasher.getFileMd5(File(path))?.uppercase(Locale.ROOT)
            item.list = arrayListOf(
                MedoFileItem(
                    8, 0, 0, 0, size, fileId, checksum,
                    FileUtils2.getFileName(path), path, 0L, 0
                )
            )
            val p = FileUtils2.getPresetDirectory(DonnerApplication.getContext())
            // The target path is set first so that the item passed to the writer already carries
            // it; the writer's return value then replaces it.
            item.path = File(p, item.uuid + "-Synth" + t + ".presetsynth").absolutePath
            item.path = PresetSongParser.INSTANCE.writePresetFile(item)
            return@withContext item
        }
    }
}
