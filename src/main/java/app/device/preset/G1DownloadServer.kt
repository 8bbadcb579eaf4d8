/*
 * Routes each finished device file transfer by its type code: presets and system settings are
 * parsed, and the results go to the callback as G1ParseCallback. Other types pass through
 * unparsed, and parse failures are reported as failed receives. requestCount is cleared on each
 * completed receive and checked on failed preset receives.
 */
package app.device.preset

import logging.Logger
import app.chord.PresetCodec
import app.chord.SystemSettingsParser
import ble.transfer.BaseReceiveTask
import device.transfer.MidiTransferHandler
import app.transport.DeviceMessageSender
import java.io.File

class G1DownloadServer(msgServer: DeviceMessageSender, callback: G1ParseCallback) : MidiTransferHandler(msgServer, callback) {

    private val protocol = G1Parser()

    override fun getProtocol() = protocol

    override val fileCallback = object : BaseReceiveTask.FileListener {
        override fun onReceiveComplete(type: Int, file: File): Int {
            // Clearing the counter here means a later preset failure starts under the limit of 5
            // checked in onReceiveFailed.
            requestCount = 0
            // type 5 is a preset file, type 1 the system settings
            when (type) {
                5 -> parsePreset(type, file)
                1 -> parseSettings(type, file)
                else -> onParserCallback.onBigDataReceiveCompleted(type, file)
            }
            // Returns 0 for every type, even after a parse failure, which is reported through the
            // callback instead.
            return 0
        }

        override fun onReceiveFailed(type: Int, file: File, msg: String) {
            onParserCallback.onReceiveFailed(type, file, msg)
            if (type == 5) {
                Logger.log("onReceiveFailed preset 下载失败，重新下载？")
                // finishSetup is asked for again only while requestCount is below 5, and the as?
                // cast skips it when server is not a PresetDevice.
                if (requestCount < 5) {
                    (server as? PresetDevice)?.finishSetup()
                }
            }
        }
    }

    override val deviceAddress: ByteArray
        get() = (server as PresetDevice).transferBuffer

    private fun parsePreset(type: Int, path: File) {
        val presetInfo = PresetCodec.INSTANCE.loadPresetFile(path)
        // A null result is reported as a failed receive with an empty message, as parseSettings
        // does.
        if (presetInfo == null) {
            onParserCallback.onReceiveFailed(type, path, "")
            return
        }
        (onParserCallback as G1ParseCallback).onPresetInfo(presetInfo)
    }

    private fun parseSettings(type: Int, path: File) {
        val settings = SystemSettingsParser.INSTANCE.readSettingsFile(path)
        if (settings == null) {
            onParserCallback.onReceiveFailed(type, path, "")
            return
        }
        (onParserCallback as G1ParseCallback).onSystemSettings(settings)
    }
}
