/*
 * Turns the bytes of binary settings files into DED260 data objects. The three read…File functions
 * load a whole file and pass the bytes to the matching parse function. Each parse function walks a
 * chunk table: a chunk count at bytes 4–7, then chunks that each start with a 24-byte header
 * holding a 4-character tag and a record size. Fixed-layout records go to parseJaltaRexInfo,
 * parseEffect or parseJaltaRexEQ, and readCString reads their 32-byte text fields. The object
 * keeps no state, and every file or parse failure is logged and returned as null.
 */
package ded260.parser

import com.garlavio.ded260.data.DED260AllSettings
import com.garlavio.ded260.data.DED260AudioToneInfo
import com.garlavio.ded260.data.DED260Compress
import com.garlavio.ded260.data.DED260JaltaRexEQ
import com.garlavio.ded260.data.DED260JaltaRexGroupDetail
import com.garlavio.ded260.data.DED260JaltaRexInfo
import com.garlavio.ded260.data.DED260CyneLixEQ
import com.garlavio.ded260.data.DED260CyneLixEditor
import com.garlavio.ded260.data.DED260Effect
import com.garlavio.ded260.data.DED260FilteredTones
import com.garlavio.ded260.data.DED260MIDISettings
import com.garlavio.ded260.data.DED260Reverb
import app.common.AndroidSdkVersion
import app.config.ByteConverter
import logging.Logger
import app.device2.BleAdvParser
import java.io.File
import java.io.FileInputStream

object SettingsFileParser {
    /** [start0]부터 0 바이트까지 읽어 (끝 위치, 문자열)을 반환. 0 바이트가 없으면 끝 위치는 [start0]. */
    fun readCString(
        array: ByteArray,
        start0: Int
    ): Pair<Int, String> {
        val len = array.size
        var end = start0
        while (end < len && array[end] != 0.toByte()) {
            end++
        }
        // When no zero byte exists between start0 and the end of the array, end falls back to
        // start0, so the copied range is empty and the text is empty. For example, two bytes then
        // a zero read from 0 gives end 2 and two characters, but the same two bytes with no zero
        // give end 0 and "".
        if (end >= len) {
            end = start0
        }
        val consumed = end
        val visible = with(BleAdvParser) { array.copyOfRange(start0, consumed).trimTrailingZeros() }
        // The first value is the position of the terminator, not the position past it. The bytes
        // are decoded with the platform default charset.
        return Pair(consumed, String(visible))
    }

