/*
 * Takes packets already parsed from the device through the DevicePacketListener overrides,
 * refreshes the state cached on the server when it is a ConnectedDevice, and passes each event on
 * to EventBroadcaster. Most events are posted to server.mainHandler, so listeners run on that
 * handler's thread. onShortString and onVersion instead dispatch on the calling thread. Cached
 * state is written before the post is queued, so listeners see the updated device. Some handlers
 * cast server to ConnectedDevice without a check and throw ClassCastException for any other
 * sender, while others use a safe cast and skip only the cache update.
 */
package app.device3

import com.garlavio.device.data.QuarolioBurnInfo
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.flowkey.data.FKStyleSettings
import app.settings.BasicSoundSettings
import app.settings.ChordSoundSettings
import app.settings.IntPair
import app.settings.MetronomeSettings
import app.settings.NoteEvent
import app.settings.RunningState
import app.transport.DeviceMessageSender
import midi.MidiEventItem
import logging.Logger
import com.leff.midi.event.NoteOff as NoteOffEvent
import com.leff.midi.event.NoteOn as NoteOnEvent
import java.io.File

class CallbackDispatcher(private val server: DeviceMessageSender) : DevicePacketListener() {
    override fun onFileData(datas: List<*>) {
        val list = datas.filterIsInstance<MidiEventItem>()
        // This bare cast smart-casts server for the rest of the method, which makes pressedNotes
        // reachable; a sender that is not a ConnectedDevice throws here before anything is
        // dispatched.
        server as ConnectedDevice
        // Each item is turned into a MIDI event and only NoteOn and NoteOff change pressedNotes,
        // adding or removing the note number; all other event types leave the set as it is.
        list.map { it.createEvent() }.filter { it is NoteOnEvent || it is NoteOffEvent }.forEach {
            when (it) {
                is NoteOnEvent -> server.pressedNotes.add(it.note)
                is NoteOffEvent -> server.pressedNotes.remove(it.note)
            }
        }
        Logger.log("onMidiStandardEvents:${pressedKeys}")
        server.mainHandler.post {
            // Listeners receive the whole MidiEventItem list, not only the note events that were
            // used above.
            EventBroadcaster.requireInstance().dispatchMidiEvents(server, list)
        }
    }

    /**
     * Holds the MIDI note numbers decoded from the latest onKeys bitmap; it is cleared and rebuilt
     * on every onKeys call.
     */
    private val pressedKeys = mutableListOf<Int>()

    override fun onStatusByte(statusByte: Byte) {
    }

    override fun onStringResult(string: String) {

    }

