/*
 * Bridges device-side callbacks to the app's event hub. Each override receives a decoded message
 * and may first record part of it on the server: the serial number, or device, simple, pad-code,
 * rex-info and version data on a DrumController. It then queues a matching notify call on
 * server.mainHandler, with server as the source. Because these state writes run on the calling
 * thread while the notifications are only posted, a listener woken by a notification already sees
 * the stored values. Several overrides cast server to DrumController without a check and so need a
 * server of that type; the rest use a safe cast or no cast.
 */
package app.ded260.bridge

import app.transport.DeviceMessageSender
import com.garlavio.ded260.data.DED260AllSettings
import com.garlavio.ded260.data.DED260JaltaRexEQ
import com.garlavio.ded260.data.DED260JaltaRexGroupDetail
import com.garlavio.ded260.data.DED260JaltaRexInfo
import com.garlavio.ded260.data.DED260Effect
import com.garlavio.ded260.data.DED260CyneLixEditor
import com.garlavio.ded260.data.DED260FilteredTones
import com.garlavio.ded260.data.DED260MIDISettings
import com.garlavio.ded260.data.DED260SimpleInfo
import com.garlavio.device.data.QuarolioBurnInfo
import com.garlavio.device.data.QuarolioDeviceInfoV2
import logging.Logger
import java.io.File

/**
 * Each override handles one decoded device message. The sender passed in is both where any state
 * is stored and the source argument of every hub notification.
 */
class Ded260ServerCallback(private val server: DeviceMessageSender) : DeviceSettingsListener() {
    /**
     * Looked up once when the callback is built and shared by all overrides below.
     */
    private val repository = DeviceEventHub.Companion().getInstance()

    override fun onStringResult(string: String) {
    }

    override fun onStatusByte(status: Byte) {
        // Posting defers the hub call to the handler's thread, and calls posted from this class
        // run in the order they were queued.
        server.mainHandler.post {
            repository.notifyDeviceMode(server, status)
        }
    }

    override fun onDeviceInfo(info: QuarolioDeviceInfoV2) {
        Logger.d("onDeviceInfo: $info")
        (server as? DrumController)?.setDeviceInfo(info)
        // The info has already been stored on the controller when server is a DrumController; for
        // any other sender only this notification is sent.
        server.mainHandler.post {
            repository.notifyDeviceInfo(server, info)
        }
    }

    override fun onAllSettings(allSettings: DED260AllSettings?) {
        server.mainHandler.post {
            repository.notifyAllSettings(server, allSettings)
        }
    }

    override fun onShortString(sku: String) {
        // Written on the calling thread before the post, so a listener reacting to notifySkuResult
        // can already read the new serialNumber.
        server.serialNumber = sku
        server.mainHandler.post {
            repository.notifySkuResult(server, sku)
        }
    }

    override fun onJaltaRexGroup(jaltaRexGroupDetail: DED260JaltaRexGroupDetail?) {
        server.mainHandler.post {
            repository.notifyJaltaRexGroup(server, jaltaRexGroupDetail)
        }
    }

    override fun onEffect(effect: DED260Effect) {
        Logger.d("onDED260Effect: $effect")
        server.mainHandler.post {
            repository.notifyEffect(server, effect)
        }
    }

    /**
     * Requires server to be a DrumController. The same list object, which may be null, goes first
     * to setPadMidiCodes and then to notifyCollected.
     */
    override fun onDeviceList(list: MutableList<Any?>?) {
        (server as DrumController).setPadMidiCodes(list)
        server.mainHandler.post {
            repository.notifyCollected(server, list)
        }
    }

    override fun onFilteredTones(info: DED260FilteredTones) {
        Logger.d("onDED260FilteredTones: $info")
        server.mainHandler.post {
            repository.notifyFilteredTones(server, info)
        }
    }

