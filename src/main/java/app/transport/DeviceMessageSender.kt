/*
 * Queues outgoing byte packets for a device link and writes them one at a time on a dedicated
 * background thread. sendPacket posts MSG_SEND_NEXT to sendHandler, which queues the bytes and,
 * unless a write is in progress, calls sendNextPacket. That takes one packet, sets sending, passes
 * it to writePacket and posts another MSG_SEND_NEXT to keep draining. Nothing more is written
 * until sendNextPacket(reset = true) clears sending.
 */
package app.transport

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.garlavio.device.data.QuarolioDevice
import logging.Logger
import java.util.concurrent.ArrayBlockingQueue

abstract class DeviceMessageSender() {
    var serialNumber: String? = null
    var deviceName: String? = null
        private set
    val deviceNameLiveData = MutableLiveData<String?>()
    var device: QuarolioDevice? = null
    var connectionId = 0L
    var sending = false
    var mtuSize: Int = 0
    
    fun isSending(): Boolean {
        return sending;
    }
    
    val readyLiveData = MutableLiveData<Boolean>(true)

    val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            handleMainMessage(msg)
        }
    }

    open fun handleMainMessage(msg: Message) {
        if (msg.what == MSG_KEEP_ALIVE) {
            onKeepAlive()
        }
    }
    
    /**
     * Holds at most 300 packets; put on a full queue blocks the send thread, stalling all later
     * send messages.
     */
    val sendQueue: ArrayBlockingQueue<ByteArray> = ArrayBlockingQueue(300)
    
    /**
     * Started during construction, so each instance owns a running thread until shutdown.
     */
    val sendThread = HandlerThread("send:${toString().hashCode()}").apply { start() }
    
    val sendHandler = object : Handler(sendThread.looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SEND_NEXT) {
                if (msg.obj is ByteArray) {
                    sendQueue.put(msg.obj as ByteArray)
                }
                if (sending) {
                    Logger.log("msg isSending")
                    return
                }
                sendNextPacket()
            }
        }
    }
    
    val isTiramisuOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    abstract fun isConnected(): Boolean;
    
    abstract fun onKeepAlive()

    abstract fun transmit(packet: ByteArray)
    
    @Synchronized
    fun sendNextPacket(reset: Boolean = false) {
        if (reset) {
            sending = false
        }
        if (sending) {
            Logger.log("msg is sending")
            return
        }
        // Returning before take keeps the blocking take from ever waiting on an empty queue; a
        // connectionId of 0 leaves packets queued for a later call.
        if (sendQueue.size <= 0 || connectionId == 0L) {
            return
        }
        val packet = sendQueue.take()
        if (isConnected()) {
            sending = true
            writePacket(packet)
        } else {
            // The packet was already taken, so on disconnect it is dropped rather than requeued.
            Logger.log("server disconnected")
        }
        // schedule handling of the next queued packet
        sendHandler.sendEmptyMessage(MSG_SEND_NEXT)
    }
    
    @Synchronized
    fun sendPacket(pkg: ByteArray) {
        sendHandler.sendMessage(
            Message.obtain().apply {
                what = MSG_SEND_NEXT
                obj = pkg
            }
        )
    }
    
    fun shutdown() {
        // Queue and pending messages are cleared first so the thread quits without writing
        // anything still waiting.
        sendQueue.clear()
        sendHandler.removeCallbacksAndMessages(null)
        sending = false
        sendThread.quitSafely()
    }


    abstract fun bindDevice(device: QuarolioDevice)
    
    abstract fun writePacket(packet: ByteArray): Boolean
    
    abstract fun connect()

    abstract fun disconnect()
    
    companion object {
        const val MSG_SEND_NEXT = 101
        const val MSG_KEEP_ALIVE = 55
    }
    
    open fun setDeviceName(name: String) {
        deviceName = name
        deviceNameLiveData.postValue(name)
    }
    
}
