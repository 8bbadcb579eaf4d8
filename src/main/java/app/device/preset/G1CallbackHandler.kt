/*
 * Receives parsed device events through callback overrides and relays each one to the
 * G1SessionBroadcaster singleton. Most callbacks post the relay to server.mainHandler, so
 * listeners run on that handler's thread. onShortString and onVersion notify directly on the
 * calling thread instead. Before relaying, several callbacks update cached state on the sender
 * when it is a PresetDevice: preset and EQ data, system settings, running state, file lists,
 * device info and storage figures. These cache writes run synchronously, before the post, except
 * for the audioState replacement in onStateChanged once a previous state exists.
 */
package app.device.preset

import app.ext.ParcelableUtilsKt
import app.transport.DeviceMessageSender
import chord.theory.ChordTheory
import com.garlavio.device.data.QuarolioBurnInfo
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.g1.data.G1EQ
import com.garlavio.g1.data.G1PresetInfo
import com.garlavio.g1.data.G1SystemSettings
import device.g1.PlayedInfo
import device.g1.RunningState
import logging.Logger
import java.io.File

/**
 * G1 设备回调处理器
 * 处理来自设备的各类事件和数据
 */
class G1CallbackHandler(val server: DeviceMessageSender) : G1ParseCallback() {

    /**
     * Only logs and forwards the played info; no cached state is touched.
     */
    override fun onPlayed(info: PlayedInfo) {
        Logger.writer.log("onChordPlayed:$info")
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyStateInfo(server, info)
        }
    }

    /**
     * The EQ target depends on fileCount. A count above zero (for example 3) updates presetInfo,
     * while 0 or null updates activePresetInfo. If the sender is not a PresetDevice, nothing is
     * synced, but the broadcast still goes out.
     */
    override fun onEq(eq: G1EQ) {
        val device = server as? PresetDevice
        if (device?.fileCount != null && device.fileCount!! > 0) {
            device.presetInfo?.let { syncEqToPreset(it, eq) }
        } else {
            device?.activePresetInfo?.let { syncEqToPreset(it, eq) }
        }
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyEqualizer(server, eq)
        }
    }

    /**
     * Uses a hard cast, so this path requires the sender to be a PresetDevice.
     */
    override fun onSlotValue(fileType: Int, state: Int, ticks: Int) {
        Logger.writer.log("onMidiPlayState fileType:$fileType---state:$state---ticks:$ticks")
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyTriple(server as PresetDevice, fileType, state, ticks)
        }
    }

    override fun onJackState(fileType: Int, ticks: Int) {
        // The timestamp is taken when the event arrives, before posting. It therefore records
        // reception time, not dispatch time, and holds epoch milliseconds despite the variable's
        // name.
        val timezone = System.currentTimeMillis()
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyTimed(server as PresetDevice, fileType, ticks, timezone)
        }
    }

    /**
     * Same pattern as onJackState: logs, stamps the arrival time, then posts with a hard cast to
     * PresetDevice.
     */
    override fun onDuration(ticks: Int) {
        Logger.writer.log("onPlayingTicks ticks:$ticks")
        val timezone = System.currentTimeMillis()
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyLong(server as PresetDevice, ticks, timezone)
        }
    }

    override fun onNameChanged(fileType: Int, styleName: String) {
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyNamed(server as PresetDevice, fileType, styleName)
        }
    }

    /**
     * The device's list is replaced before listeners are notified, so they see the new list when
     * they read the device.
     */
    override fun onEqList(fileType: Int, list: List<G1EQ>) {
        (server as? PresetDevice)?.setFileList(list)
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyList(server, fileType, list)
        }
    }

    /**
     * The hard cast both stores the preset and, through smart cast, lets the posted block pass
     * server as a PresetDevice.
     */
    override fun onPresetInfo(preset: G1PresetInfo) {
        Logger.writer.log("onReceivePreset:$preset")
        (server as PresetDevice).presetInfo = preset
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyPreset(server, preset)
        }
    }

    /**
     * The cached settings are stored synchronously. The posted notification re-casts with a hard
     * cast, so it requires a PresetDevice even though the store above tolerates other senders.
     */
    override fun onSystemSettings(settings: G1SystemSettings) {
        val device = server as? PresetDevice
        device?.systemSettings = settings
        Logger.writer.log("onReceiveSystemSettings: $settings")
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifySystemSettings(server as PresetDevice, settings)
        }
    }

    /**
     * Only the first EQ entry whose index matches receives the values, as a new mutable copy of
     * equalizer.list. If eqList is null or no index matches, nothing changes. A null source list
     * sets the entry's list to null.
     */
    fun syncEqToPreset(presetInfo: G1PresetInfo, equalizer: G1EQ) {
        presetInfo.eqList?.find { it.index == equalizer.index }?.let { it.list = equalizer.list?.toMutableList() }
    }

    override fun onStateChanged(state: RunningState) {
        Logger.writer.log("onRunningStateInfo: $state")
        // Volume, bpm and temperament are written to the cached objects right away, on the calling
        // thread. Here only fileCount == 0 selects activePresetInfo, so a null fileCount selects
        // presetInfo, unlike in onEq.
        val device = server as PresetDevice
        device.systemSettings?.masterVolume = state.masterVolume.toByte()
        val presetInfo = if (device.fileCount == 0) device.activePresetInfo else device.presetInfo
        presetInfo?.generalSettings?.bpm = state.bpm
        // Temperament is applied only when it is a valid index into noteNames. A value equal to or
        // above the list size is skipped.
        if (state.temperament < ChordTheory.noteNames.size) {
            presetInfo?.generalSettings?.setTemperament(state.temperament.toInt())
        }
        val previousState = device.audioState
        // The first state ever received is stored at once and notified without any change checks.
        if (previousState == null) {
            device.audioState = state
            server.mainHandler.post {
                G1SessionBroadcaster.getSynchronized().notifyState(server, state)
            }
            return
        }
        // For later states, the store and all notifications happen inside the posted block.
        // previousState was captured beforehand, so the comparison is against the state held when
        // this event arrived.
        server.mainHandler.post {
            (server as? PresetDevice)?.audioState = state
            G1SessionBroadcaster.getSynchronized().notifyState(server, state)
            // A bpm change takes priority. If bpm and temperament both changed, only notifyFlagged
            // fires. The boolean is true only when ackOrRpo equals 1.
            if (previousState.bpm != state.bpm) {
                G1SessionBroadcaster.getSynchronized().notifyFlagged(server as PresetDevice, state.bpm, state.ackOrRpo.toInt() == 1, state.sysMode)
            } else if (previousState.temperament != state.temperament) {
                if (state.temperament < ChordTheory.noteNames.size) {
                    G1SessionBroadcaster.getSynchronized().notifyFlags(server as PresetDevice, state.temperament, state.ackOrRpo.toInt() == 1, state.sysMode)
                }
            }
        }
    }

    /**
     * Always returns 0 after scheduling the notification.
     */
    override fun onBigDataReceiveCompleted(fileType: Int, file: File): Int {
        Logger.writer.log("onBigDataReceiveCompleted fileType:$fileType---file:${file.absolutePath}")
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyBigDataReceiveCompleted(server, fileType, file)
        }
        return 0
    }

    override fun onReceiveFailed(fileType: Int, file: File, msg: String) {
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().dispatchFileMessage(server, fileType, file, msg)
        }
    }

    override fun onFileData(list: List<*>) {
        server.mainHandler.post {
            // The cast to List<String> is unchecked, so element types are not verified until
            // listeners read them.
            G1SessionBroadcaster.getSynchronized().notifyListResult(server, list as List<String>)
        }
    }

    /**
     * Status bytes are ignored.
     */
    override fun onStatusByte(statusByte: Byte) {
    }

    /**
     * String results are ignored.
     */
    override fun onStringResult(string: String) {
    }

    override fun onDeviceInfo(info: QuarolioDeviceInfoV2) {
        Logger.writer.log("onDeviceInfo: $info")
        (server as? PresetDevice)?.setDeviceInfo(info)
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyDeviceInfo(server, info)
        }
    }

    override fun onFileSentComplete(fileType: Int, filePath: String) {
        Logger.writer.log("onFileSentComplete fileType:$fileType---file:$filePath")
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyFileSentComplete(server, fileType, filePath)
        }
    }

    /**
     * Stores the value and notifies on the calling thread, without posting to mainHandler.
     */
    override fun onShortString(sku: String) {
        server.serialNumber = sku
        G1SessionBroadcaster.getSynchronized().notifySkuResult(server, sku)
    }

    override fun onBurnInfo(info: QuarolioBurnInfo) {
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyBurnInfo(server, info)
        }
    }

    override fun onFileSentEvent(fileType: Int, path: String, contains: Boolean) {
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().dispatchFileExists(server, path, contains)
        }
    }

    /**
     * Only successful acks (code 0) for commands 0x66 and 0x50 change cached state. Both read
     * payload byte 9 and treat a missing byte or null payload as 0. Every ack is broadcast
     * regardless of its code.
     */
    override fun onSendResult(ackCmdType: Int, ackCode: Byte, state: List<Byte>?) {
        Logger.writer.log("onAckResultV2 fromCommand:$ackCmdType---result:${ackCode.toInt()}")
        // currentRunning is local only and serves just as a handle for the sysMode write below.
        var currentRunning = null as RunningState?
        when {
            ackCmdType == 0x66 && ackCode.toInt() == 0 -> {
                val presetType = state?.getOrNull(9)?.toInt() ?: 0
                val device = server as? PresetDevice
                when (presetType) {
                    // Type 0 stores a parcel clone of the active preset as the full preset, so
                    // later edits to one object do not affect the other.
                    0x0 -> {
                        device?.activePresetInfo?.let {
                            device.setPresetInfoFull(ParcelableUtilsKt.cloneParcelable(it) as G1PresetInfo)
                        }
                    }
                    // Types 1 and 2 rebuild the active preset from currentPreset's wrapper and
                    // general settings. This happens only when both activePresetInfo and the
                    // wrapper exist.
                    0x1, 0x2 -> {
                        device?.activePresetInfo?.let { curActivePreset ->
                            device.currentPreset?.toPresetWrapper()?.let { presetWrapper ->
                                curActivePreset.applyWrapper(presetWrapper)
                                // Fallback chain for bpm: the wrapper's content bpm, otherwise the
                                // existing audioState bpm, otherwise 120.
                                device.audioState?.bpm = presetWrapper.presetContent?.bpm ?: device.audioState?.bpm ?: 120
                                device.audioState?.temperament = (device.currentPreset?.generalSettings?.temperament?.toInt() ?: device.audioState?.temperament?.toInt() ?: 0).toByte()
                                // Each setting is copied from currentPreset, with a fixed default
                                // when the source is missing. For example, a missing drumVolume
                                // becomes 85 and a missing bassVolume becomes 100.
                                curActivePreset.generalSettings?.let { settings ->
                                    settings.bpm = device.currentPreset?.generalSettings?.bpm ?: 120
                                    settings.setTemperament(device.currentPreset?.generalSettings?.temperament?.toInt() ?: 0)
                                    settings.setAPickVolume(device.currentPreset?.generalSettings?.aPickVolume?.toInt() ?: 75)
                                    settings.setBPickVolume(device.currentPreset?.generalSettings?.bPickVolume?.toInt() ?: 75)
                                    settings.setDrumVolume(device.currentPreset?.generalSettings?.drumVolume?.toInt() ?: 85)
                                    settings.setBassVolume(device.currentPreset?.generalSettings?.bassVolume?.toInt() ?: 100)
                                    settings.setAPickInstrumentTypeSel(device.currentPreset?.generalSettings?.aPickInstrumentTypeSel?.toInt() ?: 0)
                                    settings.setBPickInstrumentTypeSel(device.currentPreset?.generalSettings?.bPickInstrumentTypeSel?.toInt() ?: 0)
                                    // The accompaniment volume is always set to 0x32, whatever
                                    // currentPreset holds.
                                    settings.setAccompanyVolume(0x32)
                                    settings.setBassEnableWithDrum(device.currentPreset?.generalSettings?.bassEnableWithDrum?.toInt() ?: 0)
                                    settings.setAIrBodyEnable(device.currentPreset?.generalSettings?.aIrBodyEnable?.toInt() ?: 0)
                                    settings.setBIrBodyEnable(device.currentPreset?.generalSettings?.bIrBodyEnable?.toInt() ?: 0)
                                }
                            }
                        }
                        // Type 1 clears the full preset after the rebuild, while type 2 keeps it.
                        if (presetType != 0x2) {
                            device?.setPresetInfoFull(null)
                        }
                    }
                    else -> {
                        // Any other preset type clears the full preset.
                        device?.setPresetInfoFull(null)
                    }
                }
            }
            // On a successful 0x50 ack, payload byte 9 becomes audioState.sysMode. If no
            // audioState is cached, the value is dropped.
            ackCmdType == 0x50 && ackCode.toInt() == 0 -> {
                val sysMode = state?.getOrNull(9)?.toInt() ?: 0
                currentRunning = (server as? PresetDevice)?.audioState
                currentRunning?.run { this.sysMode = sysMode.toByte() }
            }
        }
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyAckResultList(server, ackCmdType, ackCode, state)
        }
    }

    override fun onFileListEvent(fileType: Int, paths: List<String>) {
        Logger.writer.log("onFilesInDir fileType:$fileType---paths:${paths.joinToString(",")}")
        val device = server as? PresetDevice
        // Only file types 2, 4, 6, 7, 8 and 11 map to a cached list. Other types are still
        // broadcast but are not cached.
        val file = when (fileType) {
            6 -> device?.fileList6
            7 -> device?.fileList7
            8 -> device?.drumFileNames
            11 -> device?.fileList11
            2 -> device?.songFileList
            4 -> device?.midiFiles
            else -> null
        }
        // The cached list is replaced wholesale, so an empty paths list clears it.
        file?.let {
            it.clear()
            it.addAll(paths)
        }
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyPathsResult(server, fileType, paths)
        }
    }

    /**
     * Notifies on the calling thread, without posting.
     */
    override fun onVersion(versionType: Byte, version: String) {
        G1SessionBroadcaster.getSynchronized().notifyVersion(server, versionType, version)
    }

    override fun onAckResult(ackCmdType: Int, ackCode: Byte) {
        Logger.writer.log("onAckResult fromCommand:$ackCmdType---result:${ackCode.toInt()}")
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyAckResult(server, ackCmdType, ackCode)
        }
    }

    override fun onFileSendProgress(fileType: Int, filePath: String, sent: Long, total: Long) {
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyFileSentSize(server, fileType, filePath, sent, total)
        }
    }

    override fun onFileReceived(fileType: Int, path: String, fileSizeMatch: Boolean) {
        Logger.writer.log("onContainsFile fileType:$fileType---path:$path---isExist:$fileSizeMatch")
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().dispatchContainsFile(server, path, fileSizeMatch)
        }
    }

    override fun onFileSentFailed(fileType: Int, filePath: String, code: Int) {
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().dispatchFileSentFailed(server, fileType, filePath, code)
        }
    }

    /**
     * The storage totals are handed to setChordNotes before listeners are notified.
     */
    override fun onFileStorageInfo(fileType: Int, totalSize: Int, usedSize: Int) {
        Logger.writer.log("onFileTypeStorageInfo fileType:$fileType---totalSize:$totalSize---usedSize:$usedSize")
        (server as? PresetDevice)?.setChordNotes(fileType, totalSize, usedSize)
        server.mainHandler.post {
            G1SessionBroadcaster.getSynchronized().notifyOperationResult(server, fileType, totalSize, usedSize)
        }
    }
}
