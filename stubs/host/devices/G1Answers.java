// Device stand-in (test scope): the G1 guitar's own answers, beyond the queries every SysEx family
// answers (StandInDevice): its running state, the files it keeps and exchanges with the app, the
// settings the app sends it, and what it reports while a song plays. Written from the app's own
// parsers and senders (app/device/preset: G1Parser, PresetDevice, PresetCodec,
// SystemSettingsParser; device/transfer: MidiTransferHandler, FileReceiveTask).
package devices;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The G1 stand-in's state and answers. Its running state (command 69: key, tempo, volume, battery)
 * answers a sync (68), and it follows what the app sets (tempo and key of the step-play and
 * auto-play settings, 90 and 91; volumes, 50). It keeps the files the app sends it (a header frame,
 * 20, then data frames, 21, each acknowledged with its offset), by type, and sends its own preset
 * (type 5, the chunked image PresetCodec reads) and system settings (type 1) the same way when they
 * are asked for (19) and once after the first sync of each link. The settings the app writes reach its state:
 * a preset applied (96: tempo, pick, drum/bass and body styles), an EQ (52, 56), the finger
 * lights (49), the volumes (50: the master in its settings, the channels in its preset), the one-hand mode (81); its preset reports the EQ switch that
 * G1SettingsAnswers keeps (55). Once auto-play settings arrive it plays the song: it reports the
 * first chord as played (95), as it does for a pick on the guitar ({@link #pick}). Its storage answers the file commands: the list of a type (16), whether it holds
 * a file (18), a delete (22) and a type's capacity (23); it takes its work mode (80), auto power
 * off (57) and broadcast name (58), the name it advertises from then on.
 */
public final class G1Answers {
    private static final Map<StandInDevice, G1Answers> ALL = new WeakHashMap<>();

    private final StandInDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    public int bpm = 96;
    public int temperament;
    public int masterVolume = 80;
    /** The channel volumes of its preset (command 50 sets them with the master volume). */
    public int drumVolume = 85;
    public int bassVolume = 100;
    public int backingVolume = 50;
    public int aPickVolume = 75;
    public int bPickVolume = 75;
    public int battery = 90;
    public int workMode;
    /** The auto power off code (1, 2, 3: ten, fifteen, thirty minutes; 0 never). */
    public int autoOff = 2;
    /** The storage each file type has, in bytes. */
    public static final int CAPACITY = 0x100000;
    public String broadcastName = "G1";
    /** The EQ bands the app last wrote (five of frequency, gain, Q), and its name. */
    public String eqName = "Flat";
    public byte[] eqBands = new byte[25];
    /** The preset it plays: styles of picks A and B (with their instruments), drum/bass style, A's body. */
    public String aPickFile = "pick_steel_strum.bin";
    public int aInstrument;
    public String bPickFile = "pick_steel_arpeggio.bin";
    public int bInstrument;
    public String drumFile = "drum_pop_groove.bin";
    public String bodyFile = "ir_dreadnought.bin";
    /** The version of its IR (body resonance) firmware, which an image sent as a file of type 3 replaces. */
    public String irVersion = "1.2.3";
    /** The one-hand mode (0 off, 1 A pick, 2 B pick) of the sound settings the app last wrote (81). */
    public int singleHandMode;
    /** The finger lights the app last wrote (command 49): on, regular mode, emphasis mode, brightness, blink. */
    public byte[] fingerLight = {1, 0, 1, 3, 2};
    /** The files the app has sent, by type (2 IR body, 6 MIDI, 7 pick style, 8 drum style, 9 lead MIDI). */
    public final Map<Integer, List<String>> files = new LinkedHashMap<>();
    private final Map<String, Integer> sizes = new LinkedHashMap<>();
    /** Auto-play settings (91) and step-play settings (90) received. */
    public int autoPlays;
    public int stepPlays;
    /** The link (StandInDevice.links) whose first sync it has answered with its preset and settings. */
    private int syncedLink;
    private int receivingType;
    private int receivingSize;
    private String receivingName;
    private ByteArrayOutputStream receiving;

    private G1Answers(StandInDevice device) {
        this.device = device;
    }

    /** The G1 state of [device]. */
    public static synchronized G1Answers of(StandInDevice device) {
        return ALL.computeIfAbsent(device, G1Answers::new);
    }

    /** The replies of the G1 to [frame], or null when the common SysEx answers do. */
    static List<byte[]> answer(StandInDevice device, byte[] frame) {
        return Frames.isSysex(frame) ? of(device).answer(frame) : null;
    }

    /** The version its device info reports in [slot] (DevicePacketCodec: 4 the Bluetooth module's, 6 the IR's). */
    static String version(StandInDevice device, int slot) {
        return "V" + (slot == 4 ? OtaAnswers.of(device).moduleVersion : slot == 6 ? of(device).irVersion : device.firmwareVersion);
    }

    /** A pick on the guitar while a chord of [fingerKey] (0..20) is held: reported as played (95). */
    public void pick(int fingerKey) {
        byte[] played = new byte[12];
        played[0] = (byte) fingerKey;
        played[1] = 1;
        played[3] = 1;
        played[4] = 100;
        played[5] = 100;
        device.notifyApp(Frames.packed(Frames.sysex(device.model, 95, played)));
    }

    private List<byte[]> answer(byte[] frame) {
        int command = Frames.sysexCommand(frame);
        byte[] data = unpack(frame, command > 127 ? 10 : 9);
        List<byte[]> replies = new ArrayList<>();
        switch (command) {
            case 68:
                replies.add(ack(command));
                replies.add(packed(69, state()));
                if (syncedLink != device.links) {
                    syncedLink = device.links;
                    main.postDelayed(() -> {
                        push(5, "preset.bin", presetImage());
                        push(1, "settings.bin", settingsImage());
                    }, 200);
                }
                return replies;
            case 19:
                replies.add(ack(command));
                int type = data.length > 0 ? data[0] : 5;
                main.post(() -> {
                    if (type == 5) {
                        push(5, "preset.bin", presetImage());
                    } else if (type == 1) {
                        push(1, "settings.bin", settingsImage());
                    }
                });
                return replies;
            case 20:
                // a file the app sends: type, size, checksum, name
                receivingType = data[0];
                receivingSize = ((data[1] & 0xFF) << 24) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
                receivingName = cString(data, 9);
                receiving = new ByteArrayOutputStream();
                replies.add(ack(command));
                return replies;
            case 21:
                if (receiving == null || data.length < 8) {
                    return replies;
                }
                receiving.write(data, 8, data.length - 8);
                replies.add(packed(1, new byte[]{0, 21, 0, data[0], data[1], data[2], data[3]}));
                if (receiving.size() >= receivingSize) {
                    List<String> names = files.computeIfAbsent(receivingType, k -> new ArrayList<>());
                    if (!names.contains(receivingName)) {
                        names.add(receivingName);
                    }
                    sizes.put(receivingType + "/" + receivingName, receivingSize);
                    if (receivingType == 3 && Firmware.versionOf(receiving.toByteArray()) != null) {
                        irVersion = Firmware.versionOf(receiving.toByteArray());
                    }
                }
                return replies;
            case 90:
            case 91:
                // accompany, metronome, tempo (2), key, target key, meter ...
                if (data.length > 7) {
                    if (command == 91) {
                        autoPlays++;
                    } else {
                        stepPlays++;
                    }
                    bpm = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
                    temperament = data[5];
                }
                replies.add(ack(command));
                replies.add(packed(69, state()));
                if (command == 91) {
                    main.postDelayed(() -> pick(0), 500);
                }
                return replies;
            case 16: {
                // the names of a type's files, zero-terminated, in one chunk: type, offset, length, checksum, names
                ByteArrayOutputStream names = new ByteArrayOutputStream();
                for (String name : files.getOrDefault(data.length > 0 ? (int) data[0] : 0, List.of())) {
                    cString(names, name);
                }
                byte[] payload = names.toByteArray();
                ByteArrayOutputStream list = new ByteArrayOutputStream();
                list.write(data.length > 0 ? data[0] : 0);
                writeInt(list, 0);
                writeInt(list, payload.length);
                writeInt(list, sum(payload, 0, payload.length));
                list.write(payload, 0, payload.length);
                replies.add(ack(command));
                replies.add(packed(17, list.toByteArray()));
                return replies;
            }
            case 18:
            case 22: {
                // whether it holds the file (18), or deletes it (22): the result byte is 0 when it held it
                List<String> names = files.getOrDefault(data.length > 0 ? (int) data[0] : 0, new ArrayList<>());
                String name = data.length > 1 ? cString(data, 1) : "";
                boolean held = command == 18 ? names.contains(name) : names.remove(name);
                if (command == 22) {
                    sizes.remove(data[0] + "/" + name);
                }
                replies.add(packed(1, new byte[]{0, (byte) command, (byte) (held ? 0 : 1)}));
                return replies;
            }
            case 23: {
                int fileType = data.length > 0 ? data[0] : 0;
                int used = 0;
                for (String name : files.getOrDefault(fileType, List.of())) {
                    used += sizes.getOrDefault(fileType + "/" + name, 0);
                }
                ByteArrayOutputStream storage = new ByteArrayOutputStream();
                storage.write(fileType);
                writeInt(storage, CAPACITY);
                writeInt(storage, used);
                replies.add(ack(command));
                replies.add(packed(24, storage.toByteArray()));
                return replies;
            }
            case 57:
                if (data.length > 0) {
                    autoOff = data[0];
                }
                replies.add(ack(command));
                return replies;
            case 58:
                device.name = broadcastName = cString(data, 0);
                replies.add(ack(command));
                return replies;
            case 80:
                if (data.length > 0) {
                    workMode = data[0];
                }
                replies.add(ack(command));
                return replies;
            case 84:
                // a drum or bass style applied: acknowledged, as its result
                replies.add(ack(command));
                return replies;
            case 96:
                applyPreset(data);
                replies.add(ack(command));
                return replies;
            case 50:
                // master, drum, bass, backing, A pick, B pick (PresetDevice.setVolumeBytes)
                if (data.length >= 6) {
                    masterVolume = data[0];
                    drumVolume = data[1];
                    bassVolume = data[2];
                    backingVolume = data[3];
                    aPickVolume = data[4];
                    bPickVolume = data[5];
                }
                return null;
            case 52:
            case 56:
                if (command == 52 && data.length >= 45) {
                    eqName = cString(Arrays.copyOf(data, 21), 0);
                    eqBands = Arrays.copyOfRange(data, 20, 45);
                } else if (command == 56 && data.length >= 25) {
                    eqBands = Arrays.copyOfRange(data, data.length - 25, data.length);
                }
                return null;
            case 49:
                if (data.length >= 5) {
                    fingerLight = Arrays.copyOf(data, 5);
                }
                return null;
            case 81:
                // A, B instruments, tempo, drum, emphasis group, metronome, one-hand mode, temperament
                if (data.length > 6) {
                    singleHandMode = data[6];
                }
                return null;
            default:
                return null;
        }
    }

    /** A preset the app applies (PresetDevice.applyPresetSimpleInfo's layout). */
    private void applyPreset(byte[] data) {
        int[] at = {0};
        bpm = u16(data, at);
        aInstrument = data[at[0]++];
        at[0] += 4;
        aPickFile = cString(data, at);
        bInstrument = data[at[0]++];
        at[0] += 4;
        bPickFile = cString(data, at);
        at[0] += 4;
        drumFile = cString(data, at);
        at[0] += 4;
        cString(data, at);
        at[0]++;
        bodyFile = cString(data, at);
    }

    private static int u16(byte[] data, int[] at) {
        int value = ((data[at[0]] & 0xFF) << 8) | (data[at[0] + 1] & 0xFF);
        at[0] += 2;
        return value;
    }

    private static String cString(byte[] data, int[] at) {
        String text = cString(data, at[0]);
        at[0] += text.getBytes(StandardCharsets.UTF_8).length + 1;
        return text;
    }

    /** Sends a file of the device to the app: its header (20), then its data (21) in chunks. */
    private void push(int type, String name, byte[] bytes) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(type);
        writeInt(header, bytes.length);
        writeInt(header, sum(bytes, 0, bytes.length));
        header.write(nameBytes, 0, nameBytes.length);
        header.write(0);
        device.notifyApp(packed(20, header.toByteArray()));
        for (int at = 0; at < bytes.length; at += 128) {
            int end = Math.min(bytes.length, at + 128);
            ByteArrayOutputStream chunk = new ByteArrayOutputStream();
            writeInt(chunk, at);
            writeInt(chunk, sum(bytes, at, end));
            chunk.write(bytes, at, end - at);
            device.notifyApp(packed(21, chunk.toByteArray()));
        }
    }

    /** Running state as G1Parser.parseState reads it from byte 9. */
    private byte[] state() {
        return new byte[]{0, (byte) workMode, (byte) battery, 0, (byte) temperament, (byte) (bpm >> 8), (byte) bpm,
                (byte) masterVolume, 0, 0, 1, 0, 0, 0, 1};
    }

    /** The preset image PresetCodec.parsePresetBytes reads: a count, then named chunks. */
    private byte[] presetImage() {
        ByteArrayOutputStream general = new ByteArrayOutputStream();
        general.write(drumVolume);
        general.write(bassVolume);
        general.write(G1SettingsAnswers.of(device).isEqOn() ? 1 : 0);
        general.write(temperament);
        general.write(0);
        general.write(aInstrument);
        general.write(bInstrument);
        general.write(bpm >> 8);
        general.write(bpm);
        for (int i = 0; i < 21; i++) {
            general.write(i % 7);
            general.write(i / 7);
        }
        write(general, 1, 0, 1, aPickVolume, bPickVolume, backingVolume);
        ByteArrayOutputStream eq = new ByteArrayOutputStream();
        byte[] name = Arrays.copyOf(eqName.getBytes(StandardCharsets.UTF_8), 20);
        eq.write(name, 0, 20);
        eq.write(eqBands, 0, 25);
        ByteArrayOutputStream aPicks = new ByteArrayOutputStream();
        String[] defaults = {"pick_steel_strum.bin", "pick_nylon_waltz.bin", "pick_clean_funk.bin", "pick_distortion_power.bin"};
        for (int i = 0; i < defaults.length; i++) {
            pickRecord(aPicks, i, bpm, 4, 4, i == aInstrument ? aPickFile : defaults[i]);
        }
        ByteArrayOutputStream bPicks = new ByteArrayOutputStream();
        pickRecord(bPicks, bInstrument, bpm, 4, 4, bPickFile);
        ByteArrayOutputStream drum = new ByteArrayOutputStream();
        write(drum, bpm >> 8, bpm, 4, 4);
        cString(drum, drumFile);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(0);
        cString(body, bodyFile);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 'G', '1', 'P', 'R');
        writeInt(out, 7);
        chunk(out, "GENL", general.toByteArray(), general.size());
        chunk(out, "EQST", eq.toByteArray(), 45);
        chunk(out, "APIK", aPicks.toByteArray(), aPicks.size());
        chunk(out, "BPIK", bPicks.toByteArray(), bPicks.size());
        chunk(out, "ADRU", drum.toByteArray(), drum.size());
        chunk(out, "BDRU", drum.toByteArray(), drum.size());
        chunk(out, "AIRB", body.toByteArray(), body.size());
        return out.toByteArray();
    }

    /** The settings image SystemSettingsParser.parseSettings reads (bytes 32..75). */
    private byte[] settingsImage() {
        byte[] out = new byte[76];
        System.arraycopy(fingerLight, 0, out, 32, 5);
        for (int i = 37; i < 58; i++) {
            out[i] = (byte) (i * 11);
        }
        out[58] = (byte) masterVolume;
        out[59] = (byte) autoOff;
        byte[] name = broadcastName.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(name, 0, out, 60, Math.min(15, name.length));
        out[75] = (byte) singleHandMode;
        return out;
    }

    private static void chunk(ByteArrayOutputStream out, String name, byte[] payload, int itemSize) {
        write(out, name.charAt(0), name.charAt(1), name.charAt(2), name.charAt(3));
        writeInt(out, payload.length);
        writeInt(out, 24);
        writeInt(out, 1);
        writeInt(out, itemSize);
        writeInt(out, Math.max(1, payload.length / Math.max(1, itemSize)));
        out.write(payload, 0, payload.length);
    }

    private static void pickRecord(ByteArrayOutputStream out, int instrument, int bpm, int numerator, int denominator, String file) {
        write(out, instrument, bpm >> 8, bpm, numerator, denominator);
        cString(out, file);
    }

    private byte[] ack(int command) {
        return packed(1, new byte[]{(byte) (command >> 8), (byte) command, 0});
    }

    private byte[] packed(int command, byte[] data) {
        return Frames.packed(Frames.sysex(device.model, command, data));
    }

    /** The 8-bit data of a frame from [from] to its end byte (SysEx 7-bit packing undone). */
    private static byte[] unpack(byte[] frame, int from) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int end = frame.length - 1;
        for (int i = from; i < end; i += 8) {
            int msb = frame[i];
            for (int j = i + 1; j < Math.min(i + 8, end); j++) {
                out.write((frame[j] & 0x7F) | ((msb >> (j - i - 1)) & 1) << 7);
            }
        }
        return out.toByteArray();
    }

    private static int sum(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes[i] & 0xFF;
        }
        return sum & 0x0FFFFFFF;
    }

    private static String cString(byte[] data, int from) {
        int end = from;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, from, Math.max(0, end - from), StandardCharsets.UTF_8);
    }

    private static void cString(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
        out.write(0);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        write(out, value >> 24, value >> 16, value >> 8, value);
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }
}
