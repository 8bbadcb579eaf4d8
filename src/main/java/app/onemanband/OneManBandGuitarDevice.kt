package app.onemanband

import app.transport.DeviceMessageSender
import com.garlavio.device.data.QuarolioDevice
import usb.otg.OtgSerialConnection

/**
 * Server of the one-man-band guitar (type ONE_MAN_BAND_GUITAR). The guitar is reached over USB
 * serial: binding a device opens its serial link (an OtgSerialConnection on the requested port)
 * and every call goes on to that link.
 */
class OneManBandGuitarDevice : DeviceMessageSender() {

    private var link: OtgSerialConnection? = null

    override fun isConnected(): Boolean = link?.isConnected() == true

    override fun onKeepAlive() {
        link?.onKeepAlive()
    }

    override fun transmit(packet: ByteArray) {
        link?.transmit(packet)
    }

    override fun bindDevice(device: QuarolioDevice) {
        this.device = device
        val serial = link ?: OtgSerialConnection.companion4.createDevice(device, 0, 19200).also { link = it }
        serial.bindDevice(device)
    }

    override fun writePacket(packet: ByteArray): Boolean = link?.writePacket(packet) ?: false

    override fun connect() {
        val current = device ?: return
        bindDevice(current)
    }

    override fun disconnect() {
        link?.disconnect()
    }
}
