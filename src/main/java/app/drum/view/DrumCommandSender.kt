/*
 * Adapts the generic packet sender to a drum device. Outgoing bytes go to the drum message parser
 * along with the device callback. The four command codes are fixed overrides, and the device
 * address is read from the server's command bytes.
 */
package app.drum.view

import app.drum2.DrumDeviceLink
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

    override fun writeBytes(value: ByteArray, isFirst: Boolean, packet: CommonSendPacket?) {
        // The last argument tells the parser whether the server is a BLE device, so one parser
        // serves both link types.
        DrumMessageParser.INSTANCE.parse(value, callback, drumServer is BleDeviceBase)
    }

    override val sendCommand: Short = 72
    override val ackCommand: Short = 71
    override val fileCommand: Short = 11
    override val retryCommand: Short = 70

    /**
     * Returns the command bytes of the underlying drum command server.
     */
    override val deviceAddress: ByteArray
        get() {
            // Throws ClassCastException if the server is not a DrumDeviceLink.
            val link = server as DrumDeviceLink
            return link.getCommandBytes()
        }
}
