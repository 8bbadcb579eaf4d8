/*
 * Holds the song being recorded on a connected device and moves it between the device, the server
 * and the page, which observes songLiveData and the result LiveData fields. A device listener,
 * registered at construction, receives the device's song file, UUID requests, song and track
 * parameters and file-send results, and writes them into the song. Tracks missing on the device
 * are queued in loadedSynths and sent one file at a time, each completion sending the next. A save
 * runs in a fixed order: startSave sets canAccessTrack and uploads an image or calls startSong on
 * the synthesizer, the song file that then arrives goes through checkAndSave and uploadFile, and
 * the upload's success calls saveSong, which launches SaveSongSuspend. pendingTrack marks a track
 * switch whose file is still being sent, and callback or saveCallback carry the outcome back to
 * whoever started the switch or the save.
 */
package com.garlavio.medo.studio.viewmodels

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ApiRepository
import app.account.PostRepository
import app.account.SongRepository
import app.config.DownloadManager
import app.config.FileUtils2
import app.config.S3Uploader
import app.config.SmartDeviceState
import app.config.UserSession
import app.device.ble2.MedoDevice
import app.device.bridge.DeviceEventDispatcher
import app.device2.DeviceServerRegistry
import logging.Logger
import app.music.theory.InstrumentTypes
import app.music.theory.KeySignatures
import app.preset.PresetSongParser
import app.cylarix.SampleTrackHelper
import app.transport.DeviceMessageSender
import analytics.AnalyticsTracker
import app.transfer.DeviceManager
import cloud.zallario.UploadListener
import device.events.DeviceListener
import com.garlavio.data.BaseResult
import com.garlavio.data.MedoSong
import com.garlavio.data.SongParam
import com.garlavio.data.SongTrack
import com.garlavio.data.TrackParam
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.medo.data.PresetInfo
import com.garlavio.medo.data.SongInfo
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * repository serves the track lists fetched by uuid in loadTracks and commonRepository the upload
 * URL in uploadFile. The model adds its device listener to DeviceEventDispatcher in init and
 * removes it in onCleared, so device events reach it for as long as it lives.
 */
