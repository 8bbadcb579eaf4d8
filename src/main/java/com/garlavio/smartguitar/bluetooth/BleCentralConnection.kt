package com.garlavio.smartguitar.bluetooth

import app.fretboard.sync.BleUuids
import app.fretboard.sync.FretboardListenerHub
import app.fretboard.sync.QuarolioServerCallback
import app.transfer.DeviceManager
import app.transport.BleGattClient
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Message
import com.quarolio.nativelib.BleCentralConfigT
import com.quarolio.nativelib.BleCentralRunningStatusT
import com.quarolio.nativelib.BleCentralTunningSelT
import com.quarolio.nativelib.RanUtils
import logging.Logger
import kotlin.math.abs

/**
 * BLE connection to a guitar driven by the Quarolio native protocol library.
 * Native callbacks are forwarded to the listener on the main thread.
 */
class BleCentralConnection : BleGattClient() {

    var config: BleCentralConfigT? = null
        private set

    val listener = FretboardListenerHub.broadcaster

    private val callback = object : QuarolioServerCallback(this) {
        private var upgradeProgress = -1

        override fun onAnalogTone(mid: Long, tone: Int) {
            super.onAnalogTone(mid, tone)
            mainHandler.post {
                // When no full config has arrived yet, config is null and only the listener is
                // told, with a null config.
                config?.let { it.analogTone = tone.toByte() }
                listener?.onConfigChanged(device, mid, 0, config)
            }
        }

        override fun onAudioVolume(mid: Long, volume: Int) {
            super.onAudioVolume(mid, volume)
            // Unlike the tone and LED handlers, the volume is written into config on the native
            // callback thread, before the listener post.
            config?.let { it.analogVolume = volume.toByte() }
            mainHandler.post { listener?.onConfigChanged(device, mid, 0, config) }
        }

        override fun onConfig(id: Long, st: Int, config: BleCentralConfigT): Int {
            mainHandler.post {
                // The config object from the native side replaces the stored one on the main
                // thread, so the per-field handlers then update that object.
                this@BleCentralConnection.config = config
                listener?.onConfigChanged(device, id, st, config)
            }
            return super.onConfig(id, st, config)
        }

        override fun onFretLedStatus(mid: Long, status: Int) {
            super.onFretLedStatus(mid, status)
            mainHandler.post {
                config?.let { it.fretboardLed = status.toByte() }
                listener?.onConfigChanged(device, mid, 0, config)
            }
        }

        override fun onFretboardAux(
            mid: Long, items: Int, arid: Int, type: Int, txt: String, rest: IntArray): Int {
            mainHandler.post { listener?.onTuningDataReceived(device, mid, items, arid, type, txt, rest) }
            return super.onFretboardAux(mid, items, arid, type, txt, rest)
        }

        override fun onGetProductInfo(mid: Long, what: Int, info: String) {
            super.onGetProductInfo(mid, what, info)
            mainHandler.post { listener?.onTextReceived(device, mid, what, info) }
        }

        override fun onModeUpdate(mid: Long, mode: Int) {
            super.onModeUpdate(mid, mode)
            mainHandler.post {
                config?.let { it.mode = mode.toByte() }
                listener?.onConfigChanged(device, mid, 0, config)
            }
        }

        override fun onResult(mid: Long, id: Int, value: Int) {
            super.onResult(mid, id, value)
            // 0x3001 reports upgrade progress; skip repeated values
            if (0x3001 == id && value >= 0) {
                // A repeat of the last reported value is dropped here, so the listener gets each
                // percentage at most once.
                if (upgradeProgress == value) return
                upgradeProgress = value
                mainHandler.post {
                    listener?.onProgressUpdated(device, mid, id, value)
                    // Reaching 100 resets the tracker to -1 inside the posted block, so a later
                    // upgrade that again starts at 0 is reported.
                    if (value == 100) {
                        upgradeProgress = -1
                    }
                }
                return
            }
            mainHandler.post { listener?.onProgressUpdated(device, mid, id, value) }
        }

        override fun onRunningStatus(mid: Long, st: BleCentralRunningStatusT) {
            super.onRunningStatus(mid, st)
            mainHandler.post { listener?.onRunningStatusChanged(device, mid, st) }
        }

        override fun onSceneEffect(mid: Long, value: Int) {
            super.onSceneEffect(mid, value)
            mainHandler.post {
                config?.let { it.sceneEffect = value.toByte() }
                listener?.onConfigChanged(device, mid, 0, config)
            }
        }

        override fun onSpeakerVolume(mid: Long, volume: Int) {
            super.onSpeakerVolume(mid, volume)
            config?.let { it.volume = volume.toByte() }
            mainHandler.post { listener?.onConfigChanged(device, mid, 0, config) }
        }

        override fun onTunningIdSel(mid: Long, id: Int) {
            super.onTunningIdSel(mid, id)
            mainHandler.post { listener?.onStateChanged(device, id) }
        }

        override fun onTunningSel(mid: Long, sel: BleCentralTunningSelT) {
            super.onTunningSel(mid, sel)
            mainHandler.post { listener?.onTuningSelectionChanged(device, sel) }
        }

        override fun onVersion(
            mid: Long, num1: Int, num2: Int, num3: Int, num4: Int, num5: Int, text: String): Int {
            mainHandler.post { listener?.onDeviceInfoReceived(device, mid, num1, num2, num3, num4, num5, text) }
            return super.onVersion(mid, num1, num2, num3, num4, num5, text)
        }
    }

