/*
 * Holds one pending sample track through its trip between a connected Medo device, cloud storage
 * and the track server. A save starts at saveSample, which uploads an optional cover image and
 * puts the device into sample mode. The device then sends the sample back as a type-2 file, which
 * is parsed into pendingTrack, uploaded, and saved as a new or edited track. The flags
 * sendSynthList and awaitingAck carry this sequence across device callbacks, and the LiveData
 * fields publish the waveform, preset info, track and save result to observers. Device and
 * connection listeners are registered in init and removed in onCleared.
 */
package com.garlavio.medo.studio.viewmodels

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ApiRepository
import app.account.SongRepository
import app.config.DownloadManager
import app.config.FileUtils2
import app.config.S3Uploader
import app.config.SmartDeviceState
import app.config.UserSession
import app.cylarix.SampleTrackHelper
import app.device.ble2.MedoDevice
import app.device.bridge.DeviceEventDispatcher
import app.device2.DeviceServerRegistry
import id.zelory.compressor.Compressor
import app.preset.PresetSongParser
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import audio.AudioUtils
import cloud.zallario.UploadListener
import com.garlavio.DonnerApplication
import com.garlavio.data.BaseResult
import com.garlavio.data.SongTrack
import com.garlavio.data.SongTrackResult
import com.garlavio.data.TrackParam
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.medo.data.PresetInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import id.zelory.compressor.constraint.ResolutionConstraint
import device.events.DeviceListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject
import app.transfer.DeviceListener as DeviceConnectListener

