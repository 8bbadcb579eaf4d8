/*
 * Runs a one-at-a-time request/response link over a DeviceMessageSender on its own handler thread,
 * with outgoing packets waiting in sendQueue and acknowledgements for incoming data waiting in
 * ackQueue. Callers queue work through addSendMsg, sendBigData or requestFileFrame. They feed
 * device bytes back through onDataReceived and onCharacteristicWritten, which classify those bytes
 * and post numbered messages to MessageHandler. The head of sendQueue stays in place until a
 * matching answer, a device result or spent retries removes it, and message 10 then sends the next
 * packet. Multi-packet transfers advance one sendBigData step per accepted answer, while incoming
 * 158/159 packets are assembled by a FileReceiver under a five-second timeout.
 */
package app.transfer

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import app.config.ByteConverter
import app.device.ble2.MedoDevice
import logging.Logger
import app.music.theory.KeyChecks
import midi.ChunkedDataSource
import midi.FileDataPacket
import app.preset.DeviceMessageParser
import app.preset.PresetSongParser
import com.garlavio.protocol.ChecksumUtil
import app.transport.DeviceMessageSender
import ble.transfer.CipherUtils
import ble.transfer.DeviceEventSource
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Subclasses supply the protocol-specific checks; parseErrorCode, matchesCurrentPacket and
 * onUnexpectedPacket are consulted only while handling non-answer packets in message 16.
 */
