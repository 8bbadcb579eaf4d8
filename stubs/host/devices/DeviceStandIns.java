// Device stand-ins (test scope): brings up one stand-in instrument per family under Robolectric's
// Bluetooth shadows, for the start command's runner (host.AppHost) and for tests.
package devices;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * One stand-in per device family. {@code install(type)} switches Bluetooth on, makes the device
 * known to the adapter, advertises it (name, SKU in the manufacturer data) to the app's scans,
 * the running ones and later ones, and answers the GATT connection the
 * app opens to it.
 *
 * Types (the app's device type strings): SYNTHESIZER (frames A), SMART_DRUM, SMART_DRUM_2,
 * SMART_DRUM_3, FREE_GUITAR, E_PIANO, HUSH, PLUGONE, FLOWKEY (frames B), SMART_GUITAR (E: the
 * connection only; its framing belongs to the native link's replacement, see
 * {@link StandInDevice#responder}). Frames D (plain notes): {@link StandInDevice#playNote}.
 * ONE_MAN_BAND_GUITAR links over USB serial: its stand-in ({@link SerialStandInDevice}) is plugged
 * in through Robolectric's USB shadows instead. FLOWKEY_USB plugs in the FlowKey's USB audio input
 * ({@link UsbAudioInput}) beside its Bluetooth link.
 */
public final class DeviceStandIns {

    private static final UUID BLE_MIDI_SERVICE = UUID.fromString("03b80e5a-ede8-4b33-a751-6ce34ec4c700");
    private static final UUID BLE_MIDI_IO = UUID.fromString("7772e5db-3868-4112-a1a9-f2669d106bf3");
    private static final UUID SYNTH_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID SYNTH_DATA = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID GUITAR_SERVICE = UUID.fromString("0000eff1-0000-1000-8000-00805f9b34fb");
    private static final UUID GUITAR_DATA = UUID.fromString("0000eff2-0000-1000-8000-00805f9b34fb");

    /** Time between two advertisements of a stand-in. */
    private static final long ADVERTISING_INTERVAL_MS = 200;

    private static final Map<String, StandInDevice> INSTALLED = new LinkedHashMap<>();

    private static final Map<String, SerialStandInDevice> PLUGGED = new LinkedHashMap<>();

    private DeviceStandIns() {
    }

    /**
     * Brings up the stand-in of [type] (case-insensitive); returns the same one when already up.
     * A USB serial family's stand-in is plugged in instead ({@link #plug}); then this returns null.
     */
    public static synchronized StandInDevice install(String type) {
        String key = type.trim().toUpperCase(Locale.ROOT);
        if (installedIn != RuntimeEnvironment.getApplication()) {
            forget();
        }
        if (key.equals("ONE_MAN_BAND_GUITAR")) {
            plug(key);
            return null;
        }
        if (key.equals("FLOWKEY_USB")) {
            UsbAudioInput.plug();
            return null;
        }
        StandInDevice existing = INSTALLED.get(key);
        if (existing != null) {
            existing.on = true;
            if (key.equals("LOOPER") && !existing.isConnected()) {
                plugMidi(existing);
            }
            return existing;
        }
        if (key.equals("LOOPER")) {
            StandInDevice looper = new StandInDevice(key, "Looper", "LP0001", "", StandInDevice.Kind.SYSEX, model(0x1A), null, null);
            INSTALLED.put(key, looper);
            plugMidi(looper);
            return looper;
        }
        StandInDevice device = create(key, INSTALLED.size() + 1);
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadow.extract(app);
        shadowApp.grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        shadowAdapter.setState(BluetoothAdapter.STATE_ON);
        shadowAdapter.setIsMultipleAdvertisementSupported(true);
        // The phone has the platform's MIDI support, which the app asks for before it lists the drums.
        ShadowPackageManager shadowPm = Shadow.extract(app.getPackageManager());
        shadowPm.setSystemFeature(PackageManager.FEATURE_MIDI, true);

        // The adapter keeps one object per address, so the app's lookups reach this device.
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(device.address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(bluetoothDevice);
        shadowDevice.setName(device.name);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setGattConnectionInterceptor(device::accept);

        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            advertise(device, bluetoothDevice, Shadow.extract(scanner));
        }
        INSTALLED.put(key, device);
        return device;
    }

    /**
     * Like the instrument, the stand-in advertises every {@link #ADVERTISING_INTERVAL_MS} while it
     * is on and no one is connected to it: each running scan (whose filters match) gets the advertisement
     * then, some time after it started, never inside startScan itself.
     */
    private static void advertise(StandInDevice device, BluetoothDevice bluetoothDevice, ShadowBluetoothLeScanner scanner) {
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (device.on && !device.isConnected()) {
                    // It advertises the name it keeps (one it was given over its link too), which
                    // the phone then knows the device by.
                    ScanRecord record = ScanRecord.parseFromBytes(device.scanRecord());
                    ((ShadowBluetoothDevice) Shadow.extract(bluetoothDevice)).setName(device.name);
                    ScanResult result = new ScanResult(bluetoothDevice, record, -50, SystemClock.elapsedRealtimeNanos());
                    for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(scanner.getActiveScans())) {
                        ScanCallback callback = scan.scanCallback();
                        if (callback != null && matches(scan.scanFilters(), result)) {
                            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                        }
                    }
                }
                main.postDelayed(this, ADVERTISING_INTERVAL_MS);
            }
        }, ADVERTISING_INTERVAL_MS);
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /** Plugs in the USB serial stand-in of [type] (again, when it was unplugged); returns it. */
    public static synchronized SerialStandInDevice plug(String type) {
        String key = type.trim().toUpperCase(Locale.ROOT);
        if (installedIn != RuntimeEnvironment.getApplication()) {
            forget();
        }
        SerialStandInDevice device = PLUGGED.get(key);
        if (device == null) {
            if (!key.equals("ONE_MAN_BAND_GUITAR")) {
                throw new IllegalArgumentException("no USB stand-in for device type " + type);
            }
            device = new SerialStandInDevice(key, "One Man Band Guitar", PLUGGED.size() + 1);
            PLUGGED.put(key, device);
        }
        device.attach();
        return device;
    }

    /**
     * Plugs [device] in over USB MIDI (MidiShadows), under the USB ids the app's matcher takes for
     * its family (app/midi2/MidiDeviceMatcher: the looper is 10473:22).
     */
    private static void plugMidi(StandInDevice device) {
        // The phone it is plugged into has the platform's MIDI support (its USB guide asks for it).
        ((ShadowPackageManager) Shadow.extract(RuntimeEnvironment.getApplication().getPackageManager()))
                .setSystemFeature(PackageManager.FEATURE_MIDI, true);
        android.hardware.usb.UsbDevice usb = new android.hardware.usb.UsbDevice.Builder("/dev/bus/usb/002/001", 10473, 22,
                android.hardware.usb.UsbConstants.USB_CLASS_AUDIO, 0, 0, "Stand-in", device.name, device.firmwareVersion,
                new android.hardware.usb.UsbConfiguration[0], device.serialNumber, false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return device.serialNumber;
                    }
                });
        android.os.Bundle properties = new android.os.Bundle();
        properties.putString(android.media.midi.MidiDeviceInfo.PROPERTY_NAME, device.name);
        properties.putString(android.media.midi.MidiDeviceInfo.PROPERTY_PRODUCT, device.name);
        properties.putString(android.media.midi.MidiDeviceInfo.PROPERTY_MANUFACTURER, "Stand-in");
        properties.putParcelable(android.media.midi.MidiDeviceInfo.PROPERTY_USB_DEVICE, usb);
        android.media.midi.MidiDeviceInfo[] info = new android.media.midi.MidiDeviceInfo[1];
        device.midiOut = frame -> MidiShadows.send(info[0], frame);
        info[0] = MidiShadows.plug(properties, device::receiveMidi);
        MIDI.put(device, info[0]);
    }

    private static final Map<StandInDevice, android.media.midi.MidiDeviceInfo> MIDI = new LinkedHashMap<>();

    /**
     * The stand-in of [type] is switched off: a Bluetooth one drops its link and no longer
     * advertises or takes a connection until it is installed again; a USB one is unplugged.
     */
    public static synchronized void off(String type) {
        String key = type.trim().toUpperCase(Locale.ROOT);
        if (key.equals("FLOWKEY_USB")) {
            UsbAudioInput.unplug();
        }
        StandInDevice device = INSTALLED.get(key);
        android.media.midi.MidiDeviceInfo midi = device == null ? null : MIDI.remove(device);
        if (midi != null) {
            device.midiOut = null;
            MidiShadows.unplug(midi);
        } else if (device != null) {
            device.on = false;
            device.disconnect();
        }
        SerialStandInDevice plugged = PLUGGED.get(key);
        if (plugged != null) {
            plugged.disconnect();
        }
    }

    /**
     * Every stand-in drops its link and is forgotten, as when the phone is left: a test ends with
     * this, so the next one (a new app) starts with none. Stand-ins made for another app are
     * forgotten on the next install too.
     */
    public static synchronized void reset() {
        for (String type : new ArrayList<>(INSTALLED.keySet())) {
            off(type);
        }
        for (SerialStandInDevice plugged : PLUGGED.values()) {
            plugged.disconnect();
        }
        UsbAudioInput.unplug();
        forget();
    }

    private static void forget() {
        INSTALLED.clear();
        PLUGGED.clear();
        MIDI.clear();
        installedIn = RuntimeEnvironment.getApplication();
    }

    /** The app the stand-ins were made for. */
    private static Application installedIn;

    /** The USB serial stand-in of [type] when it was plugged in, else null. */
    public static synchronized SerialStandInDevice getPlugged(String type) {
        return PLUGGED.get(type.trim().toUpperCase(Locale.ROOT));
    }

    /** The stand-in of [type] when it is up, else null. */
    public static synchronized StandInDevice get(String type) {
        return INSTALLED.get(type.trim().toUpperCase(Locale.ROOT));
    }

    private static StandInDevice create(String type, int index) {
        String address = String.format(Locale.ROOT, "C0:FF:EE:00:00:%02X", index);
        switch (type) {
            case "SYNTHESIZER":
                return new StandInDevice(type, "Medo", "SY0001", address, StandInDevice.Kind.FF55, model(0x09), SYNTH_SERVICE, SYNTH_DATA);
            case "SMART_DRUM":
                return sysex(type, "Smart Drum", "SD0001", address, 0x0A);
            case "SMART_DRUM_2":
                return sysex(type, "Smart Drum 2", "SD0002", address, 0x0A);
            case "SMART_DRUM_3":
                return sysex(type, "DED-260", "SD0003", address, 0x0B);
            case "FREE_GUITAR":
                return sysex(type, "G1", "G10001", address, 0x0E);
            case "E_PIANO":
                return sysex(type, "E-Piano", "EP0001", address, 0x0D);
            case "HUSH":
                return sysex(type, "Hush", "HU0001", address, 0x14);
            case "PLUGONE":
                return sysex(type, "PlugOne", "PO0001", address, 0x17);
            case "FLOWKEY":
                return sysex(type, "FlowKey", "FK0001", address, 0x0B);
            case "SMART_GUITAR":
                return new StandInDevice(type, "Smart Guitar", "SG0001", address, StandInDevice.Kind.RAW, model(0), GUITAR_SERVICE, GUITAR_DATA);
            default:
                throw new IllegalArgumentException("no stand-in for device type " + type);
        }
    }

    private static StandInDevice sysex(String type, String name, String sku, String address, int model) {
        return new StandInDevice(type, name, sku, address, StandInDevice.Kind.SYSEX, model(model), BLE_MIDI_SERVICE, BLE_MIDI_IO);
    }

    private static byte[] model(int id) {
        return new byte[]{0, 0, (byte) id};
    }
}