    /** 청크마다 음색 항목(DED260AudioToneInfo) 목록을 읽는다. */
    fun parseFilteredTones(bytes: ByteArray): List<DED260FilteredTones>? {
        return try {
            val list = mutableListOf<DED260FilteredTones>()
            // Bytes 0–3 are never read; the chunk count sits at offsets 4–7, and the first chunk
            // header begins at offset 8.
            var pos = 8
            val count = ByteConverter.bytesToInt(bytes.copyOfRange(4, 8))
            for (ci in 0 until count) {
                val item = DED260FilteredTones(ci, 0, null, 6, null)
                // Each chunk header is a 4-byte tag followed by five integers at pos+4, +8, +12,
                // +16 and +20. Only the first integer (payload size) and the fourth (record size)
                // are used, and the tag is never checked.
                val newEnd = pos + 4
                val headerBytes = bytes.copyOfRange(pos, newEnd)
                val header8 = String(headerBytes)
                val startedAt = newEnd
                val cachedEnd = startedAt + 4
                val totalSize = ByteConverter.bytesToInt(bytes.copyOfRange(startedAt, cachedEnd))
                val defaultEnd = pos + 12
                val sizes4 = ByteConverter.bytesToInt(bytes.copyOfRange(cachedEnd, defaultEnd))
                val defaultEnd2 = pos + 16
                val alignVal = ByteConverter.bytesToInt(bytes.copyOfRange(defaultEnd, defaultEnd2))
                val defaultEnd3 = pos + 20
                val cpuSize = ByteConverter.bytesToInt(bytes.copyOfRange(defaultEnd2, defaultEnd3))
                val defaultEnd4 = pos + 24
                val paddingSize = ByteConverter.bytesToInt(bytes.copyOfRange(defaultEnd3, defaultEnd4))
                pos = defaultEnd4
                // The record count is the payload size divided by the record size: totalSize 340
                // with cpuSize 34 gives 10 tones. A cpuSize of 0 throws ArithmeticException, and
                // the catch turns that into null for the whole file.
                val saveLen = totalSize / cpuSize
                item.count = saveLen
                val toneList = mutableListOf<DED260AudioToneInfo>()
                for (mi in 0 until saveLen) {
                    // Each record is cpuSize bytes, but only its first 34 are read: a 2-byte index
                    // and a 32-byte name. A record shorter than 34 bytes makes copyOfRange throw.
                    val sum = cpuSize + pos
                    val midChunk = bytes.copyOfRange(pos, sum)
                    var localPos = 0
                    val toneInfo = DED260AudioToneInfo()
                    toneInfo.audioToneIndex = ByteConverter.bytesToShort(midChunk.copyOfRange(0, 2))
                    localPos += 2
                    val endPos = localPos + 32
                    val toneNameBytes = midChunk.copyOfRange(localPos, endPos)
                    val cleaned = with(BleAdvParser) { toneNameBytes.trimTrailingZeros() }
                    toneInfo.toneName = String(cleaned)
                    toneList.add(toneInfo)
                    // pos moves by the full record size, so bytes past the name are skipped. After
                    // the loop, the next chunk header is expected right after saveLen × cpuSize
                    // payload bytes.
                    pos = sum
                }
                item.list = toneList
                list.add(item)
            }
            list
        } catch (e: Exception) {
            // A failure in any chunk discards everything parsed so far, so callers only ever see
            // the complete list or null.
            Logger.logError(e)
            null
        }
    }

    /** 설정 파일을 읽어 [parseSettings]로 파싱한다. */
    fun readSettingsFile(file: File): DED260AllSettings? {
        var inputStream: FileInputStream? = null
        return try {
            inputStream = FileInputStream(file)
            // readAllBytes is used only when isAtLeastT reports true. Otherwise the file is
            // drained in 1024-byte reads, and only the n bytes each read returned are copied, so a
            // short final read adds no leftover buffer bytes.
            if (AndroidSdkVersion.isAtLeastT()) {
                parseSettings(inputStream.readAllBytes())
            } else {
                val fileContent = mutableListOf<Byte>()
                val buf = ByteArray(1024)
                var n: Int
                while (inputStream.read(buf).also { n = it } != -1) {
                    fileContent.addAll(buf.asList().subList(0, n))
                }
                parseSettings(fileContent.toByteArray())
            }
        } catch (e: Exception) {
            // Open and read failures are logged and give null, the same result parseSettings gives
            // for malformed content.
            Logger.logError(e)
            null
        } finally {
            // This runs on every path, including when the FileInputStream constructor threw and
            // inputStream is still null.
            inputStream?.close()
        }
    }

