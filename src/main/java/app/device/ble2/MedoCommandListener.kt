/*
 * Passes device callbacks from the transport layer on to the DeviceEventDispatcher singleton. Each
 * override logs, may write some state onto the sender, then posts a task to the sender's
 * mainHandler. That task's companion helper forwards the data, with the sender as the event
 * source. State writes such as looper time, song config, loop mode, serial number, version and the
 * preset list happen at once in the callback, so they are in place before the posted dispatch
 * runs. The running-state callback also emits extra event and track-state callbacks, and the
 * preset-list callback keeps requesting segments until the last one arrives.
 */
package app.device.ble2

import app.transport.DeviceMessageSender
import app.device.bridge.DeviceEventDispatcher
import com.garlavio.data.BluetoothInfo
import com.garlavio.data.LooperMidiMsg
import com.garlavio.data.LooperState
import com.garlavio.data.MedoMsgEVT
import com.garlavio.data.SongParam
import com.garlavio.data.TrackParam
import com.garlavio.device.data.QuarolioDeviceInfo
import device.events.BaseDeviceListener
import logging.Logger
import device.settings.MedoDeviceSettings
import device.settings.MedoRunningState
import java.io.File

/**
 * Keeps no state of its own; everything it records goes onto the sender, which also supplies the
 * handler used for every dispatch.
 */
class MedoCommandListener (private val server: DeviceMessageSender) : BaseDeviceListener() {
    /**
     * Hard cast: any member that reads this throws ClassCastException unless the sender is a
     * MedoDevice. notifyMedoRunningState and onTrackStateChanged use a safe cast instead and skip
     * their update for other senders.
     */
    private val commandServer: MedoDevice
        get() = this.server as MedoDevice

    override fun notifyBtInfo(info: BluetoothInfo, complete: Boolean) {
        Logger.info("onBTInfo：" + info)
        // Posting defers dispatch to the handler's thread, while the log line runs at once on the
        // calling thread.
        this.server.mainHandler.post { dispatchBluetoothInfo(this, info, complete) }
    }

    override fun notifyFirmwareVersion(type: String) {
        Logger.info("onDeviceType:$type")
        // A device type is dispatched through dispatchDeviceFirmwareSku, the same dispatcher call
        // that onSku uses.
        this.server.mainHandler.post { dispatchDeviceType(this, type) }
    }

    override fun notifyDeviceSettings(settings: MedoDeviceSettings) {
        Logger.info("onDeviceSettings")
        this.server.mainHandler.post { dispatchDeviceSettings(this, settings) }
    }

    override fun notifyMedoEvent(evt: MedoMsgEVT) {
        Logger.info("onEVT:$evt")
        // Only play-time events update the stored looper time. When settings is null the event is
        // still dispatched, just without the update.
        if (evt.isSongPlayTimeChanged) {
            val state = this.commandServer.settings
            if (state != null) {
                state.setLooperTime(evt.param)
            }
        }
        // Posted after the looper-time write, so that write happens before the dispatch runs.
        this.server.mainHandler.post { dispatchEvt(this, evt) }
    }

    override fun notifyFileTransportStop() {
        Logger.info("onFileTransportStop")
        this.server.mainHandler.post { dispatchFileTransportStop(this) }
    }

    override fun notifyLooperDispMsg(msg: LooperMidiMsg) {
        Logger.info("onLooperDispMsg:$msg")
        this.server.mainHandler.post { dispatchLooperMidiMsg(this, msg) }
    }

    override fun notifyLooperPlayState(looperState: LooperState) {
        Logger.info("onLooperPlayState:$looperState")
        this.server.mainHandler.post { dispatchLooperState(this, looperState) }
    }

    override fun notifyMidi(bytes: ByteArray) {
        Logger.info("onMidi:$bytes")
        this.server.mainHandler.post { dispatchMidi(this, bytes) }
    }

    override fun notifyMidiStreamEvent(type: Byte, event: Byte) {
        Logger.info("onMidiStreamEvt:$type---evt:$event")
        this.server.mainHandler.post { dispatchMidiStreamEvent(this, type, event) }
    }

    override fun notifyModeName(name: String) {
        Logger.info("onModeName name:$name")
        this.server.mainHandler.post { dispatchModeName(this, name) }
    }