abstract class BlePacketSender(
    val server: DeviceMessageSender,
    val onParserCallback: DeviceEventSource
) : BasePacketSender() {

    /**
     * Packet most recently written from the head of sendQueue; sendNextPacket sets it, and message
     * 15 compares every answer against it to decide whether the answer belongs to it.
     */
    private var currentPacket: CommonSendPacket? = null
    /**
     * Ack packet most recently written by sendAckPacket; onCharacteristicWritten checks write
     * reports against it when the written bytes pass PacketParser.isSuccess.
     */
    private var pendingAckPacket: CommonSendPacket? = null

    /**
     * Holds the last answer that message 15 judged successful.
     */
    private var pendingBytes: ByteArray? = null

    /**
     * Holds the last non-answer packet seen by message 16; reset() clears it.
     */
    private var lastResponse: ByteArray? = null

    /**
     * Synchronized because addSendMsg runs on caller threads while the handler thread reads and
     * removes the head; only index 0 is ever sent.
     */
    private val sendQueue: MutableList<CommonSendPacket> = Collections.synchronizedList(ArrayList())
    /**
     * Acks queued by addAckPacket, sent head-first by message 17 and removed in removeSentPacket
     * once the write report settles their retries.
     */
    private val ackQueue: MutableList<CommonSendPacket> = Collections.synchronizedList(ArrayList())
    /**
     * Cleared by reset() together with both queues.
     */
    protected val pendingPackets = ConcurrentHashMap<Any, Any>()
    private val fileListener = FileListener()

    /**
     * Started at construction so its looper exists before the handler below is built; all handler
     * messages run on this one thread, one at a time.
     */
    private val messageThread = HandlerThread("msgThread").also { it.start() }
    private val messageHandler = MessageHandler(messageThread.looper).also {
        it.isSending = false
        it.isResending = false
        it.pendingIndex = 0
    }

    companion object {
        /**
         * Called for a write report: it records the reported bytes and status on the packet, and
         * if they are the very array last written, intentToResend arms the retry timer. Any other
         * report is not the awaited write, so sending is unblocked and message 10 is reposted.
         */
        private fun verifyWrittenPacket(
            sender: BlePacketSender,
            packet: CommonSendPacket,
            bytes: ByteArray,
            status: Int,
            isAck: Boolean
        ) {
            packet.sendValue(bytes, status)
            val written = packet.lastSentMsg
            // Same array instance as the last written message
            if (bytes == written?.value) {
                sender.intentToResend(packet, isAck)
                return
            }
            sender.messageHandler.isSending = false
            sender.messageHandler.removeMessages(10)
            sender.messageHandler.sendEmptyMessage(10)
        }

        /**
         * Drops a settled packet from its queue and restarts the matching pump: ack packets clear
         * isResending and repost 17, normal packets clear isSending and repost 10. Removing
         * pending messages of that kind first keeps at most one queued.
         */
        private fun removeSentPacket(isAck: Boolean, sender: BlePacketSender, packet: CommonSendPacket) {
            if (isAck) {
                sender.messageHandler.isResending = false
            } else {
                sender.messageHandler.isSending = false
            }
            if (isAck) sender.ackQueue.remove(packet) else sender.sendQueue.remove(packet)
            sender.messageHandler.removeMessages(if (isAck) 17 else 10)
            sender.messageHandler.sendEmptyMessage(if (isAck) 17 else 10)
        }
    }

    /**
     * Hands a received packet to the shared parser; answer is the packet it answers, or null when
     * message 15 found it unrelated to currentPacket.
     */
    open fun dispatchToParser(value: ByteArray, answer: CommonSendPacket?) {
        PacketParser.INSTANCE.dispatchResult(value, answer, onParserCallback)
    }

    abstract fun parseErrorCode(bytes: ByteArray): Int
    abstract fun matchesCurrentPacket(bytes: ByteArray): Boolean
    abstract fun onUnexpectedPacket(bytes: ByteArray)

    /**
     * Only classifies and hands off: packets starting with 0xFF must pass the checksum, then an
     * answer goes to the handler as message 15 and anything else as 16, so the reaction happens on
     * the handler thread. An empty array is dropped before any index is read.
     */
    fun onDataReceived(value: ByteArray) {
        if (value.isEmpty()) return
        if (value[0] == 0xFF.toByte()) {
            val headerOk = value[0] == 0xFF.toByte() || value[1] == 0x55.toByte()
            if (!headerOk) {
                Logger.writer.warn("Header 校验不通过")
                return
            }
            if (!ChecksumUtil.instance.verifyChecksum(value)) {
                Logger.writer.warn("数据校验不通过")
                return
            }
        }
        // Plain packets count as answers when PacketParser.isSuccess accepts them; cipher packets
        // count when CipherUtils.isAnswer does.
        val isOk = (!CipherUtils.isCipherPacket(value) && PacketParser.INSTANCE.isSuccess(value)) ||
            (CipherUtils.isCipherPacket(value) && CipherUtils.isAnswer(value))
        if (isOk) {
            Logger.writer.log("处理收到的应答消息：${sendQueue.size}")
            val message = Message.obtain()
            message.what = 15
            message.obj = value
            messageHandler.sendMessage(message)
        } else {
            Logger.writer.log("处理收到的非应答消息")
            val message = Message.obtain()
            message.what = 16
            message.obj = value
            messageHandler.sendMessage(message)
        }
    }

    /**
     * Advances a transfer one step per call, keyed on data.sentCount: -2 queues the opening
     * request, -1 queues the file header, and any other value queues the next chunk. Message 15
     * calls it again after each accepted answer, so no packet is built before the previous one is
     * answered. The ack-required flag picks between the command sets 3/12/13 and 156/158/159.
     */
    @Synchronized
    open fun sendBigData(command: Short, data: FileChunkReader) {
        Logger.writer.log("sendBigData")
        when (data.sentCount) {
            -2 -> {
                if (data.isAckRequired()) {
                    val packet = packSend(3, byteArrayOf(0x30), 5000L, 3, true)
                    packet.bigData = data
                    addSendMsg(packet, false)
                } else {
                    addSendMsg(packSend(156, ByteArray(0), 500L, 157, true), false)
                }
                // Moves the state from -2 to -1 so the next call sends the header.
                data.sentCount = data.sentCount + 1
            }
            -1 -> {
                val headerPayload = PresetSongParser.INSTANCE.encodeBigData(data) as List<Byte>
                // An empty header aborts the transfer with an exception before anything is queued.
                if (headerPayload.isEmpty()) throw Exception("文件头读取失败")
                // With acks required, the header's first byte is saved as the command that
                // prefixes every later chunk.
                if (data.isAckRequired()) data.command = headerPayload[0].toByte()
                val headerCmd: Short = if (data.isAckRequired()) 12 else 158
                val packet = packSend(headerCmd, headerPayload.toByteArray(), 500L, 0, true)
                packet.bigData = data
                addSendMsg(packet, false)
                // From 0 on, every call is a chunk call.
                data.sentCount = data.sentCount + 1
            }
            else -> {
                // A null or empty chunk queues nothing, so no answer arrives to trigger another
                // step.
                val temp = data.readNextChunk()
                if (!temp.isNullOrEmpty()) {
                    val sentTime = data.sentCount
                    Logger.writer.log("sentTime:$sentTime")
                    // Each chunk is prefixed by the bytes of sentCount and, with acks required, by
                    // data.command in front of those. For example, sentCount 5 and chunk [a, b]
                    // become [command, bytes of 5, a, b]; sentCount itself is not changed here.
                    temp.addAll(0, ByteConverter.intToByteList(sentTime))
                    if (data.isAckRequired()) temp.add(0, data.command)
                    val repeatCode: Short = if (data.isAckRequired()) 13 else 159
                    val packet = packSend(repeatCode, temp.toByteArray(), 2000L, 0, true)
                    packet.bigData = data
                    addSendMsg(packet, false)
                }
            }
        }
    }

    /**
     * Queues command 156 carrying the timestamp bytes at the tail of sendQueue, with a 500 ms
     * resend delay.
     */
    fun requestFileFrame(timestamp: Int) {
        val timeInfo = ByteConverter.intToByteList(timestamp)
        addSendMsg(packSend(156, timeInfo.toByteArray(), 500L, 157, true), false)
    }

    /**
     * Drops every queued packet and every pending handler message, including scheduled resends and
     * the receive timeout, then returns the flags to idle so the next addSendMsg can send at once.
     */
    open fun reset() {
        sendQueue.clear()
        ackQueue.clear()
        pendingPackets.clear()
        messageHandler.removeCallbacksAndMessages(null)
        messageHandler.isSending = false
        messageHandler.isResending = false
        messageHandler.pendingIndex = 0
        lastResponse = null
    }

    /**
     * addToHead puts the packet at index 0 so it goes out next; message 15 uses this to retry a
     * failed packet. Message 10 is reposted only when the queue holds just this packet or nothing
     * is in flight; otherwise the in-flight packet's completion posts it.
     */
    @Synchronized
    public override fun addSendMsg(pack: CommonSendPacket, addToHead: Boolean) {
        Logger.writer.log("addSendMsg")
        if (addToHead) {
            sendQueue.add(0, pack)
        } else {
            sendQueue.add(pack)
        }
        messageHandler.removeMessages(10)
        if (sendQueue.size == 1 || !messageHandler.isSending) {
            messageHandler.sendEmptyMessage(10)
        }
    }

    /**
     * Wraps the assembled command and content in a new CommonSendPacket stamped with the current
     * time. resendDelayTime becomes the wait between resends, and expectedError is stored on the
     * packet. The packet is not queued here.
     */
    override fun packSend(
        command: Short,
        content: ByteArray,
        resendDelayTime: Long,
        expectedError: Int,
        addToHead: Boolean
    ): CommonSendPacket {
        val payload = assemblePayload(command, content)
        val msgSource = ChunkedDataSource(payload.toByteArray())
        return CommonSendPacket(msgSource, null, null, false, resendDelayTime, expectedError, null, null, System.currentTimeMillis())
    }

    /**
     * Overwrites the last two bytes of value in place with the checksum, so every outgoing array
     * must reserve two trailing bytes for it; writePacket calls this just before a packet's first
     * write.
     */
    open fun writeChecksum(value: ByteArray, modifyHeader: Boolean) {
        val ckTemp = ChecksumUtil.instance.checksumBytes(value, modifyHeader)
        value[value.size - 2] = ckTemp[0].toByte()
        value[value.size - 1] = ckTemp[1].toByte()
    }

    /**
     * Arms a timed retry after a confirmed write. While the resend count is under 2 and the packet
     * wants resends, it bumps the count and posts 12 (18 for acks) after resendDelay, which gives
     * at most two resends. A packet that wants no resend is removed at once. With retries spent,
     * the packet is removed after one more resendDelay, and a send timeout is reported only if it
     * still heads sendQueue.
     */
    fun intentToResend(obj: CommonSendPacket, isAck: Boolean) {
        Logger.writer.log("intentToResend")
        // Any earlier retry of the same kind is cancelled first so only one timer runs per queue.
        messageHandler.removeMessages(if (isAck) 18 else 12)
        // A packet never written has no lastSentMsg and counts as 0 resends.
        val resendTime = obj.lastSentMsg?.resendTime ?: 0
        if (resendTime < 2 && obj.shouldResend()) {
            val message = Message.obtain()
            messageHandler.removeMessages(if (isAck) 18 else 12)
            obj.lastSentMsg?.let { it.resendTime = (obj.lastSentMsg?.resendTime ?: 0) + 1 }
            val tag = if (isAck) "Ack" else ""
            Logger.writer.log("intentToResend：超时重发 $tag：${obj.lastSentMsg?.resendTime}")
            message.what = if (isAck) 18 else 12
            message.obj = obj
            messageHandler.sendMessageDelayed(message, obj.resendDelay)
            return
        }
        Logger.writer.log("intentToResend：不重发 发送下一条 resendTime：${obj.lastSentMsg?.resendTime}-----isNeedResend:${obj.shouldResend()}")
        if (!obj.shouldResend()) {
            removeSentPacket(isAck, this, obj)
            return
        }
        // Out of retries: report a timeout if the packet still heads the queue, then move on
        messageHandler.postDelayed({
            if (sendQueue.size > 0 && sendQueue[0] == obj) {
                onParserCallback.onSendTimeout(PacketParser.INSTANCE.parseStatus(obj.values.bytes), (-1).toByte())
            }
            removeSentPacket(isAck, this, obj)
        }, obj.resendDelay)
    }

    /**
     * Routes a write report: bytes that PacketParser.isSuccess accepts are treated as an ack write
     * and checked against pendingAckPacket, and other bytes are checked against currentPacket.
     * With no current packet, sending is simply unblocked so the queue keeps moving.
     */
    fun onCharacteristicWritten(value: ByteArray, status: Int) {
        Logger.writer.log("onCharacteristicWrote")
        if (PacketParser.INSTANCE.isSuccess(value)) {
            pendingAckPacket?.let { packet ->
                verifyWrittenPacket(this, packet, value, status, true)
            }
        } else {
            currentPacket?.let { packet ->
                verifyWrittenPacket(this, packet, value, status, false)
            } ?: run {
                messageHandler.isSending = false
                messageHandler.removeMessages(10)
                messageHandler.sendEmptyMessage(10)
            }
        }
    }

    /**
     * Forwards FileReceiver events to the parser callback: a file's start as received, its end as
     * the big data completed. finishFile always returns 0.
     */
    private inner class FileListener : FileReceiver.FileCallback {
        override fun finishFile(command: Int, file: File): Int {
            onParserCallback.onBigDataCompleted(command, file)
            return 0
        }

        override fun startFile(command: Int, file: File) {
            onParserCallback.onFileReceived(command, file)
        }

        /**
         * Progress is passed through with the byte cursor and total length unchanged.
         */
        override fun reportProgress(command: Int, file: File, cursor: Long, length: Long) {
            onParserCallback.onFileProgress(command, file, cursor, length)
        }
    }

    /**
     * Runs on msgThread and drives the send pipeline. isSending keeps one normal packet in flight,
     * and isResending does the same for acks. largeFileReceiver holds an incoming file from its
     * 158 header through its 159 chunks.
     */
    private inner class MessageHandler(looper: Looper) : Handler(looper) {
        var isSending = false
        var isResending = false
        var pendingIndex = 0
        private var largeFileReceiver: FileReceiver? = null

        /**
         * First write of a packet: the checksum is stamped into its bytes, and lastSentMsg points
         * at the same values object, so verifyWrittenPacket can later recognise the write report
         * by array identity.
         */
        @Synchronized
        fun writePacket(packet: CommonSendPacket, withReceiveResponse: Boolean) {
            writeChecksum(packet.values.bytes, true)
            packet.lastSentMsg = packet.values
            server.sendPacket(packet.values.bytes)
            onWriteComplete(packet.values.bytes, withReceiveResponse)
        }

        /**
         * Does nothing here; writePacket and resendPacket call it with the written bytes and the
         * ack flag.
         */
        fun onWriteComplete(value: ByteArray, isAck: Boolean) = Unit

        /**
         * Rewrites pendingAckPacket unless an ack write is marked in progress; message 18 clears
         * isResending first, so a timed retry always passes this guard.
         */
        fun resendAckPacket() {
            Logger.writer.log("resendACKPacketLastMsg")
            if (isResending) {
                Logger.writer.log("resendACKPacketLastMsg 消息发送中，暂时不发送下一条")
                return
            }
            val packet = pendingAckPacket
            if (packet != null) {
                isResending = true
                Logger.writer.log("resendACKPacketLastMsg 重发数据")
                resendPacket(packet, true)
            }
        }

        /**
         * Rewrites currentPacket unless a write is marked in progress; message 12 clears isSending
         * first so its timed retry gets through.
         */
        @Synchronized
        fun resendLastPacket() {
            Logger.writer.log("resendPacketLastMsg")
            if (isSending) {
                Logger.writer.log("消息发送中，暂时不发送下一条")
                return
            }
            val packet = currentPacket
            if (packet != null) {
                isSending = true
                Logger.writer.log("resendPacketLastMsg 重发数据")
                resendPacket(packet, false)
            }
        }

        /**
         * Writes the stored bytes of lastSentMsg again unchanged, with the checksum from the first
         * write; nothing is sent if the packet has no lastSentMsg.
         */
        fun resendPacket(packet: CommonSendPacket, isAck: Boolean) {
            packet.lastSentMsg?.value?.let { data ->
                onWriteComplete(data, isAck)
                server.sendPacket(data)
            }
        }

        /**
         * Builds an ack of the form [command, status bytes of the received packet, 0], marks it as
         * an ack with no resend delay, and queues it for message 17. For example, command 0 with
         * status bytes s1 s2 gives [0, s1, s2, 0] before buildPacket wraps it.
         */
        fun addAckPacket(receiveValues: ByteArray, command: Byte) {
            val buffer = ArrayList<Byte>()
            buffer.add(command)
            buffer.addAll(PacketParser.INSTANCE.sliceStatusBytes(receiveValues).toList())
            buffer.add(0.toByte())

            val ackPacket = buildPacket(buffer.toByteArray())
            ackPacket.isAck = true
            ackPacket.resendDelay = 0L
            val bytes = ackPacket.values.bytes
            // The hex dump only feeds the log line, with each byte as two upper-case hex digits.
            val hexBuilder = StringBuffer()
            hexBuilder.append("byte length: " + bytes.size + "---data:")
            for (b in bytes) {
                val hex = String.format("%02X", b)
                hexBuilder.append(hex)
                hexBuilder.append(" ")
            }
            Logger.writer.log("ack ------------addPackage:$hexBuilder")
            ackQueue.add(ackPacket)
            sendEmptyMessage(17)
        }

        /**
         * Writes the head of ackQueue without removing it; removeSentPacket removes it once
         * retries settle. Does nothing when ackQueue is empty.
         */
        @Synchronized
        fun sendAckPacket() {
            if (ackQueue.size <= 0) return
            Logger.writer.log("sendAckPacket")
            val packet = ackQueue[0]
            isResending = true
            pendingAckPacket = packet
            writePacket(packet, true)
        }

        /**
         * Sends the head of sendQueue only when every gate passes. While the connection id is 0 it
         * polls again every second, and for the device subclass checked below it polls every 800
         * ms until the status check passes. It returns while a packet is in flight. The head stays
         * queued until an answer, a result or spent retries removes it.
         */
        @Synchronized
        fun sendNextPacket() {
            if (server.connectionId == 0L) {
                postDelayed({ sendNextPacket() }, 1000L)
                return
            }

            if (server is MedoDevice && !KeyChecks.INSTANCE.isHighNote(server.status)) {
                Logger.writer.log("轨道切换中，暂时不发送下一条")
                postDelayed({ sendNextPacket() }, 800L)
                return
            }
            if (isSending) {
                Logger.writer.log("消息发送中，暂时不发送下一条")
                return
            }
            if (sendQueue.size > 0) {
                Logger.writer.log("sendPacket")
                val packet = sendQueue[0]
                isSending = true
                currentPacket = packet
                writePacket(packet, false)
            } else {
                // An empty queue leaves sending idle until addSendMsg posts 10 again.
                isSending = false
            }
        }

        // 10: send next, 12: resend, 15: answer, 16: non-answer, 17: send ack, 18: resend ack, 1001: receive timeout
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                10 -> sendNextPacket()
                12 -> {
                    // Clearing isSending lets resendLastPacket through its guard for this timed
                    // retry.
                    removeMessages(12)
                    isSending = false
                    resendLastPacket()
                }
                15 -> {
                    val receiveValues = msg.obj as ByteArray
                    // Answers are matched to currentPacket first. Plain packets compare the
                    // received command bytes with the status bytes of the sent packet, while 0xF0
                    // packets compare CipherUtils command bytes. An unmatched answer goes to the
                    // parser with no packet and leaves the queue untouched.
                    if (!isAckHeader(receiveValues)) {
                        val receiveCommand = PacketParser.INSTANCE.sliceCommandBytes(receiveValues)
                        val expectedCommand = PacketParser.INSTANCE.sliceStatusBytes(currentPacket?.values?.bytes ?: ByteArray(0))
                        if (!receiveCommand.contentEquals(expectedCommand)) {
                            Logger.writer.log("收到的应答不是发送数据的回应")
                            dispatchToParser(receiveValues, null)
                            return
                        }
                    } else if (!CipherUtils.responseCommandBytes(receiveValues).contentEquals(CipherUtils.commandBytes(currentPacket?.values?.bytes ?: ByteArray(0)))) {
                        Logger.writer.log("收到的应答不是发送数据的回应")
                        dispatchToParser(receiveValues, null)
                        return
                    }
                    currentPacket?.answerValue = receiveValues
                    // A matched answer cancels the pending timed resend.
                    removeMessages(12)
                    // Success is judged by CipherUtils for 0xF0 packets and by the checksum check
                    // for the others.
                    val isSuccess = if (isAckHeader(receiveValues))
                        CipherUtils.isSuccess(receiveValues)
                    else
                        PacketParser.INSTANCE.isChecksumValid(receiveValues)
                    if (isSuccess) {
                        isSending = false
                        currentPacket?.let { packet ->
                            sendQueue.remove(packet)
                            removeMessages(10)
                            val dr = packet.bigData
                            // A finished transfer either completes here, as a FileDataPacket is
                            // reported sent and the queue moves on, or waits for the device's
                            // result packet, which message 16 turns into the callback and the next
                            // send.
                            if (dr != null && dr.isFinished) {
                                Logger.writer.log("文件发送完成")
                                if (dr is FileDataPacket) {
                                    sendEmptyMessage(10)
                                    onParserCallback.onFileSent(dr.fileType, dr.filePath)
                                } else {
                                    Logger.writer.log("等下位机处理完成后，再回调文件发送完成")
                                }
                            } else if (packet.bigData != null) {
                                Logger.writer.log("文件发送")
                                sendBigData(packet.command ?: 0, packet.bigData!!)
                            } else {
                                Logger.writer.log("消息发送成功，收到回应")
                                sendEmptyMessage(10)
                                dispatchToParser(receiveValues, currentPacket)
                            }
                        }
                        pendingBytes = receiveValues
                    } else if (currentPacket != null) {
                        isSending = false
                        currentPacket?.let { packet ->
                            Logger.writer.log("应该失败，重传:${packet.values.resendTime} ---${packet.values}")
                            // A failed answer is retried by putting the same packet back at the
                            // head. Once its resend count exceeds 2 it is dropped, reported to the
                            // parser and, for transfers, reported as a failed file with code -1.
                            if (packet.values.resendTime > 2) {
                                removeMessages(12)
                                dispatchToParser(receiveValues, currentPacket)
                                sendQueue.remove(packet)
                                packet.bigData?.let { dr ->
                                    onParserCallback.onFileSendFailed(dr.fileType, dr.filePath, -1)
                                }
                                currentPacket = null
                                removeMessages(10)
                                sendEmptyMessage(10)
                                return
                            }
                            Log.d("xxxxxxxxxxx", "开始重发")
                            sendQueue.remove(packet)
                            removeMessages(10)
                            if (packet.bigData != null) {
                                addSendMsg(packet, true)
                            } else {
                                addSendMsg(packet, true)
                            }
                            sendEmptyMessage(10)
                        }
                    } else {
                        // With no currentPacket the answer is only parsed and the queue is pumped.
                        isSending = false
                        dispatchToParser(receiveValues, currentPacket)
                        removeMessages(10)
                        sendEmptyMessage(10)
                    }
                }
                16 -> {
                    Logger.writer.log("处理非应答消息")
                    val receiveValues = msg.obj as ByteArray
                    // Any non-answer packet cancels a pending ack resend.
                    removeMessages(18)
                    lastResponse = receiveValues
                    val msgType = PacketParser.INSTANCE.parseStatus(receiveValues)
                    // Status 158 opens a new FileReceiver, replacing any earlier one; 159 feeds
                    // data to it, and a completed file frees the send queue.
                    if (msgType == 158.toShort() || msgType == 159.toShort()) {
                        Logger.writer.log("收到大文件数据")
                        if (msgType == 158.toShort()) {
                            largeFileReceiver = FileReceiver(receiveValues, fileListener)
                        } else {
                            if (largeFileReceiver == null) {
                                Logger.writer.error("没有收到文件头？")
                            } else {
                                largeFileReceiver?.onDataReceived(receiveValues)
                                if (largeFileReceiver?.isComplete() == true) {
                                    currentPacket?.let { sendQueue.remove(it) }
                                    isSending = false
                                    removeMessages(10)
                                    sendEmptyMessage(10)
                                }
                            }
                        }
                        // The five-second receive timer restarts on each 158/159 packet while the
                        // file is incomplete, so message 1001 fires only after five seconds
                        // without further file data.
                        removeMessages(1001)
                        if (largeFileReceiver?.isComplete() != true) {
                            val errMsg = Message.obtain()
                            errMsg.what = 1001
                            errMsg.obj = currentPacket
                            sendMessageDelayed(errMsg, 5000L)
                        }
                        // Every 158/159 packet is acknowledged with command 0.
                        addAckPacket(receiveValues, 0.toByte())
                    } else {
                        // While a transfer is in flight, a packet that matchesCurrentPacket
                        // accepts is its final result. Longer than 8 bytes it carries an error
                        // code, where 0 means sent; otherwise it counts as sent only if the reader
                        // is finished, else as failed with -1.
                        currentPacket?.bigData?.let { reader ->
                            if (matchesCurrentPacket(receiveValues) && currentPacket?.bigData != null) {
                                Logger.writer.log("发送数据结果")
                                currentPacket?.let { sendQueue.remove(it) }
                                isSending = false
                                removeMessages(10)
                                sendEmptyMessage(10)
                                if (receiveValues.size > 8) {
                                    val errCode = parseErrorCode(receiveValues)
                                    if (errCode != 0) {
                                        onParserCallback.onFileSendFailed(reader.fileType, reader.filePath, errCode)
                                    } else {
                                        onParserCallback.onFileSent(reader.fileType, reader.filePath)
                                    }
                                } else if (currentPacket?.bigData != null && currentPacket?.bigData?.isFinished == true) {
                                    onParserCallback.onFileSent(reader.fileType, reader.filePath)
                                } else {
                                    onParserCallback.onFileSendFailed(reader.fileType, reader.filePath, -1)
                                }
                                return
                            }
                        }
                        // Other packets go to the subclass hook, then are checked as the awaited
                        // response to currentPacket.
                        onUnexpectedPacket(receiveValues)
                        if (DeviceMessageParser.INSTANCE.isValidResponse(currentPacket, receiveValues)) {
                            val command = currentPacket?.receiveCommand?.toShort()
                            val resultStatus = PacketParser.INSTANCE.parseStatus(receiveValues).toInt()
                            val curCommand = currentPacket?.receiveCommand?.toShort()
                            val curStatus = ByteConverter.bytesToShort(CipherUtils.commandBytes(receiveValues)).toInt()
                            Logger.writer.log("收到期望的数据了，取消获取的超时发送，并发送下一条消息:$command--$resultStatus --$curCommand --$curStatus ")
                            if (currentPacket?.bigData != null) {
                                // The file size is parsed from the bytes after the first six and
                                // before the last two; a positive size is stored as the transfer's
                                // buffer size before the transfer advances.
                                val fileSize = DeviceMessageParser.INSTANCE.parseFileSize(receiveValues.toList().subList(6, receiveValues.size - 2).toByteArray())
                                if (fileSize > 0) {
                                    currentPacket!!.bigData!!.bufferSize = fileSize
                                }
                                sendBigData(0, currentPacket!!.bigData!!)
                            }
                            // The awaited response completes currentPacket: its resend is
                            // cancelled and the queue advances.
                            removeMessages(12)
                            currentPacket?.let { sendQueue.remove(it) }
                            isSending = false
                            removeMessages(10)
                            sendEmptyMessage(10)
                        } else if (DeviceMessageParser.INSTANCE.isValidPacket(receiveValues)) {
                            Logger.writer.log("收到无需响应的数据，解析即可")
                            addAckPacket(receiveValues, 0.toByte())
                        } else {
                            Logger.writer.log("收到无需响应的数据，解析即可")
                        }
                    }
                }
                17 -> sendAckPacket()
                // Clears isResending so resendAckPacket can rewrite pendingAckPacket.
                18 -> {
                    removeMessages(18)
                    isResending = false
                    resendAckPacket()
                }
                // Reached when five seconds pass after the last 158/159 packet and the file is
                // still incomplete.
                1001 -> {
                    Logger.writer.error("接收数据出错，也没收到下位机返回的错误信息")
                    onParserCallback.onReceiveTimeout()
                }
                else -> Logger.writer.warn("BleSender", "handler 未处理消息")
            }
        }
    }

    /**
     * A first byte of 0xF0 selects the CipherUtils paths in message 15; an empty array would throw
     * here, but onDataReceived never forwards one.
     */
    fun isAckHeader(value: ByteArray): Boolean = value[0] == 0xF0.toByte()
}
