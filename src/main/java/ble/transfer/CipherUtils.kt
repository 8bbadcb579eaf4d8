package ble.transfer

import app.transfer.CommonSendPacket
import midi.ChunkedDataSource

/**
 * The device payload wrapping of the vendor SysEx frames (hosts.md §2.4 B and C):
 *
 *     F0 00 60 50 | model(3) | 00 | cmd (1 byte, 2 when > 127) | wrapped payload | F7
 *
 * The payload of a command is wrapped with the 7-bit packing of SysEx data: every group of up
 * to seven bytes is preceded by one byte holding their top bits (bit i for byte i), and each byte
 * keeps its low seven bits. The same packing carries a whole FF 55 frame inside the Medo tunnel
 * frame. A device answers a command with cmd 1, the answered command in bytes 9..10 and the
 * result in byte 11 (0 = done); replies to queries carry the query command plus one and their
 * data unwrapped from byte 9 on.
 */
object CipherUtils {

    @JvmField
    val instance: CipherUtils = this

    const val HEADER_SIZE = 9
    const val CMD_ANSWER: Byte = 1
    const val RESULT_OK: Byte = 0

    private val PREFIX = byteArrayOf(0xF0.toByte(), 0x00, 0x60, 0x50)

    /** Commands whose replies the packet parser reads (answer, status, SKU/error, text, version, device info). */
    private val PACKET_COMMANDS = setOf<Byte>(1, 3, 5, 7, 9, 65)

    // ---- packing -------------------------------------------------------------------------------

    /** 8-bit bytes to SysEx data bytes. */
    @JvmStatic
    fun wrapPayload(content: ByteArray): List<Byte> {
        val out = ArrayList<Byte>(content.size + content.size / 7 + 1)
        var i = 0
        while (i < content.size) {
            val end = minOf(i + 7, content.size)
            var msb = 0
            for (j in i until end) {
                if (content[j].toInt() and 0x80 != 0) msb = msb or (1 shl (j - i))
            }
            out.add(msb.toByte())
            for (j in i until end) out.add((content[j].toInt() and 0x7F).toByte())
            i = end
        }
        return out
    }

    /** SysEx data bytes back to 8-bit bytes. */
    @JvmStatic
    fun unwrapPayload(data: List<Byte>): List<Byte> {
        val out = ArrayList<Byte>(data.size)
        var i = 0
        while (i < data.size) {
            val msb = data[i].toInt()
            val end = minOf(i + 8, data.size)
            for (j in i + 1 until end) {
                val bit = if (msb and (1 shl (j - i - 1)) != 0) 0x80 else 0
                out.add(((data[j].toInt() and 0x7F) or bit).toByte())
            }
            i = end
        }
        return out
    }

    @JvmStatic fun encode(content: ByteArray): List<Byte> = wrapPayload(content)
    @JvmStatic fun encodeData(content: ByteArray): List<Byte> = wrapPayload(content)
    @JvmStatic fun encodeBytes(content: ByteArray): ByteArray = wrapPayload(content).toByteArray()
    @JvmStatic fun transformList(data: List<Byte>): List<Byte> = unwrapPayload(data)
    @JvmStatic fun decrypt(data: List<Byte>): List<Byte> = unwrapPayload(data)

    /** The key of a firmware header, stored packed like any payload. */
    @JvmStatic fun decryptKey(data: List<Byte>): List<Byte> = unwrapPayload(data)

    // ---- building ------------------------------------------------------------------------------

    /** A whole frame for [command] to the model [header] (3 bytes) with [content] wrapped. */
    @JvmStatic
    fun assemble(command: Short, content: ByteArray, header: ByteArray): ByteArray {
        val out = ArrayList<Byte>(content.size + 16)
        PREFIX.forEach { out.add(it) }
        header.forEach { out.add(it) }
        out.add(0)
        if (command > 127) {
            out.add((command.toInt() shr 8).toByte())
            out.add(command.toByte())
        } else {
            out.add(command.toByte())
        }
        if (content.isNotEmpty()) out.addAll(wrapPayload(content))
        out.add(0xF7.toByte())
        return out.toByteArray()
    }

    /**
     * A packet for [command]; [receiveCommand] is the command of the reply that completes it,
     * [resendDelay] the time after which it is sent again (0: never).
     */
    @JvmStatic
    fun buildPacket(command: Short, content: ByteArray, resendDelay: Long, receiveCommand: Int, header: ByteArray): CommonSendPacket =
        CommonSendPacket(ChunkedDataSource(assemble(command, content, header), 0, false, 0), null, null, false,
            resendDelay, receiveCommand, null, command, System.currentTimeMillis())