class DemoRecordModel(
    val repository: SongRepository,
    val commonRepository: ApiRepository,
    private val communityRepository: PostRepository
): ViewModel() {
    var demoFlag = false
    /**
     * Set only by loadCachedSong, and only for a song whose user or artist is the current user;
     * startNewSong clears it. The private setter keeps writes inside this class.
     */
    var savedMelodyId: String? = null
        private set
    private var savedMelodySid: String? = null
    /**
     * Kept as the inverse of the flag given to setModified; isRecording reads it together with the
     * presence of a song.
     */
    var isSaved = false
    /**
     * True while a save is under way: startSave sets it, and it is cleared when the song is
     * missing, the upload fails or the received song has no path. While it is set, a song file
     * from the device is routed into checkAndSave instead of loadTracks, onRequestUUID answers,
     * and saveSong continues the save instead of starting one.
     */
    var canAccessTrack = false
    /**
     * Set by enterSongProject and by the device branch of startSave, and cleared when a song file
     * arrives or by clearState; onRequestUUID answers only while this or canAccessTrack is set.
     */
    var isSynthSending = false
    /**
     * Set when a song comes from the device or from loadCachedSong; isSongLoaded reports it and
     * clearState resets it.
     */
    var isFromCache = false

    /**
     * Outcome of the latest switchTrack; each call replaces it, so only the last caller hears. It
     * is invoked with true once the track is in place, and with false on a download error, a
     * failed send or a failing acknowledgement.
     */
    internal var callback: ((Boolean) -> Unit)? = null
    /**
     * Song held back while its queued synth files are sent; onFileSentComplete posts it once
     * loadedSynths is empty.
     */
    internal var currentSong: MedoSong? = null
    /**
     * Track whose file switchTrack has sent to the device; it is non-null only while that send
     * awaits its result and is cleared on success, failure or a failing acknowledgement.
     */
    internal var pendingTrack: SongTrack? = null
    /**
     * Stored by startSave so the result reaches its caller, although the save passes through
     * device callbacks and the upload listener before it ends.
     */
    internal var saveCallback: ((BaseResult) -> Unit)? = null

    val selectedIndexLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val songLiveData = MutableLiveData<MedoSong?>()
    private val extraLiveData = MutableLiveData<SongTrack?>()
    val resultLiveData = MutableLiveData<BaseResult>()
    val trackParamLiveData = MutableLiveData<TrackParam>()
    /**
     * Carries the outcome of a track switch, mirroring each call to callback.
     */
    val saveDoneLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()

    // 0 shows the record page; -1 marks a failed load or transfer, which shows the error page.
    private val songStateLiveData = MutableLiveData(0)

    /**
     * The JVM name makes Java callers see this as getSongState.
     */
    @JvmName("getSongState")
    fun songState(): MutableLiveData<Int> = songStateLiveData

    /**
     * Queue of tracks whose synth files must still go to the device. sendSynthToDevice sends only
     * the head, and the head is removed when the device reports a send result for its filePath.
     */
    val loadedSynths: MutableList<Pair<String, SongTrack>> = ArrayList()
    /**
     * Maps each sent file path to its parsed PresetInfo, so the completion handler can find the
     * preset's uuid and track type by path alone.
     */
    val synthFileList: MutableList<Pair<String, PresetInfo>> = ArrayList()

    /**
     * Computed once at construction from the active server's trackType setting, falling back to 4
     * when there is no server or setting. findDefaultTrack matches track categories against it,
     * ignoring case.
     */
    var defaultCategory: String = InstrumentTypes.INSTANCE.indexToTrackType(
        DeviceServerRegistry.findActiveMedoServer()?.settings?.trackType?.toInt() ?: 4
    )

    /**
     * Every handler runs for device events dispatched after init; the song is read from
     * songLiveData at event time, so an event that arrives with no song mostly changes nothing.
     */
    private val deviceListener = object : DeviceListener {
        override fun onAckResult(server: DeviceMessageSender, cmd: Int, result: Byte) {
            super.onAckResult(server, cmd, result)
            // Only a switch still waiting on its file fails here, and only for commands 159 or 158
            // with a positive result or -1. Example: result 0 on command 159 leaves the switch
            // pending, while result 3 reports false and clears pendingTrack.
            if (pendingTrack != null && (result > 0 || result.toInt() == -1) && (cmd == 159 || cmd == 158)) {
                saveDoneLiveData.postValue(false)
                callback?.invoke(false)
                pendingTrack = null
            }
        }

        // File types 1 and 5 are parsed with parseSongFile. With no save under way, the parsed
        // song builds or updates the page's song and its tracks are loaded. During a save, the
        // file's path is stored, the sample preset is filled in, and the save continues through
        // checkAndSave.
        override fun onBigDataReceiveCompleted(
            server: DeviceMessageSender,
            fileType: Int,
            file: File
        ): Int {
            // 1、5 为 song 文件
            if (fileType == 1 || fileType == 5) {
                // Zero lets the next enterSongProject ask at once, because its wait only applies
                // while songAskedAt is non-zero.
                songAskedAt = 0L
                isSynthSending = false
                isFromCache = true
                val songInfo = PresetSongParser.INSTANCE.parseSongFile(file)
                songInfo?.let {
                    Logger.info(it.toString())
                    // A fresh MedoSong, filled from the parsed info and the current user, is built
                    // when the page has none. Otherwise only songInfo of the existing song is
                    // replaced, so its ids and tracks are kept.
                    val song = if (songLiveData.value == null) {
                        MedoSong().also { _song ->
                            applySongInfo(_song, it)
                            UserSession.getUser()?.let { user ->
                                _song.userId = user.userId
                                _song.userAvatarUrl = user.avatarUrl
                                _song.userNickName = user.nickName
                            }
                        }
                    } else {
                        songLiveData.value?.songInfo = it
                        songLiveData.value
                    }

                    // During a save the track list is left alone; loadTracks would repost the song
                    // or fetch tracks again.
                    if (!canAccessTrack) {
                        loadTracks(song)
                    }
                }

                // This branch also runs when parsing gave null. The path is still stored and
                // checkAndSave still runs; it ends the save only when no song or no path is
                // present.
                if (canAccessTrack) {
                    songLiveData.value?.path = file.absolutePath
                    songLiveData.value?.songInfo?.path = songLiveData.value?.path
                    songLiveData.value?.path = file.absolutePath
                    // Only the first preset whose param trackType is 5 is used. It is copied onto
                    // the first track with category SAMPLE, and the path of its first list entry
                    // becomes wavPath.
                    val preset = songInfo?.presetList?.firstOrNull {
                        (it.param?.trackType ?: 0).toInt() == 5
                    } // 只处理采样轨道
                    preset?.let {
                        songLiveData.value?.trackList?.firstOrNull { it.category == "SAMPLE" }?.apply {
                            presetInfo = preset
                            filePath = preset.path
                            if (!preset.list.isNullOrEmpty()) {
                                wavPath = preset.list?.get(0)?.path
                            }
                        }
                    }
                    // Passing saveCallback lets the caller of startSave receive the result of the
                    // upload chain.
                    checkAndSave(saveCallback)
                }
            }

            return super.onBigDataReceiveCompleted(server, fileType, file)
        }

        override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
            super.onDeviceInfo(server, info)
        }

        // File types 2 and 6 fall into two cases: a queued synth from loadedSynths, or the file of
        // pendingTrack sent by switchTrack. A queued file is removed from the queue, its preset is
        // selected by the uuid recorded in synthFileList, and then the next file is sent or
        // currentSong is posted.
        override fun onFileSentComplete(server: DeviceMessageSender, fileType: Int, filePath: String) {
            super.onFileSentComplete(server, fileType, filePath)
            // 2、6 为音色文件
            if (fileType == 2 || fileType == 6) {
                val item = loadedSynths.firstOrNull {
                    it.second.filePath == filePath
                }
                // Example: with three queued tracks, each completion removes one and sends the new
                // head; after the third the queue is empty and currentSong is posted to the page.
                if (item != null) {
                    Logger.info("loadedSynthList:${loadedSynths.size}")
                    loadedSynths.remove(item)
                    val file = synthFileList.firstOrNull {
                        it.first == filePath
                    }
                    val preset = file?.second
                    val uuid = preset?.uuid
                    // When synthFileList has no entry or uuid for the path, no preset is switched,
                    // but the queue still advances.
                    if (uuid != null) {
                        Logger.info("切换音色")
                        findSynthesizer()?.setTrackPreset(preset.param?.trackType?.toInt() ?: 0, uuid, true)
                    }
                    if (loadedSynths.isNotEmpty()) {
                        sendSynthToDevice()
                        return
                    }
                    songLiveData.postValue(currentSong)
                    Logger.info("音色下发完成")
                    return
                }

                // A file that is neither queued nor pending is ignored.
                if (pendingTrack?.filePath != filePath) {
                    return
                }

                // With no connected active server the switch stays pending: pendingTrack is kept
                // and callback is not invoked.
                val medoDevice = DeviceServerRegistry.findActiveMedoServer()
                if (medoDevice == null || !medoDevice.isConnected()) {
                    return
                }

                pendingTrack?.let { track ->
                    track.presetInfo?.let { preset ->
                        findSynthesizer()?.setTrackPreset(preset.param?.trackType?.toInt() ?: 0, preset.uuid ?: "", true)
                    }
                }

                // 保存轨道数据
                val index = songLiveData.value?.trackList?.indexOfFirst {
                    it.category == pendingTrack?.category
                } ?: -1
                // The pending track replaces the song's track of the same category, or is appended
                // when the song has none.
                if (index >= 0) {
                    songLiveData.value?.trackList?.set(index, pendingTrack!!)
                } else {
                    songLiveData.value?.trackList?.add(pendingTrack!!)
                }
                val device = DeviceServerRegistry.findActiveMedoServer()
                if (device != null && device.isConnected()) {
                    // The device is asked for its preset list again now that the new file has been
                    // sent.
                    device.requestPresetList(0)
                }
                val currentTrack = findDefaultTrack()
                val currentIndex = songLiveData.value?.trackList?.indexOfFirst {
                    it.category == currentTrack?.category
                }
                if ((currentIndex ?: -1) >= 0) {
                    songLiveData.value?.trackList?.set(currentIndex!!, currentTrack!!)
                } else if (currentTrack != null) {
                    songLiveData.value?.trackList?.add(currentTrack)
                }

                // 保存采样轨道数据
                if (pendingTrack?.category == "SAMPLE") {
                    // A switched sample track is also stored through SampleTrackHelper, which
                    // onRequestUUID, syncSampleTrack and loadTracks read.
                    SampleTrackHelper.INSTANCE.setSample(pendingTrack)
                }

                // The outcome goes to both saveDoneLiveData and callback, and the song is reposted
                // so observers see the changed list; pendingTrack is cleared last.
                saveDoneLiveData.postValue(true)
                callback?.invoke(true)
                songLiveData.postValue(songLiveData.value)
                pendingTrack = null
            }
        }

        // A failed queued file removes only that entry and posts a null song; no further queued
        // file is sent from here.
        override fun onFileSentFailed(server: DeviceMessageSender, fileType: Int, filePath: String, errorCode: Int) {
            super.onFileSentFailed(server, fileType, filePath, errorCode)
            if (fileType == 2 || fileType == 6) {
                val item = loadedSynths.firstOrNull {
                    it.second.filePath == filePath
                }
                if (item != null) {
                    // loadedSynths中的数据发送失败
                    Logger.info("loadedSynthList:${loadedSynths.size}")
                    loadedSynths.remove(item)
                    songLiveData.postValue(null)
                    return
                }
                if (pendingTrack?.filePath != filePath) {
                    return
                }

                // A failed pending switch reports false, reposts the song unchanged and drops
                // pendingTrack.
                saveDoneLiveData.postValue(false)
                callback?.invoke(false)
                songLiveData.postValue(songLiveData.value)
                pendingTrack = null
            }
        }

        // Answers only during a save or a song transfer. Type 1 gets the song's uuid and type 4
        // the sample track's uuid; any other type returns without an answer.
        override fun onRequestUUID(server: DeviceMessageSender, fileType: Int) {
            super.onRequestUUID(server, fileType)
            if (!canAccessTrack && !isSynthSending) {
                return
            }

            if (fileType != 1) {
                if (fileType == 4) {
                    val isUploaded = isTrackAccessible(SampleTrackHelper.INSTANCE.getSample())
                    var trackSource: String?
                    if (!SampleTrackHelper.INSTANCE.hasNonStandardSampleRate()) {
                        if (canAccessTrack) {
                            if (!isUploaded) {
                                Logger.info("保存非公开，使用新的UUID")
                                trackSource = null
                            } else {
                                trackSource = SampleTrackHelper.INSTANCE.getSample()?.musicFileUuid ?: ""
                            }
                        } else {
                            trackSource = SampleTrackHelper.INSTANCE.getSample()?.musicFileUuid
                                ?: songLiveData.value?.trackList?.firstOrNull { it.category == "SAMPLE" }?.musicFileUuid
                                ?: ""
                        }
                    } else {
                        trackSource = findSynthesizer()?.deviceName2
                    }

                    // An empty choice falls back to the synthesizer's deviceName2; with no
                    // synthesizer or no name, the request gets no answer.
                    if (TextUtils.isEmpty(trackSource)) {
                        trackSource = findSynthesizer()?.deviceName2 ?: return
                    }
                    // The chosen name is sent first and then written to the song's SAMPLE track
                    // and to the cached sample. With no SAMPLE track on the song, the method
                    // returns after sending and neither is updated.
                    DeviceServerRegistry.findActiveMedoServer()?.setTrackName(trackSource!!, false)
                    val preset = songLiveData.value?.trackList?.firstOrNull {
                        it.category?.uppercase() == "SAMPLE"
                    } ?: return
                    preset.presetInfo?.uuid = trackSource!!
                    preset.musicFileUuid = trackSource
                    SampleTrackHelper.INSTANCE.getSample()?.presetInfo?.uuid = trackSource!!
                    SampleTrackHelper.INSTANCE.getSample()?.musicFileUuid = trackSource
                }
                return
            }

            // An existing song keeps its uuid only if it has a melodyId, belongs to the current
            // user and already has a fileUuid.
            if (canAccessTrack && !TextUtils.isEmpty(songLiveData.value?.melodyId)
                && UserSession.isCurrentUser(songLiveData.value?.userId)
                && !TextUtils.isEmpty(songLiveData.value?.fileUuid)) {
                Logger.info("下位机请求 Song UUID，使用旧的")
                DeviceServerRegistry.findActiveMedoServer()?.setTrackName(songLiveData.value?.fileUuid!!, true)
                return
            }
            // Otherwise the requesting server's deviceName2 is used when it is a MedoDevice. It is
            // stored on the song and its songInfo before it is sent, so the saved song refers to
            // the same uuid; an empty name sends nothing.
            val uuid = (server as? MedoDevice)?.deviceName2
            if (!TextUtils.isEmpty(uuid)) {
                songLiveData.value?.let {
                    it.fileUuid = uuid
                    it.songInfo?.uuid = uuid
                }
                DeviceServerRegistry.findActiveMedoServer()?.setTrackName(uuid!!, true)
            }
        }

        override fun onSongParam(server: DeviceMessageSender, songParam: SongParam, isModified: Boolean) {
            super.onSongParam(server, songParam, isModified)
            // Ignored when there is no song or the song has no songInfo.
            val songInfo = songLiveData.value?.songInfo ?: return
            songInfo.param = songParam
        }

        // The incoming param replaces the songInfo entry with the same trackType, but only when
        // trackParams is a MutableList. It is also set on the preset of the track whose category
        // index equals that trackType, and then posted to trackParamLiveData.
        override fun onTrackParam(
            server: DeviceMessageSender,
            param: TrackParam,
            isModified: Boolean
        ) {
            super.onTrackParam(server, param, isModified)
            if (songLiveData.value?.trackList.isNullOrEmpty()) {
                songLiveData.value?.trackList = ArrayList()
            }

            songLiveData.value?.let { song ->
                song.songInfo?.trackParams?.find {
                    it.trackType == param.trackType
                }?.let {
                    val index = song.songInfo?.trackParams?.indexOf(it) ?: -1
                    if (index >= 0) {
                        (song.songInfo?.trackParams as? MutableList<TrackParam>)?.set(index, param)
                    }
                }
            }

            songLiveData.value?.trackList?.find {
                InstrumentTypes.INSTANCE.trackTypeToIndex(it.category) == param.trackType.toInt()
            }?.apply {
                presetInfo?.param = param
            }
            trackParamLiveData.postValue(param)
        }
    }

    fun getSampleTrackLiveData() = extraLiveData

    /** A save runs from startSave until the song is posted (SaveSongSuspend) or the save fails. */
    fun setSaving(saving: Boolean) {
        // saveSong reads this flag to choose between starting a save and continuing one.
        canAccessTrack = saving
    }

    fun setLoading(loading: Boolean) = loadingLiveData.postValue(loading)

    /** Set when the song is to be reset and a new one started once the save finishes. */
    private var resetAfterSave = false

    fun songDetail() = songLiveData

    fun songResult() = resultLiveData

    fun trackParamUpdates() = trackParamLiveData

    fun currentTrackType(): String = defaultCategory

    fun setCurrentTrackType(type: String) {
        defaultCategory = type
    }

    fun currentTrack(): SongTrack? = findDefaultTrack()

    fun isSaving(): Boolean = canAccessTrack

    fun isTransferring(): Boolean = isSynthSending

    fun setTransferring(transferring: Boolean) {
        isSynthSending = transferring
    }

    fun isSongLoaded(): Boolean = isFromCache

    fun loadSong() = enterSongProject()

    fun setModified(modified: Boolean) {
        isSaved = !modified
    }

    /** A demo is on the page and its changes are not saved yet. */
    fun isRecording(): Boolean = songLiveData.value != null && !isSaved

    /**
     * setSkipConfirm and setSaveRequested write the same flag, so whichever runs last decides what
     * shouldResetAfterSave returns.
     */
    fun setSkipConfirm(skip: Boolean) {
        resetAfterSave = skip
    }

    fun setSaveRequested(requested: Boolean) {
        resetAfterSave = requested
    }

    fun shouldResetAfterSave(): Boolean = resetAfterSave

    /**
     * Unlike startNewSong, this keeps savedMelodyId and savedMelodySid.
     */
    fun resetSong() = clearState()

    /** Drops the saved ids too, so the next save creates a new song. */
    fun startNewSong() {
        savedMelodyId = null
        savedMelodySid = null
        clearState()
    }

    /**
     * Same as startNewSong: the saved ids and the page state are dropped.
     */
    fun stop() = startNewSong()

    /**
     * Registering at construction pairs with the removal in onCleared.
     */
    init {
        DeviceEventDispatcher.getInstance().addListener(
            deviceListener
        )
    }

    internal val bridgeListener: UploadImageListener = UploadImageListener(this)

    /**
     * Passed to S3Uploader.upload by uploadFile, which also calls onFailure directly when no
     * upload URL comes back. A failure ends the save; a success stores the file URL and moves on
     * to saveSong.
     */
    internal val uploadListener = object : UploadListener {
        override fun onFailure(fileTag: String, filePath: String, message: String?) {
            canAccessTrack = false
            resultLiveData.postValue(BaseResult())
            // The save callback gets rc -2 here, while the null-song paths in startSave and
            // checkAndSave pass a default BaseResult.
            saveCallback?.invoke(BaseResult().apply { rc = -2 })
        }

        override fun onProgress(fileTag: String, filePath: String, progress: Int) {
        }

        override fun onSuccess(fileTag: String, filePath: String, fileUrl: String?) {
            songLiveData.value?.fileUrl = fileUrl
            // canAccessTrack is still true from startSave, so saveSong goes past its first check
            // instead of starting over.
            saveSong(saveCallback)
        }
    }

    /**
     * Selects track 0 and streams the sample file by uuid before the suspend save runs; a null
     * song reports an empty result to both outputs. Called by the page with no save under way, it
     * starts the save flow (startSave), which comes back here once the song file is uploaded.
     */
    internal fun saveSong(callback: ((BaseResult) -> Unit)?) {
        if (!canAccessTrack) return startSave(callback)
        val song = songLiveData.value
        if (song == null) {
            resultLiveData.postValue(BaseResult())
            callback?.invoke(BaseResult())
            return
        }

        DeviceServerRegistry.findActiveMedoServer()?.setTrackIndex(0)

        song.trackList?.firstOrNull {
            it.category == "SAMPLE"
        }?.let {
            // The uuid is sent only when the song has a SAMPLE track with a non-empty
            // musicFileUuid; otherwise nothing is sent.
            if (!it.musicFileUuid.isNullOrEmpty()) {
                val uuid = it.musicFileUuid
                DeviceServerRegistry.findActiveMedoServer()?.let { d -> MedoDevice.DeviceCommands.sendTrackUuid(d, 5, uuid!!, false) }
            }
        }

        // Launched in viewModelScope, so the save is cancelled when the model is cleared; a null
        // result from SaveSongSuspend reaches the callback as an empty BaseResult.
        viewModelScope.launch(block = SaveSongSuspend(song, this) { r -> callback?.invoke(r ?: BaseResult()) })
    }

    /**
     * Logs a SongSave event, with save_type chosen by isUpdate; nothing is logged without a song.
     * Song parameters are added only when songInfo has a param, and one group of keys is added per
     * entry of trackParams.
     */
    internal fun reportSongSave(isUpdate: Boolean) {
        val song = songLiveData.value ?: return
        AnalyticsTracker.logEvent("SongSave", Bundle().apply {
            putString("connect_type", AnalyticsTracker.getConnectionType())
            putString("product_type", SmartDeviceState.getDeviceType())
            putString("save_type", if (isUpdate) "update" else "new")
            putString("song_id", song.melodyId)
            putString("song_name", song.title)
            // Tags are joined with commas and no trailing comma: tags A, B, C give "A,B,C", and a
            // missing list gives "".
            putString("song_tag", StringBuffer().apply {
                song.tagList?.let { list ->
                    list.forEachIndexed { index, tag ->
                        if (index == list.size - 1) {
                            append(tag.tagName)
                        } else {
                            append(tag.tagName)
                            append(",")
                        }
                    }
                }
            }.toString())
            song.songInfo?.param?.let {
                putString("song_key", KeySignatures.INSTANCE.indexToNoteName(it.keyMode.toInt()))
                // Tone 0, 1 and 2 have their own names; any other value is logged as minor_penta.
                putString("song_mode", when(it.tone.toInt()) {
                    0 -> "natural_major"
                    1 -> "natural_minor"
                    2 -> "major_penta"
                    else -> "minor_penta"
                })
                putString("song_bpm_switch", if (it.tempoSwitch.toInt() == 1) "on" else "off")
                putInt("song_bpm", song.bpm)
            }
            song.songInfo?.trackParams?.forEach { trackParams ->
                val trackType = InstrumentTypes.INSTANCE.indexToTrackType(trackParams.trackType.toInt())
                // Keys take the lowercased type name: a track type named LEAD gives lead_volume
                // and lead_reverb.
                putInt("${trackType.lowercase()}_volume", trackParams.volume.toInt())
                putInt("${trackType.lowercase()}_reverb", trackParams.reverb.toInt())
                // Quantization 1 is record and 3 is groove; every other value, 0 and 2 included,
                // is snap.
                putString("${trackType.lowercase()}_quantization", when(trackParams.quantization.toInt()) {
                    1 -> "record"
                    3 -> "groove"
                    else -> "snap"
                })
                // SAMPLE and DRUM get no delay key; CHORD adds its note order and rate, and SAMPLE
                // adds tuning and ADSR values.
                if (trackType != "SAMPLE" && trackType != "DRUM") {
                    putInt("${trackType.lowercase()}_delay", trackParams.delay.toInt())
                }
                if (trackType == "CHORD") {
                    putInt("${trackType.lowercase()}_note_order", trackParams.noteOrder.toInt())
                    putInt("${trackType.lowercase()}_note_rate", trackParams.noteRate.toInt())
                } else if (trackType == "SAMPLE") {
                    putInt("sample_coarse", trackParams.coarseTune.toInt())
                    putInt("sample_fine", trackParams.fineTune.toInt())
                    putInt("sample_adsr_a", trackParams.attack)
                    putInt("sample_adsr_d", trackParams.decay)
                    putInt("sample_adsr_s", trackParams.sustain)
                    putInt("sample_adsr_r", trackParams.release)
                }
            }
        })
    }

    /**
     * The callback is stored before anything else so every later step can reach it. With no song
     * the save ends at once. Otherwise canAccessTrack is set and the flow splits: an existing
     * image file is uploaded, or the synthesizer's startSong is called and the song file that then
     * arrives comes back through onBigDataReceiveCompleted into checkAndSave.
     */
    fun startSave(x: ((BaseResult) -> Unit)?) {
        saveCallback = x

        val song = songLiveData.value
        if (song == null) {
            canAccessTrack = false
            resultLiveData.postValue(BaseResult())
            x?.invoke(BaseResult())
            return
        }
        canAccessTrack = true

        // The image path must be non-empty and the file must exist; a path to a missing file takes
        // the device branch.
        if (!song.imagePath.isNullOrEmpty() && File(song.imagePath!!).exists()) {
            uploadImage(song.imagePath!!)
            Logger.info("上传图片")
        } else {
            Logger.info("save song")
            isSynthSending = true
            findSynthesizer()?.startSong()
        }
    }

    /**
     * Compares the cached sample with the song's SAMPLE track using equals. When they differ, the
     * old one is removed and the cached one, if any, is added at the end, so its position in the
     * list can change. The song is reposted even when nothing changed.
     */
    fun syncSampleTrack() {
        val sampleTrack = SampleTrackHelper.INSTANCE.getSample()
        songLiveData.value?.let { song ->
            song.trackList.let { list ->
                val old = list?.find { it.category == "SAMPLE" }
                if (sampleTrack != old) {
                    song.trackList?.remove(old)
                    if (sampleTrack != null) {
                        song.trackList?.add(sampleTrack)
                    }
                }
            }
            songLiveData.postValue(songLiveData.value)
        }
    }

    /**
     * Only the head of loadedSynths is sent. onFileSentComplete removes it and calls this again,
     * so files go one at a time in queue order; an empty queue sends nothing.
     */
    internal fun sendSynthToDevice() {
        Logger.info("sendSynthToDevice")
        if (loadedSynths.size < 1) {
            return
        }
        viewModelScope.launch {
            val synthServer = loadedSynths[0]
            // The head's filePath and the loaded PresetInfo must both be non-null here. The pair
            // is recorded in synthFileList before sending, so the completion handler can look it
            // up by path.
            val preInfo = LoadFileInfoBlock(synthServer).invoke() as PresetInfo?
            synthFileList.add(Pair(synthServer.second.filePath!!, preInfo!!))
            Logger.info("sendSynthToDevice sendFileData")
            findSynthesizer()?.let {
                // An official track is sent as type 6 while the synthesizer is playing and as type
                // 2 otherwise, the same choice switchTrack makes.
                val cmd = if (synthServer.second.isOfficial && findSynthesizer()?.isPlaying() == true) 6 else 2
                it.sendFile(
                    cmd,
                    synthServer.second.filePath!!,
                    preInfo.fileName ?: "",
                    false
                )
            }
        }
    }

    /**
     * Clears the queue and starts one download per track. Every DownloadProgressListener shares
     * one AtomicReference that starts at false and receives the full track list. Tracks with an
     * empty musicFileUrl are skipped by downloadTrackFile.
     */
    internal fun loadSynthsToDevice(synthServers: List<SongTrack>) {
        Logger.info("loadSynthsToDevice")
        loadedSynths.clear()
        val downloadCount = AtomicReference<Boolean?>(false)
        synthServers.forEach {
            downloadTrackFile(it.musicFileUrl, DownloadProgressListener(downloadCount, it, this, synthServers))
        }
    }

    /**
     * A song that already has tracks is posted as it is. Otherwise its track list is fetched by
     * uuid and completed with SAMPLE, LEAD, BASS and CHORD entries. Tracks the device lacks are
     * then queued, and in that case the song is posted only after the queue finishes.
     */
    fun loadTracks(melodySong: MedoSong?) {
        melodySong ?: return
        if (!melodySong.trackList.isNullOrEmpty()) {
            songLiveData.postValue(melodySong)
            return
        }
        val uuids = ArrayList<String>()
        melodySong.songInfo?.list?.let { items ->
            for (index in 0 until minOf(5, items.size)) { // 只取前五个
                uuids.add(items[index].uuid ?: "")
            }
        }
        // With no uuids, no request is made and the song is posted without tracks.
        if (uuids.isEmpty()) {
            songLiveData.postValue(melodySong)
            return
        }
        val ids = StringBuffer().apply {
            for (uuid in uuids) {
                append(uuid)
                append("|")
            }
        }

        viewModelScope.launch {
            // Example: uuids a, b, c are built as "a|b|c|", and substring drops the last
            // separator; ids is non-empty here because uuids is.
            val result = repository.getTrackListByUuids(JSONObject().put("musicFileUuids", ids.substring(0, ids.length - 1)))
            if (result.isSucceed()) {
                // Fewer than five returned tracks are only logged; loading continues.
                if ((result.data?.list?.size ?: 0) < 5) {
                    Logger.error("线上对应的preset数据有缺失")
                }
                melodySong.trackList = result.data?.list?.toMutableList()
                // 检测采样轨道是否存在，不存在加入空轨道
                val sampleTrack = melodySong.trackList?.find {
                    it.category == "SAMPLE"
                }
                // A missing sample is taken from the cache when its musicFileUuid is among the
                // requested uuids. Otherwise a new SAMPLE track is added, and it also becomes the
                // cached sample.
                if (sampleTrack == null) {
                    if (melodySong.trackList.isNullOrEmpty()) {
                        melodySong.trackList = ArrayList()
                    }
                    // 先从缓存找一下采样轨道
                    if (!SampleTrackHelper.INSTANCE.getSample()?.musicFileUuid.isNullOrEmpty() && uuids.contains(SampleTrackHelper.INSTANCE.getSample()?.musicFileUuid)) {
                        melodySong.trackList?.add(SampleTrackHelper.INSTANCE.getSample()!!)
                    } else {
                        melodySong.trackList?.add(
                            SongTrack().apply { category = "SAMPLE" }.apply {
                                filePath = presetInfo?.list?.find {
                                    it.fileName?.uppercase()?.contains("SAMPLE") == true
                                }?.path
                            }.also {
                                SampleTrackHelper.INSTANCE.setSample(it)
                            }
                        )
                    }
                } else {
                    // 对比采样轨道是否为缓存中的采样轨道
                    if (sampleTrack.musicFileUuid == SampleTrackHelper.INSTANCE.getSample()?.musicFileUuid) {
                        SampleTrackHelper.INSTANCE.getSample()?.let {
                            sampleTrack.presetInfo = it.presetInfo
                            sampleTrack.wavPath = it.wavPath
                            sampleTrack.filePath = it.filePath
                        }
                    }
                    // 保持轨道缓存一致性
                    SampleTrackHelper.INSTANCE.setSample(sampleTrack)
                }

                val onlineList = result.data?.list
                // Each of LEAD, BASS and CHORD that is absent gets a new track. It takes its
                // preset from the songInfo entry whose trackType equals the category's index, and
                // the uuid and path from that preset; with no match they stay null.
                listOf("LEAD", "BASS", "CHORD").forEach {
                    val track = melodySong.trackList?.find { track -> track.category == it }
                    if (track == null) {
                        // 对应轨道不存在，加入空轨道
                        melodySong.trackList?.add(
                            SongTrack().apply {
                                category = it
                            }.apply {
                                val param = melodySong.songInfo?.presetList?.find { preInto ->
                                    preInto.param?.let { trackParam ->
                                        InstrumentTypes.INSTANCE.trackTypeToIndex(it) == trackParam.trackType.toInt()
                                    } == true
                                }
                                presetInfo = param
                                musicFileUuid = presetInfo?.uuid
                                filePath = presetInfo?.path
                            }
                        )
                    }
                }

                // Tracks are checked against the device only when the server returned tracks.
                if (onlineList.isNullOrEmpty()) {
                    Logger.error("线上没有对应的轨道数据")
                } else {
                    // 对比设备现有的轨道数据，无对应数据，加入待发送队列
                    val deviceSynthList = findSynthesizer()?.getPresetList()
                    val trackList = ArrayList<SongTrack>().apply {
                        melodySong.trackList?.forEach {
                            // Non-sample tracks whose uuid is not in the device's preset list are
                            // queued. With no synthesizer, deviceSynthList is null and every
                            // non-sample track is queued.
                            if (it.category != "SAMPLE" && !(deviceSynthList != null && deviceSynthList.contains(it.musicFileUuid))) {
                                add(it)
                                Logger.info("缺失轨道数据：${it}")
                            }
                        }
                    }

                    if (trackList.size > 0) {
                        currentSong = melodySong
                        loadSynthsToDevice(trackList)
                        // Returning skips the post below; the song reaches the page from
                        // onFileSentComplete once the queue is empty, or as null if a queued send
                        // fails.
                        return@launch
                    }
                }
                songLiveData.postValue(melodySong)
            } else {
                // A failed request still posts the song, without tracks.
                Logger.error("线上没有获取到preset数据")
                songLiveData.postValue(melodySong)
            }
            songLiveData.postValue(melodySong)
        }
    }

    /**
     * Null when there is no song, no track list or no category equal to defaultCategory, ignoring
     * case.
     */
    fun findDefaultTrack(): SongTrack? {
        return songLiveData.value?.trackList?.find {
            it.category.equals(defaultCategory, true)
        }
    }

    /**
     * A track counts as accessible when it belongs to the current user, when publishStatus is
     * PUBLIC or when type is OFFICIAL, ignoring case; a null track is not. onRequestUUID uses this
     * to decide whether the sample's uuid can be kept.
     */
    internal fun isTrackAccessible(track: SongTrack?): Boolean {
        if (track != null) {
            if (UserSession.isCurrentUser(track.userId)) {
                return true
            }
            if ("PUBLIC".equals(track.publishStatus, true)) {
                return true
            }
            if ("OFFICIAL".equals(track.type, true)) {
                return true
            }
        }
        return false
    }

    /**
     * A song of another user leaves the saved ids as they were. isFromCache is set before
     * loadTracks runs.
     */
    fun loadCachedSong(melodySong: MedoSong?) {
        melodySong ?: return
        if (UserSession.isCurrentUser(melodySong.userId) || UserSession.isCurrentUser(melodySong.artistId)) {
            savedMelodyId = melodySong.melodyId
            savedMelodySid = melodySong.melodySid
        }
        isFromCache = true
        loadTracks(melodySong)
    }

    /**
     * Does nothing without a connected synthesizer, and sets isSynthSending even when the request
     * is skipped. Example: one page asks at 1000 ms and another at 3000 ms; the gap of 2000 is
     * under 5000, so the second returns; at 6500 it may ask again.
     */
    fun enterSongProject() {
        val device = findSynthesizer()
        device?.let {
            isSynthSending = true
            // The song the device sends reaches every studio page (the dispatcher hands it to all
            // of them), so while one page's request is pending another page does not ask again.
            val now = SystemClock.uptimeMillis()
            if (songAskedAt != 0L && now - songAskedAt < SONG_WAIT_MS) return
            songAskedAt = now
            it.getSongProject(true)
        }
    }

    /**
     * An empty or null URL returns without touching the listener.
     */
    fun downloadTrackFile(trackUrl: String?, l: DownloadManager.DownloadListener) {
        if (TextUtils.isEmpty(trackUrl)) return
        viewModelScope.launch(block = DownloadTracksLaunch(l, trackUrl))
    }

    /**
     * The track, or null, is cached first; nothing on the song changes when no song is loaded. A
     * null track puts a blank SAMPLE track in place of the old one, and a non-null track takes its
     * place. Either way it is appended at the end, and nothing is added when the song has no list.
     */
    fun updatePendingTrack(track: SongTrack?) {
        SampleTrackHelper.INSTANCE.setSample(track)
        songLiveData.value?.let { song ->
            if (track == null) {
                song.trackList.let { list ->
                    val old = list?.find { it.category == "SAMPLE" }
                    if (old != null) {
                        song.trackList?.remove(old)
                    }
                    if (song.trackList != null) {
                        song.trackList?.add(SongTrack().apply { category = "SAMPLE" }.apply {
                            filePath = presetInfo?.list?.find {
                                it.fileName?.uppercase()?.contains("SAMPLE") == true
                            }?.path
                        })
                    }
                }
            } else {
                song.trackList.let { list ->
                    val old = list?.find { it.category == "SAMPLE" }
                    if (old != null) {
                        song.trackList?.remove(old)
                    }
                    song.trackList?.add(track)
                }
            }
            songLiveData.postValue(songLiveData.value)
        }
    }

    /**
     * Replaces the song's track of the same category or appends the new one; a null track changes
     * nothing. The current song value, even null, is posted.
     */
    fun replaceTrack(track: SongTrack?) {
        if (track == null) {
            return
        }
        val song = songLiveData.value
        val index = if (song?.trackList != null) {
            song.trackList!!.indexOfFirst { it.category == track.category }
        } else {
            -1
        }
        if (index >= 0) {
            song?.trackList?.set(index, track)
        } else {
            song?.trackList?.add(track)
        }
        songLiveData.postValue(songLiveData.value)
    }

    /**
     * Missing params give 40 BPM, Major and OFF. Tone 0 gives Major and any other value Minor;
     * tempoSwitch 0 gives OFF and any other value ON. keyMode 0 to 5 map to C through F and every
     * other value to Gb: keyMode 3 gives Eb and 9 gives Gb.
     */
    internal fun applySongInfo(song: MedoSong, songInfo: SongInfo) {
        song.songInfo = songInfo
        song.fileUuid = songInfo.uuid
        song.bpmSet = songInfo.param?.bpm?.toInt() ?: 40
        song.musicMode = if ((songInfo.param?.tone ?: 0).toInt() == 0) "Major" else "Minor"
        song.tempoStatus = if ((songInfo.param?.tempoSwitch ?: 0).toInt() == 0) "OFF" else "ON"
        when (songInfo.param?.keyMode?.toInt() ?: 0) {
            0 -> {
                song.tonalityKey = "C"
            }
            1 -> {
                song.tonalityKey = "Db"
            }
            2 -> {
                song.tonalityKey = "D"
            }
            3 -> {
                song.tonalityKey = "Eb"
            }
            4 -> {
                song.tonalityKey = "E"
            }
            5 -> {
                song.tonalityKey = "F"
            }
            else -> {
                song.tonalityKey = "Gb"
            }
        }
    }

    /**
     * A track whose uuid is already on the device, at any index other than 5, is switched at once
     * and reported true. Every other track is downloaded first. When the finished preset's uuid
     * then appears in the device list, the track is switched without sending; otherwise its file
     * is sent and pendingTrack waits for the device listener.
     */
    fun switchTrack(track: SongTrack, callback: (Boolean) -> Unit) {
        if (songLiveData.value?.trackList == null) {
            songLiveData.value?.trackList = ArrayList()
        }
        this.callback = callback
        val trackType = InstrumentTypes.INSTANCE.trackTypeToIndex(track.category)
        if (!TextUtils.isEmpty(track.musicFileUuid) && hasSynthOnDevice(track.musicFileUuid)) {
            val index = songLiveData.value?.trackList?.indexOfFirst { it.category == track.category }
            // A track at index 5 always goes through the download, even when its uuid is on the
            // device.
            if (trackType != 5) {
                // 设备中已有该音色，直接切换
                if ((index ?: -1) >= 0) {
                    songLiveData.value?.trackList?.set(index!!, track)
                } else {
                    songLiveData.value?.trackList?.add(track)
                }
                findSynthesizer()?.setTrackPreset(trackType, track.musicFileUuid!!, true)
                songLiveData.postValue(songLiveData.value)
                findSynthesizer()?.selectTrack(trackType)
                saveDoneLiveData.postValue(true)
                this.callback?.invoke(true)
                return
            }
            Logger.info("切换sample ，直接下载")
        }
        val downloader = DownloadManager(object : DownloadManager.DownloadListener {
            override fun onStatus(status: DownloadManager.DownloadStatus) {
                // A download error reports false through both outputs and does not touch
                // pendingTrack.
                if (status is DownloadManager.ErrorStatus) {
                    saveDoneLiveData.postValue(false)
                    this@DemoRecordModel.callback?.invoke(false)
                } else if (status is DownloadManager.FinishedStatus) {
                    val info = PresetSongParser.INSTANCE.parsePresetFile(File(status.path), true)
                    track.presetInfo = info
                    findSynthesizer()?.getPresetList()?.let { presets ->
                        for (uuid in presets) {
                            if (uuid == track.musicFileUuid) {
                                findSynthesizer()?.setTrackPreset(trackType, uuid as String, true)
                                findSynthesizer()?.selectTrack(trackType)
                                val index = songLiveData.value?.trackList?.indexOfFirst { it.category == track.category }
                                if ((index ?: -1) >= 0) {
                                    songLiveData.value?.trackList?.set(index!!, track)
                                } else {
                                    songLiveData.value?.trackList?.add(track)
                                }
                                if (trackType == 5) {
                                    SampleTrackHelper.INSTANCE.setSample(track)
                                }
                                saveDoneLiveData.postValue(true)
                                this@DemoRecordModel.callback?.invoke(true)
                                songLiveData.postValue(songLiveData.value)
                                return
                            }
                        }
                    }
                    // The path is stored before pendingTrack is set so that onFileSentComplete can
                    // match it by filePath.
                    track.filePath = status.path
                    pendingTrack = track
                    Logger.info("sendFileData")
                    findSynthesizer()?.let { device ->
                        val fileType = if (track.isOfficial && findSynthesizer()?.isPlaying() == true) 6 else 2
                        val name = info?.fileName
                        if (name != null) {
                            device.sendFile(fileType, status.path, name, false)
                            return
                        }
                        throw Throwable("name 为空")
                    }
                }
            }
        })
        viewModelScope.launch { prepareTrackCoroutine(track, downloader) }
    }

    /**
     * The upload parameters carry STORAGE as the type and the file's extension.
     * ioSongInfoCoroutine is called before the upload URL is requested. A missing URL ends the
     * save through uploadListener.onFailure; otherwise the file is uploaded, and on success the
     * flow continues in saveSong.
     */
    internal fun uploadFile(path: String) {
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("uploadType", "STORAGE")
                put("fileSuffix", FileUtils2.getFileExtension(path))
            }
            ioSongInfoCoroutine(path, this@DemoRecordModel)
            commonRepository.getAwsS3UploadUrl(params).let {
                if (it.data == null) {
                    uploadListener.onFailure("", path, null)
                }
                // 上传文件
                it.data?.let { outputBean ->
                    S3Uploader.upload(path, outputBean, uploadListener)
                }
            }
        }
    }

    private fun uploadImage(path: String) {
        viewModelScope.launch { uploadImageCoroutine(path, this@DemoRecordModel) }
    }

    /**
     * A null song reports rc -2 to saveCallback, not to the callback given to checkAndSave;
     * otherwise the file is uploaded.
     */
    private fun saveWithPath(path: String) {
        val song = songLiveData.value
        if (song == null) {
            resultLiveData.postValue(BaseResult())
            val x = saveCallback
            if (x != null) {
                x(BaseResult().apply { rc = -2 })
            }
            return
        }
        // 上传文件
        uploadFile(path)
    }

    /**
     * Needs both a song and a non-empty path, which onBigDataReceiveCompleted sets from the
     * received file. Missing either ends the save with an empty result sent to resultLiveData and
     * to the given callback.
     */
    internal fun checkAndSave(l: ((BaseResult) -> Unit)?) {
        val song = songLiveData.value
        if (song == null) {
            resultLiveData.postValue(BaseResult())
            canAccessTrack = false
            l?.invoke(BaseResult())
            return
        }
        val path = song.path
        if (path.isNullOrEmpty().not()) {
            saveWithPath(path!!)
        } else {
            canAccessTrack = false
            resultLiveData.postValue(BaseResult())
            l?.invoke(BaseResult())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After removal the dispatcher no longer calls into a cleared model.
        DeviceEventDispatcher.getInstance().removeListener(deviceListener)
    }

    fun clearState() {
        isSynthSending = false
        isFromCache = false
        demoFlag = false
        // LiveData's value setter has to run on the main thread, unlike the postValue calls
        // elsewhere. savedMelodyId and savedMelodySid are kept.
        songLiveData.value = null
        SampleTrackHelper.INSTANCE.setSample(null)
    }

    /**
     * Drops the ids and descriptive fields but keeps tracks, songInfo and file data, then reposts
     * the same object.
     */
    fun clearSongMeta() {
        songLiveData.value?.apply {
            melodyId = null
            melodySid = null
            title = null
            tagList = null
            description = null
            imageUrl = null
            fromMelodyId = null
            fromMelodySid = null
            songLiveData.postValue(this)
        }
    }

    /**
     * False for a null or empty uuid, or when no synthesizer is connected.
     */
    fun hasSynthOnDevice(uuid: String?): Boolean {
        if (!TextUtils.isEmpty(uuid)) {
            val presets = findSynthesizer()?.getPresetList()
            if (presets != null && presets.contains(uuid)) {
                return true
            }
        }
        return false
    }

    /**
     * Clears the same fields as clearSongMeta, but only for a matching id; a song with no melodyId
     * also matches a null argument.
     */
    fun clearMelodyIfMatches(melodyId: String?) {
        songLiveData.value?.apply {
            if (this.melodyId == melodyId) {
                this.melodyId = null
                title = null
                tagList = null
                description = null
                imageUrl = null
                this.melodySid = null
                fromMelodyId = null
                fromMelodySid = null
                songLiveData.postValue(this)
            }
        }
    }

    /**
     * The first connected entry of the SYNTHESIZER list is cast to MedoDevice; if that entry is of
     * another type the result is null, even when a later entry would fit.
     */
    internal fun findSynthesizer(): MedoDevice? {
        return DeviceManager.getSynthFileList("SYNTHESIZER")?.find {
            it.isConnected()
        } as? MedoDevice
    }

    private companion object {
        /** When a studio page last asked the device for its song; 0 once the song has come. */
        @Volatile
        var songAskedAt = 0L
        /**
         * Milliseconds a pending song request blocks a new one.
         */
        const val SONG_WAIT_MS = 5000L
    }
}
