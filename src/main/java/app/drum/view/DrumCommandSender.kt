package app.drum.view

import app.drum2.DrumCommandServer
import app.drum2.DrumDeviceAdapter
import app.protocol.DrumMessageParser
import app.transfer.CommonSendPacket
import app.transport.BleDeviceBase
import app.transport.DeviceMessageSender
import ble.transfer.PacketSender

public class DrumCommandSender(
    private val drumServer: DeviceMessageSender,
    private val callback: DrumDeviceAdapter
) : PacketSender(drumServer, callback) {

    /**
     * Outgoing bytes are not written to a link; they are fed straight into the parser, which is
     * told whether the server is a BleDeviceBase.
     */
    override fun writeBytes(value: ByteArray, isFirst: Boolean, packet: CommonSendPacket?) {
        DrumMessageParser.parse(value, callback, drumServer is BleDeviceBase)
    }

    /**
     * Command codes for send, ack, file and retry that this sender uses in place of the base
     * values.
     */
    override fun getSendCommand(): Short = 72
    override fun getAckCommand(): Short = 71
    override fun getFileCommand(): Short = 11
    override fun getRetryCommand(): Short = 70

    /**
     * Returns the command bytes of the underlying drum command server.
     */
    override fun getDeviceAddress(): ByteArray {
        // Throws ClassCastException if the server is not a DrumCommandServer.
        val link = getServer() as DrumCommandServer
        return link.getCommandBytes()
    }
}