    /** An answer frame (cmd 1) whose body is already laid out. */
    @JvmStatic
    fun buildPacket(body: ByteArray, address: ByteArray): CommonSendPacket =
        CommonSendPacket(ChunkedDataSource(assembleRaw(CMD_ANSWER.toShort(), body, address), 0, false, 0), null, null, true,
            0L, 0, null, CMD_ANSWER.toShort(), System.currentTimeMillis())

    @JvmStatic
    fun buildCommandPacket(command: Short, content: ByteArray, resendDelay: Long, receiveCommand: Int = 0, address: ByteArray): CommonSendPacket =
        buildPacket(command, content, resendDelay, receiveCommand, address)

    @JvmStatic
    fun packSendWithHeader(command: Short, content: ByteArray, resendDelay: Long, receiveCommand: Int, header: ByteArray): CommonSendPacket =
        buildPacket(command, content, resendDelay, receiveCommand, header)

    /** Callers that spell out Kotlin's default-argument mask: 4 = default delay (500), 8 = no reply command. */
    @JvmStatic
    fun buildPacket(self: CipherUtils, command: Short, content: ByteArray, resendDelay: Long, receiveCommand: Int, header: ByteArray, mask: Int, marker: Any?): CommonSendPacket =
        self.buildPacket(command, content, if (mask and 4 != 0) 500L else resendDelay, if (mask and 8 != 0) 0 else receiveCommand, header)

    @JvmStatic
    fun buildPacketDefault(self: CipherUtils, command: Short, content: ByteArray, resendDelay: Long, receiveCommand: Int, header: ByteArray, mask: Int, marker: Any?): CommonSendPacket =
        buildPacket(self, command, content, resendDelay, receiveCommand, header, mask, marker)

    @JvmStatic
    @JvmName("buildPacket\$default")
    fun buildPacketWithMask(self: CipherUtils, command: Short, content: ByteArray, resendDelay: Long, receiveCommand: Int, header: ByteArray, mask: Int, marker: Any?): CommonSendPacket =
        buildPacket(self, command, content, resendDelay, receiveCommand, header, mask, marker)

    private fun assembleRaw(command: Short, body: ByteArray, header: ByteArray): ByteArray {
        val out = ArrayList<Byte>(body.size + 12)
        PREFIX.forEach { out.add(it) }
        header.forEach { out.add(it) }
        out.add(0)
        out.add(command.toByte())
        body.forEach { out.add((it.toInt() and 0x7F).toByte()) }
        out.add(0xF7.toByte())
        return out.toByteArray()
    }

    // ---- reading -------------------------------------------------------------------------------

    /** Whether [value] is a vendor SysEx frame. */
    @JvmStatic
    fun isCipherPacket(value: ByteArray?): Boolean {
        if (value == null || value.size < HEADER_SIZE + 1) return false
        for (i in PREFIX.indices) if (value[i] != PREFIX[i]) return false
        return true
    }

    @JvmStatic fun isEncrypted(value: ByteArray?): Boolean = isCipherPacket(value)

    @JvmStatic
    fun isValidFrame(value: ByteArray?): Boolean =
        isCipherPacket(value) && value!![value.size - 1] == 0xF7.toByte()

    /** A vendor frame that is not the Medo tunnel frame (cmd 0x60). */
    @JvmStatic
    fun isMidiMessage(value: ByteArray?): Boolean = isCipherPacket(value) && value!![8] != 0x60.toByte()

    @JvmStatic fun getCommand(value: ByteArray): Byte = if (value.size > 8) value[8] else 0
    @JvmStatic fun getCommandCode(value: ByteArray): Byte = getCommand(value)
    @JvmStatic fun readCommand(value: ByteArray): Byte = getCommand(value)
    @JvmStatic fun getPacketType(value: ByteArray): Byte = getCommand(value)

    @JvmStatic fun isPacketCommand(command: Byte): Boolean = command in PACKET_COMMANDS

    /**
     * The command of a frame, both bytes when it was sent in two. It follows the model id and its
     * 00 (byte 8); a frame sent to an empty model id (the DED-260's) has it right after the
     * prefix's 00, at byte 5, where a model id (00 00 id) has a 0.
     */
    @JvmStatic
    fun commandOf(value: ByteArray): Short {
        val at = headerSize(value) - 1
        if (value.size <= at + 1) return 0
        return if (value[at].toInt() == 0 && value.size > at + 2) {
            (((value[at].toInt() and 0xFF) shl 8) or (value[at + 1].toInt() and 0xFF)).toShort()
        } else {
            (value[at].toInt() and 0xFF).toShort()
        }
    }

