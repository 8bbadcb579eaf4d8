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

    override val protocol: Ded260ResponseParser
        get() = parser2

    override fun getFileCallback(): FileListener {
        return listener
    }

    override fun getDeviceAddress(): ByteArray {
        return (server as DED260CommandServer).getAddress()
    }

    private val listener: FileListener = object : FileListener {
        override fun onFileReceived(status: Int, file: File): Int {
            requestCount = 0
            when (status) {
                7 -> protocol.parseSequenceFile(status, file, callback)
                8 -> protocol.parseKitFile(status, file, callback)
                9 -> protocol.parseMidiFile(status, file, callback)
                else -> parserCallback.onFileReceived(status, file)
            }
            return 0
        }

        override fun onFileError(status: Int, file: File, msg: String) {
            parserCallback.onFileError(status, file, msg)
        }
    }
}