    override fun notifyFileSentComplete(id: Int, fileName: String) {
        // This callback reaches listeners as a UUID request carrying the id and file name,
        // separate from onFileSentComplete.
        Logger.info("onRequestUUID:$id")
        this.server.mainHandler.post { dispatchRequestUuid(this, id, fileName) }
    }

    override fun notifyMedoRunningState(state: MedoRunningState, complete: Boolean) {
        Logger.info("onRunningState:$state")
        // Safe cast: for a sender that is not a MedoDevice the song config is not stored, but the
        // events below are still emitted.
        val medoDevice = this.server as? MedoDevice
        medoDevice?.setSongConfig(state)
        // Each non-zero field becomes its own callback, posted ahead of the running state itself.
        // Example: evt1 0, trackFive 2, evt7 0, evt6 4, evt8 0 posts track states (5,5) and (5,3),
        // then event 6 with 4, event 8 with 0, then the running state.
        if (state.evt1Value() > 0) {
            this.notifyMedoEvent(MedoMsgEVT(1, state.evt1Value()))
        }
        if (state.trackFiveValue() > 0) {
            // The two calls run in this order, so the loop mode stored on the device ends at 3 and
            // listeners are posted state 5 before state 3.
            this.onTrackStateChanged(5, 5)
            this.onTrackStateChanged(5, 3)
        }
        if (state.evt7Value() > 0) {
            this.notifyMedoEvent(MedoMsgEVT(7, state.evt7Value()))
        }
        if (state.evt6Value() > 0) {
            this.notifyMedoEvent(MedoMsgEVT(6, state.evt6Value()))
        }
        // Unlike the fields above, event 8 is sent every time, including when its value is 0.
        this.notifyMedoEvent(MedoMsgEVT(8, state.evt8Value()))
        // Posted last, after the events queued above.
        this.server.mainHandler.post { dispatchRunningState(this, state, complete) }
    }

    override fun notifySongParam(songParam: SongParam, complete: Boolean) {
        // When bpm converts to an Int of zero, the message is logged as a warning and dropped;
        // nothing is dispatched.
        if (songParam.bpm.toInt() == 0) {
            Logger.warn("无效BPM")
            return
        }
        Logger.info("onSongParam:$songParam")
        this.server.mainHandler.post { dispatchSongParam(this, songParam, complete) }
    }

    override fun notifyTrackAllPresetUuids(totalSegments: Int, index: Int, type: Byte, list: List<String>?) {
        // A null segment is ignored entirely, which also ends the request chain because no next
        // segment is asked for.
        if (list != null) {
            // Preset UUIDs arrive in segments; keep requesting the next one until all are collected.
            if (index != 0) {
                // Later segments are appended to the stored list; because of the safe call, they
                // are dropped if no list is stored yet.
                val presetList = this.commandServer.presetList
                presetList?.addAll(list)
            } else {
                // Index 0 starts a new collection: the first segment's list object itself becomes
                // presetList and takes the later appends.
                this.commandServer.presetList = list
            }
            // Indexes are zero-based. With totalSegments 3, indexes 0 and 1 each request the next
            // index, and index 2 satisfies 3 == 2 + 1 and dispatches the collected list.
            if (totalSegments == index + 1) {
                this.server.mainHandler.post { dispatchTrackList(this) }
            } else {
                // The reply is expected to come back through this same callback with the next
                // index.
                this.commandServer.requestPresetList(index + 1)
            }
        }
    }

    override fun notifyTrackColors(colors: List<Int>, complete: Boolean) {
        Logger.info("onTrackColors")
        this.server.mainHandler.post { dispatchTrackColors(this, colors, complete) }
    }

    override fun notifyTrackNowPresetUuids(type: Byte, uuids: List<String>) {
        Logger.info("onTrackNowPresetUUIDs:$type --uuid:$uuids")
        this.server.mainHandler.post { dispatchTrackPresetUuids(this, type, uuids) }
    }

    override fun notifyTrackParam(param: TrackParam, complete: Boolean) {
        Logger.info("param:$param")
        // The complete flag is passed through unchanged for listeners to use.
        this.server.mainHandler.post { dispatchTrackParam(this, param, complete) }
    }

