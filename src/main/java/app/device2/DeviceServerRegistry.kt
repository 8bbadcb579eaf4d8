package app.device2

import android.content.Context
import android.text.TextUtils
import app.ded260.bridge.DrumController
import app.ded260.bridge.QuarolioBleDevice
import app.device.QuarolioBleDeviceOta
import app.device.QuarolioDeviceBridge
import app.device.ble.BleDeviceApi
import app.device.ble.BleDeviceConnection
import app.device.ble.BleDeviceLink
import app.device.ble2.MedoDevice
import app.device.ble2.MidiDevice2
import app.device.ble2.QuarolioBleController
import app.device.preset.G1DeviceSession
import app.device.preset.PresetDevice
import app.device.preset.QuarolioDeviceSession
import app.device3.ConnectedDevice
import app.device3.QuarolioDeviceController
import app.drum2.DrumDevice
import app.drum2.DrumDeviceController
import app.drum2.DrumDeviceLink
import logging.Logger
import app.onemanband.OneManBandGuitarDevice
import app.scan.ScanTracker
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.DonnerApplication
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.smartguitar.bluetooth.BleCentralConnection
import device.link.ContextDeviceConnection
import device.midi.QuarolioMidiDevice
import device.protocol2.DeviceControl
import device.protocol2.DeviceSession

