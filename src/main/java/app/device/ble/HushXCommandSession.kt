package app.device.ble

import app.transport.DeviceMessageSender
import ble.transfer.BaseReceiveTask
import device.transfer.MidiTransferHandler
import java.io.File

/**
 * Transfer handler for the Hush X: uses [DeviceInfoParser] as its protocol and takes its
 * transfer buffer from the [BleDeviceApi] server. Finished and failed file receptions go
 * to the data callback.
 */
class HushXCommandSession(
    msgServer: DeviceMessageSender,
    callback: AbstractDataCallback
) : MidiTransferHandler(msgServer, callback) {
    private val protocol = DeviceInfoParser()

    override fun getProtocol() = protocol

    /**
     * This cast fails if the session is built with a sender that is not a BleDeviceApi.
     */
    override val deviceAddress: ByteArray
        get() = (server as BleDeviceApi).transferBuffer

    private val fileReceiver: BaseReceiveTask.FileListener = object : BaseReceiveTask.FileListener {
        override fun onReceiveComplete(fileType: Int, file: File): Int {
            // The transfer state is cleared before the callback runs, so anything the callback
            // starts sees a session that is no longer mid-transfer.
            requestCount = 0
            callback.onBigDataReceiveCompleted(fileType, file)
            return 0
        }

        override fun onReceiveFailed(fileType: Int, file: File, msg: String) {
            callback.onFileError(fileType, file, msg)
        }
    }

    override val fileCallback: BaseReceiveTask.FileListener
        get() = fileReceiver
}