    override fun onTrackStateChanged(type: Byte, state: Byte) {
        Logger.info("onTrackStateChanged trackType:" + type + "----state:" + state)
        val medoDevice = this.server as? MedoDevice
        // Byte to Int widening keeps the sign, so a state of -1 is stored as -1 rather than 255.
        // The loop mode is set before the dispatch is posted.
        medoDevice?.setLoopMode(state.toInt())
        this.server.mainHandler.post { dispatchTrackStateChanged(this, type, state) }
    }

    override fun notifyUpgradeResult(type: Byte) {
        // Forwarded through the helper that calls dispatchUpgradeResult.
        this.server.mainHandler.post { dispatchTrackTypeChanged(this, type) }
    }

    override fun onBigDataCompleted(fileId: Int, file: File): Int {
        Logger.info("onBigDataCompleted:" + file.absolutePath)
        this.server.mainHandler.post { dispatchBigDataCompleted(this, fileId, file) }
        // Returns 0 every time, right after posting; the value does not reflect the dispatch,
        // which has not run yet.
        return 0
    }

    override fun onFileReceived(fileId: Int, file: File) {
        // Not logged; listeners receive this through dispatchBigDataReceiveStart.
        this.server.mainHandler.post { dispatchFileReceived(this, fileId, file) }
    }

    override fun onReceiveFailed(fileId: Int, file: File, msg: String) {
        Logger.info("onReceiveFailed fileType:$fileId---file:" + file.absolutePath + "--msg:" + msg)
        this.server.mainHandler.post { dispatchReceiveFailed(this, fileId, file, msg) }
    }

    override fun onMidiStandardEvents(list: List<*>) {
        // Logged only; these events are not dispatched to listeners.
        Logger.info("onMidiStandardEvents:$list")
    }

    override fun onDeviceMode(mode: Byte) {
        Logger.info("onDeviceMode:$mode")
        this.server.mainHandler.post { dispatchDeviceMode(this, mode) }
    }

    override fun onDeviceModeName(string: String) {
        // Logged only; mode names from notifyModeName are the ones that get dispatched.
        Logger.info("onDeviceModeName:$string")
    }

    override fun onFileProgress(fileId: Int, file: File, progress: Long, total: Long) {
        // Progress and total are forwarded as received; no percentage is computed here.
        this.server.mainHandler.post { dispatchFileProgress(this, fileId, file, progress, total) }
    }

    /** The transport reports a file sent under this name; listeners hear it as sent complete. */
    override fun onFileSent(fileType: Int, filePath: String) = onFileSentComplete(fileType, filePath)

    /**
     * Forwards with the arguments unchanged, so both failure callbacks share one log line and one
     * dispatch.
     */
    override fun onFileSendFailed(fileType: Int, filePath: String, code: Int) = onFileSentFailed(fileType, filePath, code)

    override fun onFileSentComplete(fileId: Int, filePath: String) {
        Logger.info("onFileSentComplete fileType:" + fileId + "---file:" + filePath)
        this.server.mainHandler.post { dispatchFileSentComplete(this, fileId, filePath) }
    }

    override fun onSku(sku: String) {
        Logger.info("onSKU:$sku")
        // Stored on the sender before dispatch, and dispatched through the same dispatcher call as
        // notifyFirmwareVersion.
        this.server.serialNumber = sku
        this.server.mainHandler.post { dispatchSku(this, sku) }
    }

    override fun onDeviceInfo(info: QuarolioDeviceInfo) {
        Logger.info("onDeviceInfo info:$info")
        this.server.mainHandler.post { dispatchDeviceInfo(this, info) }
    }

    override fun onVersion(type: Byte, version: String) {
        // The type argument is ignored and the version is not stored on the device; only
        // onVersion(version) calls setVersion.
        this.server.mainHandler.post { dispatchVersionReported(this, version) }
    }

    override fun onAckResult(cmd: Int, result: Byte) {
        Logger.info("onAckResult fromCommand:" + cmd + " ----result:" + result)
        this.server.mainHandler.post { dispatchAckResult(this, cmd, result) }
    }

    override fun onFileSendProgress(fileId: Int, filePath: String, progress: Long, total: Long) {
        // Send progress goes to dispatchFileSentSize with the values unchanged.
        this.server.mainHandler.post { dispatchFileSendProgress(this, fileId, filePath, progress, total) }
    }

    override fun onFileTransportReset() {
        // A transport reset reaches listeners as a big-data receive failure with no file or id.
        this.server.mainHandler.post { dispatchFileTransportReset(this) }
    }

