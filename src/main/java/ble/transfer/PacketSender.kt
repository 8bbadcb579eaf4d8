/*
 * Runs a one-at-a-time request queue over a device link. Packets wait in sendQueue, and the
 * handler thread sends the head. The head stays as currentPacket until a matching ack, an expected
 * reply, a cancel or the end of its retries removes it. Incoming frames enter handleReceivedData
 * and are posted to the same handler as message 15 (acks) or 16 (other data), so most queue
 * changes run on that one thread. Large files go out through sendBigData as a header, then one
 * chunk per ack. Incoming files are built up in a BaseReceiveTask that reports through
 * fileCallback.
 */
package ble.transfer

import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.drum2.DrumDevice
import app.drum2.DrumDeviceController
import app.midi.MidiDeviceConnection
import app.midi.MidiParser
import app.transfer.CommonSendPacket
import app.transfer.FileChunkReader
import app.transport.BleDeviceBase
import app.transport.DeviceMessageSender
import midi.ChunkedDataSource
import midi.FileDataPacket
import device.protocol.FileHeaderReader
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import logging.Logger

/**
 * 抽象数据包发送器
 */
abstract class PacketSender(
    val server: DeviceMessageSender,
    val onParserCallback: DeviceEventSource
) {
    /** 待发送的数据包队列 */
    val sendQueue = Collections.synchronizedList(ArrayList<CommonSendPacket>())
    
    val pendingPackets = ConcurrentHashMap<Any, Any>()

    /** 文件请求计数 */
    var requestCount: Int = 0
    /** 当前正在发送的包 */
    var currentPacket: CommonSendPacket? = null
    /** 最近收到的非应答数据 */
    var receivedBytes: ByteArray? = null
    /** 最近收到的应答 */
    var lastResponse: ByteArray? = null
    /** 上次更新大文件发送进度的时间，用来给上层更新进度 */
    var lastProgressTime: Long = 0

    /** 文件接收监听 */
    open val fileCallback: BaseReceiveTask.FileListener = object : BaseReceiveTask.FileListener {
        // Reports the finished file, resets requestCount and drops pendingCallback, so the next
        // ackCommand header frame starts a fresh BaseReceiveTask; the returned 0 is constant.
        override fun onReceiveComplete(mapKey: Int, file: File): Int {
            onParserCallback.onFileReceived(mapKey, file)
            requestCount = 0
            sendHandler.pendingCallback = null
            return 0
        }

        // Only forwards the failure; requestCount and pendingCallback are left as they are, and
        // cancelReceiveBigData clears pendingCallback itself after calling this.
        override fun onReceiveFailed(mapKey: Int, file: File, msg: String) {
            onParserCallback.onFileReceiveFailed(mapKey, file, msg)
        }

    }

    /** 消息处理线程 */
    val handlerThread = HandlerThread("msgThread")
    /**
     * Assigned in init once handlerThread is running; because it is bound to that thread's Looper,
     * every handleMessage case and every posted runnable runs serially on msgThread.
     */
    val sendHandler: SendHandler

    companion object {
        /**
         * Chunk sizes in sendFile are multiples of this: 8 * 16 = 128 bytes by default, 8 * 32 =
         * 256 bytes when the server is a MidiDeviceConnection.
         */
        const val BUFFER_SIZE = 8

        /**
         * The form the Java callers use for a call with default arguments: mask bit 2 leaves
         * isResendFirst at its default, false.
         */
        @JvmStatic
        fun `addSendMsg$default`(sender: PacketSender, pack: CommonSendPacket, isResendFirst: Boolean, mask: Int, marker: Any?) {
            sender.addSendMsg(pack, if (mask and 2 != 0) false else isResendFirst)
        }

        @JvmStatic
        fun addSendMsg(sender: PacketSender, pack: CommonSendPacket, isResendFirst: Boolean, mask: Int, marker: Any?) {
            `addSendMsg$default`(sender, pack, isResendFirst, mask, marker)
        }
    }

    /**
     * Receives frames that are not handled as file-protocol traffic: standard MIDI status messages
     * and any frame whose command is neither ackCommand nor sendCommand; isLastPackage is true
     * when the server is a BleDeviceBase.
     */
    abstract fun writeBytes(
        value: ByteArray, isLastPackage: Boolean, currentPacket: CommonSendPacket?
    )

    /**
     * The busy flag is the gate that keeps one queued packet in flight: sendNextPacket and
     * resendLastPacket return early while it is set, and every completion path clears it before
     * posting message 10.
     */
    inner class SendHandler(looper: Looper) : Handler(looper) {
        /** 是否正在发送 */
        var busy: Boolean = false
        /** 未使用 */
        var state: Int = 0
        /** 接收大文件中的 */
        var pendingCallback: BaseReceiveTask? = null

        @Synchronized
        fun writePacket(packet: CommonSendPacket, isLastPackage: Boolean) {
            // Recording values as lastSentMsg lets writeRetry resend the same bytes and lets
            // handleWriteResult recognise the write echo; isFileRequest is false unless a subclass
            // overrides it, so requestCount stays 0 by default.
            packet.lastSentMsg = packet.values
            server.sendPacket(packet.values.bytes)
            onPacketSending(packet.values.bytes, isLastPackage)
            if (isFileRequest(packet.values.bytes)) {
                Logger.debug("addPackageToBLE isRequestFileMsg")
                requestCount++
            }
        }

        // Runs on message 12 after handleMessage has cleared busy; it re-sends currentPacket's
        // last bytes without touching the queue, and does nothing if there is no current packet.
        @Synchronized
        fun resendLastPacket() {
            Logger.debug("resendPacketLastMsg")
            if (busy) {
                Logger.debug("消息发送中，暂时不发送下一条")
                return
            }
            val packet = currentPacket ?: return

            busy = true
            Logger.debug("resendPacketLastMsg 重发数据")
            writeRetry(packet, false)
        }

        // Raises lastSentMsg.retryCount, which resendPacket compares with 3 to bound timed
        // resends; nothing is sent if lastSentMsg or its bytes are null, and onPacketSending runs
        // before the send here but after it in writePacket.
        fun writeRetry(pack: CommonSendPacket, isLastPackage: Boolean ) {
            pack.lastSentMsg?.let {
                it.retryCount = it.retryCount + 1
                it.bytes?.let { byteArray ->
                    onPacketSending(byteArray, isLastPackage)
                    server.sendPacket(byteArray)
                }
            }
        }

        @Synchronized
        fun sendNextPacket() {
            // While connectionId is 0 the queue is held, and message 10000 polls again one second
            // later; removing pending 10000s first keeps only one poll outstanding.
            if (server.connectionId == 0L) {
                this.removeMessages(10000)
                val message = Message.obtain()
                message.what = 10000
                this.sendMessageDelayed(message, 1000)
                return
            }
            if (busy) {
                Logger.debug("消息发送中，暂时不发送下一条")
                return
            } else if (sendQueue.isNotEmpty()) {
                Logger.debug("sendPacket")
                // The head is read, not removed: it leaves sendQueue only when acked, answered,
                // cancelled or given up, and busy stays true until then so later message 10s
                // return early.
                val packet = sendQueue.getOrNull(0)
                packet?.let {
                    busy = true
                    currentPacket = packet
                    writePacket(it, false)
                }
            } else {
                busy = false
            }
        }

        // Message codes: 10 and 10000 send the next packet, 12 is the resend timeout, 15 an
        // incoming ack, 16 other incoming data, 19 cancels a file receive and 20 cancels a file
        // send.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                10 -> { sendNextPacket() }
                12 -> {
                    removeMessages(12)
                    busy = false
                    resendLastPacket()
                }
                15 -> {
                    handleAckMessage(msg)
                }

                10000 -> { sendNextPacket() }
                20 -> { cancelSendBigData() }
                19 -> { cancelReceiveBigData() }
                16 -> { handleDataMessage(msg) }
                else -> {
                    Logger.warn("handler 未处理消息")
                }
            }
        }
    }

    init {
        // The thread must be started before its looper is read; HandlerThread.getLooper waits
        // until the looper exists, so the constructor can block briefly here.
        handlerThread.start()
        val looper = handlerThread.looper
        sendHandler = SendHandler(looper)
        sendHandler.apply {
            busy = false
            state = BluetoothGatt.GATT_SUCCESS
        }
    }

    /**
     * Hands the write result to the packet, and when the written bytes equal its last sent bytes,
     * arms the timed resend through resendPacket.
     */
    private fun handleWriteResult(
        packet: CommonSendPacket,
        value: ByteArray?,
        status: Int,
        isLastPackage: Boolean
    ) {
        packet.sendValue(value, status)
        if (Arrays.equals(value, packet.lastSentMsg?.bytes)) {
            resendPacket(packet, isLastPackage)
        }
    }


    /**
     * With a packet in flight, the write confirmation only arms the resend timer and the queue
     * waits for an ack; with none, a final write frees the handler and asks for the next packet.
     */
    fun onCharacteristicWritten(value: ByteArray, status: Int, isLastPackage: Boolean) {
        Logger.debug("onCharacteristicWrote")
        currentPacket?.let { packet ->
            handleWriteResult(packet, value, status, false)
        } ?: kotlin.run {
            if (isLastPackage) {
                sendHandler.busy = false
                sendHandler.removeMessages(10)
                sendHandler.sendEmptyMessage(10)
            }
        }
    }

    /** 数据写出时的回调，默认不处理 */
    open fun onPacketSending(value: ByteArray, isLastPackage: Boolean) {

    }

    /**
     * Called with pack set to the matched packet for answered requests and with null for acks that
     * match no request.
     */
    open fun deliverResponse(value: ByteArray, pack: CommonSendPacket?) {
        CipherUtils.dispatchResponse(value, pack, onParserCallback)
    }

    /**
     * May be called from the transport's callback thread; posting to sendHandler moves all parsing
     * onto msgThread. Empty frames are dropped, and for drum devices a frame must start with 0xF0,
     * while other servers accept any first byte.
     */
    open fun handleReceivedData(value: ByteArray) {
        if (value.isEmpty()) {
            return
        }
        if (value[0] != 0xf0.toByte() && (server is DrumDevice || server is DrumDeviceController)) {
            Logger.debug("Header 校验不通过")
            return
        }

        if (CipherUtils.isAckMessage(value)) {
            Logger.debug("处理收到的应答消息：${sendQueue.size}")
            val message = Message.obtain()
            message.what = 15
            message.obj = value
            sendHandler.sendMessage(message)
        } else {
            Logger.debug("处理收到的非应答消息")
            val message = Message.obtain()
            message.what = 16
            message.obj = value
            sendHandler.sendMessage(message)
        }
    }

    /**
     * Reports the packet's command byte with a fixed result of -1.
     */
    open fun notifyPacketFailed(packet: CommonSendPacket) {
        onParserCallback.onSendFailed(
            CipherUtils.getCommand(packet.values.bytes), -1
        )
    }

    open fun onAckRequired(receiveValues: ByteArray, ackType: Byte, sentSuccessfully: Boolean, status: Int) {
        // Bytes 10..13 of the received frame are echoed back in the ack when the frame is at least
        // 14 bytes long. The status argument is passed on to sendAck.
        sendAck(receiveValues, ackType, if (receiveValues.size >= 14) {
                byteArrayOf(
                    receiveValues[10], receiveValues[11], receiveValues[12], receiveValues[13]
                )
            } else {
                null
            }, status
        )
    }

    /**
     * Ack body is [ackType][message id of the received frame][status][optional extra bytes];
     * status is cut to its low byte, so 6 becomes 0x06 and 256 becomes 0x00. The ack goes straight
     * to server.sendPacket, bypassing sendQueue, so it never waits on busy and is never retried.
     */
    open fun sendAck(receiveValues: ByteArray, ackType: Byte, byteArray: ByteArray?, status: Int = 0) {
        val body = ArrayList<Byte>()
        body.add(ackType)
        body.addAll(CipherUtils.getMessageId(receiveValues).toList())
        body.add(status.toByte())
        if (byteArray != null && byteArray.isNotEmpty()) {
            body.addAll(byteArray.toList())
        }
        val pa = CipherUtils.buildPacket(body.toByteArray(), deviceAddress)

        var bytes = pa.values.bytes
        // Hex dump for the log only, e.g. bytes F0 01 become "F0 01 ".
        val sb = StringBuffer()
        sb.append("byte length: " + bytes.size + "---data:")
        bytes.let {
            for (b in it) {
                val hex = String.format("%02X", b)
                sb.append(hex).append(" ")
            }
        }

        Logger.debug("ack ------------addPackage:" + sb)

        server.sendPacket(pa.values.bytes)
    }

    /**
     * Called once to start a file and again from handleAckMessage after each accepted ack, so at
     * most one header or chunk of a transfer is queued at a time. A sentCount of -2 selects the
     * header stage.
     */
    open fun sendBigData(command: Short, data: FileChunkReader) {
        Logger.debug("sendBigData")
        val count = data.sentCount
        if (count == -2) {
            // An empty header aborts the transfer with an exception before anything is queued.
            val headerData = FileHeaderReader.readHeader(data)
            headerData.takeIf { it.isNotEmpty() } ?: let {
                throw Exception("文件头读取失败")
            }
            // Both header forms keep data in bigData, which is how handleAckMessage recognises
            // file packets and continues the transfer.
            val pac = if (data.isAckRequired) {
                CommonSendPacket(ChunkedDataSource(headerData.toByteArray()), null, null, false, 2000L, 0, null, null, System.currentTimeMillis()).apply {
                    bigData = data
                }
            } else {
                CipherUtils.buildCommandPacket(ackCommand, headerData.toByteArray(), 2000, address = deviceAddress).apply {
                    bigData = data
                }
            }
            addSendMsg(pac)
            // Moves sentCount off -2 (to -1), so the call after the header's ack reads the first
            // chunk instead of sending the header again.
            data.sentCount++
            if (data is FileDataPacket) {
                data.headerPending = false
            }
            return
        } else {
            // A chunk frame is built as [command or file type][4-byte index][4-byte
            // checksum][payload]; each insert shifts the earlier ones, e.g. index at 0, checksum
            // at 4, then the type byte at 0.
            val bytes = data.readNextChunk()
            bytes.takeIf {
                !it.isNullOrEmpty()
            }?.let {
                val count = data.sentCount
                val body = ArrayList<Byte>()

                if (data.isAckRequired) {
                    body.addAll(it.toList())
                } else {
                    // Without acks the payload is transformed by encodeData, but the checksum
                    // below is still summed over the raw chunk bytes.
                    body.addAll(CipherUtils.encodeData(it.toByteArray()))
                }
                Logger.debug("sentTime:$count")
                // The index written is sentCount as it stands after readNextChunk, in 4 bytes from
                // intToBytes.
                val counts = CipherUtils.intToBytes(count, 4)

                body.addAll(0, counts)
                // Sum of the unsigned payload bytes kept to the low 28 bits, e.g. a chunk 10 FF
                // gives 16 + 255 = 271 (0x10F).
                val sumResult = it.fold(0) { acc, byte -> acc + byte.toUByte().toInt() }

                val checkSu =(sumResult and 0x0FFFFFFF)
                Logger.debug("checkSum:$checkSu")

                body.addAll(4, CipherUtils.intToBytes(checkSu, 4))

                if (data.isAckRequired) {
                    body.add(0, data.command)
                } else {
                    body.add(0, data.fileType.toByte())
                }
                // Ack-required transfers use fileCommand, the others sendCommand; 1500 is passed
                // where the header used 2000.
                var pac = CipherUtils.buildCommandPacket(
                    if (data.isAckRequired) {
                        fileCommand
                    } else {
                        sendCommand
                    }, body.toByteArray()
                    , 1500, address = deviceAddress
                )

                pac.bigData = data
                addSendMsg(pac)
                // Progress is reported at most once per 500 ms, but the final chunk, where
                // wroteLength reaches totalLength, is always reported.
                if (System.currentTimeMillis() - lastProgressTime > 500
                    || data.wroteLength == data.totalLength
                ) {
                    lastProgressTime = System.currentTimeMillis()
                    onParserCallback.onSendProgress(
                        data.fileType, data.filePath, data.wroteLength,
                        data.totalLength
                    )
                }
                // If the reader flags a pending header after this chunk, sentCount goes back to -2
                // so the call after the next ack sends a header first.
                if (data is FileDataPacket) {
                    if (data.headerPending) {
                        data.sentCount = -2
                        data.headerPending = false
                        return
                    }
                }

            } ?: run {

                // An empty read queues nothing. For an unfinished ack-required transfer it retries
                // at once through recursion, after rewinding to the header stage if one is
                // pending. Otherwise the transfer stops here and waits for the next ack or cancel.
                if (data.isAckRequired && !data.isFinished) {
                    Logger.debug("sendBigData takeBytes ${bytes?.size}")
                    if (data is FileDataPacket) {
                        if (data.headerPending) {
                            data.sentCount = -2
                            data.headerPending = false
                        }
                    }
                    sendBigData(command, data)
                }
            }
        }
    }

    /**
     * Ack-required files use a FileDataPacket reader, others a plain FileChunkReader; both start
     * at offset 0 with sentCount -2, so the first sendBigData call sends the header.
     */
    open fun sendFile(
        fileType: Int,
        filePath: String,
        fileName: String,
        isAckRequired: Boolean
    ) {
        var chunksize =BUFFER_SIZE * 16
        if (server is MidiDeviceConnection){
            chunksize = BUFFER_SIZE * 32
        }
        val data: FileChunkReader =  if (isAckRequired) {
            FileDataPacket(filePath, fileType, isAckRequired, fileName, 0, chunksize, false)
        } else {
            FileChunkReader(filePath, fileType, isAckRequired, fileName, 0, chunksize, false)
        }
        data.sentCount = -2
        Logger.debug("sendFileData")
        sendBigData(fileCommand, data)
    }

    abstract val ackCommand: Short

    abstract val sendCommand: Short

    abstract val fileCommand: Short

    abstract val retryCommand: Short

    /**
     * Drops every queued packet and every pending handler message and runnable, including resend
     * timers, the 5-second send-cancel timer and resendPacket's delayed give-up.
     */
    fun clearQueues() {
        sendQueue.clear()
        pendingPackets.clear()
        sendHandler.removeCallbacksAndMessages(null)

        sendHandler.busy = false
        sendHandler.state = BluetoothGatt.GATT_SUCCESS
        receivedBytes = null
    }

    /** Drops what is queued and stops the session's message thread. */
    open fun release() {
        clearQueues()
        // quitSafely lets messages already due run and then stops the looper, so sendHandler
        // processes nothing after this and the sender cannot be restarted.
        handlerThread.quitSafely()
    }

    /**
     * handleAckMessage reads deviceAddress[2], so it must hold at least three bytes.
     */
    abstract val deviceAddress: ByteArray

    fun addSendMsg(pack: CommonSendPacket) = addSendMsg(pack, false)

    /**
     * Packets with a resendDelay of 0 are written at once and never enter the queue, so no ack or
     * timeout is tracked for them. isResendFirst puts a retried packet ahead of later ones.
     * Pending message 10s are collapsed into one, which is posted when this is the only entry or
     * the handler is idle.
     */
    @Synchronized
    fun addSendMsg(pack: CommonSendPacket, isResendFirst: Boolean) {
        if (pack.resendDelay == 0L) {
            Logger.debug("无需应答消息，直接插入发送")
            server.sendPacket(pack.values.bytes)
            return
        }
        Logger.debug("addSendMsg")
        if (isResendFirst) {
            sendQueue.add(0, pack)
        } else {
            sendQueue.add(pack)
        }
        sendHandler.removeMessages(10)
        if (sendQueue.size == 1 || !sendHandler.busy) {
            sendHandler.sendEmptyMessage(10)
        }
    }

    open fun isFileRequest(value: ByteArray): Boolean {
        return false
    }

    /**
     * Message 19. Acts only while a receive task and a current packet both exist: byte 9 of the
     * current packet (0 if shorter) becomes the map key, the failure is reported, and the queue
     * moves on without that packet.
     */
    open fun cancelReceiveBigData() {
        Logger.debug("cancelReceiveBigData:${currentPacket}")
        if (sendHandler.pendingCallback != null && currentPacket != null) {
            val packet = currentPacket ?: return
            val key = packet.values.bytes.getOrNull(9) ?: 0
            fileCallback.onReceiveFailed(
                key.toInt(),
                File(packet.bigData?.filePath ?: ""), "接收失败"
            )
            sendHandler.pendingCallback = null
            sendQueue.remove(packet)
            currentPacket = null
            sendHandler.removeMessages(10)
            sendHandler.busy = false
            sendHandler.sendEmptyMessage(10)
        }
    }

    /**
     * Message 20, scheduled 5 s after each non-final chunk ack and removed by the next ack, so it
     * fires only when a transfer stalls; it acts only if the current packet belongs to a file and
     * reports -1 to onFileSendFailed.
     */
    fun cancelSendBigData() {
        Logger.debug("cancelSendBigData:${currentPacket}")
        val pac = currentPacket
        pac?.let { packet ->
            if (packet.bigData != null) {
                val data = packet.bigData
                onParserCallback.onFileSendFailed(data?.fileType ?: -1, data?.filePath ?: "", -1)
                sendQueue.remove(packet)
                currentPacket = null
                sendHandler.removeMessages(10)
                sendHandler.busy = false
                sendHandler.sendEmptyMessage(10)
            }
        }
    }

    open fun handleDataMessage(msg: Message) {
        Logger.debug("处理非应答消息")
        var messageObj = msg.obj as ByteArray

        // Status-byte MIDI that is not a SysEx start skips the protocol and goes straight to
        // writeBytes.
        if (MidiParser.INSTANCE.isStatusStart(messageObj) && !MidiParser.INSTANCE.isSysExStart(messageObj)) {
            // 如果是标准MIDI消息，直接返回

            Logger.debug("处理标准midi")
            writeBytes(messageObj,server is BleDeviceBase, currentPacket)
            return
        }


        var isLastPackage = server is BleDeviceBase
        receivedBytes = messageObj
        var command = CipherUtils.getCommand(messageObj)

        // File receive: an ackCommand frame is a header and replaces any earlier receive task,
        // while sendCommand frames are appended to the current one. A rejected append gives status
        // 6 in the ack; a finished task sets needResponse.
        if (command == ackCommand.toByte() || command == sendCommand.toByte()) {
            var receiveKey = 0
            var needResponse = 0
            if (command == ackCommand.toByte()) {
                val task = BaseReceiveTask(messageObj, fileCallback)
                sendHandler.pendingCallback = task
            } else {
                sendHandler.pendingCallback?.let {
                    var accepted = it.appendPacket(messageObj)
                    receiveKey = 0
                    if (!accepted) {
                        receiveKey = 6
                    }
                    if (it.isFinished()) {
                        needResponse = 1
                    }
                } ?: let {
                    Logger.error("没有收到文件头？")
                    receiveKey = 0
                }
            }
            // A frame matching the current request only stops its resend timer here; the request
            // itself stays queued.
            if (CipherUtils.isExpectedResponse(currentPacket, messageObj)) {
                sendHandler.removeMessages(12)
            }

            // Every header and chunk frame is acked with type 0 and receiveKey as the status byte.
            onAckRequired(messageObj, 0, command == sendCommand.toByte(), receiveKey)

            if (needResponse == 1) {

                // When no request is in flight, the 10 zero bytes stand in for a frame, and the
                // command read from them is compared below.
                var response = currentPacket?.lastSentMsg?.bytes ?: ByteArray(10)
                val commands = CipherUtils.getCommand(response)
                // The receive finishes the current request only when that request was an
                // ackCommand or retryCommand frame; then the queue advances.
                if (commands == ackCommand.toByte() || commands == retryCommand.toByte()) {
                    sendQueue.remove(currentPacket)
                    currentPacket = null
                    sendHandler.busy = false
                    sendHandler.removeMessages(10)
                    sendHandler.sendEmptyMessage(10)
                }

            }
        } else {
            // Non-file frames reach writeBytes first; the checks below only decide the queue state
            // and whether to ack.
            writeBytes(messageObj, isLastPackage, currentPacket)
            // Look for a matching sent packet to cancel a timeout
            if (CipherUtils.isExpectedResponse(currentPacket, messageObj)) {
                Logger.debug("收到期望的数据了，取消获取的超时发送，并发送下一条消息")
                sendHandler.removeMessages(12)
                sendQueue.remove(currentPacket)
                currentPacket = null
                sendHandler.busy = false
                sendHandler.removeMessages(10)
                sendHandler.sendEmptyMessage(10)
                return
            }
            // Unsolicited frames flagged as needing a response get a type-0 ack with status 0 and
            // no further handling.
            if (CipherUtils.needsResponse(messageObj)) {
                Logger.debug("收到需响应的数据")
                onAckRequired(messageObj, 0, false, 0)
                return
            }
            Logger.debug("收到无需响应的数据，解析即可")

        }
    }

    /**
     * Message 15. An ack counts only when its message id equals the current packet's id; any other
     * ack is delivered with no packet and leaves the queue as it is.
     */
    open fun handleAckMessage(msg: Message) {
        var messageObj = msg.obj as ByteArray
        val messageId = CipherUtils.getAckMessageId(messageObj)
        val packageMessageID = CipherUtils.getMessageId(currentPacket?.values?.bytes ?: ByteArray(0))
        if (Arrays.equals(messageId, packageMessageID)) {
            currentPacket?.answerValue = messageObj
            sendHandler.removeMessages(12)
            val isSuccess = CipherUtils.isAckSuccess(messageObj)
            if (isSuccess) {
                sendHandler.busy = false

                val pac = currentPacket
                if (pac != null) {
                    sendQueue.remove(pac)
                    sendHandler.removeMessages(10)
                    // File packets: after the last chunk's ack the transfer is reported sent.
                    // Otherwise the 5-second stall cancel is re-armed and the ack is checked
                    // before the next chunk is read.
                    if (pac.bigData != null) {
                        if (pac.bigData?.isFinished == true) {
                            sendHandler.removeMessages(20)
                            Logger.debug("文件发送完成")
                            sendHandler.sendEmptyMessage(10)
                            onParserCallback.onFileSent(
                                pac.bigData!!.fileType,
                                pac.bigData!!.filePath
                            )
                            currentPacket = null
                        } else {
                            sendHandler.removeMessages(20)
                            sendHandler.sendEmptyMessageDelayed(20, 5 * 1000)
                            Logger.debug("文件发送")
                            // For acks of at least 7 bytes, takes the four bytes before the final
                            // one, e.g. indices 15..18 of a 20-byte ack, to compare with bytes
                            // 9..12 of the sent packet.
                            val resu = if (messageObj.size >= 7) {
                                messageObj.toList().subList(
                                    messageObj.size - 5, messageObj.size - 1
                                )
                            } else {
                                null
                            }
                            // The ack is accepted when byte 6 equals deviceAddress[2] or 0x47, or
                            // when the four echoed bytes include all of the sent packet's bytes
                            // 9..12.
                            if (resu != null && (messageObj[6] == deviceAddress[2] || messageObj[6] == 0x47.toByte() || resu.containsAll(
                                    pac.values.bytes.toList().subList(9, 13)
                                ))
                            ) {
                                // An ack identical to the previous one arms a resend of the same
                                // packet instead of reading a new chunk; returning here also keeps
                                // lastResponse unchanged.
                                if (Arrays.equals(lastResponse, messageObj)) {
                                    Logger.debug("收到相同的应答")
                                    resendPacket(pac, false)
                                    return
                                } else {
                                    sendBigData(
                                        pac.command ?: 0, pac.bigData!!
                                    )
                                }
                            } else {
                                // A mismatched ack puts the packet back at the head of the queue
                                // so the same chunk goes out again.
                                Logger.debug("文件传输应答包序不对")
                                addSendMsg(pac, true)

                            }
                        }
                    } else {
                        Logger.debug("消息发送成功，收到回应")
                        deliverResponse(messageObj, pac)
                        currentPacket = null
                        sendHandler.sendEmptyMessage(10)
                    }
                }
                lastResponse = messageObj
                return
            }

            // Failure ack: retryCount on values rises once per failure, and the fourth failure
            // (count 4 > 3) delivers the ack and drops the packet; before that the packet goes
            // back to the head of the queue.
            sendHandler.busy = false
            val pak = currentPacket ?: run {
                sendHandler.removeMessages(10)
                sendHandler.sendEmptyMessage(10)
                return
            }
            Logger.debug("应该失败，重传")
            pak.values.retryCount = pak.values.retryCount + 1
            if (pak.values.retryCount > 3) {
                Logger.debug("不重发了")
                sendHandler.removeMessages(12)

                deliverResponse(messageObj, currentPacket)
                sendQueue.remove(pak)
                currentPacket = null
                sendHandler.removeMessages(10)
                sendHandler.sendEmptyMessage(10)
                return
            }

            Logger.debug("开始重发")
            sendQueue.remove(currentPacket)
            sendHandler.removeMessages(10)
            if (pak.bigData != null) {
                addSendMsg(pak, true)
            } else {
                addSendMsg(pak, true)
            }
            sendHandler.sendEmptyMessage(10)
            return
        } else {
            Logger.debug("收到的应答不是发送数据的回应")
            deliverResponse(messageObj, null)
        }
    }

    /**
     * Timeout path. While lastSentMsg.retryCount is below 3 and shouldResend holds, message 12 is
     * posted after resendDelay; each resend raises the count in writeRetry, so counts 0, 1 and 2
     * allow three timed resends. Any matching ack or reply removes message 12 first.
     */
    @Synchronized
    fun resendPacket(pac: CommonSendPacket, isLastPack: Boolean) {
        val delay = pac.resendDelay
        Logger.debug("intentToResend pac：" + pac + "----resendDelay:" + delay)
        sendHandler.removeMessages(12)
        if ((pac.lastSentMsg?.retryCount ?: 0) < 3 && pac.shouldResend()) {
            val message = Message.obtain()
            sendHandler.removeMessages(12)
             message.apply {
                 val appendString = if(isLastPack) { "Ack" }else{ "" }
                 Logger.debug("准备超时重发： ${appendString}：${(pac.lastSentMsg?.retryCount ?: 0) + 1}")

                 what = 12
                 pac.createdTime = System.currentTimeMillis()
                 obj = pac
             }
            sendHandler.sendMessageDelayed(message, pac.resendDelay)

            return
        }
        Logger.debug("intentToResend：不重发 发送下一条 resendTime：" + pac.lastSentMsg?.retryCount + "-----isNeedResend:" + pac.shouldResend())
        // Out of resends: after one more resendDelay the packet is reported failed if it is still
        // current and at the queue head, then dropped; packets that need no resend are dropped at
        // once.
        if (pac.shouldResend()) {
            sendHandler.postDelayed({
                currentPacket?.let {
                    if (sendQueue.size > 0) {
                        if (sendQueue[0] == it) {
                            notifyPacketFailed(it)
                        }
                    }
                }
                Logger.debug("intentToResend sendNext")
                sendHandler.busy = false
                sendQueue.remove(pac)
                sendHandler.removeMessages(10)
                sendHandler.sendEmptyMessage(10)
            }, pac.resendDelay)
        } else {
            Logger.debug("intentToResend sendNext")
            sendHandler.busy = false
            sendQueue.remove(pac)
            sendHandler.removeMessages(10)
            sendHandler.sendEmptyMessage(10)
        }
    }
}