    /** The bytes before a frame's data: 9, or 6 for a frame sent to an empty model id (see [commandOf]). */
    @JvmStatic
    fun headerSize(value: ByteArray): Int = if (value.size > 6 && value[5].toInt() != 0) 6 else HEADER_SIZE

    /** The command of a sent frame as two bytes (high, low). */
    @JvmStatic
    fun commandBytes(value: ByteArray): ByteArray {
        val command = commandOf(value).toInt()
        return byteArrayOf((command shr 8).toByte(), command.toByte())
    }

    /** The command an answer frame answers (bytes 9..10). */
    @JvmStatic
    fun responseCommandBytes(value: ByteArray): ByteArray =
        if (value.size > 11) byteArrayOf(value[9], value[10]) else ByteArray(2)

    /** The command a frame is about: the one an answer answers, any other frame's own. */
    @JvmStatic
    fun frameCommandBytes(value: ByteArray): ByteArray =
        if (isAnswer(value)) responseCommandBytes(value) else commandBytes(value)

    @JvmStatic fun encrypt(value: ByteArray): ByteArray = responseCommandBytes(value)
    @JvmStatic fun decrypt(value: ByteArray): ByteArray = frameCommandBytes(value)
    @JvmStatic fun decodeBytes(value: ByteArray): ByteArray = responseCommandBytes(value)
    @JvmStatic fun getMessageId(value: ByteArray): ByteArray = frameCommandBytes(value)
    @JvmStatic fun getAckMessageId(value: ByteArray): ByteArray = responseCommandBytes(value)

    @JvmStatic fun isAnswer(value: ByteArray?): Boolean = isCipherPacket(value) && value!![headerSize(value) - 1] == CMD_ANSWER
    @JvmStatic fun isAckMessage(value: ByteArray?): Boolean = isAnswer(value)
    @JvmStatic fun isSuccess(value: ByteArray): Boolean = isAnswer(value) && value.size > 12 && value[11] == RESULT_OK
    @JvmStatic fun isAckSuccess(value: ByteArray): Boolean = isSuccess(value)

    /** Whether [value] asks for an answer: every command frame but an answer does. */
    @JvmStatic fun needsResponse(value: ByteArray): Boolean = isCipherPacket(value) && !isAnswer(value)

    /**
     * Whether [receive] completes [packet]: an answer to its command, or the reply command it
     * waits for.
     */
    @JvmStatic
    fun checkReceive(packet: CommonSendPacket?, receive: ByteArray): Boolean {
        if (packet == null || !isCipherPacket(receive)) return false
        val sent = packet.getValues().getValue()
        if (isAnswer(receive)) {
            return responseCommandBytes(receive).contentEquals(commandBytes(sent))
        }
        return packet.getReceiveCommand() != 0 && commandOf(receive).toInt() == packet.getReceiveCommand()
    }

    @JvmStatic fun verifyResponse(packet: CommonSendPacket?, receive: ByteArray): Boolean = checkReceive(packet, receive)
    @JvmStatic fun isExpectedResponse(packet: CommonSendPacket?, receive: ByteArray): Boolean = checkReceive(packet, receive)

    /** Hands an answer to [callback]: the answered command and its result. */
    @JvmStatic
    fun dispatchResponse(value: ByteArray, packet: CommonSendPacket?, callback: DeviceEventSource) {
        if (!isAnswer(value) || value.size < 13) return
        val command = ((value[9].toInt() and 0xFF) shl 8) or (value[10].toInt() and 0xFF)
        callback.onAckResult(command, value[11])
    }

    @JvmStatic
    fun handleSendResult(value: ByteArray, packet: CommonSendPacket?, callback: DeviceEventSource) =
        dispatchResponse(value, packet, callback)

    // ---- numbers -------------------------------------------------------------------------------

    /** [value] as [size] bytes, most significant first. */
    @JvmStatic
    fun intToBytes(value: Long, size: Int): List<Byte> {
        val out = ArrayList<Byte>(size)
        for (i in size - 1 downTo 0) out.add((value shr (8 * i)).toByte())
        return out
    }

    @JvmStatic fun intToBytes(value: Int, size: Int): List<Byte> = intToBytes(value.toLong(), size)
    @JvmStatic fun toByteList(value: Int, size: Int): List<Byte> = intToBytes(value.toLong(), size)

    /** Big-endian bytes to an unsigned number. */
    @JvmStatic
    fun bytesToLong(value: ByteArray): Long {
        var result = 0L
        for (b in value) result = (result shl 8) or (b.toLong() and 0xFF)
        return result
    }

    @JvmStatic fun readUInt32(value: ByteArray): Long = bytesToLong(value)
    @JvmStatic fun listToLong(value: ByteArray): Long = bytesToLong(value)
}
