/*
 * Decodes response frames from a DED260 device into data objects and hands each to a callback.
 * parse first diverts plain MIDI channel messages to onFileData. It then reads the command with
 * getCommand and, when the callback is a Ded260ServerCallback, routes each known command to one
 * private decoder; anything else goes to the base DevicePacketCodec. The decoders read fixed
 * offsets starting at byte 9, so most of them throw when a frame is shorter than their layout. The
 * three public file methods hand received files to SettingsFileParser instead.
 */
package app.ded260.bridge

import app.device2.BleAdvParser
import com.garlavio.ded260.data.DED260AudioToneInfo
import com.garlavio.ded260.data.DED260Compress
import com.garlavio.ded260.data.DED260JaltaRexEQ
import com.garlavio.ded260.data.DED260JaltaRexInfo
import com.garlavio.ded260.data.DED260CyneLixEQ
import com.garlavio.ded260.data.DED260CyneLixEditor
import com.garlavio.ded260.data.DED260Effect
import com.garlavio.ded260.data.DED260FilteredTones
import com.garlavio.ded260.data.DED260MIDISettings
import com.garlavio.ded260.data.DED260Reverb
import com.garlavio.ded260.data.DED260SimpleInfo
import com.garlavio.device.data.QuarolioDeviceInfoV2
import app.config.ByteConverter
import device.transfer.DevicePacketCodec
import device.transfer.DeviceParseCallback
import logging.Logger
import app.midi.MidiParser
import ded260.parser.SettingsFileParser
import app.transfer.CommonSendPacket
import java.io.File

class Ded260ResponseParser : DevicePacketCodec() {
    /**
     * Each matched command returns right after its decoder. Unmatched commands, and every frame
     * when the callback is not a Ded260ServerCallback, reach super.parse.
     */
    override fun parse(data: ByteArray, callback: DeviceParseCallback, conn: CommonSendPacket?, isLittleEnd: Boolean) {
        // This check runs before getCommand, so channel-status messages that do not start a SysEx
        // never reach command dispatch; SysEx data continues below.
        if (MidiParser.INSTANCE.isChannelStatus(data) && !MidiParser.INSTANCE.isSysExStart(data)) {
            callback.onFileData(MidiParser.INSTANCE.parseBytes(data, isLittleEnd))
            return
        }
        Logger.log("parser:" + getCommand(data).toInt())
        if (callback is Ded260ServerCallback) {
            val ded260Callback = callback
            when (getCommand(data).toInt()) {
                0x52 -> { parseSimpleInfo(data, ded260Callback); return }
                0x55 -> { parsePairParam(data, ded260Callback); return }
                0x57 -> { parseJaltaRexInfo(data, ded260Callback); return }
                0x5B -> { parseSizedByteList(data, ded260Callback); return }
                0x5E -> { parseByteList20(data, ded260Callback); return }
                0x61 -> { parseJaltaRexEq(data, ded260Callback); return }
                0x64 -> { parseFilteredTones(data, ded260Callback); return }
                0x66 -> { parseShortList(data, ded260Callback); return }
                0x69 -> { parseReverbEffect(data, ded260Callback); return }
                0x6D -> { parseCyneLixEditors(data, ded260Callback); return }
                0x72 -> { parseMidiSettings(data, ded260Callback); return }
                0x76 -> { parseSingleByte(data, ded260Callback); return }
                else -> Logger.log("parser 其它类型数据，不解析")
            }
        }
        super.parse(data, callback, conn, isLittleEnd)
    }

    override fun handleSendResult(data: ByteArray, conn: CommonSendPacket?, callback: DeviceParseCallback) {
        super.handleSendResult(data, conn, callback)
    }

