/*
 * Links MidiTransferHandler to a DevicePacketParser and to a receive listener that forwards
 * results to the packet callback. Finished receives reset requestCount and are forwarded unless
 * the type is 1 or 5, while failed receives are forwarded in every case. deviceAddress is read
 * from server cast to ConnectedDevice.
 */
package app.device3

import app.transport.DeviceMessageSender
import ble.transfer.BaseReceiveTask
import device.transfer.MidiTransferHandler
import java.io.File

/**
 * 命令收发会话，继承 MidiTransferHandler。
 */
class DeviceCommandSession(
    msgServer: DeviceMessageSender,
    callback: DevicePacketListener,
) : MidiTransferHandler(
    msgServer,
    callback,
) {

    /**
     * getProtocol returns this same parser each time, so the session reuses one instance.
     */
    private val state = DevicePacketParser()

    //处理接收并包装了回调
    private val responseListener = object : BaseReceiveTask.FileListener {
        override fun onReceiveComplete(fileType: Int, file: File): Int {
            requestCount = 0
            // 类型 1 和 5 不转发给回调
            if (fileType != 1 && fileType != 5) {
                onParserCallback.onBigDataReceiveCompleted(fileType, file)
            }
            return 0
        }
        override fun onReceiveFailed(fileType: Int, file: File, msg: String) {
            onParserCallback.onFileReceiveFailed(fileType, file, msg)
        }
    }

    override val fileCallback: BaseReceiveTask.FileListener
        get() = responseListener
    override fun getProtocol() = state
    /**
     * The unchecked cast throws when the sender is not a ConnectedDevice.
     */
    override val deviceAddress: ByteArray
        get() = (server as ConnectedDevice).address
}