    /**
     * The device info is stored only when server is a ConnectedDevice, but it is broadcast in
     * every case.
     */
    override fun onDeviceInfo(info: QuarolioDeviceInfoV2) {
        Logger.log("onDeviceInfo: $info")
        (server as? ConnectedDevice)?.setDeviceInfo(info)
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchDeviceInfo(server, info)
        }
    }

    override fun onFileSendComplete(fileType: Int, filePath: String) {
        Logger.log("onFileSentComplete fileType:$fileType---file:$filePath")
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchFileSentComplete(server, fileType, filePath)
        }
    }

    override fun onBigDataReceiveCompleted(fileType: Int, file: File): Int {
        Logger.log("onBigDataReceiveCompleted fileType:$fileType---file:${file.absolutePath}")
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchBigDataReceived(server, fileType, file)
        }
        // Returns 0 right after queuing the post, whatever the listeners later do with the file.
        return 0
    }

    /**
     * Sets the serial number and dispatches synchronously on the caller's thread, without going
     * through mainHandler.
     */
    override fun onShortString(sku: String){
        server.serialNumber = sku
        EventBroadcaster.requireInstance().dispatchSku(server, sku)
    }

    override fun onFileReceiveFailed(fileType: Int, file: File, msg: String) {
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchFileMessage(server, fileType, file, msg)
        }
    }

    override fun onBurnInfo(info: QuarolioBurnInfo) {
        Logger.log("onBurnInfo info:$info")
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchBurnInfo(server, info)
        }
    }

    override fun onFileReceived(fileType: Int, path: String, isExist: Boolean) {
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchFileExistence(server, path, isExist)
        }
    }

    override fun onSendResult(flag: Int, result: Byte, payload: List<Byte>?) {
        Logger.log("onAckResultV2 fromCommand:$flag---result:$result")
        // When the header check matches, sysMode is read from payload index 9, and a null payload
        // gives 0; a non-null payload must then hold at least ten bytes.
        if(FrameParser.isHeaderByte(flag, result)){
            (server as? ConnectedDevice)?.runningState?.let {
                it.sysMode = payload?.get(9)?:0
                server.mainHandler.post {
                    EventBroadcaster.requireInstance().dispatchSysMode(server as ConnectedDevice, it.sysMode)
                }
            }
        }else if(FrameParser.findPayloadByte(flag, result, payload) >= 0){
            (server as? ConnectedDevice)?.basicSoundSettings?.let {
                it.basicSoundIndex  = FrameParser.findPayloadByte(flag, result, payload)
                server.mainHandler.post {
                    EventBroadcaster.requireInstance().dispatchBasicSoundIndex(server as ConnectedDevice, it.basicSoundIndex)
                }
            }
        }
        // The generic ack is posted after whichever branch above ran, and also when neither ran.
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchAckResultV2(server, flag, result, payload)
        }
    }

    override fun onFileListEvent(fileType: Int, paths: List<String>) {
        Logger.log("onFilesInDir fileType:$fileType---paths:${paths.joinToString(",")}")
        // 按文件类型替换设备缓存的文件列表
        (server as? ConnectedDevice)?.let { device ->
            val list = when (fileType) {
                // Types 6, 7, 8 and 11 each replace one cached list, so fileType 7 with paths [a,
                // b] leaves audioFiles as exactly [a, b]; any other type leaves the caches alone
                // but is still broadcast.
                6 -> device.stdFiles
                7 -> device.audioFiles
                8 -> device.eventFiles
                11 -> device.midiFiles
                else -> null
            }
            if (list != null) {
                list.clear()
                list.addAll(paths)
            }
        }
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchFilesInDir(server, fileType, paths)
        }
    }

    override fun onVersion(code: Byte, version: String) {
        // Like onShortString, this dispatches on the caller's thread rather than posting.
        EventBroadcaster.requireInstance().dispatchVersion(server, code, version)
    }

    override fun onAckResult(fromCommand: Int, result: Byte) {
        Logger.log("onAckResult fromCommand:${fromCommand}---result:${result}")
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchAckResult(server,fromCommand,result)
        }
    }

    override fun onFileProgress(fileType: Int, filePath: String, totalSize: Long, offset: Long) {
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchTransferProgress(server,fileType,filePath,totalSize,offset)
        }
    }

    override fun onContainsFile(fileType: Int, path: String, isExist: Boolean) {
        Logger.log("onContainsFile fileType:$fileType---path:$path---isExist:$isExist")
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchContainsFile(server,path,isExist)
        }
    }

    override fun onFileSentFailed(fileType: Int, filePath: String, code: Int) {
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchFileSentFailed(server,fileType,filePath,code)
        }
    }

    /**
     * Only the minor byte is cached, as drumBassControl; major and state are just forwarded. The
     * unchecked cast inside the post throws on the handler thread.
     */
    override fun onSwitchState(major: Byte, minor: Byte, state: Int) {
        (server as? ConnectedDevice)?.chordSoundSettings?.drumBassControl = minor.toInt()
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchByteInt(server as ConnectedDevice, major, minor, state)
        }
    }

    override fun onDeviceSettings(settings: BasicSoundSettings) {
        Logger.log("onBasicSoundSettings settings:$settings")
        (server as ConnectedDevice).updateBasicSoundSettings(settings)
        (server as ConnectedDevice).chordSoundSettings?.run {
            // Copies the key into the chord settings so both settings objects report the same key;
            // onMixSettings does the reverse copy.
            key = settings.key
        }
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchBasicSettings(server, settings)
        }
    }

    override fun onNoteList(result: NoteEvent) {
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchResult(server as ConnectedDevice, result)
        }
    }

    override fun onMixSettings(settings: ChordSoundSettings) {
        Logger.log("onChordSoundSettings settings:$settings")
        (server as ConnectedDevice).updateChordSoundSettings(settings)
        (server as ConnectedDevice).basicSoundSettings?.run {
            // Mirrors onDeviceSettings by pushing the chord key into the cached basic settings.
            key = settings.key
        }
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchDeviceSettings(server, settings)
        }
    }

    /**
     * Each byte covers eight keys, and bit i of keys[index] maps to note 21 + index * 8 + i; for
     * example, keys[1] = 0x05 sets bits 0 and 2 and gives notes 29 and 31.
     */
    override fun onKeys( keys: ByteArray,  mode: Byte) {
        pressedKeys.clear()
        keys.forEachIndexed { index, byte ->
            for (i in 0..7) {
                // toUByte makes the byte read as 0..255 before shifting, and each of the eight low
                // bits is tested on its own.
                if((byte.toUByte().toInt()ushr i) and 1 == 1) {
                    pressedKeys.add(21 + index * 8 + i)
                }
            }
        }
        // The posted block gets a snapshot, because the next onKeys call clears and refills
        // pressedKeys before the block may run.
        val list = pressedKeys.toMutableList()
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchKeyNotes(server as ConnectedDevice, list, mode)
            EventBroadcaster.requireInstance().dispatchKeys(server as ConnectedDevice, keys, mode)
        }
    }

    override fun onSimpleSetting(settings: IntPair) {
        Logger.log("onLightSettings settings:$settings")
        // Calls storeLight's default interface implementation directly, which skips any override
        // in the concrete device class.
        ConnectedDevice.DefaultImpls.storeLight(server as ConnectedDevice, settings)
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchEditorSettings(server as ConnectedDevice, settings)
        }
    }

    override fun onFlagSettings(settings: MetronomeSettings) {
        (server as ConnectedDevice).updateMetronomeSettings(settings)
        Logger.log("onMetronomeSettings settings:$settings")
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchSecondarySettings(server, settings)
        }
    }

    override fun onBatteryState(state: RunningState) {
        Logger.log("onRunningStateInfo: $state")
        (server as ConnectedDevice).updateRunningState(state)
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchStateChange(server, state)
        }
    }

    override fun onStyleSettings(settings: FKStyleSettings) {
        Logger.log("onStyle settings:$settings")
        (server as ConnectedDevice).updateStyleSettings(settings)
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchStyleSettings(server, settings)
        }
    }

    override fun onFileStorageInfo(fileType: Int, totalSize: Int, usedSize: Int) {
        Logger.log("onFileTypeStorageInfo fileType:$fileType---totalSize:$totalSize---usedSize:$usedSize")
        (server as? ConnectedDevice)?.updateStorageInfo(fileType,totalSize,usedSize)
        server.mainHandler.post {
            EventBroadcaster.requireInstance().dispatchStorageInfo(server,fileType,totalSize,usedSize)
        }
    }


}