    override fun onSelectedTones(drumPadsIndex: Int, selectedTonesIndex: MutableList<Int>) {
        server.mainHandler.post {
            repository.notifySelectedTones(server, drumPadsIndex, selectedTonesIndex)
        }
    }

    /**
     * Requires a DrumController server; the info is stored on it before listeners are notified.
     */
    override fun onSimpleInfo(info: DED260SimpleInfo) {
        Logger.d("onDED260Info: $info")
        (server as DrumController).setSimpleInfo(info)
        server.mainHandler.post {
            repository.notifySimpleInfo(server, info)
        }
    }

    override fun onMidiSettings(settings: DED260MIDISettings) {
        Logger.d("onDED260MIDISettings: $settings")
        server.mainHandler.post {
            repository.notifyMidiSettings(server, settings)
        }
    }

    override fun onCyneLixVolumes(selectedKitIndex: Int, cyneLixVolList: MutableList<Int>) {
        server.mainHandler.post {
            repository.notifyCyneLixVolumes(server, selectedKitIndex, cyneLixVolList)
        }
    }

    /**
     * The editor list is published through notifyDeviceList and is not stored on the server.
     */
    override fun onDrumPadsEditor(list: MutableList<DED260CyneLixEditor>) {
        Logger.d("onDED260DrumPadsEditor: $list")
        server.mainHandler.post {
            repository.notifyDeviceList(server, list)
        }
    }

    /**
     * The selected index is forwarded as a preset index without being stored locally.
     */
    override fun onCyneLixSelected(cyneLixIndex: Int) {
        server.mainHandler.post {
            repository.notifyPresetIndex(server, cyneLixIndex)
        }
    }

    /**
     * Updates the current indices in place on the controller's simple info, so that object holds
     * them before the notification runs. If server is not a DrumController or has no simple info
     * yet, nothing is stored and only the notification goes out. For example, cyneLix 3 and
     * hitPose 1 set currentCyneLix to 3 and currentHitPose to 1, then post the pair (3, 1).
     */
    override fun onPadHitPose(cyneLix: Int, hitPose: Int) {
        (server as? DrumController)?.getSimpleInfo()?.let {
            it.currentCyneLix = cyneLix
            it.currentHitPose = hitPose
        }
        server.mainHandler.post {
            repository.notifyIndexPair(server, cyneLix, hitPose)
        }
    }

    /**
     * Requires a DrumController server; the rex info is stored on it before listeners hear of it.
     */
    override fun onJaltaRexInfo(info: DED260JaltaRexInfo) {
        Logger.d("onDED260JaltaRexInfo: $info")
        (server as DrumController).setJaltaRexInfo(info)
        server.mainHandler.post {
            repository.notifyJaltaRexInfo(server, info)
        }
    }

    override fun onJaltaRexEQ(jaltaRexEQ: DED260JaltaRexEQ) {
        Logger.d("onDED260JaltaRexEQ: $jaltaRexEQ")
        server.mainHandler.post {
            repository.notifyJaltaRexEq(server, jaltaRexEQ)
        }
    }

    /**
     * Requires a DrumController. The controller handles the version on the calling thread, then
     * listeners get the same command byte and version string.
     */
    override fun onVersion(fromCommand: Byte, version: String) {
        (server as DrumController).onVersionReceived(fromCommand, version)
        server.mainHandler.post {
            repository.notifyVersion(server, fromCommand, version)
        }
    }

    override fun onAckResult(fromCommand: Int, result: Byte) {
        Logger.d("onAckResult fromCommand:$fromCommand---result:$result")
        server.mainHandler.post {
            repository.notifyAckResult(server, fromCommand, result)
        }
    }

    /**
     * Like onAckResult it keeps the originating command number, but it also forwards the
     * sub-command bytes, which may be null.
     */
    override fun onSendResult(fromCommand: Int, result: Byte, subcmd: MutableList<Byte>?) {
        Logger.d("onAckResultV2 fromCommand:$fromCommand---result:$result")
        server.mainHandler.post {
            repository.notifyAckResultList(server, fromCommand, result, subcmd)
        }
    }

