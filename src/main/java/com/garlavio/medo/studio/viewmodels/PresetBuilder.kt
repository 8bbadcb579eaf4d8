/*
 * Builds a one-item preset description for a local audio file, writes it out through the preset
 * parser and returns the info. The class is a suspend function type, so it can be passed directly
 * as a coroutine block. Each call generates new random uuids for both the preset and its file
 * item.
 */
package com.garlavio.medo.studio.viewmodels

import android.media.MediaMetadataRetriever
import com.garlavio.DonnerApplication
import com.garlavio.data.TrackParam
import com.garlavio.medo.data.MedoFileItem
import com.garlavio.medo.data.PresetInfo
import kotlinx.coroutines.CoroutineScope
import app.preset.PresetSongParser
import app.config.FileUtils2
import app.config.Md5Hasher
import java.io.File
import java.util.Locale
import java.util.UUID

class PresetBuilder(private val audioPath: String) : suspend (CoroutineScope) -> PresetInfo {
    override suspend fun invoke(scope: CoroutineScope): PresetInfo {
        val info = PresetInfo()
        val sampleId = UUID.randomUUID().toString()
        // Removing the dashes leaves 32 hex characters.
        info.uuid = sampleId.replace("-", "")
        info.fileType = 5
        info.itemNum = 1
        info.fileName = "Sample.presetsample"
        var duration = 0
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(audioPath)
        // If the metadata value is missing, duration stays 0. A non-numeric value makes toLong
        // throw.
        retriever.extractMetadata(9)?.toLong()?.toInt()?.let { duration = it }
        // The duration is stored as the end of the play range of the track parameters.
        info.param = TrackParam().apply {
            trackType = 5
            playEndOfs = duration
        }
        val fileTypeCode =
            PresetSongParser.INSTANCE.getFileTypeCode(audioPath).toByte()
        // File.length gives 0 for a missing file, and toInt truncates sizes above Int.MAX_VALUE.
        val fileSize = File(audioPath).length().toInt()
        val fileUuid = UUID.randomUUID().toString().replace("-", "")
        // Uppercased with Locale.ROOT, so the hex does not depend on the device locale. A null
        // hash stays null.
        val md5 = Md5Hasher.computeMd5(File(audioPath))?.uppercase(Locale.ROOT)
        info.list = mutableListOf(
            MedoFileItem(
                fileTypeCode, 1, 0, 0,
                fileSize, fileUuid, md5,
                "Rec.wav", audioPath, duration.toLong(), 48000
            )
        )
        // The cache path is assigned before writing, then replaced by whatever path
        // writePresetFile returns.
        info.path = File(
            FileUtils2.getCacheDirectory(DonnerApplication.getInstance()),
            "${info.uuid}-Sample.presetsample"
        ).absolutePath
        info.path = PresetSongParser.INSTANCE.writePresetFile(info)
        return info
    }
}