object DeviceServerRegistry {
    /**
     * Every find method returns the first match in the server map's iteration order, so with
     * several matching servers the result depends on that order.
     */
    fun findDed260Server(): DrumController? {
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.value !is DrumController || !(entry.value as DeviceMessageSender).isConnected()) continue
            return entry.value as DrumController
        }
        return null
    }
    /**
     * Unlike most lookups, this does not check isConnected, so a disconnected wire drum server is
     * still returned.
     */
    fun findWireDrumServer(): QuarolioMidiDevice? {
        for (server in DeviceManager.getServerMap().values) {
            if (server is QuarolioMidiDevice) {
                return server as QuarolioMidiDevice
            }
        }
        return null
    }
    fun findServerByType(deviceType: String?): DeviceMessageSender? {
        // A null or empty type never matches any device and returns null without walking the map.
        if (android.text.TextUtils.isEmpty(deviceType)) {
            return null
        }
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.key.type != deviceType || !entry.value.isConnected()) continue
            return entry.value
        }
        return null
    }
    fun findDrumServerByType(deviceType: String?): DrumDeviceLink? {
        if (android.text.TextUtils.isEmpty(deviceType)) {
            return null
        }
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.key.type != deviceType || entry.value !is DrumDeviceLink || !entry.value.isConnected()) continue
            return entry.value as DrumDeviceLink
        }
        return null
    }
    fun findFlowkeyServer(): ConnectedDevice? {
        for (server in DeviceManager.getServerMap().values) {
            if (server is ConnectedDevice && server.isConnected()) {
                return server as ConnectedDevice
            }
        }
        return null
    }
    fun findConnectedG1Server(): PresetDevice? {
        for (server in DeviceManager.getServerMap().values) {
            if (server is PresetDevice && server.isConnected()) {
                return server as PresetDevice
            }
        }
        return null
    }
    /** The connected keyboard that the serial burn page reads and writes. */
    fun getCurrentController(): ConnectedDevice? = findFlowkeyServer()

    fun findG1ServerByType(deviceType: String?): PresetDevice? {
        if (android.text.TextUtils.isEmpty(deviceType)) {
            return null
        }
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.key.type != deviceType || entry.value !is PresetDevice || !entry.value.isConnected()) continue
            return entry.value as PresetDevice
        }
        return null
    }
    fun findPlugOneServer(): device.link.DeviceSession? {
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.value !is device.link.DeviceSession || !entry.value.isConnected()) continue
            return entry.value as device.link.DeviceSession
        }
        return null
    }
    fun findConnectedHushServer(): BleDeviceApi? {
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.value !is BleDeviceApi || !entry.value.isConnected()) continue
            return entry.value as BleDeviceApi
        }
        return null
    }
    fun findLooperServer(): DeviceControl? {
        for (server in DeviceManager.getServerMap().values) {
            if (server is DeviceControl && server.isConnected()) {
                return server as DeviceControl
            }
        }
        return null
    }
    fun findMedoServer(): MedoDevice? {
        for (server in DeviceManager.getServerMap().values) {
            if (server is MedoDevice && server.isConnected()) {
                return server as MedoDevice
            }
        }
        return null
    }
    /**
     * There is no empty check here. A null type selects connected devices whose type is also null.
     */
    fun findServersByType(deviceType: String?): List<DeviceMessageSender> {
        val serverMap = DeviceManager.getServerMap()
        // Keyed by device, this keeps map order and holds one server per device.
        val linkedHashMap = LinkedHashMap<QuarolioDevice, DeviceMessageSender>()
        for (entry in serverMap.entries) {
            val server = entry
            if (deviceType == server.key.type && server.value.isConnected()) {
                linkedHashMap.put(server.key, server.value)
            }
        }
        val arrayList = ArrayList<DeviceMessageSender>(linkedHashMap.size)
        for (entry2 in linkedHashMap.entries) {
            arrayList.add(entry2.value)
        }
        return arrayList
    }
    /**
     * The current device's server is preferred when its type matches. Neither this path nor the
     * fallback requires a connection.
     */
    fun findDrumServer(deviceType: String?): DrumDeviceLink? {
        if (android.text.TextUtils.isEmpty(deviceType)) {
            return null
        }
        val deviceManager = DeviceManager
        val currentDevice = deviceManager.getCurrentDevice()
        // The instance check and the later cast each call getServerFor. Both calls assume the
        // server for the current device has not changed in between.
        if (currentDevice != null && currentDevice.type == deviceType && deviceManager.getServerFor(currentDevice) is DrumDeviceLink) {
            return deviceManager.getServerFor(currentDevice) as DrumDeviceLink
        }
        for (entry in deviceManager.getServerMap().entries) {
            if (entry.key.type != deviceType || entry.value !is DrumDeviceLink) continue
            return entry.value as DrumDeviceLink
        }
        return null
    }
    /**
     * This and the other findActive methods prefer the current device's server and then fall back
     * to any server of that class. Connection state is not checked, unlike findConnectedG1Server.
     */
    fun findActiveG1Server(): PresetDevice? {
        val deviceManager = DeviceManager
        if (deviceManager.getServerFor(deviceManager.getCurrentDevice()) is PresetDevice) {
            return deviceManager.getServerFor(deviceManager.getCurrentDevice()) as PresetDevice
        }
        for (server in deviceManager.getServerMap().values) {
            if (server is PresetDevice) {
                return server as PresetDevice
            }
        }
        return null
    }
    fun findActiveMedoServer(): MedoDevice? {
        val deviceManager = DeviceManager
        if (deviceManager.getServerFor(deviceManager.getCurrentDevice()) is MedoDevice) {
            return deviceManager.getServerFor(deviceManager.getCurrentDevice()) as MedoDevice
        }
        for (server in deviceManager.getServerMap().values) {
            if (server is MedoDevice) {
                return server as MedoDevice
            }
        }
        return null
    }
    fun findActivePianoServer(): QuarolioDeviceBridge? {
        val deviceManager = DeviceManager
        if (deviceManager.getServerFor(deviceManager.getCurrentDevice()) is QuarolioDeviceBridge) {
            return deviceManager.getServerFor(deviceManager.getCurrentDevice()) as QuarolioDeviceBridge
        }
        for (server in deviceManager.getServerMap().values) {
            if (server is QuarolioDeviceBridge) {
                return server as QuarolioDeviceBridge
            }
        }
        return null
    }
    fun findActiveSmartGuitarServer(): BleCentralConnection? {
        val deviceManager = DeviceManager
        if (deviceManager.getServerFor(deviceManager.getCurrentDevice()) is BleCentralConnection) {
            return deviceManager.getServerFor(deviceManager.getCurrentDevice()) as BleCentralConnection
        }
        for (server in deviceManager.getServerMap().values) {
            if (server is BleCentralConnection) {
                return server as BleCentralConnection
            }
        }
        return null
    }
    // Devices without MIDI info get the non-MIDI server of their type; unknown types fall back to the drum servers
    fun createServer(context: Context, quarolioDevice: QuarolioDevice?): DeviceMessageSender {
        // The type is logged before dispatch, so an unexpected fallback server can be traced back
        // to the type that caused it.
        Logger.log("newServer:" + quarolioDevice?.type)
        val thisType = quarolioDevice?.type

        // The string cases must match QuarolioDevice.type exactly, including case. Any other value
        // silently gets a drum server.
        return when (thisType) {
            "SMART_GUITAR" -> BleCentralConnection()
            "SMART_DRUM" -> if (quarolioDevice?.midiDeviceInfo == null) { DrumDevice() } else { DrumDeviceController(DonnerApplication.getInstance()) }
            "WIRE_DRUM" -> QuarolioMidiDevice(DonnerApplication.getInstance())
            "WIRE_DRUM_2" -> QuarolioMidiDevice(DonnerApplication.getInstance())
            "E_PIANO" -> if (quarolioDevice?.midiDeviceInfo == null) { QuarolioBleDeviceOta() } else { app.device.QuarolioBleDevice(DonnerApplication.getInstance()) }
            "SYNTHESIZER" -> if (quarolioDevice?.midiDeviceInfo == null) { QuarolioBleController() } else { MidiDevice2(DonnerApplication.getInstance()) }
            "HUSH" -> if (quarolioDevice?.midiDeviceInfo == null) { BleDeviceConnection(null, null, 3, null) } else { BleDeviceLink(DonnerApplication.getInstance(), null, null, 6, null) }
            "ONE_MAN_BAND_GUITAR" -> OneManBandGuitarDevice()
            "SMART_DRUM_2" -> if (quarolioDevice?.midiDeviceInfo == null) { DrumDevice() } else { DrumDeviceController(DonnerApplication.getInstance()) }
            // Its pages (the Connections tab's drum page, its Control, its songs) talk to a
            // DrumDeviceLink over either transport, as the MIDI link is one.
            "SMART_DRUM_3" -> if (quarolioDevice?.midiDeviceInfo == null) { DrumDevice() } else { DrumDeviceController(DonnerApplication.getInstance()) }
            "FREE_GUITAR" -> if (quarolioDevice?.midiDeviceInfo == null) { if (quarolioDevice?.device != null) { ScanTracker.record(quarolioDevice.type, quarolioDevice.device?.address) }; QuarolioDeviceSession(null, null, null, null, 15, null) } else { G1DeviceSession(DonnerApplication.getInstance(), null, null, null, null) }
            "FLOWKEY" -> if (quarolioDevice?.midiDeviceInfo == null) { QuarolioDeviceController(null, null, null, null, null, null, null, null, null, null, 1023, null) } else { app.device3.DeviceSession(DonnerApplication.getInstance(), null, null, null, null, null, null, null, null, null, null, 2046, null) }
            "LOOPER" -> DeviceSession(DonnerApplication.getInstance(), null, null, 0, 14, null)
            "PLUGONE" -> if (quarolioDevice?.midiDeviceInfo == null) { device.link.BleDeviceConnection(null, null, 3, null) } else { ContextDeviceConnection(DonnerApplication.getInstance(), null, null, 6, null) }
            else -> if (quarolioDevice?.midiDeviceInfo == null) { DrumDevice() } else { DrumDeviceController(DonnerApplication.getInstance()) }
        }
    }
}
