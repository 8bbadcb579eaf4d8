/*
 * Queues outgoing packets, splits them into headered, checksummed chunks, writes them through a
 * BLE GATT client, and reassembles incoming multi-chunk frames, with all coordination done on one
 * background Handler thread. Callers enqueue packets and message 10 sends the head of sendQueue,
 * while acknowledgement packets built from received frames go through ackQueue via message 17.
 * onReceive posts incoming bytes to the handler as message 15 (acks) or 16 (data frames). Delayed
 * messages 12 and 18 resend the current data or ack packet, and finishSend pops a queue and
 * triggers the next send. The handler's isSending and isAckBusy flags stop a new head packet from
 * starting while one is still outstanding on that queue.
 */
package app.bigdata

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import midi.ChunkedDataSource
import logging.Logger
import app.packet.Packet
import com.garlavio.protocol.ChecksumUtil
import com.garlavio.protocol.MusicianCallback
import com.garlavio.protocol.PacketParser
import app.transport.BleGattClient
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * server receives every outgoing chunk's bytes; callback receives ack replies and completed frame
 * lists through PacketParser and DataFileWriter.
 */
class PacketSender(
    val server: BleGattClient,
    val callback: MusicianCallback
) {
    // ─── private ──────────────────────────────────────────────────────────────
    private var sendingPacket: Packet?         = null
    /**
     * The ack packet currently outstanding from ackQueue; dispatchAck uses it when PacketParser
     * reports a sequence match.
     */
    private var ackPacket:     Packet?          = null
    /**
     * Last data frame handled by message 16, used to spot a repeat of a frame whose file has
     * already been fully reassembled.
     */
    private var lastData:      ByteArray?       = null
    /**
     * Message 15 drops an ack whose content equals this one, so a repeated ack is processed only
     * once.
     */
    private var lastAckData:   ByteArray?       = null
    /**
     * Starts at -1 so the first chunk sent gets 0; it advances once per chunk and wraps from 32767
     * to -32768 by Short arithmetic.
     */
    private var dataSeq:       Short            = -1
    /**
     * Advances once per transmitted packet, so all chunks of one packet share the same value in
     * byte 10.
     */
    private var ackSeq:        Byte             = -1

    /**
     * The head is the packet in flight; it stays in the list until an ack, a sequential response
     * or finishSend removes it.
     */
    private val sendQueue: MutableList<Packet> =
        Collections.synchronizedList(mutableListOf())
    /**
     * Holds acknowledgement packets built by addPackage; message 17 sends them one at a time.
     */
    private val ackQueue:  MutableList<Packet> =
        Collections.synchronizedList(mutableListOf())

    // fs -> frames
    private val receivedFrames = java.util.concurrent.ConcurrentHashMap<Int, MutableList<ByteArray>>()

    // ─── 公开接口 ──────────────────────────────────────────────────────────────

    @Synchronized
    fun enqueue(pack: Packet, isUrgent: Boolean = false) {
        Logger.writer.log("addSendMsg")
        // An urgent packet goes to index 0, so it is the next one sendPacket picks once the packet
        // in flight has been removed.
        if (isUrgent)   sendQueue.add(0, pack)
        else            sendQueue.add(pack)
        // Drops any pending trigger so only one message 10 is queued; when a send is in progress,
        // the ack or timeout path posts 10 later.
        handler.removeMessages(10)
        if (!handler.isSending) {
            handler.sendEmptyMessage(10)
        }
    }

    /**
     * Also cancels pending delayed resends; sendingPacket, ackPacket, lastAckData and both
     * sequence counters keep their values.
     */
    fun reset() {
        sendQueue.clear()
        ackQueue.clear()
        receivedFrames.clear()
        handler.removeCallbacksAndMessages(null)
        handler.isSending  = false
        handler.isAckBusy  = false
        handler.retryCount = 0
        lastData           = null
    }

    fun sendEmptyPacket() {
        // An empty payload still yields one chunk, because buildPackets forces the chunk count to
        // at least 1.
        val pkt = buildPackets(0xF000.toShort(), ByteArray(0), isAckOrNack = true)
        enqueue(pkt)
    }

    fun sendPadding() {
        val blank = mutableListOf<Byte>()
        // 999 bytes split at 223 per chunk gives 4 full chunks plus one of 107 bytes, so 5 chunks.
        repeat(999) { blank.add(0xFF.toByte()) }
        val pkt = buildPackets(0xF001.toShort(), blank.toByteArray(), isAckOrNack = true)
        enqueue(pkt)
    }

    private fun sendPacket() {
        // Locks on the handler object, the same lock held by transmit and by the @Synchronized
        // resendLast.
        synchronized(handler) {
            if (handler.isSending) {
                Logger.writer.log("消息发送中，暂时不发送下一条")
                return
            }
            val sz = sendQueue.size
            if (sz > 0) {
                Logger.writer.log("sendPacket")
                val pk = sendQueue[0]
                handler.isSending = true
                sendingPacket     = pk
                // The packet is not removed here; it stays at the head until it completes.
                transmit(pk, false)
            }
        }
    }

    private fun sendAckPacket() {
        synchronized(handler) {
            val sz = ackQueue.size
            if (sz <= 0) return
            Logger.writer.log("sendAckPacket")
            if (handler.isAckBusy) {
                Logger.writer.log("sendAckPacket 消息发送中，暂时不发送下一条")
                return
            }
            val pk = ackQueue[0]
            handler.isAckBusy = true
            ackPacket          = pk
            transmit(pk, true)
            // Unlike data packets, an ack packet arms its timeout right after it is written.
            scheduleResend(pk, true)
        }
    }

    /**
     * Stamps sequence numbers into each chunk just before writing it, so the headers built earlier
     * are overwritten in bytes 8 to 10.
     */
    private fun transmit(packet: Packet, isAckOrNack: Boolean) {
        synchronized(handler) {
            ++ackSeq
            for (chunk in packet.chunks) {
                ++dataSeq
                val bytesSeq = PacketParser.toByteList(dataSeq)
                // 8、9 为分包序号，10 为应答序号
                chunk.data[8]  = bytesSeq[0]
                chunk.data[9]  = bytesSeq[1]
                chunk.data[10] = ackSeq
                // The checksum must be recomputed after the stamping, since bytes 8 to 10 have
                // just changed.
                fillChecksum(chunk.data, true)
                packet.markSent(chunk)
                server.sendPacket(chunk.data)
                onSent(chunk.data, isAckOrNack)
            }
        }
    }

    // 每个分包发出后的回调，目前不做处理
    private fun onSent(data: ByteArray, isAckOrNack: Boolean) {

    }

    fun release() {

    }

    // ─── 组包构建工具 ─────────────────────────────────────────────────────────

    /** 构建单包 */
    fun buildShortPacket(data: ByteArray): Packet {
        // Always a single chunk with total 1 and slice index 0; the seq byte is later replaced by
        // transmit.
        val header = buildHeader(1, ackSeq, 0x01, 0x00, data, isAckOrNack = true)
        val chunk  = ChunkedDataSource(header.toByteArray())
        return Packet(listOf(chunk))
    }

    /**
     * 构建多包 Packet
     * @param packType       包类型
     * @param imsBytes       数据字节
     * @param timeout        ms，拿不到应答的超时
     * @param repeatTime     重发次数
     */
    fun buildPackets(
        packType: Short, imsBytes: ByteArray,
        timeout: Long = 500L, repeatTime: Int = 0,
        isAckOrNack: Boolean = true
    ): Packet {
        val chunks = mutableListOf<ChunkedDataSource>()
        // 每个分包最多携带 223 字节数据
        var total  = imsBytes.size / 223 +
                if (imsBytes.size % 223 > 0) 1 else 0
        // An empty payload would give 0 chunks, so one header-only chunk is produced instead.
        if (total == 0) total = 1

        for (i in 0 until total) {
            val sub: ByteArray = if (imsBytes.isEmpty()) byteArrayOf()
            else imsBytes.toList().subList(
                i * 223,
                minOf((i + 1) * 223, imsBytes.size),
            ).toByteArray()

            // The current ackSeq is only a placeholder here, because transmit rewrites byte 10
            // with the incremented value.
            val header = buildHeader(packType, ackSeq, total, i, sub, isAckOrNack)
            chunks.add(ChunkedDataSource(header.toByteArray()))
        }
        // repeatTime becomes retryLimit, while scheduleResend itself caps resends at 3 per chunk.
        return Packet(chunks, timeout = timeout, retryLimit = repeatTime)
    }

    fun buildHeader(
        packType: Short, seq: Byte, total: Int, sliceIndex: Int, data: ByteArray, isAckOrNack: Boolean
    ): MutableList<Byte> {
        // Final layout: bytes 0-1 constant, 2-3 length, 4-5 type, 6 flag, 7 constant, 8-9 data
        // sequence, 10 seq, 11 total, 12 slice index, then payload, then 2 checksum bytes.
        val byteList = mutableListOf<Byte>()
        byteList.addAll(PacketParser.toByteList(0x55FF))
        byteList.addAll(PacketParser.toByteList(packType))
        byteList.add(if (isAckOrNack) 0x81.toByte() else 0x01.toByte())
        byteList.add(0x02)
        byteList.addAll(PacketParser.toByteList(0x0000))
        byteList.add(seq)
        byteList.add(total.toByte())
        byteList.add(sliceIndex.toByte())
        byteList.addAll(data.toList())
        // The length counts the 11 header bytes plus the payload, not itself or the checksum; 223
        // payload bytes give 234, in a 238-byte chunk.
        byteList.addAll(2, PacketParser.toByteList(byteList.size.toShort())) // 长度字段
        // 校验位占位
        byteList.add(0)
        byteList.add(0)
        return byteList
    }

    // ─── 接收处理 ─────────────────────────────────────────────────────────────

    fun onReceive(data: ByteArray) {
        if (data.isEmpty()) return
        if (data[0].toInt() != 0xFF && data[1].toInt() != 0x55) {
            Logger.writer.warn("Header 校验不通过")
            return
        }
        // Frames failing the checksum are dropped silently apart from the log line.
        if (!ChecksumUtil.verifyChecksum(data)) {
            Logger.writer.warn("数据校验不通过")
            return
        }
        // Frames are handed to the handler thread so all queue and reassembly state is changed on
        // that one thread.
        if (isAckMessage(data)) {
            Logger.writer.log("处理收到的应答消息")
            val msg = Message.obtain()
            msg.what = 15
            msg.obj  = data
            handler.sendMessage(msg)
        } else {
            Logger.writer.log("处理收到的非应答消息")
            val msg = Message.obtain()
            msg.what = 16
            msg.obj  = data
            handler.sendMessage(msg)
        }
    }

    fun isAckMessage(data: ByteArray): Boolean = PacketParser.getAckFlag(data) == 1

    /**
     * Also called by resendPacket 50 ms after a resend, with the resent bytes and perm 0; if the
     * chosen packet is null, the data queue is released and message 10 is posted.
     */
    fun dispatchAck(data: ByteArray, perm: Int) {
        if (PacketParser.isSequenceMatch(data)) {
            val ap = ackPacket
            if (ap != null) { verifyAndHandleAck(ap, data, perm, true); return }
        } else {
            val sp = sendingPacket
            if (sp != null) { verifyAndHandleAck(sp, data, perm, false); return }
        }
        handler.isSending = false
        handler.removeMessages(10)
        handler.sendEmptyMessage(10)
    }

    /**
     * When resendPacket passes the chunk's own byte array, the first branch arms the next timeout;
     * any other data releases isSending and moves on to the next packet.
     */
    private fun verifyAndHandleAck(packet: Packet, data: ByteArray, perm: Int, isAckPack: Boolean) {
        packet.setAckData(data, perm)
        val chunk = packet.currentChunk
        // 按引用比较：是否就是当前分包本身
        if (data == chunk?.data) {
            scheduleResend(packet, isAckPack)
        } else {
            handler.isSending = false
            handler.removeMessages(10)
            handler.sendEmptyMessage(10)
        }
    }

    /**
     * Each chunk is resent at most 3 times: retry counts 0, 1 and 2 schedule a resend and bump the
     * count, and count 3 completes the packet and calls finishSend.
     */
    fun scheduleResend(packet: Packet, isAckPack: Boolean) {
        // Only one timeout per queue is pending at a time, so a new schedule replaces the old one.
        handler.removeMessages(if (isAckPack) 18 else 12)
        val retries = packet.currentChunk?.retryCount ?: 0
        if (retries < 3 && packet.needsResend) {
            val m = Message.obtain()
            if (packet.currentChunk != null) {
                packet.currentChunk!!.retryCount = (packet.currentChunk?.retryCount ?: 0) + 1
            }
            val isAckMode = if (isAckPack) "Ack" else ""
            Logger.writer.log("intentToResend：超时重发 $isAckMode：${packet.currentChunk?.retryCount}")
            m.what = if (isAckPack) 18 else 12
            m.obj  = packet
            // The resend fires after the packet's timeoutMs, through message 12 for data or 18 for
            // acks.
            handler.sendMessageDelayed(m, packet.timeoutMs)
        } else {
            Logger.writer.log("intentToResend：不重发 发送下一条 resendTime：${packet.currentChunk?.retryCount}" +
                    "-----isNeedResend:${packet.needsResend}")
            packet.markComplete()
            finishSend(isAckPack, this, packet)
        }
    }

    private fun resendPacket(packet: Packet, isAckPack: Boolean) {
        // Resends the stored bytes unchanged, without new sequence numbers or checksum.
        val chunk = packet.currentChunk ?: return
        val data  = chunk.data ?: return
        onSent(data, isAckPack)
        server.sendPacket(data)
        handler.postDelayed({ dispatchAck(data, 0) }, 50L)
    }

    /**
     * Payload layout: fs bytes, byte 10 of the received frame, PacketParser's raw field 4, the
     * retry count, then the slice index being referred to.
     */
    private fun addPackage(data: ByteArray, fs: ByteArray, retryCount: Int, packetIndex: Byte) {
        val ls = mutableListOf<Byte>()
        ls.addAll(fs.toList())
        ls.add(PacketParser.getByteAt10(data))
        ls.addAll(PacketParser.getRawField4(data).toList())
        ls.add(retryCount.toByte())
        ls.add(packetIndex)
        val pack = buildShortPacket(ls.toByteArray()).apply {
            needsResend = true; timeoutMs = 0L
        }
        val bs = pack.chunks[0].data
        val buffer = StringBuffer()
        buffer.append("byte length: ${bs.size}---data:")
        for (b in bs) {
            buffer.append(String.format("%02X", b) + " ")
        }
        Logger.writer.log("ack ------------addPackage:$buffer")
        ackQueue.add(pack)
        // Message 17 sends this ack only if no other ack is outstanding; otherwise it waits in
        // ackQueue.
        handler.sendEmptyMessage(17)
    }

    // ─── 内部 Handler ─────────────────────────────────────────────────────────
    private val handlerThread = HandlerThread("msgThread").also { it.start() }
    private val handler = object : Handler(handlerThread.looper) {
        var isSending  = false
        var isAckBusy  = false
        var retryCount = 0
        // True while received frames contain an overview (PacketParser.containsOverview);
        // completed frames are then written to bigDataBuffer instead of the callback.
        var isBigData  = false
        var bigDataBuffer: DataFileWriter? = null

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 发送队列中的下一条
                10 -> sendPacket()

                // 收到应答消息
                15 -> {
                    val data = msg.obj as ByteArray
                    if (lastAckData.contentEquals(data)) return
                    lastAckData = data
                    val ack   = PacketParser.getRawField16(data)
                    // The ack counts for the packet being sent only if its field 16 equals field 4
                    // of that packet's first chunk.
                    val field = sendingPacket?.chunks?.get(0)?.data ?: byteArrayOf()
                    if (ack.contentEquals(PacketParser.getRawField4(field))) {
                        sendingPacket?.let { sp ->
                            if (PacketParser.getRawField8(data)
                                    .contentEquals(PacketParser.getRawField8(sp.currentChunk?.data ?: byteArrayOf()))) {
                                sp.setResponse(data)
                            }
                        }
                        // A matching ack cancels the pending data-packet timeout.
                        removeMessages(12)
                        // 应答中带有重发请求时，重发其指定的分包
                        if (PacketParser.getByteAt18(data).toUByte().toInt() != 0 ||
                            PacketParser.getByteAt19(data).toUByte().toInt() != 0) {
                            // Byte 19 holds the slice index requested for resend; a value equal to
                            // the chunk count is treated as no resend request.
                            val reSendIndex = PacketParser.getByteAt19(data).toUByte().toInt()
                            if (reSendIndex != (sendingPacket?.chunks?.size ?: 0)) {
                                sendingPacket?.let { current ->
                                    val reSendChunk = current.chunks.getOrNull(reSendIndex)
                                    if (reSendChunk != null) {
                                        data[11] = 0x00
                                        fillChecksum(reSendChunk.data, true)
                                        current.markSent(reSendChunk)
                                        removeMessages(10)
                                        val m = Message.obtain()
                                        m.what = 12
                                        sendMessage(m)
                                    }
                                }
                                // After a resend request, the packet is not completed; the ack is
                                // answered and the packet stays in flight.
                                PacketParser.sendAck(data, callback); return
                            }
                        }
                        // Normal completion: release the flag, remove the packet, and trigger the
                        // next send.
                        isSending = false
                        sendingPacket?.let {
                            sendQueue.remove(it)
                            removeMessages(10)
                            it.markComplete()
                            sendEmptyMessage(10)
                        }
                    } else {
                        Logger.writer.log("收到的应答不是发送数据的回应")
                    }
                    PacketParser.sendAck(data, callback)
                }

                // 收到非应答消息
                16 -> {
                    Logger.writer.log("处理非应答消息")
                    val data       = msg.obj as ByteArray
                    // Byte 10 groups frames of one file, byte 12 is the slice index, and byte 11
                    // the slice total.
                    val fileFlag   = PacketParser.getByteAt10(data).toUByte().toInt()
                    val packNav    = PacketParser.getByteAt12(data).toUByte().toInt()
                    // Any incoming data frame cancels the pending ack-packet timeout.
                    removeMessages(18)

                    // A null entry together with a repeat of the last frame means that file was
                    // already completed and removed, so only the ack is sent again.
                    if (receivedFrames[fileFlag] == null && data.contentEquals(lastData) && PacketParser.isFlagSet(data)) {
                        Logger.writer.warn("数据接收已经处理完成，但是又收到相同的数据了")
                        addPackage(data, PacketParser.getRawField8(data), 0, 0)
                        return
                    }
                    lastData = data
                    Logger.writer.log("接收到的数据")
                    val isBigDataPack = PacketParser.containsOverview(data)
                    Logger.writer.log("接收到的数据 isBigData:$isBigDataPack")
                    // Leaving big-data mode closes and drops the writer, so the next big-data
                    // batch starts a new DataFileWriter.
                    if (isBigDataPack && !isBigData) {
                        isBigData = true
                    } else if (!isBigDataPack && isBigData) {
                        isBigData = false
                        bigDataBuffer?.closeStream()
                        bigDataBuffer = null
                    }

                    if (receivedFrames[fileFlag] == null) {
                        receivedFrames[fileFlag] = mutableListOf()
                        // retryCount belongs to the file being reassembled and is reset whenever a
                        // new file entry starts.
                        retryCount = 0
                    }
                    val list = receivedFrames[fileFlag]!!
                    var alreadyHas = false
                    // maxPackNav becomes the largest slice total seen in this frame or any stored
                    // one.
                    var maxPackNav = PacketParser.getByteAt11(data).toUByte().toInt()
                    for (item in list) {
                        if (PacketParser.getByteAt12(item).toUByte().toInt() == packNav) alreadyHas = true
                        val nav = PacketParser.getByteAt11(item).toUByte().toInt()
                        if (nav > maxPackNav) maxPackNav = nav
                    }
                    if (!alreadyHas) list.add(data)

                    // A response that PacketParser judges sequential to the sending packet
                    // completes it without waiting for an ack.
                    sendingPacket?.let { sp ->
                        if (PacketParser.isResponseSequential(sp, data)) {
                            Logger.writer.log("收到期望的数据了，取消获取的超时发送，并发送下一条消息")
                            removeMessages(12)
                            isSending = false
                            sendQueue.remove(sp)
                            removeMessages(10)
                            sendEmptyMessage(10)
                        }
                    }

                    // Example: with total 4, the fourth distinct slice completes the file.
                    if (!alreadyHas && list.size == maxPackNav) {
                        Logger.writer.warn("数据接收完成")
                        if (PacketParser.isFlagSet(data)) addPackage(data, PacketParser.getRawField8(data), 0, 0)
                        val key = fileFlag
                        // The entry is kept for 600 ms so late duplicates still find it; after
                        // that, the check at the top catches repeats.
                        postDelayed({ receivedFrames.remove(key) }, 600L)
                        if (isBigData) {
                            if (bigDataBuffer == null) bigDataBuffer = DataFileWriter(list, callback)
                            else                       bigDataBuffer!!.writeBatch(list)
                        } else {
                            PacketParser.sendPackets(list, callback)
                        }
                        return
                    }

                    // A resend request is only made once the final slice (index total-1) has
                    // arrived or is already stored.
                    val isLast = (maxPackNav - 1 == packNav) ||
                            list.any { PacketParser.getByteAt12(it) + 1 == maxPackNav }
                    if (!isLast) { Logger.writer.log("继续等待接收消息"); return }

                    Logger.writer.log("需要应答请求重发数据")
                    // Set once per file to the number of slices still missing, e.g. total 5 with 3
                    // held gives 2.
                    if (retryCount == 0) retryCount = maxPackNav - list.size
                    var index19 = 0.toShort()
                    for (item in list) {
                        if (PacketParser.getByteAt12(item).toUByte().toInt() + 1 == maxPackNav) {
                            // index19 is the data sequence (bytes 8-9) of the final slice.
                            index19 = PacketParser.getShortAt8(item); break
                        }
                    }
                    // 找出 0..maxPackNav-2 中第一个未收到的分包序号
                    var missing = -1
                    // Only the first gap is requested; later gaps are asked for on later frames.
                    for (index in 0..maxPackNav - 2) {
                        if (list.none { PacketParser.getByteAt12(it) == index.toByte() }) { missing = index; break }
                    }
                    if (missing == -1) { Logger.writer.warn("查找不到缺失的数据"); return }
                    // Counts back from the final slice's sequence: with total 5, final sequence
                    // 100 and slice 1 missing, 1 - 5 + 1 + 100 = 97.
                    val index8 = PacketParser.toByteList((missing - maxPackNav + 1 + index19).toShort()).toByteArray()
                    addPackage(data, index8, retryCount, missing.toByte())
                }

                // 发送应答队列中的下一条
                17 -> sendAckPacket()

                // 数据包超时重发
                12 -> {
                    // A data timeout clears isSending first so resendLast does not refuse the
                    // resend.
                    removeMessages(12)
                    isSending = false
                    resendLast()
                }

                // 应答包超时重发
                18 -> {
                    // An ack timeout clears isAckBusy first so resendLastAck can resend.
                    removeMessages(18)
                    isAckBusy = false
                    resendLastAck()
                }

                else -> Logger.writer.warn("handler 未处理消息")
            }
        }

        // @Synchronized here locks the handler object, the same lock used by sendPacket and
        // transmit.
        @Synchronized fun resendLast() {
            Logger.writer.log("resendPacketLastMsg")
            if (isSending) { Logger.writer.log("消息发送中，暂时不发送下一条"); return }
            sendingPacket?.let { sp -> isSending = true; Logger.writer.log("resendPacketLastMsg 重发数据"); resendPacket(sp, false) }
        }

        // Resends the current ackPacket, which stays at the head of ackQueue until finishSend
        // removes it.
        fun resendLastAck() {
            Logger.writer.log("resendACKPacketLastMsg")
            if (isAckBusy) { Logger.writer.log("resendACKPacketLastMsg 消息发送中，暂时不发送下一条"); return }
            ackPacket?.let { ap -> isAckBusy = true; Logger.writer.log("resendACKPacketLastMsg 重发数据"); resendPacket(ap, true) }
        }
    }

    init {
        handler.isSending  = false
        handler.isAckBusy  = false
        handler.retryCount = 0
    }

    /**
     * Writes the two checksum bytes into the last two positions; it must run after any other
     * header byte changes.
     */
    fun fillChecksum(data: ByteArray, isAckOrNack: Boolean) {
        val array       = ChecksumUtil.checksumBytes(data, isAckOrNack)
        data[data.size - 2] = array[0]
        data[data.size - 1] = array[1]
    }

    companion object {
        /**
         * Releases the flag for one queue, removes the packet from it, and posts a single fresh
         * message 17 or 10 for the next one.
         */
        private fun finishSend(isAckPack: Boolean, sender: PacketSender, packet: Packet) {
            if (isAckPack) sender.handler.isAckBusy = false else sender.handler.isSending = false
            if (isAckPack) sender.ackQueue.remove(packet) else sender.sendQueue.remove(packet)
            sender.handler.removeMessages(if (isAckPack) 17 else 10)
            sender.handler.sendEmptyMessage(if (isAckPack) 17 else 10)
        }
    }
}