    override fun onCollect(
        drumPadsIndex: Int,
        collectList: MutableList<Int>
    ) {
        (server as DrumController).getSimpleInfo()
        server.mainHandler.post {
            repository.notifyCollectList(server, drumPadsIndex, collectList)
        }
    }

    /**
     * fileType is only logged; the hub receives just the path and whether it exists.
     */
    override fun onFileReceived(
        fileType: Int,
        path: String,
        isExist: Boolean
    ) {
        Logger.d("onContainsFile fileType:$fileType---path:$path---isExist:$isExist")
        server.mainHandler.post {
            repository.notifyPathResult(server, path, isExist)
        }
    }

    override fun onFileListEvent(
        fileType: Int,
        paths: MutableList<String>
    ) {
        Logger.d("onFilesInDir fileType:$fileType---paths:${paths.joinToString(",")}")
        server.mainHandler.post {
            repository.notifyPathsResult(server, fileType, paths)
        }
    }

    /**
     * Both sizes are forwarded as received, as Int, to notifyOperationResult.
     */
    override fun onFileStorageInfo(
        fileType: Int,
        totalSize: Int,
        usedSize: Int
    ) {
        Logger.d("onFileTypeStorageInfo fileType:$fileType---totalSize:$totalSize---usedSize:$usedSize")
        server.mainHandler.post {
            repository.notifyOperationResult(server, fileType, totalSize, usedSize)
        }
    }

    /**
     * The list is handed on as List<String> without checking its elements, so each element is
     * expected to be a String.
     */
    override fun onFileData(list: MutableList<*>) {
        server.mainHandler.post {
            repository.notifyListResult(server, list as List<String>)
        }
    }

    /**
     * The code argument is dropped; listeners get only the path and whether this is the final
     * block.
     */
    override fun onFileSentEvent(
        code: Int,
        path: String,
        isFinalBlock: Boolean
    ) {
        server.mainHandler.post {
            repository.notifyPathQuery(server, path, isFinalBlock)
        }
    }

    /**
     * Sizes are Long and passed through unchanged; for example, 512000 sent of 1024000 total lets
     * a listener work out 50 percent.
     */
    override fun onFileSentProgress(
        fileType: Int,
        filePath: String,
        sentTotalSize: Long,
        totalSize: Long
    ) {
        server.mainHandler.post {
            repository.notifyFileSentSize(
                server,
                fileType,
                filePath,
                sentTotalSize,
                totalSize
            )
        }
    }

    override fun onFileSentComplete(fileType: Int, filePath: String) {
        Logger.d("onFileSentComplete fileType:$fileType---file:$filePath")
        server.mainHandler.post {
            repository.notifyFileSentComplete(server, fileType, filePath)
        }
    }

    override fun onFileSentFailed(fileType: Int, filePath: String, errorCode: Int) {
        server.mainHandler.post {
            repository.notifyFileSentFailed(server, fileType, filePath, errorCode)
        }
    }

    override fun onBurnInfo(info: QuarolioBurnInfo) {
        server.mainHandler.post {
            repository.notifyBurnInfo(server, info)
        }
    }

    /**
     * Returns 0 at once, before the posted notification has run, so the result never depends on
     * what listeners do with the file.
     */
    override fun onBigDataReceiveCompleted(fileType: Int, file: File): Int {
        Logger.d("onBigDataReceiveCompleted fileType:$fileType---file:${file.absolutePath}")
        server.mainHandler.post {
            repository.notifyBigDataReceiveCompleted(server, fileType, file)
        }
        return 0
    }

    /**
     * Failures carry the file and message to notifyReceiveFailed, and nothing is logged here,
     * unlike the completion path.
     */
    override fun onFileError(fileType: Int, file: File, msg: String) {
        server.mainHandler.post {
            repository.notifyReceiveFailed(server, fileType, file, msg)
        }
    }
}