    /**
     * Fields sit at fixed offsets: name in 9 to 40 (32 bytes), serial in 55 to 74, mode at 75, and
     * the readString fields at 41, 48, 76, 83 and 90. Name, serial and mode drop every zero byte,
     * not only trailing padding, before UTF-8 decoding.
     */
    override fun parseDeviceInfo(data: ByteArray, callback: DeviceParseCallback) {
        val info = QuarolioDeviceInfoV2()
        info.setName(
            String(
                data.copyOfRange(9, 9 + 32).toMutableList().also {
                    it.removeAll(ZeroByteFilterA)
                }.toByteArray(),
                Charsets.UTF_8
            )
        )
        info.setHWVersion(readString(41, data))
        info.setSku(readString(48, data))
        info.setSerialNumber(
            String(
                data.copyOfRange(55, 55 + 20).toMutableList().also {
                    it.removeAll(ZeroByteFilterB)
                }.toByteArray(),
                Charsets.UTF_8
            )
        )
        info.setMode(
            String(
                data.copyOfRange(75, 75 + 1).toMutableList().also {
                    it.removeAll(ZeroByteFilterC)
                }.toByteArray(),
                Charsets.UTF_8
            )
        )
        info.setBTAppVersion(readString(76, data))
        info.setBTBootVersion(readString(83, data))
        info.setSoundBankVersion(readString(90, data))
        callback.onDeviceInfo(info)
    }

    /**
     * The length byte at 9 is clamped to what remains after byte 10, so the copy cannot overrun.
     * With a 15-byte frame and a length of 8, only bytes 10 to 14 (5 values) are sent, and a
     * negative length gives an empty list.
     */
    private fun parseSizedByteList(data: ByteArray, callback: Ded260ServerCallback) {
        val size = data[9].toInt().coerceIn(0, maxOf(0, data.size - 10))
        callback.onCollect(size, data.copyOfRange(10, 10 + size).map { it.toInt() }.toMutableList())
    }

    private fun parsePairParam(data: ByteArray, callback: Ded260ServerCallback) {
        callback.onPadHitPose(data[9].toInt(), data[10].toInt())
    }

    /**
     * Layout: index at 9, name in 10 to 41, description in 42 to 73, style at 74, 28 two-byte tone
     * values in 75 to 130, image at 131, and 10 volume bytes in 132 to 141, so the frame must hold
     * at least 142 bytes.
     */
    private fun parseJaltaRexInfo(data: ByteArray, callback: Ded260ServerCallback) {
        val info = DED260JaltaRexInfo()
        info.jaltaRexIndex = data[9].toInt()
        info.jaltaRexName = String(with(BleAdvParser) { data.copyOfRange(10, 42).trimTrailingZeros() }, Charsets.UTF_8)
        // When the trimmed description bytes are empty, description keeps its default value rather
        // than becoming an empty string.
        if (with(BleAdvParser) { data.copyOfRange(42, 74).trimTrailingZeros() }.isNotEmpty()) {
            info.description = String(with(BleAdvParser) { data.copyOfRange(42, 74).trimTrailingZeros() }, Charsets.UTF_8)
        }
        info.styleIdx = data[74].toInt()
        val audioData = data.copyOfRange(75, 131)
        info.selectedAudioList = ArrayList(28)
        for (i in 0 until 28) {
            (info.selectedAudioList as MutableList<Int>).add(
                ByteConverter.bytesToShort(audioData.copyOfRange(i * 2, i * 2 + 2))
            )
        }
        info.imageIdx = data[131].toInt()
        info.cyneLixVolList = ArrayList(10)
        for (byte in data.copyOfRange(132, 142)) {
            (info.cyneLixVolList as MutableList<Int>).add(byte.toInt())
        }
        callback.onJaltaRexInfo(info)
    }

    /**
     * Ten pad records of 6 bytes follow the kit index at 9 and cover bytes 10 to 69. Fields not
     * read from the frame keep the values passed to the DED260CyneLixEQ constructor.
     */
    private fun parseJaltaRexEq(data: ByteArray, callback: Ded260ServerCallback) {
        val eqInfo = DED260JaltaRexEQ(data[9].toInt(), null, 2, null)
        eqInfo.padEQList = ArrayList()
        var offset = 10
        for (index in 0 until 10) {
            val padEq = DED260CyneLixEQ(index, 0, 0, 0, 0, 0, 0, 126, null)
            padEq.byPass = data[offset].toInt()
            padEq.bass = data[offset + 1].toInt()
            padEq.middle = data[offset + 2].toInt()
            padEq.treble = data[offset + 3].toInt()
            padEq.pitch = data[offset + 4].toInt()
            padEq.pan = data[offset + 5].toInt()
            (eqInfo.padEQList as MutableList<DED260CyneLixEQ>).add(padEq)
            offset += 6
        }
        callback.onJaltaRexEQ(eqInfo)
    }

