// Device stand-in (test scope): one instrument that advertises itself to the app's scan, accepts
// its GATT connection through Robolectric's Bluetooth shadows and answers its commands. A device
// is not rebuilt here: it only answers as the app's parsers expect (hosts.md §2).
package devices;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** One stand-in instrument; made and installed by {@link DeviceStandIns}. */
public final class StandInDevice {

    /** Wire format of the family. */
    public enum Kind {
        /** A: "FF 55" frames (synthesizer over GATT). */
        FF55,
        /** B: vendor SysEx frames (drums, DED-260, G1, e-piano, Hush, PlugOne, FlowKey). */
        SYSEX,
        /** E: smart guitar, in the framing of the native link's stand-in (GuitarAnswers). */
        RAW
    }

    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String type;
    public String name;
    public final String sku;
    public final String address;
    public final Kind kind;
    final byte[] model;
    final UUID serviceUuid;
    final UUID dataUuid;
    public String firmwareVersion = "1.2.3";
    public String serialNumber = "SN000000001";
    /** Raw hook for kind E (and any extra answer): gets each written frame, returns replies or null. */
    public Responder responder;
    /** The drum protocol's own answers and state (drums and e-piano), else null. */
    public final DrumAnswers drum;

    /** Where its frames go when the instrument is linked over USB MIDI (MidiShadows) instead of GATT. */
    java.util.function.Consumer<byte[]> midiOut;
    /** Switched on: it advertises and takes a connection; switched off, it does neither. */
    boolean on = true;
    /** The GATT links it has taken so far (a G1 pushes its preset and settings once on each). */
    int links;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<byte[]> received = new ArrayList<>();
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /** What the app has written, in order, until the device takes it on the main looper. */
    private final java.util.Queue<Runnable> written = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic dataCharacteristic;
    private int mode;

    /** Answers one frame with any number of frames. */
    public interface Responder {
        List<byte[]> answer(StandInDevice device, byte[] frame);
    }

    StandInDevice(String type, String name, String sku, String address, Kind kind, byte[] model, UUID serviceUuid, UUID dataUuid) {
        this.type = type;
        this.name = name;
        this.sku = sku;
        this.address = address;
        this.kind = kind;
        this.model = model;
        this.serviceUuid = serviceUuid;
        this.dataUuid = dataUuid;
        this.drum = isDrum() ? new DrumAnswers(this) : null;
    }

    /** The frames the app has written so far. */
    public List<byte[]> received() {
        return new ArrayList<>(received);
    }

    public boolean isConnected() {
        return gatt != null || midiOut != null;
    }

    /** The app's bytes arriving over USB MIDI. */
    void receiveMidi(byte[] data) {
        main.post(() -> onWritten(data));
    }

    // ---- advertising --------------------------------------------------------------------------

