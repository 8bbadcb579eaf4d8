/*
 * Receives parsed device events on whatever thread calls it and re-posts each one to the server's
 * main handler, where the shared MessageQueueHolder instance dispatches it with the server as the
 * first argument. A few events also update the server synchronously before the post: the version
 * goes to BleDeviceApi.onVersionReceived, the SKU becomes the serial number, and device info is
 * stored when the server is a BleDeviceApi. Because dispatch is queued, listeners run later on the
 * main thread in posting order, not inside the callback.
 */
package app.device.ble

import app.transport.DeviceMessageSender
import com.garlavio.device.data.QuarolioBurnInfo
import com.garlavio.device.data.QuarolioDeviceInfoV2
import java.io.File
import logging.Logger

class MainThreadDeviceCallback(private val server: DeviceMessageSender) :
    AbstractDataCallback() {

    /**
     * Fetched once at construction; every callback dispatches through this same holder.
     */
    private val commands = MessageQueueHolder.instance

    override fun onCommandByte(value: Byte) {
        server.mainHandler.post { commands.dispatchCommandByte(server, value) }
    }

    /**
     * Plain strings are dropped, so nothing is posted for them.
     */
    override fun onStringReceived(value: String) {}

    /**
     * The version reaches the server directly before the main-thread dispatch, so the server
     * already holds it when listeners run; the cast requires the server to be a BleDeviceApi.
     */
    override fun onVersion(result: Byte, version: String) {
        (server as BleDeviceApi).onVersionReceived(result, version)

        server.mainHandler.post { commands.dispatchVersion(server, result, version) }
    }

    override fun onSku(sku: String) {
        // Set before posting, so SKU listeners on the main thread find the serial number already
        // stored.
        server.serialNumber = sku

        server.mainHandler.post { commands.dispatchSku(server, sku) }
    }

    override fun onAckResult(fromCommand: Int, result: Byte) {
        Logger.log("onAckResult fromCommand:$fromCommand---result:$result")
        server.mainHandler.post { commands.dispatchAckResult(server, fromCommand, result) }
    }

    override fun onAckResultV2(plugType: Int, result: Byte, data: List<Any?>) {
        Logger.log("onAckResultV2 fromCommand:$plugType---result:$result")
        server.mainHandler.post { commands.dispatchAckResultV2(server, plugType, result, data) }
    }

    override fun onDeviceInfo(info: QuarolioDeviceInfoV2) {
        Logger.log("onDeviceInfo: $info")
        (server as? BleDeviceApi)?.setDeviceInfo(info)

        // The safe cast above means a server that is not a BleDeviceApi only skips storing the
        // info, and this dispatch still happens.
        server.mainHandler.post { commands.dispatchDeviceInfo(server, info) }
    }

    override fun onBurnInfo(info: QuarolioBurnInfo) {
        server.mainHandler.post { commands.dispatchBurnInfo(server, info) }
    }

    override fun onListResult(fileList: List<String>) {
        server.mainHandler.post { commands.dispatchListResult(server, fileList) }
    }

    /**
     * fileType is only logged; the dispatch carries just the path and the flag. onFileExists below
     * drops fileType the same way.
     */
    override fun onContainsFile(fileType: Int, filePath: String, isContain: Boolean) {
        Logger.log("onContainsFile fileType:$fileType---path:$filePath---isExist:$isContain")
        server.mainHandler.post {
            commands.dispatchContainsFile(
                server,
                filePath,
                isContain
            )
        }
    }

    override fun onFileExists(fileType: Int, filePath: String, isContain: Boolean) {
        server.mainHandler.post {
            commands.dispatchFileExists(
                server,
                filePath,
                isContain
            )
        }
    }

    override fun onStorageInfo(fileType: Int, totalSize: Int, usedSize: Int) {
        Logger.log("onFileTypeStorageInfo fileType:$fileType---totalSize:$totalSize---usedSize:$usedSize")
        server.mainHandler.post {
            commands.dispatchStorageInfo(
                server,
                fileType,
                totalSize,
                usedSize
            )
        }
    }

    override fun onFilesInDir(dir: Int, files: List<Any?>) {
        Logger.log("onFilesInDir fileType:$dir---paths:${files.joinToString(",")}")
        // Entries are converted with toString, so a null entry becomes the text "null".
        server.mainHandler.post { commands.dispatchFilesInDir(server, dir, files.map { it.toString() }) }
    }

    override fun onBigDataReceiveCompleted(fileType: Int, file: File): Int {
        Logger.log("onBigDataReceiveCompleted fileType:$fileType---file:${file.absolutePath}")

        server.mainHandler.post { commands.dispatchBigDataReceived(server, fileType, file) }

        // 0 is returned right after queuing, before any listener has run, so it cannot reflect how
        // the file was handled.
        return 0
    }

    override fun onFileTransfer(fileType: Int, filePath: String, offset: Long, total: Long) {
        server.mainHandler.post {
            commands.dispatchFileTransfer(
                server,
                fileType,
                filePath,
                offset,
                total
            )
        }
    }

    override fun onFileSentFailed(fileType: Int, filePath: String, code: Int) {
        server.mainHandler.post {
            commands.dispatchFileSentFailed(
                server,
                fileType,
                filePath,
                code
            )
        }
    }

    override fun onFileError(fileType: Int, file: File, msg: String) {
        server.mainHandler.post {
            commands.dispatchFileError(
                server,
                fileType,
                file,
                msg
            )
        }
    }

    override fun onFileSent(fileType: Int, filePath: String) {
        Logger.log("onFileSentComplete fileType:$fileType---file:$filePath")

        server.mainHandler.post { commands.dispatchFileSent(server, fileType, filePath) }
    }

}
