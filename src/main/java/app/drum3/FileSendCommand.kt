/*
 * Turns a generic packet sender into a drum device sender. writeBytes passes frames to the drum
 * frame parser rather than writing them to a transport. sendFile chooses a chunk size from the
 * connection and device info, then gives a chunk reader to sendBigData under fileCommand.
 */
package app.drum3

import app.transport.BleDeviceBase
import app.transport.DeviceMessageSender
import app.device.DrumDeviceCallbacks
import app.device.QuarolioBleDeviceOta
import app.device.QuarolioDeviceBridge
import midi.FileDataPacket
import drum.protocol.DrumFrameParser
import app.midi.MidiDeviceConnection
import ble.transfer.PacketSender
import logging.Logger
import app.transfer.CommonSendPacket
import app.transfer.FileChunkReader

class FileSendCommand(
    @JvmField val drumServer: DeviceMessageSender,
    @JvmField val drumCallback: DrumDeviceCallbacks
) : PacketSender(drumServer, drumCallback) {

    override fun writeBytes(value: ByteArray, isAck: Boolean, commonSendPacket: CommonSendPacket?) {
        // The last argument is true only when drumServer is a BleDeviceBase.
        DrumFrameParser.INSTANCE.parseFrame(value, drumCallback, drumServer is BleDeviceBase)
    }

    override fun sendFile(type: Int, filePath: String, fileName: String, isPadSkin: Boolean) {
        val chunkSize = if (server is MidiDeviceConnection) 256 else 128
        var isDataPacket = false
        // The safe cast gives null for any other device type, which leaves the 256/128 default in
        // place.
        val quarolioServer = drumServer as? QuarolioBleDeviceOta
        if (quarolioServer != null) {
            val info = quarolioServer.getDeviceInfo()
            // BLE-produced devices take larger chunks, except over MIDI
            if (info != null && info.bleProduceType > 0 && server !is MidiDeviceConnection) {
                isDataPacket = true
            }
        }
        // Chunk size falls back in order: 512 when the Quarolio device reports a BLE produce type,
        // else 256 over MIDI, else 128.
        val size = if (isDataPacket) 512 else chunkSize
        // Pad skins use FileDataPacket and other files use a plain FileChunkReader. Both get
        // identical arguments, including the chosen size, so a Quarolio BLE-produced device over
        // BLE gets 512-byte chunks.
        val reader: FileChunkReader = if (isPadSkin)
            FileDataPacket(filePath, type, isPadSkin, fileName, 0.toByte(), size, false)
        else
            FileChunkReader(filePath, type, isPadSkin, fileName, 0.toByte(), size, false)
        reader.setSentCount(-2)
        Logger.log("sendFileData")
        sendBigData(fileCommand, reader)
    }

    override val sendCommand: Short = 0x0048

    override val ackCommand: Short = 0x0047

    override val fileCommand: Short = 0x000B

    override val retryCommand: Short = 0x0046

    override val deviceAddress: ByteArray
        // Throws ClassCastException if the server is not a QuarolioDeviceBridge.
        get() = (server as QuarolioDeviceBridge).keyBytes
}