    /** Advertising data: the complete local name (0x09) and the SKU as manufacturer data (0xFF). */
    byte[] scanRecord() {
        byte[] nameBytes = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] skuBytes = sku.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        out.write(skuBytes.length + 2);
        out.write(0xFF);
        out.write(skuBytes, 0, skuBytes.length);
        out.write(0);
        return out.toByteArray();
    }

    // ---- connection ---------------------------------------------------------------------------

    /** Called by the adapter shadow when the app opens a GATT connection to this device. */
    void accept(BluetoothGatt newGatt) {
        if (!on) {
            return;
        }
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(dataUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(characteristic);
        OtaAnswers.addService(this, shadow);
        this.dataCharacteristic = characteristic;
        this.gatt = newGatt;
        links++;
        this.appCallback = shadow.getGattCallback();
        buffer.reset();
        // Writes of the app reach the device through the write callback the shadow makes.
        shadow.setGattCallback(new Relay(appCallback));
        main.post(() -> shadow.notifyConnection(address));
    }

    /** The device goes away: the app sees the connection drop. */
    public void disconnect() {
        BluetoothGatt current = gatt;
        if (current == null) {
            return;
        }
        ShadowBluetoothGatt shadow = Shadow.extract(current);
        gatt = null;
        // The shadow reports the drop to the app's callback.
        shadow.notifyDisconnection(address);
    }

    /** Sends [frame] to the app as a notification. */
    public void notifyApp(byte[] frame) {
        if (midiOut != null) {
            midiOut.accept(frame);
            return;
        }
        BluetoothGatt current = gatt;
        BluetoothGattCallback callback = appCallback;
        if (current == null || callback == null) {
            return;
        }
        // The frame goes as the callback's value (the app reads it there, API 33+), not into the
        // characteristic's own value: the shadow hands the app's writes over through that value,
        // from the app's send thread, and a notification set there meanwhile was taken as written.
        callback.onCharacteristicChanged(current, dataCharacteristic, frame);
    }

    /** Sends [frame] to the app as a notification of [characteristic] (of another service). */
    void notifyApp(BluetoothGattCharacteristic characteristic, byte[] frame) {
        if (gatt != null && appCallback != null) {
            characteristic.setValue(frame);
            appCallback.onCharacteristicChanged(gatt, characteristic, frame);
        }
    }

    /** Plays a note on the device (frame D: a plain MIDI note on). */
    public void playNote(int note, int velocity) {
        notifyApp(new byte[]{(byte) 0x90, (byte) note, (byte) velocity});
    }

    private final class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Relay(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            app.onCharacteristicRead(g, characteristic, value, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] chunk = characteristic.getValue();
            // Queued before the app hears of the write: it writes the next part of a long frame
            // from inside that callback, and the parts must arrive in order.
            if (chunk != null) {
                byte[] copy = Arrays.copyOf(chunk, chunk.length);
                written.add(() -> {
                    if (!OtaAnswers.take(StandInDevice.this, characteristic, copy)) onWritten(copy);
                });
            }
            app.onCharacteristicWrite(g, characteristic, status);
            // Taken once the app has heard of its write (its sender arms its resend there), as on
            // a phone, where a write's callback comes before the device's answer: taken earlier,
            // on a busy machine the answer could be handled before that resend was armed, which
            // then resent a frame already answered and stalled the transfer.
            main.post(() -> {
                for (Runnable next; (next = written.poll()) != null; ) next.run();
            });
        }
    }

    // ---- answering ----------------------------------------------------------------------------

    private void onWritten(byte[] chunk) {
        buffer.write(chunk, 0, chunk.length);
        byte[] data = buffer.toByteArray();
        int start = 0;
        while (start < data.length) {
            byte[] rest = Arrays.copyOfRange(data, start, data.length);
            int length = frameLength(rest);
            if (length < 0) {
                break;
            }
            byte[] frame = Arrays.copyOf(rest, length);
            start += length;
            received.add(frame);
            System.out.println("[device " + type + "] <- " + Frames.hex(frame));
            for (byte[] reply : answer(frame)) {
                System.out.println("[device " + type + "] -> " + Frames.hex(reply));
                notifyApp(reply);
            }
        }
        buffer.reset();
        buffer.write(data, start, data.length - start);
    }

    /** Length of the frame at the start of [data]; -1 while incomplete. */
    private int frameLength(byte[] data) {
        switch (kind) {
            case FF55:
                if (data[0] != (byte) 0xFF) {
                    return 1;
                }
                return Frames.ff55Length(data, data.length);
            case SYSEX:
                if (data[0] != (byte) 0xF0) {
                    // A plain MIDI message goes as it is.
                    return data.length;
                }
                for (int i = 1; i < data.length; i++) {
                    if (data[i] == (byte) 0xF7) {
                        return i + 1;
                    }
                }
                return -1;
            default:
                return GuitarAnswers.frameLength(data);
        }
    }

    private List<byte[]> answer(byte[] frame) {
        List<byte[]> replies = new ArrayList<>();
        if (responder != null) {
            List<byte[]> own = responder.answer(this, frame);
            if (own != null) {
                replies.addAll(own);
                return replies;
            }
        }
        if (type.equals("FREE_GUITAR")) {
            List<byte[]> own = G1Answers.answer(this, frame);
            if (own != null) {
                return own;
            }
        }
        if (kind == Kind.FF55) {
            answerFf55(frame, replies);
        } else if (kind == Kind.SYSEX) {
            answerSysex(frame, replies);
            // Only the drums' link reads its replies unpacked (app/drum/view/DrumCommandSender); the
            // others' (device/transfer/MidiTransferHandler) unpack the data after the header.
            if (!isDrum() || Ded260Answers.speaks(this, frame)) {
                replies.replaceAll(Frames::packed);
            }
        } else if (!FretboardAnswers.answer(this, frame, replies)) {
            GuitarAnswers.answer(this, frame, replies);
        }
        return replies;
    }

    /**
     * A: a frame with a bad checksum is dropped; every other command is acknowledged, and the
     * queries for mode (3), SKU (5), mode name (7), firmware version (9) and device info (321) are
     * answered with that type; the app asks for them with the type before (its expected reply
     * type is the request plus one: 4, 6, 8, 320).
     */
    private void answerFf55(byte[] frame, List<byte[]> replies) {
        if (!Frames.ff55Valid(frame)) {
            return;
        }
        int command = Frames.ff55Type(frame);
        if (command == 1) {
            return;
        }
        replies.add(Frames.ff55Ack(command));
        SynthStudioAnswers.answer(this, command, frame, replies);
        switch (command) {
            case 2:
            case 3:
                if (command == 2 && frame.length > 8) {
                    mode = frame[6];
                }
                replies.add(Frames.ff55(3, new byte[]{(byte) mode}));
                break;
            case 4:
            case 5:
                replies.add(Frames.ff55(5, Frames.field(sku, sku.length() + 1)));
                break;
            case 6:
            case 7:
                replies.add(Frames.ff55(7, Frames.field("MODE" + mode, 8)));
                break;
            case 8:
            case 9:
                replies.add(Frames.ff55(9, versionBytes()));
                break;
            case 320:
            case 321:
                replies.add(Frames.ff55(321, deviceInfoFf55()));
                replies.add(Frames.ff55(337, SynthFirmwareAnswers.bluetoothInfo(this)));
                break;
            default:
                SynthSettingsAnswers.answer(this, command, frame, replies);
                SynthFirmwareAnswers.answer(this, command, frame, replies);
                break;
        }
    }

    /**
     * B: every command is answered (cmd 1, result 0); the queries whose reply command is the
     * request plus one are answered with it: status (3), short string / SKU (5), string (7),
     * version (9), string list (17), storage info (24), device info (65), burn info (74).
     */
    private void answerSysex(byte[] frame, List<byte[]> replies) {
        if (!Frames.isSysex(frame)) {
            return;
        }
        int command = Frames.sysexCommand(frame);
        if (command == 1) {
            return;
        }
        // Replies carry the model id the app addressed, or the device's own when it named none.
        byte[] model = Frames.sysexModel(frame);
        if (model.length == 0) {
            model = this.model;
        }
        replies.add(Frames.sysexAck(model, command));
        FlowKeyAnswers.answer(this, command, frame, model, replies);
        if (Ded260Answers.speaks(this, frame) ? Ded260Answers.of(this).answer(this, command, frame, model, replies)
                : drum != null && drum.answer(command, model, frame, replies)) {
            return;
        }
        switch (command + 1) {
            case 3:
                replies.add(Frames.sysex(model, 3, new byte[]{(byte) mode}));
                break;
            case 5:
                replies.add(Frames.sysex(model, 5, Frames.field(sku, 6)));
                break;
            case 7:
                replies.add(Frames.sysex(model, 7, Frames.field(name, name.length() + 1)));
                break;
            case 9:
                replies.add(Frames.sysex(model, 9, versionBytes()));
                break;
            case 17:
                replies.add(Frames.sysex(model, 17, new byte[]{0}));
                break;
            case 24:
                replies.add(Frames.sysex(model, 24, new byte[]{0, 0, 0x10, 0, 0, 0, 0x08, 0, 0}));
                break;
            case 65:
                // The drum protocol's parsers (device/protocol/PacketParser, DrumFrameParser) read the id-first layout;
                // the others (device/transfer/DevicePacketCodec) the fixed-field one.
                replies.add(Frames.sysex(model, 65, isDrum() ? deviceInfoFf55() : deviceInfoSysex()));
                break;
            case 74:
                replies.add(Frames.sysex(model, 74, deviceInfoSysex()));
                break;
            default:
                answerFamily(command, model, replies);
                FlowKeySettingsAnswers.answer(this, command, frame, model, replies);
                G1SettingsAnswers.answer(this, command, frame, model, replies);
                LooperAnswers.answer(this, command, model, replies);
                SysexFirmwareAnswers.answer(this, command, frame, model, replies);
                break;
        }
    }

    /**
     * The drums and the e-piano speak the drum protocol: replies unpacked, read by
     * app/protocol/DrumMessageParser and drum/protocol/DrumFrameParser.
     */
    private boolean isDrum() {
        return type.equals("SMART_DRUM") || type.equals("SMART_DRUM_2") || type.equals("SMART_DRUM_3") || type.equals("E_PIANO");
    }

    /**
     * The drums' own queries (app/protocol/DrumMessageParser; the DED-260's are Ded260Answers').
     */
    private void answerFamily(int command, byte[] model, List<byte[]> replies) {
        if (isDrum()) {
            switch (command + 1) {
                case 0x45: {
                    // six state bytes, then the version's major and minor
                    String[] parts = firmwareVersion.split("\\.");
                    replies.add(Frames.sysex(model, 0x45, new byte[]{0, 0, 0, 0, 0, (byte) mode,
                            (byte) Integer.parseInt(parts[0]), (byte) Integer.parseInt(parts[1]), 0}));
                    break;
                }
                case 0x4D:
                    // the Bluetooth module's firmware version, as text
                    replies.add(Frames.sysex(model, 0x4D, Frames.field("V" + OtaAnswers.of(this).moduleVersion, 7)));
                    break;
                default:
                    break;
            }
        }
    }

    /** Version type 0, then major, minor, patch. */
    byte[] versionBytes() {
        String[] parts = firmwareVersion.split("\\.");
        byte[] out = new byte[4];
        for (int i = 0; i < 3; i++) {
            out[i + 1] = (byte) (i < parts.length ? Integer.parseInt(parts[i]) : 0);
        }
        return out;
    }

    /** The layout read by the synthesizer parser: id, name(32), app, boot, hardware, mode, SKU, serial. */
    private byte[] deviceInfoFf55() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        write(out, Frames.field(name, 32));
        write(out, Frames.field(versionText(), 7));
        write(out, Frames.field(versionText(), 7));
        write(out, Frames.field("HW1.00", 7));
        out.write('0' + mode);
        write(out, Frames.field(sku, 7));
        write(out, Frames.field(serialNumber, serialNumber.length() + 1));
        return out.toByteArray();
    }

    /** The layout read by the SysEx parsers, from byte 9: name(32), hardware, SKU, serial(20), mode, versions. */
    byte[] deviceInfoSysex() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, Frames.field(name, 32));
        write(out, Frames.field("HW1.00", 7));
        write(out, Frames.field(sku, 7));
        write(out, Frames.field(serialNumber, 20));
        out.write('0' + mode);
        // the versions of the parts (main app and boot, co-processors, Bluetooth app and boot,
        // sound bank), 7 bytes each; the parsers read as many as the frame holds
        for (int i = 0; i < 9; i++) {
            // (the third is the Bluetooth module's, app/device3/DevicePacketParser)
            write(out, Frames.field(type.equals("FREE_GUITAR") ? G1Answers.version(this, i) : i == 2 ? "V" + OtaAnswers.of(this).moduleVersion : versionText(), 7));
        }
        return out.toByteArray();
    }

    private String versionText() {
        return "V" + firmwareVersion;
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    @Override
    public String toString() {
        return "StandInDevice(" + type + ", " + name + ", " + sku + ", " + address + ")";
    }
}
