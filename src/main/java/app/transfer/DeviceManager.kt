package app.transfer

import android.media.midi.MidiDeviceInfo
import app.device.preset.PresetDevice
import app.device2.DeviceBootstrap
import app.transport.DeviceMessageSender
import com.garlavio.device.data.QuarolioDevice
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registry of the device servers (one [DeviceMessageSender] per [QuarolioDevice]) and the hub of
 * device events: servers report connect results and current-device changes to it (it is their
 * [DeviceListener]), and it passes them on to every registered listener.
 *
 * Callers reach the same lookups under several names (getServer, getServerFor, serverFor,
 * getSender …); each of them is the one lookup [serverOf].
 */
object DeviceManager : DeviceListener {

    @JvmField
    val instance: DeviceManager = this

    private val serverMap: MutableMap<QuarolioDevice, DeviceMessageSender> = ConcurrentHashMap()

    private val listeners = CopyOnWriteArrayList<DeviceListener>()

    @Volatile
    private var current: QuarolioDevice? = null

    // ---- events -------------------------------------------------------------------------------

    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Listeners are pages: a server reporting from its own thread (a MIDI callback) is passed on on the main thread. */
    private fun onMain(event: Runnable) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) event.run() else mainHandler.post(event)
    }

    override fun onQuarolioDeviceConnectStateResult(itemDevice: QuarolioDevice?, connect: Boolean) {
        Logger.log("onQuarolioDeviceConnectStateResult:" + itemDevice?.type + " " + connect)
        // The device that connected last becomes the current one.
        if (connect && itemDevice != null) {
            current = itemDevice
        }
        onMain {
            for (listener in listeners) {
                listener.onQuarolioDeviceConnectStateResult(itemDevice, connect)
            }
            // A USB MIDI link that ended is not opened again (its server's thread is quit; a
            // device plugged in again is a new one, with a new server): its server is dropped, so
            // a connect of its type no longer reconnects it and makes it the current device.
            if (!connect && itemDevice?.midiDeviceInfo != null) {
                releaseDevice(itemDevice)
            }
        }
    }

    override fun onCurrentDeviceChanged(currentDevice: QuarolioDevice?) {
        current = currentDevice
        onMain {
            for (listener in listeners) {
                listener.onCurrentDeviceChanged(currentDevice)
            }
        }
    }

    fun getListener(): DeviceListener = this
    fun getCallback(): DeviceListener = this
    fun getConnectListener(): DeviceListener = this
    fun getConnectStateListener(): DeviceListener = this
    fun getDeviceStateListener(): DeviceListener = this
    fun getDeviceListener(): DeviceListener = this
    fun getEventHandler(): DeviceListener = this

    /** Bluetooth was switched off: every Bluetooth device is reported disconnected. */
    fun onBluetoothDisabled() {
        for (entry in serverMap.entries) {
            if (entry.key.device != null) {
                onQuarolioDeviceConnectStateResult(entry.key, false)
            }
        }
    }

    /** Installs the app-wide connect tracker (once). */
    fun registerDevice() {
        DeviceBootstrap.INSTANCE.register()
    }

    // ---- listeners ----------------------------------------------------------------------------

    fun addListener(listener: DeviceListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: DeviceListener) {
        listeners.remove(listener)
    }

    fun register(listener: DeviceListener) = addListener(listener)
    fun unregister(listener: DeviceListener) = removeListener(listener)
    fun registerListener(listener: DeviceListener) = addListener(listener)
    fun unregisterListener(listener: DeviceListener) = removeListener(listener)
    fun addDeviceListener(listener: DeviceListener) = addListener(listener)
    fun removeDeviceListener(listener: DeviceListener) = removeListener(listener)
    fun removeConnectStateListener(listener: DeviceListener) = removeListener(listener)
    fun getPendingTrack(listener: DeviceListener) = addListener(listener)

    // ---- servers ------------------------------------------------------------------------------

    fun getServerMap(): Map<QuarolioDevice, DeviceMessageSender> = serverMap

    /** Holds [server] as the server of [device], replacing an earlier one. */
    fun putServer(device: QuarolioDevice?, server: DeviceMessageSender?) {
        if (device == null || server == null) return
        val old = keyOf(device)
        if (old != null && old !== device) {
            serverMap.remove(old)
        }
        serverMap[device] = server
    }

    fun attachServer(device: QuarolioDevice?, server: DeviceMessageSender?) = putServer(device, server)
    fun bindConnection(device: QuarolioDevice?, server: DeviceMessageSender?) = putServer(device, server)
    fun clearSongMeta(device: QuarolioDevice?, server: DeviceMessageSender?) = putServer(device, server)
    fun registerDevice(device: QuarolioDevice?, server: DeviceMessageSender?) = putServer(device, server)

    fun releaseDevice(device: QuarolioDevice?) {
        val key = keyOf(device) ?: return
        serverMap.remove(key)
    }

    /** The map key standing for [device]: the same object, or the one with the same uuid. */
    private fun keyOf(device: QuarolioDevice?): QuarolioDevice? {
        if (device == null) return null
        if (serverMap.containsKey(device)) return device
        val uuid = device.uuid ?: return null
        return serverMap.keys.firstOrNull { it.uuid == uuid }
    }

    /** The server held for [device], or null. */
    fun serverOf(device: QuarolioDevice?): DeviceMessageSender? {
        val key = keyOf(device) ?: return null
        return serverMap[key]
    }

    fun getServer(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getServerFor(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun serverFor(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun findServer(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getDeviceServer(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getSender(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getSenderFor(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getSenderOf(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getDeviceSender(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getMessageSender(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getDeviceConnection(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getConnectedDevice(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun findSender(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun findDevice(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getDevice(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun getDeviceById(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun createSender(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun findDeviceInfo(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)
    fun songLiveData(device: QuarolioDevice?): DeviceMessageSender? = serverOf(device)

    /** The server of a device of [type]: a connected one first, else any. */
    fun getDevice(type: String?): DeviceMessageSender? = serverOf(findDevice(type))

    // ---- current device -----------------------------------------------------------------------

    fun getCurrentDevice(): QuarolioDevice? = current
    fun currentDevice(): QuarolioDevice? = current
    fun getCurrentId(): QuarolioDevice? = current
    fun getCurrentDeviceId(): QuarolioDevice? = current
    fun getCurrentDeviceKey(): QuarolioDevice? = current

    fun getSender(): DeviceMessageSender? = serverOf(current)
    fun getCurrentSender(): DeviceMessageSender? = serverOf(current)

    /** The current device when its server is connected, else the first device that is. */
    fun getConnectedDevice(): QuarolioDevice? {
        val device = current
        if (device != null && serverOf(device)?.isConnected() == true) {
            return device
        }
        return serverMap.entries.firstOrNull { it.value.isConnected() }?.key
    }

    // ---- by type ------------------------------------------------------------------------------

    /** A device of [type]: the current one, else a connected one, else any held one. */
    fun findDevice(type: String?): QuarolioDevice? {
        if (type == null || type.isEmpty()) return null
        val device = current
        if (device != null && device.type == type) {
            return device
        }
        val all = getAllDevicesByType(type)
        return all.firstOrNull { serverOf(it)?.isConnected() == true } ?: all.firstOrNull()
    }

    /** The connected device of [type]: the pages that show or use a device's link read it so. */
    fun findDeviceByType(type: String?): QuarolioDevice? = findDevice(type)?.takeIf { serverOf(it)?.isConnected() == true }
    fun getDeviceByType(type: String?): QuarolioDevice? = findDeviceByType(type)

    fun getAllDevicesByType(type: String?): List<QuarolioDevice> =
        serverMap.keys.filter { it.type == type }

    /** The servers held for devices of [type] (callers pick the synthesizer servers among them). */
    fun getSynthFileList(type: String?): List<DeviceMessageSender> =
        serverMap.entries.filter { it.key.type == type }.map { it.value }

    /** The server of the current device when it is a G1 preset device, else any G1 server. */
    fun getPresetDevice(): PresetDevice? =
        serverOf(current) as? PresetDevice ?: serverMap.values.firstOrNull { it is PresetDevice } as? PresetDevice

    /** Whether a connected server is held for the MIDI device [info]. */
    fun isConnected(info: MidiDeviceInfo?): Boolean {
        if (info == null) return false
        return serverMap.entries.any { it.key.midiDeviceInfo != null && it.key.isSameMidi(info) && it.value.isConnected() }
    }

    /** Java callers that name a companion reach the manager through it. */
    object Companion {
        @JvmStatic
        fun getInstance(): DeviceManager = DeviceManager

        @JvmStatic
        fun getCallback(): DeviceListener = DeviceManager
    }
}
