/*
 * Binds a DED260 session to MidiTransferHandler by supplying Ded260ResponseParser as its protocol,
 * together with a file listener. Completed transfers with status 7, 8 or 9 are decoded by the
 * parser into the settings callback; other statuses and failures go to onParserCallback.
 */
package app.ded260.bridge

import device.transfer.MidiTransferHandler
import ble.transfer.BaseReceiveTask.FileListener
import app.transport.DeviceMessageSender
import java.io.File

/**
 * DED260设备会话
 */
class Ded260Session(
    msgServer: DeviceMessageSender,
    callback: DeviceSettingsListener
) : MidiTransferHandler(msgServer, callback) {

    private val parser2 = Ded260ResponseParser()

    override fun getProtocol(): Ded260ResponseParser = parser2

    override val fileCallback: FileListener
        get() = listener

    override val deviceAddress: ByteArray
        get() = (server as DrumController).transferBuffer

    private val listener: FileListener = object : FileListener {
        override fun onReceiveComplete(status: Int, file: File): Int {
            // The request counter is cleared on every completed file, before it is dispatched.
            requestCount = 0
            when (status) {
                7 -> parser2.parseSequenceFile(status, file, callback)
                8 -> parser2.parseKitFile(status, file, callback)
                9 -> parser2.parseMidiFile(status, file, callback)
                else -> onParserCallback.onFileReceived(status, file)
            }
            return 0
        }

        override fun onReceiveFailed(status: Int, file: File, msg: String) {
            onParserCallback.onFileError(status, file, msg)
        }
    }
}