    /** DRKT/EDIT/EFCT/EQST/MIDI 청크를 [DED260AllSettings]로 파싱한다. */
    fun parseSettings(bytes: ByteArray): DED260AllSettings? {
        return try {
            val settings = DED260AllSettings()
            // The chunk table has the same layout as in parseFilteredTones: the count at bytes 4–7
            // and 24-byte headers from offset 8.
            var pos = 8
            val count = ByteConverter.bytesToInt(bytes.copyOfRange(4, 8))
            for (i in 0 until count) {
                // 24바이트 청크 헤더: 이름 4바이트 + 정수 5개(전체 크기, ..., 항목 크기, ...)
                var end = pos + 4
                val header = String(bytes.copyOfRange(pos, end))
                val totalSize = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                val saveData = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                val raw = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                val sizes = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                val padding = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                pos = end
                // Here cpuSize is the record count, not a size: totalSize 1790 with sizes 179
                // gives 10 kits. A sizes of 0 throws, which makes the whole result null.
                val cpuSize = totalSize / sizes
                when (header) {
                    "DRKT" -> {
                        // Each list is freshly assigned before its loop, so a repeated tag
                        // replaces earlier records instead of appending to them. The MutableList
                        // cast matches the object just stored.
                        settings.jaltaRexList = mutableListOf()
                        for (j in 0 until cpuSize) {
                            val sum = sizes + pos
                            // Each record is copied out on its own so the record parsers can index
                            // from 0. pos then moves by sizes whatever the parser actually read.
                            val mid = bytes.copyOfRange(pos, sum)
                            (settings.jaltaRexList as MutableList<DED260JaltaRexInfo>).add(parseJaltaRexInfo(mid))
                            pos += sizes
                        }
                    }
                    "EFCT" -> {
                        settings.effectList = mutableListOf()
                        for (j in 0 until cpuSize) {
                            val sum = sizes + pos
                            val mid = bytes.copyOfRange(pos, sum)
                            (settings.effectList as MutableList<DED260Effect>).add(parseEffect(mid))
                            pos += sizes
                        }
                    }
                    "MIDI" -> {
                        // MIDI takes exactly one record whatever cpuSize says: drum on/off,
                        // channel, then 28 one-byte codes. sizes must therefore be at least 30.
                        val sum = sizes + pos
                        val mid = bytes.copyOfRange(pos, sum)
                        pos += sizes
                        var st = 0
                        val midiSettings = DED260MIDISettings()
                        // Byte.toInt sign-extends, so a stored 0x80 becomes -128 here and in every
                        // other plain toInt field.
                        midiSettings.drumOnOff = mid[st].toInt()
                        st++
                        midiSettings.midiChannel = mid[st].toInt()
                        st++
                        midiSettings.midiCodes = mutableListOf()
                        for (p in 0 until 28) {
                            (midiSettings.midiCodes as MutableList<Int>).add(mid[st].toInt())
                            st++
                        }
                        settings.midi = midiSettings
                    }
                    "EQST" -> {
                        settings.eqList = mutableListOf()
                        for (j in 0 until cpuSize) {
                            val sum = sizes + pos
                            val mid = bytes.copyOfRange(pos, sum)
                            (settings.eqList as MutableList<DED260JaltaRexEQ>).add(parseJaltaRexEQ(mid))
                            pos += sizes
                        }
                    }
                    "EDIT" -> {
                        val sum = sizes + pos
                        val mid = bytes.copyOfRange(pos, sum)
                        pos += sizes
                        var st = 0
                        // EDIT holds exactly 10 editors in one record, each read at a running
                        // offset st.
                        settings.editors = mutableListOf()
                        for (p in 0 until 10) {
                            val row = settings.editors as MutableList<DED260CyneLixEditor>
                            val editor = DED260CyneLixEditor()
                            editor.model = mid[st].toInt()
                            editor.padSensitivity = mid[st + 1].toInt()
                            editor.rimSensitivity = mid[st + 2].toInt()
                            editor.threshold = mid[st + 3].toInt()
                            editor.maskTime = mid[st + 4].toInt()
                            editor.xTalk = mid[st + 5].toInt()
                            // Each editor takes 7 bytes. curveType is the seventh byte, read after
                            // st has already moved past it.
                            st += 7
                            editor.curveType = mid[st - 1].toInt()
                            // 모델 9는 pinMode 바이트가 하나 더 있다
                            if (editor.model == 9) {
                                // A model-9 editor takes 8 bytes, which shifts every later editor:
                                // if editor 0 is model 9, editor 1 starts at offset 8 instead of
                                // 7.
                                st++
                                editor.pinMode = mid[st - 1].toInt()
                            }
                            row.add(editor)
                        }
                    }
                }
            }
            settings
        } catch (e: Exception) {
            Logger.logError(e)
            null
        }
    }

