/*
 * Turns a recorded audio file into a one-item sample preset, writes it to the cache directory and
 * sends it to the device. On the IO dispatcher it reads the recording's duration and sample rate,
 * builds the track parameters and the single file entry, and writes the preset. If the write
 * returns no path, the track LiveData is cleared. Otherwise a SongTrack is created or updated,
 * mirrored into SampleTrackHelper.sample, sent to the device, handed to the model and posted on
 * the crop event bus.
 */
package com.garlavio.medo.studio.viewmodels

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import app.config.FileUtils2
import app.config.Md5Hasher
import app.config.UserSession
import app.device.ble2.MedoDevice
import logging.Logger
import app.preset.PresetSongParser
import app.cylarix.SampleTrackHelper
import com.garlavio.DonnerApplication
import com.garlavio.data.SongTrack
import com.garlavio.data.TrackParam
import com.garlavio.medo.data.MedoFileItem
import com.garlavio.medo.data.PresetInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SampleRecordHandler(
    private val path: String,
    private val model: SampleRecordedModel,
    private val device: MedoDevice){
    
    suspend operator fun invoke() {
        // Build and write a sample preset wrapping the recorded wav file
        val presetInfo:PresetInfo = withContext(Dispatchers.IO){
            val presetInfo = PresetInfo().apply {
                // Stripping the hyphens leaves 32 hex characters, and the same id prefixes the
                // cache file name below.
                uuid = UUID.randomUUID().toString().replace("-","")
                fileType = 5
                itemNum = 1
                fileName = "Sample.presetsample"
            }
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            // The duration is a millisecond string, so for example "4500" gives a playEndOfs of
            // 4500, and a missing value gives 0.
            var duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val trackParam = TrackParam().apply {
                this.trackType = 5
                this.playEndOfs = duration?.toLong()?.toInt()?: 0
            }
            presetInfo.param = trackParam
            val fileTypeCode = PresetSongParser.INSTANCE.getFileTypeCode(path).toByte()
            val fileLength = File(path).length().toInt()
            val fileIdentity = UUID.randomUUID().toString().replace("-","")
            val fileMd5 = Md5Hasher.computeMd5(File(path))?.uppercase()
            // The end offset reuses the duration-derived playEndOfs. The sample rate falls back to
            // 48000 when the retriever reports none or a non-numeric value.
            val presetItem = MedoFileItem(
                fileTypeCode,
                1,
                0,
                0,
                fileLength,
                fileIdentity,
                fileMd5,
                "Rec.wav",
                path,
                trackParam.playEndOfs.toLong(),
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE)?.toIntOrNull() ?: 48000
            )
            presetInfo.list = listOf(presetItem)

            val directory = FileUtils2.getCacheDirectory(DonnerApplication.getInstance())
            val presetFileName = presetInfo.uuid + "-Sample.presetsample"
            // The cache path is set before writing and then replaced by whatever writePresetFile
            // returns. A null or empty result counts as a failed write below.
            presetInfo.path = File(directory, presetFileName).absolutePath
            presetInfo.path = PresetSongParser.INSTANCE.writePresetFile(presetInfo)
            return@withContext presetInfo
        }
        var track:SongTrack? = null
        if (TextUtils.isEmpty(presetInfo.path)){
            // On a failed write, observers receive null and nothing is sent to the device.
            model.trackLiveData.value = null
        }else{
            // With no existing track, a new SAMPLE track is built and stored as
            // SampleTrackHelper.sample. Otherwise the model's track is reused, pointed at the new
            // files, and its trackId is reset to 0.
            if (model.track == null){
                track = SongTrack().apply {
                    filePath = presetInfo.path
                    wavPath = path
                    category = "SAMPLE"
                    musicFileDecode = "MIDI"
                    musicFileUuid = presetInfo.uuid
                    this.presetInfo = presetInfo
                    val user = UserSession.getUser()
                    if (user != null) {
                        this.userId = user.userId
                        userAvatarUrl = user.avatarUrl
                        userNickName = user.nickName
                    }
                }
                SampleTrackHelper.sample = track
            }else {
                track = model.track
                track?.apply {
                    filePath = presetInfo.path
                    wavPath = path
                    musicFileUuid = presetInfo.uuid
                    category = "SAMPLE"
                    model.track?.presetInfo = presetInfo
                    this.trackId = 0
                }
            }
            val newTrack = track!!
            model.updateFilePath(newTrack.filePath)
            // These updates take effect only if SampleTrackHelper.sample is set. For a newly built
            // track it is the same object.
            SampleTrackHelper.sample?.filePath = newTrack.filePath
            SampleTrackHelper.sample?.presetInfo = newTrack.presetInfo
            SampleTrackHelper.sample?.wavPath = path
            Logger.log("sendFileData")
            // The name sent is the preset's fileName, then the name taken from its path, then the
            // fixed default.
            device.sendFile(2, newTrack.filePath!!, presetInfo.fileName
                ?: FileUtils2.getFileName(presetInfo.path)
                ?: "Sample.presetsample", false)
            model.onTrackUpdated(newTrack)
            LiveEventBus.get<SongTrack>("medo_sample_record_crop_track").post(newTrack)
        }
    }
}