class SampleRecordedModel(
    val repository: SongRepository,
    val commonRepository: ApiRepository
) : ViewModel() {

    private val currentSong = MutableLiveData<SongTrack?>()

    /**
     * The track being edited or saved; almost every method reads or replaces it, and track exposes
     * the same value.
     */
    var pendingTrack: SongTrack? = null

    /**
     * Path of the file whose transfer the device listener waits for; it is cleared on the first
     * completion or failure for that path, so repeats of the same callback are ignored.
     */
    var sourcePath: String? = null

    /**
     * Set by prepareSampleSend and cleared by saveSongTrack; while true, a sample file received
     * from the device is uploaded right away.
     */
    var sendSynthList = false
    /**
     * Set when sample mode is requested, and cleared by a matching ack, by any received file or by
     * a reconnect restart; onRequestUUID only answers while it is set.
     */
    var awaitingAck = false

    /**
     * Receives each save result; upload failures also post an empty BaseResult here through
     * uploadMusic, which is the same object.
     */
    val resultLiveData = MutableLiveData<BaseResult>()

    /**
     * Publishes the current track after loading or saving; null tells observers that loading or
     * sending failed.
     */
    val uploadListener = MutableLiveData<SongTrack?>()

    val presetInfoLiveData = MutableLiveData<PresetInfo?>()

    /**
     * Waveform points of the first preset entry, already scaled by loadSamplePoints.
     */
    val songLiveData = MutableLiveData<List<Int>>()

    fun scheduleSampleUuid(delayMillis: Long, uuid: String?) {
        viewModelScope.launch {
            setSampleUuid(uuid)
        }
    }

    /**
     * Points the device's track 5 at the sample's UUID, logs the save, then posts the track as an
     * edit when isOwnTrack holds and as a new track otherwise. resultLiveData gets the result
     * either way; only on success are the server's ids and the user's profile copied into
     * pendingTrack, which is then published to uploadListener and the event bus.
     */
    private fun saveSongTrack() {
        DeviceServerRegistry.findActiveMedoServer()?.selectTrack(5)
        if(!TextUtils.isEmpty(pendingTrack?.musicFileUuid)){
            DeviceServerRegistry.findActiveMedoServer()?.setTrackPreset(5, pendingTrack?.musicFileUuid!!, false)
        }
        viewModelScope.launch {

            logSampleSave()

            val isEdit = isOwnTrack()
            val json = JSONObject().apply {
                // The !! below cannot fail when isEdit is true, since isOwnTrack needs a trackId
                // of at least 1, which a null pendingTrack cannot supply.
                if (isEdit) {
                    put("trackId", pendingTrack!!.trackId)
                }
                put("category", pendingTrack?.category)
                put("imageUrl", pendingTrack?.imageUrl)
                put("title", pendingTrack?.title)
                put("musicFileDecode", pendingTrack?.musicFileDecode)
                put("musicFileUrl", pendingTrack?.musicFileUrl)
                put("musicFileUuid", pendingTrack?.musicFileUuid)
            }

            val result = if (isEdit) {
                repository.saveTrackEdit(json)
            } else {
                repository.saveTrack(json)
            }

            // Cleared before the result is handled, so a later file from the device is parsed but
            // not uploaded again.
            sendSynthList = false

            resultLiveData.value = result

            if (result.isSucceed) {
                result.data?.let { data ->
                    val user = UserSession.getUser()
                    user?.let {
                        val user_id = it.userId
                        pendingTrack?.userId = user_id
                        pendingTrack?.userAvatarUrl = it.avatarUrl
                        pendingTrack?.userNickName = it.nickName
                    }
                    pendingTrack?.trackId = data.trackId
                    pendingTrack?.trackSid = data.trackSid

                    // Category and visibility are set locally rather than taken from the returned
                    // data.
                    pendingTrack?.category = "SAMPLE"
                    pendingTrack?.uid = data.uid

                    pendingTrack?.userIdentityType = data.userIdentityType
                    pendingTrack?.hasFollow = data.hasFollow
                    pendingTrack?.beSelfOwn = data.beSelfOwn
                    pendingTrack?.publishStatus = data.publishStatus
                    pendingTrack?.beVisitable = true
                }

                uploadListener.value = pendingTrack
            }

            // Observers of song_track_edit get the edited track and those of song_track_add the
            // new one; nothing is posted on failure.
            if (result.isSucceed) {
                if (isEdit) {
                    LiveEventBus.get<SongTrack?>("song_track_edit").post(pendingTrack)
                } else {
                    LiveEventBus.get<SongTrack?>("song_track_add").post(pendingTrack)
                }
            }
        }
    }

    private var placeholder = ""

    /**
     * Starts the storage upload of the sample file in the model's scope; MusicUploadListener
     * carries on from there.
     */
    private fun fetchTrackByPath(path: String) {
        viewModelScope.launch {
            uploadMusicCoroutine(path)
        }
    }

    /**
     * Starts the cover image upload; ImageUploadListener continues the send on success.
     */
    private fun fetchTrackByUuid(path: String) {
        viewModelScope.launch {
            uploadImageCoroutine(path)
        }
    }

    /**
     * Called with each type-2 file the device sends. An existing pendingTrack keeps its other
     * fields and only takes wav path, preset info and UUID from the parsed file, all set to null
     * if parsing yields nothing. Without one, a new sample track is built from the file. Then the
     * first entry's waveform and the preset info are published, and during a send the file itself
     * is uploaded.
     */
    fun createSampleTrack(file: File) {
         viewModelScope.launch {
            if (pendingTrack != null) {
                val info = SampleFileParseAction(file, this@SampleRecordedModel)()
                pendingTrack?.wavPath = info?.list?.getOrNull(0)?.path
                pendingTrack?.presetInfo = info
                pendingTrack?.musicFileUuid = info?.uuid
            } else {
                pendingTrack = SongTrack().apply {
                    filePath = file.absolutePath
                    category = "SAMPLE"
                    musicFileDecode = "MIDI"
                    val info = SampleFileParseAction(file, this@SampleRecordedModel)()
                    info?.let {
                        wavPath = it.list?.getOrNull(0)?.path
                        presetInfo = it
                        musicFileUuid = it.uuid
                    }
                }
            }

            pendingTrack?.presetInfo?.list?.let { entries ->
                if (entries.isNotEmpty()) {
                    entries[0].path?.let { path ->
                        songLiveData.postValue(loadSamplePoints(path, waveformSize))
                    }
                }
            }

            presetInfoLiveData.postValue(pendingTrack?.presetInfo)

            // True only between prepareSampleSend and saveSongTrack, so files received outside a
            // save are not uploaded.
            if (sendSynthList) {
                fetchTrackByPath(file.absolutePath)
            }
        }
    }

    /**
     * A cover image that still exists on disk is uploaded first, and sample mode is enabled from
     * its success callback; otherwise sample mode is enabled at once. After a successful image
     * upload imagePath is null, so a repeated call goes straight to sample mode.
     */
    fun prepareSampleSend() {
        sendSynthList = true
        val imagePath = pendingTrack?.imagePath
        if (!TextUtils.isEmpty(imagePath) && File(imagePath!!).exists()) {
            fetchTrackByUuid(imagePath)
            return
        }
        enableSampleMode()
    }

    /**
     * The UUID is stored even with no active server. An empty or null UUID enables sample mode;
     * any other value is set as the preset of track 5.
     */
    fun setSampleUuid(uuid: String?) {
        currentSampleUuid = uuid

        val server = DeviceServerRegistry.findActiveMedoServer()
        if (server != null) {
            if (TextUtils.isEmpty(uuid)) {
                server.setSampleEnabled(true)
            } else {
                viewModelScope.launch {
                    server.setTrackPreset(5, uuid!!, false)
                }
            }
        }
    }

    /**
     * 1 is logged as PhoneRecord and any other positive value as PhoneImport; it returns to 0
     * after the SampleMake event, so that event is logged once per value set.
     */
    var sampleSource = 0

    fun saveSampleTrack(songTrack: SongTrack) {
        viewModelScope.launch {
            pendingTrack = songTrack
            saveSongTrack()
        }
    }

    /**
     * Changes the track held by uploadListener, which need not be pendingTrack; with no track
     * published nothing changes.
     */
    fun updateTrackMusicUuid(uuid: String?) {
        uploadListener.value?.musicFileUuid = uuid
        uploadListener.value?.presetInfo?.uuid = uuid
    }

    /**
     * Number of waveform points requested when loading a sample's first entry; sampleRate reads
     * it.
     */
    var waveformSize = 100

    /**
     * Decodes on the IO dispatcher, then scales each amplitude by Short.MAX_VALUE and truncates,
     * so 0.5 gives 16383 and -1.0 gives -32767.
     */
    suspend fun loadSamplePoints(path: String?, size: Int): List<Int> {
        return withContext(Dispatchers.IO) {
            decodeSamples(path, size)
        }.map { (it * Short.MAX_VALUE).toInt() }
    }

    /**
     * Needs a file path; without one nothing is published. Parses the preset from the file when
     * the track has none, and publishes track and info at once if it has no entries. Otherwise
     * track and info are published only after the first entry's waveform, and not at all when that
     * entry has no path.
     */
    fun updatePresetInfo() {
        viewModelScope.launch {
            if (TextUtils.isEmpty(pendingTrack?.filePath)) {
                return@launch
            }
            var info: PresetInfo? = pendingTrack?.presetInfo
            info = info ?: PresetSongParser.INSTANCE.parsePresetPath(pendingTrack!!.filePath!!, true)
            if (pendingTrack?.presetInfo == null) {
                pendingTrack?.presetInfo = info
            }

            if (pendingTrack?.presetInfo?.list.isNullOrEmpty()) {
                uploadListener.value = pendingTrack
                presetInfoLiveData.postValue(info)
                return@launch
            }
            pendingTrack?.presetInfo?.list?.get(0)?.path?.let { path ->
                songLiveData.postValue(loadSamplePoints(path, waveformSize))
                uploadListener.value = pendingTrack

                presetInfoLiveData.postValue(info)
            }
        }
    }

    /**
     * Does nothing without pendingTrack. Example: duration 3000, playEndOfs 3000 and playStartOfs
     * 0 log sample_cut false, while a start of 10 or an end of 2999 logs true; missing values
     * count as 0, so a track with no preset info logs false.
     */
    fun logSampleSave() {
        val track = pendingTrack ?: return
        val params = Bundle().apply {
            putString("connect_type", AnalyticsTracker.getConnectionType())
            putString("product_type", SmartDeviceState.deviceType)

            // The sample counts as cut unless it plays from the start to at least its full length
            val trackDuration = track.presetInfo?.list?.getOrNull(0)?.duration ?: 0L
            val endOfs = track.presetInfo?.param?.playEndOfs ?: 0
            if (endOfs >= trackDuration) {
                val playStartOfs = track.presetInfo?.param?.playStartOfs ?: 0
                if (playStartOfs <= 0) {
                    putBoolean("sample_cut", false)
                } else {
                    putBoolean("sample_cut", true)
                }
            } else {
                putBoolean("sample_cut", true)
            }
            val trackParam = track.presetInfo?.param
            if (trackParam != null) {
                putInt("sample_coarse", trackParam.coarseTune.toInt())
                putInt("sample_fine", trackParam.fineTune.toInt())
                putInt("sample_volume", trackParam.volume.toInt())
                putInt("sample_reverb", trackParam.reverb.toInt())
                putInt("sample_adsr_a", trackParam.attack.toInt())
                putInt("sample_adsr_d", trackParam.decay.toInt())
                putInt("sample_adsr_s", trackParam.sustain.toInt())
                putInt("sample_adsr_r", trackParam.release.toInt())
                // Quantization bytes 1, 2 and 3 map to record, snap and groove; any other value is
                // logged as snap.
                when (trackParam.quantization) {
                    1.toByte() -> putString("sample_quantization", "record")
                    2.toByte() -> putString("sample_quantization", "snap")
                    3.toByte() -> putString("sample_quantization", "groove")
                    else -> putString("sample_quantization", "snap")
                }
            }
        }
        AnalyticsTracker.logEvent("SampleSave", params)
    }

    /**
     * awaitingAck is set only when a server is present; without one the call has no effect.
     */
    fun enableSampleMode() {
        val server = DeviceServerRegistry.findActiveMedoServer()
        if (server != null) {
            awaitingAck = true
            server.setSampleEnabled(true)
        }
    }

    /**
     * True only for a track already saved, with a trackId of at least 1, that has a music file URL
     * and a non-empty owner id equal to the signed-in user's. For example, trackId 0 or another
     * user's id gives false, so the save creates a new track.
     */
    fun isOwnTrack(): Boolean {
        return (pendingTrack?.trackId ?: 0L) >= 1L && !TextUtils.isEmpty(pendingTrack?.userId) && pendingTrack?.userId == UserSession.getUser()?.userId && !TextUtils.isEmpty(
            pendingTrack?.musicFileUrl
        )
    }

    /**
     * Both listeners are held by shared dispatchers, so they are removed here or they would keep
     * calling into this cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        DeviceEventDispatcher.getInstance().removeListener(deviceListener)
        DeviceManager.removeListener(transferListener)
    }

    /**
     * Reacts to device events for the pending sample: transfers of type-2 files, acks that end the
     * wait for sample mode, track parameter updates and UUID requests.
     */
    private val deviceListener = object : DeviceListener {
        override fun onFileSentComplete(
            server: DeviceMessageSender,
            fileType: Int,
            filePath: String
        ) {
            super.onFileSentComplete(server, fileType, filePath)

            // Only the transfer started for sourcePath counts, and clearing it makes later
            // callbacks for the same path no-ops.
            if (sourcePath == filePath) {
                sourcePath = null
                if (fileType == 2) {


                    // When the sent file is the pending track's own file, its preset info is
                    // refreshed and the preset UUID, or an empty string, is sent for track 5.
                    if (filePath == pendingTrack?.filePath) {

                        updatePresetInfo()

                        val server = DeviceServerRegistry.findActiveMedoServer()
                        server?.let {
                            MedoDevice.DeviceCommands.sendTrackUuid(it, 5, pendingTrack?.presetInfo?.uuid?:"", false)
                        }
                    }

                    if (sampleSource > 0) {
                        val params = Bundle().apply {
                            putString("connect_type", AnalyticsTracker.getConnectionType())
                            putString(
                                "sample_source",
                                if (sampleSource == 1) "PhoneRecord" else "PhoneImport"
                            )
                        }
                        AnalyticsTracker.logEvent("SampleMake", params)
                        sampleSource = 0
                    }
                }
            }
        }

        override fun onFileSentFailed(
            server: DeviceMessageSender,
            fileType: Int,
            filePath: String,
            failure: Int
        ) {
            super.onFileSentFailed(server, fileType, filePath, failure)
            if (sourcePath == filePath) {
                sourcePath = null
                if (fileType == 2) {
                    // Null values tell observers the sample could not be sent.
                    uploadListener.postValue(null)
                    presetInfoLiveData.postValue(null)
                }
            }
        }

        override fun onBigDataReceiveCompleted(
            server: DeviceMessageSender,
            fileType: Int,
            file: File
        ): Int {
            // Every type-2 file is parsed, whether or not a send is running, and any received file
            // ends the wait for an ack.
            if (fileType == 2) {
                createSampleTrack(file)
            }
            if (awaitingAck) {
                awaitingAck = false
            }
            return super.onBigDataReceiveCompleted(server, fileType, file)
        }

        override fun onAckResult(server: DeviceMessageSender, cmd: Int, result: Byte) {
            super.onAckResult(server, cmd, result)

            if (awaitingAck) {
                // 0xFF as a Byte is -1, so the wait ends for any positive result or -1, and only
                // for commands 298 and 155; 0 and other negative results keep it.
                if (result > 0 || result == 0xFF.toByte()) {
                    if (cmd == 298 || cmd == 155) {
                        awaitingAck = false
                    }
                }
            }
        }

        override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
            super.onDeviceInfo(server, info)
        }

        override fun onTrackParam(server: DeviceMessageSender, param: TrackParam, needLog: Boolean) {
            super.onTrackParam(server, param, needLog)
            val getTrackType = pendingTrack?.presetInfo?.param?.trackType
            // Only a parameter of the same track type as the current preset replaces it; with no
            // preset parameter every update is ignored.
            if (getTrackType != null && param.trackType == getTrackType) {
                pendingTrack?.presetInfo?.param = param
                presetInfoLiveData.postValue(pendingTrack?.presetInfo)
            }
        }

        override fun onRequestUUID(server: DeviceMessageSender, channel: Int) {
            super.onRequestUUID(server, channel)
            // Answers only on channel 4 while sample mode is awaited, and only for a MedoDevice.
            // The user's own sample reuses its stored UUID unless SampleTrackHelper reports a
            // non-standard sample rate; otherwise a new UUID is generated, written to both the
            // track and its preset info, then sent.
            if (channel == 4 && awaitingAck) {
                if (server is MedoDevice) {
                    val isOwn = !TextUtils.isEmpty(pendingTrack?.musicFileUuid) && isOwnTrack()
                    if (isOwn && !SampleTrackHelper.INSTANCE.hasNonStandardSampleRate()) {
                        Logger.debug("本人的sample, 无需生成UUID，使用旧的发送到下位机")
                        DeviceServerRegistry.findActiveMedoServer()
                            ?.setTrackName(pendingTrack?.musicFileUuid ?: "", false)
                    } else {
                        Logger.debug("发送生成的UUID到下位机")
                        val getUUID = MedoDevice.DeviceCommands.generateUuid(server)
                        pendingTrack?.musicFileUuid = getUUID
                        pendingTrack?.presetInfo?.uuid = getUUID
                        // 本地和下位机的UUID一致
                        DeviceServerRegistry.findActiveMedoServer()?.setTrackName(getUUID, false)
                    }
                }
            }
        }
    }

    /**
     * Created on first use by loadTrackById; the download listener gets this model so it can parse
     * the downloaded file.
     */
    private val callback by lazy { DownloadManager(RecordedDownloadListener(this)) }

    /**
     * On reconnect during a send that still waits for the device, both flags are cleared and
     * prepareSampleSend starts the send again, which sets sendSynthList back to true.
     */
    private val transferListener = object : DeviceConnectListener {
        override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
            if (isConnected) {
                if (sendSynthList && awaitingAck) {
                    sendSynthList = false
                    awaitingAck = false
                    prepareSampleSend()
                }
            } else {
                Logger.warn("连接断开")
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below deviceListener
     * and transferListener or it would register null.
     */
    init {
        DeviceEventDispatcher.getInstance().addListener(deviceListener)
        DeviceManager.addListener(transferListener)
    }


    // Members below are written from their callers (this class's coroutines and listeners,
    // SampleRecordHandler, RecordedDownloadListener, SampleFileParseAction, SampleRecordFragment).
    var track: SongTrack?
        get() = pendingTrack
        set(value) {
            pendingTrack = value
        }

    val trackLiveData get() = uploadListener

    val pathLiveData get() = songLiveData

    val sampleRate get() = waveformSize

    /**
     * True while loadFile or loadTrackById is running.
     */
    var isLoading = false

    /**
     * Set by saveSample and cleared when an upload fails, when the music upload finishes or when
     * no server is left after it.
     */
    var isUploading = false

    var attached = true

    private var currentSampleUuid: String? = null

    val sampleUuid get() = currentSampleUuid

    /**
     * Image upload progress, posted by ImageUploadListener.
     */
    val uploadProgress = MutableLiveData<Int>()

    private val uploadMusic get() = resultLiveData

    private val musicUploadCallback = MusicUploadListener()

    private val imageUploadCallback = ImageUploadListener()

    /**
     * Each amplitude is read as a Number, so any numeric type the extractor returns becomes a
     * Float.
     */
    private fun decodeSamples(path: String?, size: Int): List<Float> =
        AudioUtils.WaveformExtractor(path, size).decodeAmplitudes().map { (it as Number).toFloat() }

    /**
     * Same as loadSamplePoints, so the points are scaled too.
     */
    suspend fun parseRecordPath(path: String, size: Int) = loadSamplePoints(path, size)

    fun updateFilePath(path: String?) {
        // The device listener only handles the transfer of this path.
        sourcePath = path
    }

    /**
     * Replaces the track and publishes its preset and waveform through updatePresetInfo.
     */
    fun onTrackUpdated(newTrack: SongTrack) {
        pendingTrack = newTrack
        updatePresetInfo()
    }

    /**
     * A null track is accepted; updatePresetInfo then finds no file path and publishes nothing.
     */
    fun setRecordedTrack(recordedTrack: SongTrack?) {
        pendingTrack = recordedTrack
        updatePresetInfo()
    }

    /**
     * Starts a save: marks the upload as running and begins the send.
     */
    fun saveSample() {
        isUploading = true
        prepareSampleSend()
    }

    // After the image upload the send goes on with the device's sample mode.
    private fun refreshTrack() {
        uploadListener.postValue(pendingTrack)
        enableSampleMode()
    }

    /**
     * Reached only after the music upload succeeded with a server present, so the track now
     * carries the musicFileUrl for the save JSON.
     */
    private fun handleMusicUploaded() {
        isUploading = false
        saveSongTrack()
    }

    /**
     * With no path or no active server, null is published at once. Otherwise SampleRecordHandler
     * runs against the server, and finally resets isLoading even if it throws.
     */
    fun loadFile(path: String?) {
        val device = DeviceServerRegistry.findActiveMedoServer()
        if (path.isNullOrEmpty() || device == null) {
            uploadListener.value = null
            return
        }
        viewModelScope.launch {
            isLoading = true
            try {
                SampleRecordHandler(path, this@SampleRecordedModel, device)()
            } finally {
                isLoading = false
            }
        }
    }

    /**
     * A failed request or missing data publishes null and leaves pendingTrack unchanged. A fetched
     * track replaces pendingTrack and is published as is when it has no music URL; otherwise its
     * file is downloaded.
     */
    fun loadTrackById(trackId: Long, uuid: String?) {
        viewModelScope.launch {
            isLoading = true
            val result = repository.getTrackDetail(JSONObject().apply {
                put("trackId", trackId)
            })
            val data = result.data
            if (!result.isSucceed || data == null) {
                isLoading = false
                uploadListener.value = null
                return@launch
            }
            pendingTrack = data
            val url = data.musicFileUrl
            if (TextUtils.isEmpty(url)) {
                isLoading = false
                uploadListener.value = data
                return@launch
            }
            // The downloaded file is parsed by RecordedDownloadListener.
            callback.download(url!!)
            isLoading = false
        }
    }

    /**
     * Parses the preset on the IO dispatcher only when the track has none and has a file path.
     * Track and info are published with setValue, which is allowed here because viewModelScope
     * runs on the main thread.
     */
    private suspend fun resolvePresetInfo(track: SongTrack) {
        if (track.presetInfo == null && !TextUtils.isEmpty(track.filePath)) {
            track.presetInfo = withContext(Dispatchers.IO) {
                PresetSongParser.INSTANCE.parsePresetPath(track.filePath!!, true)
            }
        }
        // This reads the preset list from track, not from the track parameter. Only the
        // first entry's waveform is loaded and posted.
        if (track?.presetInfo?.list.isNullOrEmpty().not()) {
            track?.presetInfo?.list?.get(0)?.let {
                it.path?.let { path ->
                    songLiveData.postValue(loadSamplePoints(path, waveformSize))
                }
            }
        }
        uploadListener.value = track
        presetInfoLiveData.value = track.presetInfo
    }

    /**
     * Returns the raw decoded amplitudes, unscaled, unlike loadSamplePoints.
     */
    suspend fun loadPresetCache(path: String, samplesPerPoint: Int) = withContext(Dispatchers.IO) {
        AudioUtils.WaveformExtractor(path, samplesPerPoint).decodeAmplitudes()
    }

    /**
     * Asks for a STORAGE upload target for the file's extension, then hands the file to S3Uploader
     * with musicUploadCallback, from which the save continues. The device is sent sample state 0
     * only if it is connected.
     */
    private suspend fun uploadMusicCoroutine(filePath: String) {
        val result = commonRepository.getAwsS3UploadUrl(JSONObject().apply {
            put("uploadType", "STORAGE")
            put("fileSuffix", FileUtils2.getFileExtension(filePath))
        })
        // If the upload config has no data, nothing is uploaded and the failure is reported.
        if (result.data == null) musicUploadCallback.onFailure("", filePath, null)
        result.data?.let {
            S3Uploader.uploadFromPath(filePath, it, musicUploadCallback)
            val device = DeviceServerRegistry.findActiveMedoServer()
            if (device != null && device.isConnected()) {
                MedoDevice.DeviceCommands.sendSampleState(device, 0)
            }
        }
    }

    /**
     * Asks for an IMAGE upload target, and if there is none reports failure and returns. Otherwise
     * it compresses the image on the IO dispatcher under a 512 by 512 resolution constraint and
     * uploads the compressed copy.
     */
    private suspend fun uploadImageCoroutine(filePath: String) {
        val result = commonRepository.getAwsS3UploadUrl(JSONObject().apply {
            put("uploadType", "IMAGE")
            put("fileSuffix", FileUtils2.getFileExtension(filePath))
        })
        val data = result.data ?: return imageUploadCallback.onFailure("", filePath, null)

        val compressedImageFile = Compressor.compress(
            DonnerApplication.instance,
            File(filePath),
            Dispatchers.IO
        ) {
            constraint(ResolutionConstraint(512, 512))
        }
        S3Uploader.uploadFromPath(compressedImageFile.absolutePath, data, imageUploadCallback)
    }

    /**
     * On success the image path is dropped so the image is not uploaded again, its URL is kept,
     * and the send continues through refreshTrack. On failure the save stops with isUploading
     * cleared and an empty result.
     */
    private inner class ImageUploadListener : UploadListener {
        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
            Logger.d("uploadImageListener: progress $progress")
            uploadProgress.postValue(progress)
        }

        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            Logger.i("uploadImageListener: errorMsg $errorMsg")
            // -1 flags a failed upload, 101 a finished one
            uploadProgress.postValue(-1)
            isUploading = false
            uploadMusic.postValue(BaseResult())
        }

        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            Logger.i("uploadImageListener: succeed")
            uploadProgress.postValue(101)
            track?.imagePath = null
            track?.imageUrl = url
            refreshTrack()
        }
    }

    /**
     * Progress is ignored. On success the URL is stored in the track, and the save goes on only
     * while a server is active; otherwise it ends as it does on failure.
     */
    private inner class MusicUploadListener : UploadListener {
        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
        }

        override fun onFailure(fileTag: String, filePath: String, errorMsg: String?) {
            isUploading = false
            uploadMusic.postValue(BaseResult())
        }

        override fun onSuccess(fileTag: String, filePath: String, url: String?) {
            track?.musicFileUrl = url
            if (DeviceServerRegistry.findActiveMedoServer() == null) {
                isUploading = false
                uploadMusic.postValue(BaseResult())
                return
            }
            handleMusicUploaded()
        }
    }
}