    /**
     * The version string is stored on the device (setVersion) before dispatch.
     */
    override fun onVersion(version: String) {
        Logger.info("onFirmwareVersion version:$version")
        // This uses the commandServer cast, so a sender that is not a MedoDevice throws here
        // before anything is dispatched.
        this.commandServer.setVersion(version)
        this.server.mainHandler.post { dispatchFirmwareVersion(this, version) }
    }

    override fun onFileSendLength(sendSize: Int) {
        Logger.info("onFileSendLength sendSize:$sendSize")
        this.server.mainHandler.post { dispatchFileSendLength(this, sendSize) }
    }

    override fun onFileSentFailed(fileId: Int, filePath: String, code: Int) {
        Logger.info("onFileSentFailed fileType:$fileId---file:$filePath---code:$code")
        this.server.mainHandler.post { dispatchFileSentFailed(this, fileId, filePath, code) }
    }

    /**
     * Each helper takes the listener explicitly and forwards to the dispatcher with self.server as
     * the source. They run only inside the posted tasks, never straight from the callbacks.
     */
    companion object {
        private fun dispatchBluetoothInfo(self: MedoCommandListener, info: BluetoothInfo, complete: Boolean) {
            DeviceEventDispatcher.getInstance().dispatchBtInfo(self.server, info, complete)
        }

        private fun dispatchDeviceType(self: MedoCommandListener, type: String) {
            DeviceEventDispatcher.getInstance().dispatchDeviceFirmwareSku(self.server, type)
        }

        private fun dispatchDeviceSettings(self: MedoCommandListener, settings: MedoDeviceSettings) {
            DeviceEventDispatcher.getInstance().dispatchMedoDeviceSettings(self.server, settings)
        }

        private fun dispatchEvt(self: MedoCommandListener, evt: MedoMsgEVT) {
            DeviceEventDispatcher.getInstance().dispatchMedoEvent(self.server, evt)
        }

        private fun dispatchFileTransportStop(self: MedoCommandListener) {
            DeviceEventDispatcher.getInstance().dispatchFileTransportStop(self.server)
        }

        private fun dispatchLooperMidiMsg(self: MedoCommandListener, msg: LooperMidiMsg) {
            DeviceEventDispatcher.getInstance().dispatchLooperDispMsg(self.server, msg)
        }

        private fun dispatchLooperState(self: MedoCommandListener, state: LooperState) {
            DeviceEventDispatcher.getInstance().dispatchLooperPlayState(self.server, state)
        }

        private fun dispatchMidi(self: MedoCommandListener, bytes: ByteArray) {
            DeviceEventDispatcher.getInstance().dispatchMidi(self.server, bytes)
        }

        private fun dispatchMidiStreamEvent(self: MedoCommandListener, type: Byte, event: Byte) {
            DeviceEventDispatcher.getInstance().dispatchMidiStreamEvent(self.server, type, event)
        }

        private fun dispatchModeName(self: MedoCommandListener, name: String) {
            DeviceEventDispatcher.getInstance().dispatchModeName(self.server, name)
        }

        private fun dispatchRequestUuid(self: MedoCommandListener, id: Int, fileName: String) {
            DeviceEventDispatcher.getInstance().dispatchRequestUuid(self.server, id, fileName)
        }

        private fun dispatchRunningState(self: MedoCommandListener, runningState: MedoRunningState, complete: Boolean) {
            DeviceEventDispatcher.getInstance().dispatchMedoRunningState(self.server, runningState, complete)
        }

        private fun dispatchSongParam(self: MedoCommandListener, param: SongParam, complete: Boolean) {
            DeviceEventDispatcher.getInstance().dispatchSongParam(self.server, param, complete)
        }

        private fun dispatchTrackList(self: MedoCommandListener) {
            // The cast needs presetList to be non-null when the task runs. The list is read at
            // dispatch time, not when the task was posted, so a new index-0 segment arriving in
            // between would replace what listeners see.
            DeviceEventDispatcher.getInstance().dispatchTrackAllPresetUuids(self.server, self.commandServer.presetList as List<String>)
        }

        private fun dispatchTrackColors(self: MedoCommandListener, colors: List<Int>, complete: Boolean) {
            DeviceEventDispatcher.getInstance().dispatchTrackColors(self.server, colors, complete)
        }

        private fun dispatchTrackPresetUuids(self: MedoCommandListener, type: Byte, uuids: List<String>) {
            DeviceEventDispatcher.getInstance().dispatchTrackNowPresetUUIDs(self.server, type, uuids)
        }

        private fun dispatchTrackParam(self: MedoCommandListener, param: TrackParam, complete: Boolean) {
            DeviceEventDispatcher.getInstance().dispatchTrackParam(self.server, param, complete)
        }

        private fun dispatchTrackStateChanged(self: MedoCommandListener, type: Byte, state: Byte) {
            DeviceEventDispatcher.getInstance().dispatchTrackStateChanged(self.server, type, state)
        }

        private fun dispatchTrackTypeChanged(self: MedoCommandListener, type: Byte) {
            DeviceEventDispatcher.getInstance().dispatchUpgradeResult(self.server, type)
        }

        private fun dispatchBigDataCompleted(self: MedoCommandListener, fileId: Int, file: File) {
            DeviceEventDispatcher.getInstance().dispatchBigDataReceiveCompleted(self.server, fileId, file)
        }

        private fun dispatchFileReceived(self: MedoCommandListener, fileId: Int, file: File) {
            // A received file is reported to listeners as the start of a big-data receive.
            DeviceEventDispatcher.getInstance().dispatchBigDataReceiveStart(self.server, fileId, file)
        }

        private fun dispatchFileProgress(self: MedoCommandListener, fileId: Int, file: File, progress: Long, total: Long) {
            DeviceEventDispatcher.getInstance().dispatchBigDataReceivedSize(self.server, fileId, file, progress, total)
        }

        private fun dispatchReceiveFailed(self: MedoCommandListener, fileId: Int, file: File, msg: String) {
            DeviceEventDispatcher.getInstance().dispatchReceiveFailed(self.server, fileId, file, msg)
        }

        private fun dispatchDeviceMode(self: MedoCommandListener, mode: Byte) {
            DeviceEventDispatcher.getInstance().dispatchDeviceMode(self.server, mode)
        }

        private fun dispatchFileSentComplete(self: MedoCommandListener, fileId: Int, filePath: String) {
            DeviceEventDispatcher.getInstance().dispatchFileSentComplete(self.server, fileId, filePath)
        }

        private fun dispatchSku(self: MedoCommandListener, sku: String) {
            // Same dispatcher method as dispatchDeviceType, so the SKU and the device type reach
            // listeners on one channel.
            DeviceEventDispatcher.getInstance().dispatchDeviceFirmwareSku(self.server, sku)
        }

        private fun dispatchDeviceInfo(self: MedoCommandListener, info: QuarolioDeviceInfo) {
            DeviceEventDispatcher.getInstance().dispatchDeviceInfo(self.server, info)
        }

        private fun dispatchVersionReported(self: MedoCommandListener, version: String) {
            // Same dispatcher call as dispatchFirmwareVersion; the two differ only in whether the
            // version was stored first.
            DeviceEventDispatcher.getInstance().dispatchFirmwareVersion(self.server, version)
        }

        private fun dispatchAckResult(self: MedoCommandListener, cmd: Int, result: Byte) {
            DeviceEventDispatcher.getInstance().dispatchAckResult(self.server, cmd, result)
        }

        private fun dispatchFileSendProgress(self: MedoCommandListener, fileId: Int, filePath: String, progress: Long, total: Long) {
            DeviceEventDispatcher.getInstance().dispatchFileSentSize(self.server, fileId, filePath, progress, total)
        }

        private fun dispatchFileTransportReset(self: MedoCommandListener) {
            // Carries only the sender, matching the argument-free reset callback.
            DeviceEventDispatcher.getInstance().dispatchBigDataReceiveFailed(self.server)
        }

        private fun dispatchFirmwareVersion(self: MedoCommandListener, version: String) {
            DeviceEventDispatcher.getInstance().dispatchFirmwareVersion(self.server, version)
        }

        private fun dispatchFileSendLength(self: MedoCommandListener, size: Int) {
            // The reported send length is forwarded as the maximum send length.
            DeviceEventDispatcher.getInstance().dispatchFileSendMaxLength(self.server, size)
        }

        private fun dispatchFileSentFailed(self: MedoCommandListener, fileId: Int, filePath: String, code: Int) {
            DeviceEventDispatcher.getInstance().dispatchFileSentFailed(self.server, fileId, filePath, code)
        }
    }
}