    /**
     * Reads one kit record of 179 bytes: index (1), name (32), description (32), style (1), 28
     * two-byte values, image (1), and 28 two-byte volumes. A shorter array throws, and the calling
     * parser's catch handles it.
     */
    fun parseJaltaRexInfo(mid: ByteArray): DED260JaltaRexInfo {
        var s0 = 0
        val row = DED260JaltaRexInfo()
        row.jaltaRexIndex = mid[s0].toInt()
        s0++
        row.jaltaRexName = readCString(mid, s0).second
        // The offset moves by a fixed 32 bytes whatever readCString found. Its end position is
        // ignored and only the text is kept.
        s0 += 32
        row.description = readCString(mid, s0).second
        s0 += 32
        row.styleIdx = mid[s0].toInt()
        s0++
        row.selectedAudioList = ArrayList()
        // Because of the as? cast, values would be dropped silently if the list were not mutable,
        // but the ArrayList just assigned accepts them.
        for (k in 0 until 28) {
            val vol = mid.copyOfRange(s0, s0 + 2)
            s0 += 2
            (row.selectedAudioList as? MutableList<Int>)?.add(ByteConverter.bytesToShort(vol))
        }
        // The image index byte sits between the two 28-entry arrays, at offset 122.
        row.imageIdx = mid[s0].toInt()
        s0++
        row.cyneLixVolList = ArrayList()
        for (padIdx in 0 until 28) {
            val vol = mid.copyOfRange(s0, s0 + 2)
            s0 += 2
            (row.cyneLixVolList as MutableList<Int>).add(ByteConverter.bytesToShort(vol))
        }
        return row
    }

    /** 드럼킷 그룹 파일을 읽어 [parseJaltaRexGroupDetail]로 파싱한다. */
    fun readJaltaRexGroupFile(file: File): DED260JaltaRexGroupDetail? {
        // This uses the same read, fallback and close pattern as readSettingsFile, but feeds the
        // group parser.
        var inputStream: FileInputStream? = null
        return try {
            inputStream = FileInputStream(file)
            if (AndroidSdkVersion.isAtLeastT()) {
                parseJaltaRexGroupDetail(inputStream.readAllBytes())
            } else {
                val fileContent = mutableListOf<Byte>()
                val buf = ByteArray(1024)
                var n: Int
                while (inputStream.read(buf).also { n = it } != -1) {
                    fileContent.addAll(buf.asList().subList(0, n))
                }
                parseJaltaRexGroupDetail(fileContent.toByteArray())
            }
        } catch (e: Exception) {
            Logger.logError(e)
            null
        } finally {
            inputStream?.close()
        }
    }

    /**
     * Walks the same chunk table as parseSettings, but a group file holds one object per tag.
     * DRKT, EFCT and EQST each parse only the first sizes bytes of their payload, and a repeated
     * tag overwrites the earlier object.
     */
    fun parseJaltaRexGroupDetail(bytes: ByteArray): DED260JaltaRexGroupDetail? {
        return try {
            val group = DED260JaltaRexGroupDetail()
            var pos = 8
            val count = ByteConverter.bytesToInt(bytes.copyOfRange(4, 8))
            for (i in 0 until count) {
                var end = pos + 4
                val header = String(bytes.copyOfRange(pos, end))
                val totalSize = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                val saveData = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                val raw = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                val sizes = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                val padding = ByteConverter.bytesToInt(bytes.copyOfRange(end, end + 4))
                end += 4
                pos = end
                // cpuSize is never used here, but the division still makes a zero record size
                // throw, so the whole group comes back null.
                val cpuSize = totalSize / sizes
                when (header) {
                    "DRKT" -> {
                        val sum = sizes + pos
                        val mid = bytes.copyOfRange(pos, sum)
                        pos = sum
                        group.jaltaRex = parseJaltaRexInfo(mid)
                    }
                    "EFCT" -> {
                        val sum = sizes + pos
                        val mid = bytes.copyOfRange(pos, sum)
                        pos = sum
                        group.effect = parseEffect(mid)
                    }
                    "EQST" -> {
                        val sum = sizes + pos
                        val mid = bytes.copyOfRange(pos, sum)
                        pos = sum
                        group.eq = parseJaltaRexEQ(mid)
                    }
                }
            }
            group
        } catch (e: Exception) {
            Logger.logError(e)
            null
        }
    }

