/*
 * Bridges a packet queue and a device codec for MIDI messages and file transfers in both
 * directions. Incoming bytes are split into plain MIDI status messages and framed packets. Framed
 * packets get their body transformed by CipherUtils and are posted to sendHandler as responses
 * (what 15) or data (what 16). handleAckMessage matches a response to currentPacket, then advances
 * an upload through sendBigData or retries. handleDataMessage takes file headers, file data and
 * chunks from the device and acknowledges them through sendAck. Shared state is currentPacket,
 * sendQueue and sendHandler.busy: each finished exchange removes the packet, clears busy and
 * re-posts what 10 to move on.
 */
package device.transfer

import android.os.Message
import app.config.ByteConverter
import app.midi.MidiDeviceConnection
import app.midi.MidiParser
import app.transfer.CommonSendPacket
import app.transfer.FileChunkReader
import app.transfer.ResumableFileChunkReader
import app.transport.BleDeviceBase
import app.transport.DeviceMessageSender
import ble.transfer.CipherUtils
import ble.transfer.PacketSender
import device.protocol.FirmwareCodec
import java.io.File
import logging.Logger
import midi.FileDataPacket

/**
 * Subclasses supply the codec through getProtocol; the constructor arguments go straight to
 * PacketSender.
 */
abstract class MidiTransferHandler(
    server: DeviceMessageSender, onParserCallback: DeviceParseCallback,
) : PacketSender(server, onParserCallback) {


    /**
     * Built once on first use. When ChunkReceiver reports a completed transfer, its data is cast
     * to a list of strings and forwarded as a file list event for that fileType. Chunks reach it
     * from the command 17 branch of handleDataMessage.
     */
    private val parser: ChunkReceiver by lazy {
        ChunkReceiver(object : ChunkReceiver.ReceiveCallback {
            override fun onChunkComplete(fileType: Int, data: MutableList<Any?>) {
                onParserCallback.onFileListEvent(fileType, data as List<String>)
            }
        })
    }

    fun getFileReceiver(): ChunkReceiver {
        return parser
    }


    abstract fun getProtocol(): DevicePacketCodec

    /**
     * Wire command numbers: 10 and 20 tag file-header packets (with or without acknowledgement),
     * and 11 and 21 tag data packets. handleAckMessage skips sequence checks for responses whose
     * command is 10 or 20.
     */
    open val bigDataCommand: Short
        get() = 10

    override val sendCommand: Short
        get() = 21

    override val ackCommand: Short
        get() = 20

    override val fileCommand: Short
        get() = 11

    /**
     * If the last sent command is 19 or ackCommand, handleDataMessage can release the queue slot
     * once an incoming file completes.
     */
    override val retryCommand: Short
        get() = 19

    fun onRawData(value: ByteArray, flag: Boolean) {}

    /**
     * This cast and the one in writeBytes rely on onParserCallback being the DeviceParseCallback
     * given to the constructor.
     */
    override fun deliverResponse(value: ByteArray, packet: CommonSendPacket?) {
        getProtocol().handleSendResult(value, packet, onParserCallback as DeviceParseCallback)
    }


    override fun writeBytes(value: ByteArray, flag: Boolean, packet: CommonSendPacket?) {
        getProtocol().parse(value, onParserCallback as DeviceParseCallback, packet, flag)
    }


    override fun handleReceivedData(value: ByteArray) {
        // Empty input is dropped silently. Plain MIDI status messages that are not SysEx skip
        // framing and are posted as data with what 16.
        if (value.isEmpty()) {
            return
        }
        if (MidiParser.INSTANCE.isStatusStart(value) && !MidiParser.INSTANCE.isSysExStart(value)) {
            Logger.info("标准midi消息")
            val msg = Message.obtain()
            msg.what = 16
            msg.obj = value
            sendHandler.sendMessage(msg)
            return
        }
        val message = value.toList()
        // Any other input must be a frame of at least 10 bytes.
        if (message.size < 10) {
            Logger.warn("非法消息")
            return
        }
        // Rebuilds the frame so that only the body goes through transformList. The first 9 bytes
        // and the final byte are copied unchanged, so a 12-byte frame keeps bytes 0–8 and byte 11
        // and transforms bytes 9–10.
        val list: MutableList<Byte> = ArrayList<Byte>()
        list.addAll(message.subList(0, 9))
        list.addAll(CipherUtils.transformList(message.subList(9, message.size - 1)))
        list.add(message[message.size - 1])
        dispatchResponse(list.toByteArray())
    }

    override fun notifyPacketFailed(packet: CommonSendPacket) {
        val byteList = packet.values.bytes.toList()
        val list = ArrayList<Byte>()
        // The header (9 bytes, or 6 without a model id) is kept; the middle section is transformed
        // only when there is more than one byte after it.
        val header = CipherUtils.headerSize(packet.values.bytes)
        list.addAll(byteList.subList(0, header))
        if (byteList.size > header + 1) {
            val sub = byteList.subList(header, byteList.size - 1)
            list.addAll(CipherUtils.transformList(sub))
        }
        // The last byte is always appended unchanged. The failure is reported with result -1 under
        // the packet's command before the base class handles it.
        list.add(byteList[byteList.size - 1])
        (onParserCallback as? DeviceParseCallback)?.onSendResult(CipherUtils.commandOf(packet.values.bytes).toInt(), -1, list)

        super.notifyPacketFailed(packet)
    }


    override fun onAckRequired(receiveValues: ByteArray, command: Byte, hasData: Boolean, index: Int) {
        // When the ack must carry data, byte 9 of the received frame is repeated four times. A
        // frame of 9 bytes or fewer, or hasData false, gives an ack with no payload. index is
        // passed on as the cModel byte.
        val data = if (hasData && receiveValues.size > 9) {
            byteArrayOf(receiveValues[9], receiveValues[9], receiveValues[9], receiveValues[9])
        } else {
            null
        }
        sendAck(receiveValues, command, data, index)
    }

    override fun sendAck(receiveValues: ByteArray, command: Byte, bs: ByteArray?, cModel: Int) {
        // Ack layout before framing: command byte, encoded received bytes, cModel truncated to one
        // byte, then the optional payload. The packet is marked as an ack with no resend delay and
        // written straight to server.sendPacket, so it never enters sendQueue or waits on busy.
        val list = ArrayList<Byte>()
        list.add(command)
        list.addAll(CipherUtils.encodeBytes(receiveValues).toList())
        list.add(cModel.toByte())
        if (bs != null && bs.isNotEmpty()) {
            list.addAll(bs.toList())
        }
        val ackCommand = getProtocol().buildSendPacket(list.toByteArray(), deviceAddress)
        ackCommand.isAck = true
        ackCommand.resendDelay = 0L
        // Hex dump for the log only; bytes 0x0A and 0xFF log as "0A FF ".
        val data: StringBuffer = StringBuffer()
        ackCommand.values.bytes.run {
            data.append("byte length: ${this.size}---data:")
            this.forEach {
                data.append("${"%02X".format(it)} ")
            }
        }
        Logger.info("ack ------------addPackage:$data")
        server.sendPacket(ackCommand.values.bytes)
    }

    override fun sendBigData(command: Short, data: FileChunkReader) {
        // Each call sends one step of an upload. The packet is queued with data as bigData, so
        // handleAckMessage can call back here after each acknowledged packet.
        Logger.info("sendBigData data:" + data.sentCount)
        // -2：先发送文件头
        if (data.sentCount == -2) {
            // An empty header aborts the upload with an exception before anything is queued.
            val fileHeadBs = FirmwareCodec.INSTANCE.encodeFirmware(data)
            if (fileHeadBs.isEmpty()) {
                throw Exception("文件头读取失败")
            }

            // Header packets use command 10 when the reader requires acknowledgements and 20
            // otherwise, with a 2000 ms timeout.
            val sendPacket = getProtocol().buildPacket(
                if (data.isAckRequired) bigDataCommand else this.ackCommand,
                fileHeadBs.toByteArray(),
                2000L,
                0, deviceAddress,
            )
            sendPacket.bigData = data
            addSendMsg(sendPacket)
            // After the header, sentCount is -1. A FileDataPacket also has headerPending cleared
            // here.
            data.sentCount = data.sentCount + 1

            if (data is FileDataPacket) {
                data.headerPending = false
                return
            }
        } else {
            // Any sentCount other than -2 means the next chunk from readNextChunk.
            val takeBytes = data.readNextChunk()
            if (takeBytes != null && !takeBytes.isEmpty()) {
                val messages = ArrayList<Byte>()
                // Acknowledged layout: command byte, sentCount, checksum, then the transformed
                // payload. Inserting the checksum at index 5 puts it after the command byte and
                // sequence field when intToByteList yields four bytes.
                if (data.isAckRequired) {
                    val transform = CipherUtils.transformList(takeBytes)
                    messages.addAll(transform)
                    messages.add(0, data.getCommand())
                    // The checksum sums the transformed bytes read as unsigned values and keeps 28
                    // bits via the 0xFFFFFFF mask. For example, bytes FF 01 give 255 + 1 = 256.
                    var checkSum = 0
                    messages.addAll(1, ByteConverter.intToByteList(data.sentCount))
                    for (b in transform) {
                        checkSum += b.toUByte().toInt()
                    }
                    checkSum = checkSum and 0xFFFFFFF
                    Logger.info("checkSum:$checkSum")
                    messages.addAll(5, ByteConverter.intToByteList(checkSum))
                } else {
                    // Unacknowledged layout: lastReadLen, then the checksum inserted at index 4,
                    // then the raw payload. Here the checksum covers the untransformed bytes.
                    var checkSum = 0
                    for (b in takeBytes) {
                        checkSum += b.toUByte().toInt()
                    }
                    checkSum = checkSum and 0xFFFFFFF
                    Logger.info("checkSum:$checkSum")
                    messages.addAll(takeBytes)
                    Logger.info("lastReadLen:" + data.lastReadLen)
                    messages.addAll(0, ByteConverter.longToByteList(data.lastReadLen))
                    messages.addAll(4, ByteConverter.intToByteList(checkSum))
                }

                // Data packets use command 11 with acknowledgements and 21 without, with a 3500 ms
                // timeout.
                val sendPacket = getProtocol().buildPacket(
                    if (data.isAckRequired) fileCommand else this.sendCommand,
                    messages.toByteArray(),
                    3500L,  // 超时3.5秒
                    0, deviceAddress,
                )

                sendPacket.bigData = data

                addSendMsg(sendPacket)
                // Progress is reported at most about every 500 ms. It is also reported when
                // wroteLength reaches totalLength, so the final value always gets through.
                if (System.currentTimeMillis() - lastProgressTime > 500L || data.wroteLength == data.totalLength) {
                    lastProgressTime = System.currentTimeMillis()
                    onParserCallback.onFileProgress(data.fileType, data.filePath, data.wroteLength, data.totalLength)
                }

                // 需要重传时，从文件头重新发送
                if (data is FileDataPacket) {
                    // A set headerPending resets sentCount to -2, so the next call sends the
                    // header again before any more data.
                    if (data.headerPending) {
                        data.sentCount = -2
                        data.headerPending = false
                    }
                }

            } else {

                Logger.info("发送文件完成")
                // An empty or null chunk ends the upload. The exception is a reader that needs
                // acknowledgements and is not finished: then this method calls itself to send the
                // header again or read on.
                if (data.isAckRequired && !data.isFinished) {
                    Logger.info("sendBigData takeBytes " + takeBytes?.size)
                    // 需要重传时，从文件头重新发送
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

    override fun sendFile(fileType: Int, filePath: String, fileName: String, cm: Boolean) {

        // cm true gives a FileDataPacket with a 1024-byte buffer. cm false gives a
        // ResumableFileChunkReader with 256 bytes on a MidiDeviceConnection and 512 otherwise.
        val bigData: FileChunkReader = if (cm) {
            FileDataPacket(filePath, fileType, cm, fileName, 0, 1024, false)
        } else {
            val bufferSize = if (this.server is MidiDeviceConnection) 256 else 512
            ResumableFileChunkReader(filePath, fileType, cm, fileName, 0, bufferSize, false)
        }
        // Starting at -2 makes the first sendBigData call send the file header.
        bigData.sentCount = -2
        sendBigData(fileCommand, bigData)
    }

    open fun resetTransfer() {
        // Drops the packet in flight: cancels what 12, removes currentPacket from the queue and
        // clears busy. Pending what 10 messages are removed before one is posted, so only a single
        // one is queued.
        sendHandler.removeMessages(12)
        sendQueue.remove(currentPacket)
        currentPacket = null
        sendHandler.busy = false
        sendHandler.removeMessages(10)
        sendHandler.sendEmptyMessage(10)
    }


    fun dispatchResponse(obj: ByteArray) {
        // Responses that isResponseOk accepts become what 15. Everything else becomes what 16, the
        // same code used for plain MIDI in handleReceivedData.
        if (getProtocol().isResponseOk(obj)) {
            Logger.info("处理收到的应答消息：" + sendQueue.size)
            val msg = Message.obtain()
            msg.what = 15
            msg.obj = obj
            sendHandler.sendMessage(msg)
        } else {
            Logger.info("处理收到的非应答消息")
            val msg = Message.obtain()
            msg.what = 16
            msg.obj = obj
            sendHandler.sendMessage(msg)
        }
    }

    override fun cancelReceiveBigData() {
        Logger.info("cancelReceiveBigData:" + currentPacket)

        // An incoming file in progress (pendingCallback set) is failed through fileCallback. The
        // file type is byte 10 of the current packet (0 if the packet is shorter) and the path is
        // its file path or an empty one. The slot is then released.
        if (sendHandler.pendingCallback != null) {
            val packet = currentPacket
            if (packet != null) {
                fileCallback.onReceiveFailed(packet.values.bytes.getOrNull(10)?.toInt() ?: 0, File(packet.bigData?.filePath ?: ""), "接收失败")
                sendHandler.pendingCallback = null
                sendQueue.remove(packet)
                currentPacket = null
                sendHandler.removeMessages(10)
                sendHandler.busy = false
                sendHandler.sendEmptyMessage(10)
            }
        }

        // currentPacket is read again, so this runs only when the block above left it set. A
        // pending packet with command 0x10 is reported as result -1 for command 16 and dropped.
        val packet = currentPacket
        if (packet != null) {
            val command = packet.command
            if (command != null && command == 0x00_10.toShort()) {
                (onParserCallback as? DeviceParseCallback)?.onSendResult(16, -1, null)
                sendQueue.remove(packet)
                currentPacket = null
                sendHandler.removeMessages(10)
                sendHandler.busy = false
                sendHandler.sendEmptyMessage(10)
            }
        }
    }

    override fun handleDataMessage(msg: Message) {
        Logger.info("处理非应答消息")
        val obj = msg.obj as ByteArray
        // Plain MIDI is parsed at once with no ack. The flag passed to writeBytes is whether
        // server is a BleDeviceBase.
        if (MidiParser.INSTANCE.isStatusStart(obj) && !MidiParser.INSTANCE.isSysExStart(obj)) {
            Logger.info("处理标准midi，直接处理，无需应答")
            writeBytes(obj, this.server is BleDeviceBase, currentPacket)
        } else {
            receivedBytes = obj
            val command = getProtocol().getCommand(obj)
            when (command) {
                // Commands 20 and 21 are an incoming file header and file data. Every such frame
                // restarts the 2000 ms what 19 timer.
                this.ackCommand.toByte(), this.sendCommand.toByte() -> {
                    sendHandler.removeMessages(19)
                    sendHandler.sendEmptyMessageDelayed(19, 2000L)

                    val cErr: Int
                    val result: Int
                    // A header replaces any pendingCallback with a new FileReceiveTask. Data goes
                    // to the pending task: cErr is 6 if receiveData fails, and result is 1 once
                    // the task is finished. Data with no header is acknowledged like a normal
                    // frame.
                    if (command == this.ackCommand.toByte()) {
                        sendHandler.pendingCallback = FileReceiveTask(obj, fileCallback)
                        cErr = 0
                        result = cErr
                    } else if (sendHandler.pendingCallback != null) {
                        cErr = if (sendHandler.pendingCallback?.receiveData(obj) == true) 0 else 6
                        if (sendHandler.pendingCallback?.isFinished == true) {
                            result = 1
                        } else {
                            result = 0
                            Logger.info("文件数据未接收完成，继续等待")
                        }
                    } else {
                        Logger.debug("没有收到文件头？")
                        cErr = 0
                        result = 0
                    }
                    if (getProtocol().checkReceive(currentPacket, obj)) {
                        sendHandler.removeMessages(12)
                    }
                    if (cErr != 0) {// 0：正常应答，6：异常应答
                        // On an error no ack is sent and another what 19 is scheduled 2000 ms out.
                        sendHandler.sendEmptyMessageDelayed(19, 2000L)
                    } else {
                        // The ack repeats byte 9 as payload only for data frames, not for headers.
                        onAckRequired(obj, 0, command == this.sendCommand.toByte(), cErr)
                        if (result != 0) {
                            sendHandler.removeMessages(19)
                            // When the file is complete, the slot is released only if the packet
                            // last sent was itself a 20 or 19. With no last message, commandOf
                            // reads a zeroed 10-byte array.
                            val value = currentPacket?.lastSentMsg?.bytes ?: ByteArray(10)
                            val cmd = CipherUtils.commandOf(value)
                            if (cmd == this.ackCommand || cmd == this.retryCommand) {
                                Logger.info("文件接收完成-----")
                                sendQueue.remove(currentPacket)
                                currentPacket = null
                                sendHandler.busy = false
                                sendHandler.removeMessages(10)
                                sendHandler.sendEmptyMessage(10)
                            }
                        }
                    }
                }

                // 17：分包数据
                17.toByte() -> {
                    // A chunk frame needs at least 14 bytes and a successful parseChunk. Otherwise
                    // the what 19 timer restarts and no ack goes out.
                    if (obj.size < 14 || !getFileReceiver().parseChunk(obj)) {
                        sendHandler.removeMessages(19)
                        sendHandler.sendEmptyMessageDelayed(19, 2000L)
                        return
                    }
                    // The ack echoes bytes 10–13 of the chunk frame.
                    sendAck(obj, 0, obj.copyOfRange(10, 14))
                    if (getProtocol().checkReceive(currentPacket, obj)) {
                        sendHandler.removeMessages(12)
                    }
                    // Once the receiver reports the whole transfer finished, the slot is released.
                    // Its callback has already forwarded the file list.
                    if (getFileReceiver().isFinished()) {
                        sendQueue.remove(currentPacket)
                        sendHandler.busy = false
                        sendHandler.removeMessages(10)
                        sendHandler.sendEmptyMessage(10)
                        currentPacket = null
                    }
                }


                else -> {
                    // Other frames are parsed first. checkReceive decides whether this is the
                    // reply currentPacket waits for, which releases the slot. isPending decides
                    // whether the device expects an ack with no payload.
                    writeBytes(obj, this.server is BleDeviceBase, currentPacket)
                    if (getProtocol().checkReceive(currentPacket, obj)) {
                        //收到期望的数据了
                        Logger.info("收到期望的数据了，取消获取的超时发送，并发送下一条消息")
                        sendHandler.removeMessages(12)
                        sendQueue.remove(currentPacket)
                        sendHandler.busy = false
                        currentPacket = null

                        sendHandler.removeMessages(10)
                        sendHandler.sendEmptyMessage(10)
                    } else if (getProtocol().isPending(obj)) {
                        Logger.info("收到需响应的数据")
                        onAckRequired(obj, 0, false, 0)
                    } else {
                        Logger.info("收到无需响应的数据，解析即可")
                    }
                }
            }
        }
    }


    /**
     * 处理应答消息
     *
     * @param msg obj 为收到的应答字节
     */
    override fun handleAckMessage(msg: Message) {
        val obj = msg.obj as ByteArray
        // The response belongs to currentPacket only when its encrypted form equals the decrypted
        // sent bytes. With no packet in flight it is compared against an empty array, and a
        // mismatch goes to deliverResponse with no packet.
        val compareValue = getProtocol().encrypt(obj)
        val sendValue = currentPacket?.values?.bytes ?: ByteArray(0)
        val isSendOk: Boolean = compareValue.contentEquals(getProtocol().decrypt(sendValue))
        if (isSendOk) {
            currentPacket?.answerValue = obj
            sendHandler.removeMessages(12)


            // isValidFrame separates success from a failure reply, which takes the retry path
            // below.
            if (getProtocol().isValidFrame(obj)) {
                //这里返回的应答是正确的。
                sendHandler.busy = false
                val finishPacket = currentPacket
                if (finishPacket != null) {
                    sendQueue.remove(currentPacket)
                    sendHandler.removeMessages(10)
                    // A finished upload cancels the what 20 timer and reports completion. An
                    // unfinished upload re-arms what 20 at 5000 ms and sends the next step.
                    if (finishPacket.bigData != null && finishPacket.bigData!!.isFinished) {
                        sendHandler.removeMessages(20)
                        Logger.info("文件发送完成")
                        sendHandler.sendEmptyMessage(10)
                        onParserCallback.onFileSendComplete(finishPacket.bigData!!.fileType, finishPacket.bigData!!.filePath)
                        currentPacket = null
                    } else if (finishPacket.bigData != null) {
                        sendHandler.removeMessages(20)
                        sendHandler.sendEmptyMessageDelayed(20, 5000L)
                        Logger.info("文件发送")
                        val cCommand = ByteConverter.bytesToShort(CipherUtils.decodeBytes(obj))
                        // Responses with command 10 or 20 acknowledge the header and skip the
                        // checks. Data acks need at least 16 bytes. Their sequence number at bytes
                        // 12–15 must equal sentCount for a FileDataPacket or lastReadLen for a
                        // ResumableFileChunkReader.
                        if (cCommand != 10 && cCommand != 20) {
                            if (obj.size < 16) {
                                Logger.info("文件传输应答长度不足:${obj.size}")
                                lastResponse = obj
                                return
                            }
                            val receivedSN: Int = ByteConverter.bytesToInt(obj.copyOfRange(12, 16))
                            var snIsCorrect = false
                            val bigData = finishPacket.bigData
                            if (bigData is FileDataPacket) {
                                if (receivedSN == bigData.sentCount) {
                                    snIsCorrect = true
                                }
                            }
                            if (bigData is ResumableFileChunkReader) {
                                if (receivedSN.toLong() == bigData.lastReadLen) {
                                    snIsCorrect = true
                                }
                            }
                            // On a short or out-of-order ack, the response is stored and nothing
                            // more is sent from here.
                            if (!snIsCorrect) {
                                Logger.info("文件传输应答包序不对:$receivedSN---- wroteLength:${finishPacket.bigData?.wroteLength} " + "-lastReadLen: ${finishPacket.bigData?.lastReadLen}")
                                lastResponse = obj
                                return
                            }
                            // The same ack arriving twice resends the current packet instead of
                            // advancing.
                            if (obj.contentEquals(this.lastResponse)) {
                                Logger.info("收到相同的应答")
                                resendPacket(finishPacket, false)
                                return
                            }
                        }
                        sendBigData(finishPacket.command ?: 0, finishPacket.bigData!!)
                    } else {
                        Logger.info("消息发送成功，收到回应")
                        deliverResponse(obj, currentPacket)
                        currentPacket = null
                        sendHandler.sendEmptyMessage(10)
                    }
                }
                // This stored value is what the duplicate check above compares against.
                this.lastResponse = obj
            } else {
                sendHandler.busy = false
                val finishPacket = currentPacket
                if (finishPacket == null) {
                    sendHandler.removeMessages(10)
                    sendHandler.sendEmptyMessage(10)
                    return
                }

                Logger.info("应该失败，重传")
                // The first three failures requeue the packet. The fourth failure (retryCount 4 >
                // 3), or any reply for which shouldResendOnError returns true, ends the packet and
                // hands the reply to deliverResponse.
                finishPacket.values.retryCount += 1
                if (getProtocol().shouldResendOnError(obj) || finishPacket.values.retryCount > 3) {
                    Logger.info("不重发了")
                    //不重发
                    sendHandler.removeMessages(12)
                    deliverResponse(obj, currentPacket)
                    //清除队列
                    sendQueue.remove(finishPacket)
                    currentPacket = null
                    sendHandler.removeMessages(10)
                    sendHandler.sendEmptyMessage(10)
                    return
                } else {
                    Logger.info("开始重发")
                    sendQueue.remove(currentPacket)
                    sendHandler.removeMessages(10)
                    addSendMsg(finishPacket, true)
                    sendHandler.sendEmptyMessage(10)
                }
            }
        } else {
            Logger.info("收到的应答不是发送数据的回应")
            deliverResponse(obj, null)
        }
    }

    override fun isFileRequest(value: ByteArray): Boolean {
        // A frame counts as a file request when it has more than 9 bytes and byte 9 equals 20.
        if (value.size > 9) {
            val cm = value[9]
            if (cm == 20.toByte()) {
                return true
            }
        }
        return false
    }
}