    /**
     * Reads 28 two-byte values from bytes 10 to 65, after the index at 9.
     */
    private fun parseShortList(data: ByteArray, callback: Ded260ServerCallback) {
        val index = data[9].toInt()
        var offset = 10
        val list = ArrayList<Int>()
        for (i in 0 until 28) {
            list.add(ByteConverter.bytesToShort(data.copyOfRange(offset, offset + 2)))
            offset += 2
        }
        callback.onSelectedTones(index, list)
    }

    /**
     * Takes the 10 bytes 10 to 19 after the index at 9, each as a signed value.
     */
    private fun parseByteList20(data: ByteArray, callback: Ded260ServerCallback) {
        val index = data[9].toInt()
        val list = ArrayList<Int>()
        for (byte in data.copyOfRange(10, 20)) {
            list.add(byte.toInt())
        }
        callback.onCyneLixVolumes(index, list)
    }

    /**
     * Each of the 10 pads takes 7 bytes starting at byte 9. The last pad starts at 72 and has one
     * extra byte: the increment before reading takes its pin mode from byte 79, right after its
     * curve type at 78, so the frame spans bytes 9 to 79.
     */
    private fun parseCyneLixEditors(data: ByteArray, callback: Ded260ServerCallback) {
        val padEditors = ArrayList<DED260CyneLixEditor>()
        var offset = 9
        for (index in 0 until 10) {
            val editor = DED260CyneLixEditor()
            editor.model = data[offset].toInt()
            editor.padSensitivity = data[offset + 1].toInt()
            editor.rimSensitivity = data[offset + 2].toInt()
            editor.threshold = data[offset + 3].toInt()
            editor.maskTime = data[offset + 4].toInt()
            editor.xTalk = data[offset + 5].toInt()
            editor.curveType = data[offset + 6].toInt()
            if (index == 9) { // 最后一个鼓垫多出一个 pin 模式字节
                offset++
                editor.pinMode = data[offset + 6].toInt()
            }
            offset += 7
            padEditors.add(editor)
        }
        callback.onDrumPadsEditor(padEditors)
    }

    /**
     * Drum on/off is at 9 and the channel at 10, followed by 28 code bytes in 11 to 38, one per
     * entry.
     */
    private fun parseMidiSettings(data: ByteArray, callback: Ded260ServerCallback) {
        val settings = DED260MIDISettings()
        settings.drumOnOff = data[9].toInt()
        settings.midiChannel = data[10].toInt()
        val codes = ArrayList<Int>()
        var offset = 11
        for (i in 0 until 28) {
            codes.add(data[offset].toInt())
            offset++
        }
        settings.midiCodes = codes
        callback.onMidiSettings(settings)
    }

    private fun parseSingleByte(data: ByteArray, callback: Ded260ServerCallback) {
        callback.onCyneLixSelected(data[9].toInt())
    }

    /**
     * The sound library version is the four bytes 9 to 12 and three counts follow at 13 to 15.
     * Then come 20 collection slots in 16 to 35 and four single-byte state values at 36 to 39.
     */
    private fun parseSimpleInfo(data: ByteArray, callback: Ded260ServerCallback) {
        val info = DED260SimpleInfo()
        info.soundLibVer = ByteConverter.bytesToInt(data.copyOfRange(9, 13))
        info.originJaltaRexCount = data[13].toInt()
        info.userJaltaRexCount = data[14].toInt()
        info.collectJaltaRexCount = data[15].toInt()
        val collectList = data.copyOfRange(16, 36).map { it.toInt() }
        // Only the first count slots are kept, capped at 20, so a count of 3 keeps slots 16, 17
        // and 18. A negative count also takes the empty branch.
        info.collectJaltaRexList = if (info.collectJaltaRexCount > 0) {
            collectList.subList(0, minOf(info.collectJaltaRexCount, collectList.size))
        } else {
            // none collected: the 20 bytes are no kits
            mutableListOf()
        }
        info.currentJaltaRexIndex = data[36].toInt()
        info.chaseOnOff = data[37].toInt()
        info.currentCyneLix = data[38].toInt()
        info.currentHitPose = data[39].toInt()
        callback.onSimpleInfo(info)
    }