    /**
     * Layout is one leading byte passed to the constructor, then 10 pads of 6 bytes each (byPass,
     * bass, middle, treble, pitch, pan), 61 bytes in all. Each pad's index comes from the loop
     * counter, not from the data.
     */
    fun parseJaltaRexEQ(mid: ByteArray): DED260JaltaRexEQ {
        var s0 = 0
        val row = DED260JaltaRexEQ(mid[s0].toInt(), null, 2, null)
        s0++
        val padEqList = mutableListOf<DED260CyneLixEQ>()
        for (ri in 0 until 10) {
            val padEq = DED260CyneLixEQ()
            padEq.index = ri
            padEq.byPass = mid[s0].toInt()
            s0++
            padEq.bass = mid[s0].toInt()
            s0++
            padEq.middle = mid[s0].toInt()
            s0++
            padEq.treble = mid[s0].toInt()
            s0++
            padEq.pitch = mid[s0].toInt()
            s0++
            padEq.pan = mid[s0].toInt()
            s0++
            padEqList.add(padEq)
        }
        row.padEQList = padEqList
        return row
    }

    /**
     * Layout is the kit index, the current reverb mode, 5 reverb blocks of 7 bytes, then 8
     * compressor bytes: 45 bytes in all, with the last one at offset 44.
     */
    fun parseEffect(mid: ByteArray): DED260Effect {
        var s0 = 0
        val row = DED260Effect()
        row.jaltaRexIdx = mid[s0].toInt()
        s0++
        row.currentReverbMode = mid[s0].toInt()
        s0++
        val reverbList = mutableListOf<DED260Reverb>()
        for (oi in 0 until 5) {
            val reverb = DED260Reverb()
            // Each reverb's mode is its position 0–4 in the record, not a stored byte.
            reverb.mode = oi
            reverb.onOff = mid[s0].toInt()
            s0++
            reverb.outputMix = mid[s0].toInt()
            s0++
            reverb.time = mid[s0].toUByte().toInt()
            s0++
            reverb.roomSize = mid[s0].toInt()
            s0++
            reverb.colorDamping = mid[s0].toInt()
            s0++
            reverb.diffusion = mid[s0].toInt()
            s0++
            reverb.preDelay = mid[s0].toUByte().toInt()
            s0++
            reverbList.add(reverb)
        }
        row.reverbList = reverbList
        val compress = DED260Compress()
        compress.onOff = mid[s0].toInt()
        s0++
        compress.type = mid[s0].toInt()
        s0++
        compress.threshold = mid[s0].toInt()
        s0++
        compress.kness = mid[s0].toInt()
        s0++
        compress.inputGain = mid[s0].toInt()
        s0++
        compress.attackTime = mid[s0].toInt()
        s0++
        compress.releaseTime = mid[s0].toUByte().toInt()
        s0++
        compress.outputGain = mid[s0].toInt()
        row.compress = compress
        return row
    }

    /** 음색 목록 파일을 읽어 [parseFilteredTones]로 파싱한다. */
    fun readFilteredTonesFile(file: File): List<DED260FilteredTones>? {
        // This uses the same read, fallback and close pattern as readSettingsFile, but feeds
        // parseFilteredTones.
        var inputStream: FileInputStream? = null
        return try {
            inputStream = FileInputStream(file)
            if (AndroidSdkVersion.isAtLeastT()) {
                parseFilteredTones(inputStream.readAllBytes())
            } else {
                val fileContent = mutableListOf<Byte>()
                val buf = ByteArray(1024)
                var n: Int
                while (inputStream.read(buf).also { n = it } != -1) {
                    fileContent.addAll(buf.asList().subList(0, n))
                }
                parseFilteredTones(fileContent.toByteArray())
            }
        } catch (e: Exception) {
            Logger.logError(e)
            null
        } finally {
            inputStream?.close()
        }
    }

}
