/*
 * Receives parse events from a device link and re-posts each one to the sender's main handler, so
 * the TransferEventDispatcher is notified through that handler with the sender as the source. A
 * few events first update the sender on the calling thread: the short string becomes serialNumber,
 * and device info and versions are stored on a DeviceSession. That way, listeners that run later
 * already see the updated state. Some events are also logged before posting. String results are
 * dropped and nothing is dispatched for them.
 */
package device.transfer

import app.transport.DeviceMessageSender
import com.garlavio.device.data.QuarolioBurnInfo
import com.garlavio.device.data.QuarolioDeviceInfoV2
import device.link.DeviceSession
import java.io.File
import logging.Logger

class DeviceMessageRelay(
    private val server: DeviceMessageSender,
    private var msgManager: TransferEventDispatcher
) : DeviceParseCallback {

    override fun onFileReceiveFailed(fileType: Int, file: File, msg: String) {
        // Each handler returns at once after posting, and the dispatcher call runs later on the
        // handler's thread.
        server.mainHandler.post { msgManager.notifyReceiveFailed(server, fileType, file, msg) }
    }

    override fun onFileListEvent(fileType: Int, paths: List<String>) {
        Logger.i("onFilesInDir fileType:$fileType---paths:${paths.joinToString(",")}")
        server.mainHandler.post { msgManager.notifyPathsResult(server, fileType, paths) }
    }

    override fun onFileReceived(fileType: Int, path: String, isExist: Boolean) {
        Logger.i("onContainsFile fileType:$fileType---path:$path---isExist:$isExist")
        server.mainHandler.post { msgManager.notifyPathResult(server, path, isExist) }
    }

    override fun onFileSentEvent(fileType: Int, path: String, isExist: Boolean) {
        server.mainHandler.post { msgManager.notifyPathQuery(server, path, isExist) }
    }

    override fun onStatusByte(status: Byte) {
        server.mainHandler.post { msgManager.notifyDeviceMode(server, status) }
    }

    override fun onSendResult(fromCommand: Int, result: Byte, paths: List<Byte>?) {
        Logger.i("onAckResultV2 fromCommand:$fromCommand---result:$result")
        // A null path list is sent as an empty list, so the dispatcher never receives null.
        server.mainHandler.post { msgManager.notifyAckResultList(server, fromCommand, result, paths ?: emptyList()) }
    }

    override fun onDeviceInfo(info: QuarolioDeviceInfoV2) {
        Logger.i("onDeviceInfo: $info")
        (server as? DeviceSession)?.setDeviceInfo(info)
        server.mainHandler.post { msgManager.notifyDeviceInfo(server, info) }
    }

    override fun onBurnInfo(info: QuarolioBurnInfo) {
        server.mainHandler.post { msgManager.notifyBurnInfo(server, info) }
    }

    override fun onFileStorageInfo(fileType: Int, totalSize: Int, usedSize: Int) {
        Logger.i("onFileTypeStorageInfo fileType:$fileType---totalSize:$totalSize---usedSize:$usedSize")
        server.mainHandler.post { msgManager.notifyOperationResult(server, fileType, totalSize, usedSize) }
    }

    override fun onAckResult(fromCommand: Int, result: Byte) {
        Logger.i("onAckResult fromCommand:$fromCommand---result:$result")
        server.mainHandler.post { msgManager.notifyAckResult(server, fromCommand, result) }
    }

    override fun onBigDataReceiveCompleted(fileType: Int, file: File): Int {
        Logger.i("onBigDataReceiveCompleted fileType:$fileType---file:${file.absolutePath}")
        server.mainHandler.post { msgManager.notifyBigDataReceiveCompleted(server, fileType, file) }
        // The result is 0 as soon as the post is queued; it does not wait for the dispatcher or
        // reflect its outcome.
        return 0
    }

    override fun onFileSentComplete(fileType: Int, filePath: String) {
        Logger.i("onFileSentComplete fileType:$fileType---file:$filePath")
        server.mainHandler.post { msgManager.notifyFileSentComplete(server, fileType, filePath) }
    }

    /**
     * A send that failed (an error code, or no answer in time) goes to notifyFileSentFailed with
     * the code as the reason.
     */
    override fun onFileSentFailed(fileType: Int, filePath: String, code: Int) {
        server.mainHandler.post { msgManager.notifyFileSentFailed(server, fileType, filePath, code) }
    }

    override fun onFileSendProgress(fileType: Int, filePath: String, size: Long, total: Long) {
        // Posts size against total for every progress call, so the dispatcher sees each step in
        // order.
        server.mainHandler.post { msgManager.notifyFileSentSize(server, fileType, filePath, size, total) }
    }

    override fun onShortString(sku: String) {
        // Assigned before posting, so listeners reading serialNumber in notifySkuResult see the
        // new value.
        server.serialNumber = sku
        server.mainHandler.post { msgManager.notifySkuResult(server, sku) }
    }

    override fun onFileData(list: List<*>) {
        // Elements are turned into text with toString, so a null element arrives as the string
        // "null".
        server.mainHandler.post { msgManager.notifyListResult(server, list.map { it.toString() }) }
    }

    override fun onStringResult(string: String) {}

    override fun onVersion(fileType: Byte, version: String) {
        (server as DeviceSession).onVersionReceived(fileType, version)
        server.mainHandler.post { msgManager.notifyVersion(server, fileType, version) }
    }
}
