package app.device2

import android.content.Context
import android.text.TextUtils
import app.device3.ConnectedDevice
import app.device3.FlowkeyMidiServer
import app.device3.QuarolioDeviceController
import app.logging.Logger
import app.onemanband.OneManBandGuitarDevice
import app.scan.ScanTracker
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.DonnerApplication
import com.garlavio.ded260.server.DED260BleServer
import com.garlavio.ded260.server.DED260CommandServer
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.drum.server.DrumCommandServer
import app.drum2.DrumDevice
import app.drum2.DrumDeviceController
import com.garlavio.g1.server.G1CommandServer
import app.device.preset.G1DeviceSession
import app.device.preset.QuarolioDeviceSession
import com.garlavio.hush.server.BleDeviceConnection
import app.device.ble.BleDeviceLink
import com.garlavio.hush.server.HushXCommandServer
import com.garlavio.medo.server.MedoCommandServer
import app.device.ble2.MidiDevice2
import app.device.ble2.QuarolioBleController
import com.garlavio.piano.server.PianoCommandServer
import com.garlavio.piano.server.QuarolioBleDevice
import app.device.QuarolioBleDeviceOta
import device.link.ContextDeviceConnection
import com.garlavio.plugone.server.PlugOneBleServer
import com.garlavio.plugone.server.PlugOneCommandServer
import com.garlavio.smartguitar.bluetooth.SmartGuitarServer
import device.midi.QuarolioMidiDevice
import device.protocol2.DeviceControl
import device.protocol2.DeviceSession