    /**
     * After the kit index at 9 and the mode at 10, five 7-byte reverb blocks fill bytes 11 to 45
     * and an 8-byte compressor block fills 46 to 53.
     */
    private fun parseReverbEffect(data: ByteArray, callback: Ded260ServerCallback) {
        val effect = DED260Effect()
        effect.jaltaRexIdx = data[9].toInt()
        effect.currentReverbMode = data[10].toInt()
        val reverbList = ArrayList<DED260Reverb>()
        var offset = 11
        for (i in 0 until 5) {
            val reverb = DED260Reverb()
            reverb.onOff = data[offset].toInt()
            reverb.outputMix = data[offset + 1].toInt()
            // toUByte keeps bytes above 0x7F positive: 0xC8 gives 200 here, where toInt alone
            // would give -56.
            reverb.time = data[offset + 2].toUByte().toInt()
            reverb.roomSize = data[offset + 3].toInt()
            reverb.colorDamping = data[offset + 4].toInt()
            reverb.diffusion = data[offset + 5].toInt()
            reverb.preDelay = data[offset + 6].toUByte().toInt()
            reverbList.add(reverb)
            offset += 7
        }
        effect.reverbList = reverbList
        val compress = DED260Compress()
        compress.onOff = data[offset].toInt()
        compress.type = data[offset + 1].toInt()
        compress.threshold = data[offset + 2].toInt()
        compress.kness = data[offset + 3].toInt()
        compress.inputGain = data[offset + 4].toInt()
        compress.attackTime = data[offset + 5].toInt()
        compress.releaseTime = data[offset + 6].toUByte().toInt()
        compress.outputGain = data[offset + 7].toInt()
        effect.compress = compress
        callback.onEffect(effect)
    }

    /**
     * Each entry is 34 bytes: a two-byte tone index, then a 32-byte name. The loop stops early
     * when a whole entry no longer fits, so a count of 5 in a 125-byte frame yields 3 entries (the
     * fourth would end at 149). A count of zero or less gives an empty list.
     */
    private fun parseFilteredTones(data: ByteArray, callback: Ded260ServerCallback) {
        val filtered = DED260FilteredTones()
        filtered.filterIndex = ByteConverter.bytesToShort(data.copyOfRange(9, 11))
        filtered.count = ByteConverter.bytesToShort(data.copyOfRange(11, 13))
        filtered.list = ArrayList()
        var offset = 13
        for (i in 0 until filtered.count) {
            if (offset + 34 > data.size) {
                break
            }
            val audio = DED260AudioToneInfo()
            val nextOffset = offset + 2
            audio.audioToneIndex = ByteConverter.bytesToShort(
                data.copyOfRange(offset, nextOffset)
            )
            // offset moves past the whole entry before the name is read, so the name range runs
            // from nextOffset to the end of the entry.
            offset += 34
            audio.toneName = String(
                with(BleAdvParser) { data.copyOfRange(nextOffset, offset).trimTrailingZeros() },
                Charsets.UTF_8
            )
            (filtered.list as MutableList<DED260AudioToneInfo>).add(audio)
        }
        callback.onFilteredTones(filtered)
    }

    /**
     * In this method and the two below, type is ignored; each reads the whole file with
     * SettingsFileParser and passes the result to one listener method.
     */
    fun parseSequenceFile(type: Int, file: File, callback: DeviceSettingsListener) {
        callback.onAllSettings(SettingsFileParser.readSettingsFile(file))
    }

    fun parseKitFile(type: Int, file: File, callback: DeviceSettingsListener) {
        callback.onJaltaRexGroup(SettingsFileParser.readJaltaRexGroupFile(file))
    }

    fun parseMidiFile(type: Int, file: File, callback: DeviceSettingsListener) {
        callback.onDeviceList(SettingsFileParser.readFilteredTonesFile(file))
    }

    /**
     * The three filter objects are the same zero-byte predicate, each used with removeAll in
     * parseDeviceInfo.
     */
    private object ZeroByteFilterA : (Byte) -> Boolean {
        override fun invoke(value: Byte): Boolean {
            return value == 0.toByte()
        }
    }

    private object ZeroByteFilterB : (Byte) -> Boolean {
        override fun invoke(value: Byte): Boolean {
            return value == 0.toByte()
        }
    }

    private object ZeroByteFilterC : (Byte) -> Boolean {
        override fun invoke(value: Byte): Boolean {
            return value == 0.toByte()
        }
    }
}