    /**
     * Stops advertising, closes the GATT connections and reports the disconnect.
     */
    private fun releaseConnection() {
        Logger.debug("Stopping Advertising with advertiser $advertiser")
        advertiser?.stopAdvertising(advertiseCallback)
        connectedGatt?.close()
        discoveredGatt?.close()
        // State is reset before the disconnect is posted, so the listener runs after the client is
        // already cleared.
        resetConnection()
        mainHandler.post {
            listener?.let {
                readyLiveData.setValue(false)
                DeviceManager.getEventHandler().onQuarolioDeviceConnectStateResult(device, false)
                it.onDeviceReady(device)
                // A null device and message tell the listener the connection is gone.
                it.onMessageReceived(null, null)
            }
        }
        gattCallback = null
        servicesReady = false
    }

    override fun setDeviceName(value: String) {
        super.setDeviceName(value)
        listener.onMessageReceived(device, value)
    }

    fun requestProductInfo() {
        RanUtils.getProductInfo(connectionId)
    }

    fun requestRunningStatus() {
        RanUtils.getRunningStatus(connectionId)
    }

    fun requestVersion() {
        RanUtils.getVersion(connectionId)
    }

    fun initCentral() {
        // The native central is created only once; a nonzero id means it already exists and only
        // the keep-alive is sent.
        if (connectionId == 0L) {
            // the native central is keyed by the device address hash
            connectionId = RanUtils.bleCentralCreate(callback,
                abs(device?.let {
                    it.device?.let { device ->
                        device.address?.let { address ->
                            address.hashCode().toLong()
                        }
                    }
                } ?: 1L))
        }
        // Every call, including a repeat, asks the native side for the config again.
        onKeepAlive()
    }

    override fun onConnected(discoveredGatt: BluetoothGatt) {
        mainHandler.post {
            listener?.let {
                it.onDeviceReady(device)
                it.onMessageReceived(device, discoveredGatt.device.name ?: "")
                setDeviceName(discoveredGatt.device.name ?: "")
            }
        }
        val mtuRequested = connectedGatt?.requestMtu(512)
        Logger.debug("connectedGatt requestMtu:$mtuRequested")
        val service = discoveredGatt.getService(BleUuids.notifyUuid)
        // A service with exactly one characteristic uses that characteristic; otherwise the
        // characteristic is looked up by readUuid, and stays null if the service is missing.
        writeCharacteristic =
            if (service != null && service.characteristics != null
                && service.characteristics.size == 1) {
                service.characteristics[0]
            } else {
                service?.getCharacteristic(BleUuids.readUuid)
            }
        connectedGatt?.setCharacteristicNotification(writeCharacteristic, true)
        mainHandler.post {
            if (DeviceManager.findDeviceInfo(device) == null) {
                DeviceManager.registerDevice(device!!, this)
            }
            // The ready flag, the connect event and the native central all start 600 ms after
            // registration, and only while a device is still set.
            mainHandler.postDelayed({
                if (device != null) {
                    readyLiveData.postValue(true)
                    mainHandler.post {
                        DeviceManager.getEventHandler().onQuarolioDeviceConnectStateResult(device, true)
                    }
                    initCentral()
                }
            }, 600)
        }
    }

    override fun getWriteType(): Int {
        return BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
    }

    override fun onValueChanged(
        characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        // Notifications from other characteristics are dropped; only readUuid data reaches the
        // base handler.
        if (characteristic.uuid == BleUuids.readUuid) {
            super.onValueChanged(characteristic, value)
        }
    }

    override fun transmit(value: ByteArray) {
        // Incoming bytes are handed to the main thread as message 999, so addPackage always runs
        // there, in arrival order.
        val message = Message.obtain()
        message.what = 999
        message.obj = value
        mainHandler.sendMessage(message)
    }

    override fun onKeepAlive() {
        RanUtils.getConfig(connectionId)
    }

    override fun onSendFailed() {
        // The secondary GATT is closed here and again in releaseConnection; the second close runs
        // on the same object.
        discoveredGatt?.close()
        releaseConnection()
    }

    override fun handleMainMessage(msg: Message) {
        super.handleMainMessage(msg)
        // Any other message id is left to the base handler alone.
        if (msg.what == 999) {
            RanUtils.addPackage(connectionId, msg.obj as ByteArray)
        }
    }

    override fun writeNextChunk(): Boolean {
        Logger.debug("writeCharacteristic")
        // With nothing pending, no write is attempted and false is returned.
        if (pendingMessage == null) return false
        writeCharacteristic?.let {
            val message = pendingMessage!!
            currentChunk = message
            it.setValue(message)
            connectedGatt?.let { gatt ->
                val sent = if (isTiramisuOrLater) {
                    gatt.writeCharacteristic(it, message,
                        getWriteType()) == BluetoothGatt.GATT_SUCCESS
                } else {
                    it.writeType = getWriteType()
                    it.setValue(message)
                    gatt.writeCharacteristic(it)
                }
                Logger.debug("writeCharacteristic message send: $sent")
                if (sent) {
                    Logger.debug("send succeed.")
                }
                // True is returned whenever a GATT connection exists, even if the write was not
                // accepted; sent is only logged.
                return true
            }
            Logger.debug("sendMessage: no gatt connection to send a message with")
        }
        return false
    }
}