object DeviceServerRegistry {
    /**
     * Every find method returns the first match in the server map's iteration order, so with
     * several matching servers the result depends on that order.
     */
    fun findDed260Server(): DED260CommandServer? {
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.value !is DED260CommandServer || !(entry.value as DeviceMessageSender).isConnected()) continue
            return entry.value as DED260CommandServer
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
    fun findDrumServerByType(deviceType: String?): DrumCommandServer? {
        if (android.text.TextUtils.isEmpty(deviceType)) {
            return null
        }
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.key.type != deviceType || entry.value !is DrumCommandServer || !entry.value.isConnected()) continue
            return entry.value as DrumCommandServer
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
    fun findConnectedG1Server(): G1CommandServer? {
        for (server in DeviceManager.getServerMap().values) {
            if (server is G1CommandServer && server.isConnected()) {
                return server as G1CommandServer
            }
        }
        return null
    }
    fun findG1ServerByType(deviceType: String?): G1CommandServer? {
        if (android.text.TextUtils.isEmpty(deviceType)) {
            return null
        }
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.key.type != deviceType || entry.value !is G1CommandServer || !entry.value.isConnected()) continue
            return entry.value as G1CommandServer
        }
        return null
    }
    fun findPlugOneServer(): PlugOneCommandServer? {
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.value !is PlugOneCommandServer || !entry.value.isConnected()) continue
            return entry.value as PlugOneCommandServer
        }
        return null
    }
    fun findConnectedHushServer(): HushXCommandServer? {
        for (entry in DeviceManager.getServerMap().entries) {
            if (entry.value !is HushXCommandServer || !entry.value.isConnected()) continue
            return entry.value as HushXCommandServer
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
    fun findMedoServer(): MedoCommandServer? {
        for (server in DeviceManager.getServerMap().values) {
            if (server is MedoCommandServer && server.isConnected()) {
                return server as MedoCommandServer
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
    fun findDrumServer(deviceType: String?): DrumCommandServer? {
        if (android.text.TextUtils.isEmpty(deviceType)) {
            return null
        }
        val deviceManager = DeviceManager
        val currentDevice = deviceManager.getCurrentDevice()
        // The instance check and the later cast each call getServerFor. Both calls assume the
        // server for the current device has not changed in between.
        if (currentDevice != null && currentDevice.type == deviceType && deviceManager.getServerFor(currentDevice) is DrumCommandServer) {
            return deviceManager.getServerFor(currentDevice) as DrumCommandServer
        }
        for (entry in deviceManager.getServerMap().entries) {
            if (entry.key.type != deviceType || entry.value !is DrumCommandServer) continue
            return entry.value as DrumCommandServer
        }
        return null
    }
    /**
     * This and the other findActive methods prefer the current device's server and then fall back
     * to any server of that class. Connection state is not checked, unlike findConnectedG1Server.
     */
    fun findActiveG1Server(): G1CommandServer? {
        val deviceManager = DeviceManager
        if (deviceManager.getServerFor(deviceManager.getCurrentDevice()) is G1CommandServer) {
            return deviceManager.getServerFor(deviceManager.getCurrentDevice()) as G1CommandServer
        }
        for (server in deviceManager.getServerMap().values) {
            if (server is G1CommandServer) {
                return server as G1CommandServer
            }
        }
        return null
    }
    fun findActiveMedoServer(): MedoCommandServer? {
        val deviceManager = DeviceManager
        if (deviceManager.getServerFor(deviceManager.getCurrentDevice()) is MedoCommandServer) {
            return deviceManager.getServerFor(deviceManager.getCurrentDevice()) as MedoCommandServer
        }
        for (server in deviceManager.getServerMap().values) {
            if (server is MedoCommandServer) {
                return server as MedoCommandServer
            }
        }
        return null
    }
    fun findActivePianoServer(): PianoCommandServer? {
        val deviceManager = DeviceManager
        if (deviceManager.getServerFor(deviceManager.getCurrentDevice()) is PianoCommandServer) {
            return deviceManager.getServerFor(deviceManager.getCurrentDevice()) as PianoCommandServer
        }
        for (server in deviceManager.getServerMap().values) {
            if (server is PianoCommandServer) {
                return server as PianoCommandServer
            }
        }
        return null
    }
    fun findActiveSmartGuitarServer(): SmartGuitarServer? {
        val deviceManager = DeviceManager
        if (deviceManager.getServerFor(deviceManager.getCurrentDevice()) is SmartGuitarServer) {
            return deviceManager.getServerFor(deviceManager.getCurrentDevice()) as SmartGuitarServer
        }
        for (server in deviceManager.getServerMap().values) {
            if (server is SmartGuitarServer) {
                return server as SmartGuitarServer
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
            "SMART_GUITAR" -> SmartGuitarServer()
            "SMART_DRUM" -> if (quarolioDevice?.midiDeviceInfo == null) { DrumDevice() } else { DrumDeviceController(DonnerApplication.getInstance()) }
            "WIRE_DRUM" -> QuarolioMidiDevice(DonnerApplication.getInstance())
            "WIRE_DRUM_2" -> QuarolioMidiDevice(DonnerApplication.getInstance())
            "E_PIANO" -> if (quarolioDevice?.midiDeviceInfo == null) { QuarolioBleDeviceOta() } else { QuarolioBleDevice(DonnerApplication.getInstance()) }
            "SYNTHESIZER" -> if (quarolioDevice?.midiDeviceInfo == null) { QuarolioBleController() } else { MidiDevice2(DonnerApplication.getInstance()) }
            "HUSH" -> if (quarolioDevice?.midiDeviceInfo == null) { BleDeviceConnection() } else { BleDeviceLink(DonnerApplication.getInstance()) }
            "ONE_MAN_BAND_GUITAR" -> OneManBandGuitarDevice()
            "SMART_DRUM_2" -> if (quarolioDevice?.midiDeviceInfo == null) { DrumDevice() } else { DrumDeviceController(DonnerApplication.getInstance()) }
            "SMART_DRUM_3" -> if (quarolioDevice?.midiDeviceInfo == null) { DED260BleServer() } else { DrumDeviceController(DonnerApplication.getInstance()) }
            "FREE_GUITAR" -> if (quarolioDevice?.midiDeviceInfo == null) { if (quarolioDevice?.device != null) { ScanTracker.record(quarolioDevice.type, quarolioDevice.device?.address) }; QuarolioDeviceSession() } else { G1DeviceSession(DonnerApplication.getInstance()) }
            "FLOWKEY" -> if (quarolioDevice?.midiDeviceInfo == null) { QuarolioDeviceController() } else { FlowkeyMidiServer(DonnerApplication.getInstance()) }
            "LOOPER" -> DeviceSession(DonnerApplication.getInstance())
            "PLUGONE" -> if (quarolioDevice?.midiDeviceInfo == null) { PlugOneBleServer() } else { ContextDeviceConnection(DonnerApplication.getInstance()) }
            else -> if (quarolioDevice?.midiDeviceInfo == null) { DrumDevice() } else { DrumDeviceController(DonnerApplication.getInstance()) }
        }
    }
}
