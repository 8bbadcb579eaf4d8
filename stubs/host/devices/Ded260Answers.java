// Device stand-in (test scope): the DED-260 kit of the Smart Drum 3, in the DED-260's own frames
// (app/ded260/bridge: DrumController's commands, read back by Ded260ResponseParser and
// ded260/parser/SettingsFileParser), from state it keeps.
package devices;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * What a DED-260 keeps and answers. The app addresses it with an empty model id (F0 00 60 50 00
 * cmd …); it answers with its own, its data packed to 7 bits like the app's. Queries are answered
 * with the reply command (the query plus one): the global info (81), a kit (86), the collection
 * (90), a kit's pad volumes (93), EQ (96) and selected tones (101), a filter's tones (99), the
 * effects (104), the pads' editor settings (108), the hi-hat calibration (111) and the MIDI
 * settings (113); what the app sets goes into that state: the page in front (83), chase (84), the
 * pad and pose picked (85), a kit selected, reset or deleted (88), the kit in front saved under a name (89), the
 * collection (91), pad volumes (94, 95), pad EQ (98), effects (105, 106, 107), editor settings
 * (110), MIDI settings (113 with data), auto power off (57) and the Bluetooth name (58). Of its
 * files (19) it sends the tone list (9) as SettingsFileParser reads it.
 */
public final class Ded260Answers {
    private static final Map<StandInDevice, Ded260Answers> STATE = new WeakHashMap<>();
    public static final int PADS = 10;
    public static final int POSES = 28;
    /** Tone names by filter (the app's PadType: snare, hi-hat, kick, cymbal, tom, ride). */
    static final String[][] TONES = {
            {"Maple Snare", "Brass Snare"}, {"Closed Hat", "Open Hat"}, {"Deep Kick", "Punch Kick"},
            {"Thin Crash", "China"}, {"High Tom", "Floor Tom"}, {"Ride Bell", "Ride Edge"}};

    /** One drum kit: the factory kits first, then the user's. */
    public static final class Kit {
        public String name;
        public String description = "";
        public int style;
        public int image;
        public final int[] tones = new int[POSES];
        public final byte[] volumes = new byte[PADS];
        /** A pad's bypass, bass, middle, treble, pitch, pan. */
        public final byte[][] eq = new byte[PADS][6];
        public int reverbMode;
        /** Five reverbs: on, output mix, time, room size, damping, diffusion, pre-delay. */
        public final byte[][] reverbs = new byte[5][7];
        /** On, type, threshold, knee, input gain, attack, release, output gain. */
        public final byte[] compressor = {0, 0, 40, 10, 50, 10, 60, 50};

        Kit(String name) {
            this.name = name;
            for (int i = 0; i < POSES; i++) {
                tones[i] = tone(i % TONES.length, i / TONES.length % 2);
            }
            Arrays.fill(volumes, (byte) 100);
            for (byte[] pad : eq) {
                pad[1] = 50;
                pad[2] = 50;
                pad[3] = 50;
                pad[4] = 50;
                pad[5] = 50;
            }
            for (byte[] reverb : reverbs) {
                reverb[1] = 30;
                reverb[2] = 100;
                reverb[3] = 50;
            }
        }
    }

    public int runMode;
    public int autoPowerOff = 1;
    public String bluetoothName;
    public final int factoryKits = 3;
    public final List<Kit> kits = new ArrayList<>();
    public final List<Integer> collected = new ArrayList<>();
    public int currentKit;
    public int chase;
    public int currentPad;
    public int hitPose;
    public int currentCollection;
    public int page;
    public int hiHatCalibration;
    /** A pad's model, pad and rim sensitivity, threshold, mask time, crosstalk, curve. */
    public final byte[][] editors = new byte[PADS][7];
    public int pinMode;
    public int midiOn = 1;
    public int midiChannel = 9;
    public final byte[] midiCodes = new byte[POSES];

    private Ded260Answers(StandInDevice device) {
        bluetoothName = device.name;
        kits.add(new Kit("Rock"));
        kits.add(new Kit("Jazz"));
        kits.add(new Kit("Funk"));
        kits.add(new Kit("My Kit"));
        kits.add(new Kit("Live Kit"));
        collected.add(1);
        for (byte[] editor : editors) {
            editor[1] = 8;
            editor[2] = 8;
            editor[3] = 4;
            editor[4] = 30;
            editor[5] = 3;
        }
        for (int i = 0; i < POSES; i++) {
            midiCodes[i] = (byte) (36 + i);
        }
    }

    public static synchronized Ded260Answers of(StandInDevice device) {
        return STATE.computeIfAbsent(device, Ded260Answers::new);
    }

    /** Whether [frame] is the DED-260's: a Smart Drum 3's frame that names no model id. */
    static boolean speaks(StandInDevice device, byte[] frame) {
        return device.type.equals("SMART_DRUM_3") && Frames.isSysex(frame) && Frames.sysexModel(frame).length == 0;
    }

    /** The audio index of a filter's [n]th tone. */
    static int tone(int filter, int n) {
        return filter * 10 + n + 1;
    }

    /** Answers [frame] (its command [command]; the acknowledgement is added already) into [replies]. */
    boolean answer(StandInDevice device, int command, byte[] frame, byte[] model, List<byte[]> replies) {
        byte[] d = Frames.unpacked(frame, Frames.sysexCommandIndex(frame) + 1);
        int a = d.length > 0 ? d[0] : 0;
        int b = d.length > 1 ? d[1] : 0;
        Kit kit = a >= 0 && a < kits.size() ? kits.get(a) : kits.get(currentKit);
        switch (command) {
            case 2:
                replies.add(Frames.sysex(model, 3, new byte[]{(byte) runMode}));
                break;
            case 3:
                runMode = a;
                break;
            case 4:
                replies.add(Frames.sysex(model, 5, Frames.field(device.sku, 6)));
                break;
            case 6:
                replies.add(Frames.sysex(model, 7, Frames.field(bluetoothName, bluetoothName.length() + 1)));
                break;
            case 8:
                replies.add(Frames.sysex(model, 9, device.versionBytes()));
                break;
            case 57:
                autoPowerOff = a;
                break;
            case 58:
                bluetoothName = cString(d, 0);
                break;
            case 64:
                replies.add(Frames.sysex(model, 65, device.deviceInfoSysex()));
                break;
            case 73:
                replies.add(Frames.sysex(model, 74, device.deviceInfoSysex()));
                break;
            case 81:
                replies.add(Frames.sysex(model, 0x52, globalInfo()));
                break;
            case 83:
                page = a;
                break;
            case 84:
                chase = 1 - chase;
                break;
            case 85:
                currentPad = a;
                hitPose = b;
                break;
            case 86:
                replies.add(Frames.sysex(model, 0x57, kitInfo(a, kit)));
                break;
            case 88:
                kitOperation(a, b);
                break;
            case 89:
                // the kit in front saved under the name given (a new name renames it)
                kits.get(currentKit).name = cString(d, 0);
                break;
            case 90:
                replies.add(Frames.sysex(model, 0x5B, collection()));
                break;
            case 91:
                collected.clear();
                for (int i = 1; i <= a && i < d.length; i++) {
                    collected.add((int) d[i]);
                }
                break;
            case 92:
                currentCollection = a;
                break;
            case 93: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(a);
                out.write(kit.volumes, 0, PADS);
                replies.add(Frames.sysex(model, 0x5E, out.toByteArray()));
                break;
            }
            case 94:
                System.arraycopy(d, 1, kit.volumes, 0, Math.min(PADS, d.length - 1));
                break;
            case 95:
                for (int i = 1; i + 1 < d.length; i += 2) {
                    if (d[i] >= 0 && d[i] < PADS) {
                        kit.volumes[d[i]] = d[i + 1];
                    }
                }
                break;
            case 96: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(a);
                for (byte[] pad : kit.eq) {
                    out.write(pad, 0, 6);
                }
                replies.add(Frames.sysex(model, 0x61, out.toByteArray()));
                break;
            }
            case 98:
                if (b >= 0 && b < PADS) {
                    setPairs(kit.eq[b], d, 2);
                }
                break;
            case 99:
                replies.add(Frames.sysex(model, 0x64, filteredTones(a)));
                break;
            case 101: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(a);
                for (int tone : kit.tones) {
                    out.write(tone >> 8);
                    out.write(tone);
                }
                replies.add(Frames.sysex(model, 0x66, out.toByteArray()));
                break;
            }
            case 104:
                replies.add(Frames.sysex(model, 0x69, effects(a, kit)));
                break;
            case 105:
                kit.reverbMode = b;
                for (int i = 0; i < 5 && 2 + i * 7 + 7 <= d.length; i++) {
                    System.arraycopy(d, 2 + i * 7, kit.reverbs[i], 0, 7);
                }
                break;
            case 106:
                // the reverb in use: on (0), then output mix (2) … pre-delay (7)
                for (int i = 1; i + 1 < d.length; i += 2) {
                    int at = d[i] == 0 ? 0 : d[i] - 1;
                    if (at >= 0 && at < 7) {
                        kit.reverbs[kit.reverbMode % 5][at] = d[i + 1];
                    }
                }
                break;
            case 107:
                setPairs(kit.compressor, d, 1);
                break;
            case 108:
                replies.add(Frames.sysex(model, 0x6D, editorSettings()));
                break;
            case 110:
                if (a >= 0 && a < PADS && b >= 0 && d.length > 2) {
                    if (b < 7) {
                        editors[a][b] = d[2];
                    } else {
                        pinMode = d[2];
                    }
                }
                break;
            case 111:
                if (a == 1) {
                    hiHatCalibration = 1;
                }
                replies.add(Frames.sysex(model, 112, new byte[]{(byte) hiHatCalibration}));
                break;
            case 113:
                if (d.length >= 2) {
                    midiOn = a;
                    midiChannel = b;
                    System.arraycopy(d, 2, midiCodes, 0, Math.min(POSES, d.length - 2));
                } else {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(midiOn);
                    out.write(midiChannel);
                    out.write(midiCodes, 0, POSES);
                    replies.add(Frames.sysex(model, 0x72, out.toByteArray()));
                }
                break;
            case 19:
                if (a == 9) {
                    sendFile(device, model, 9, "tones.bin", toneFile());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** 88: 1 selects kit [index], 0 resets it, 2 deletes it (a user kit). */
    private void kitOperation(int index, int operation) {
        if (index < 0 || index >= kits.size()) {
            return;
        }
        if (operation == 1) {
            currentKit = index;
        } else if (operation == 0) {
            kits.set(index, new Kit(kits.get(index).name));
        } else if (operation == 2 && index >= factoryKits) {
            kits.remove(index);
            collected.remove(Integer.valueOf(index));
            currentKit = Math.min(currentKit, kits.size() - 1);
        }
    }

    /** 0x52: sound library version (4), kit counts (factory, user, collected), 20 collected, current kit, chase, pad, pose. */
    private byte[] globalInfo() {
        byte[] out = new byte[31];
        out[3] = 1;
        out[4] = (byte) factoryKits;
        out[5] = (byte) (kits.size() - factoryKits);
        out[6] = (byte) collected.size();
        for (int i = 0; i < collected.size() && i < 20; i++) {
            out[7 + i] = (byte) (int) collected.get(i);
        }
        out[27] = (byte) currentKit;
        out[28] = (byte) chase;
        out[29] = (byte) currentPad;
        out[30] = (byte) hitPose;
        return out;
    }

    private byte[] collection() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(collected.size());
        for (int index : collected) {
            out.write(index);
        }
        return out.toByteArray();
    }

    /** 0x57: index, name (32), description (32), style, 28 tones (2 each), image, 10 pad volumes. */
    private static byte[] kitInfo(int index, Kit kit) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(index);
        write(out, Frames.field(kit.name, 32));
        write(out, Frames.field(kit.description, 32));
        out.write(kit.style);
        for (int tone : kit.tones) {
            out.write(tone >> 8);
            out.write(tone);
        }
        out.write(kit.image);
        write(out, kit.volumes);
        return out.toByteArray();
    }

    /** 0x69: kit, reverb in use, five reverbs (7 each), the compressor (8). */
    private static byte[] effects(int index, Kit kit) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(index);
        out.write(kit.reverbMode);
        for (byte[] reverb : kit.reverbs) {
            write(out, reverb);
        }
        write(out, kit.compressor);
        return out.toByteArray();
    }

    /** 0x6D: each pad's seven settings, the last pad's pin mode after its own. */
    private byte[] editorSettings() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int pad = 0; pad < PADS; pad++) {
            write(out, editors[pad]);
            if (pad == PADS - 1) {
                out.write(pinMode);
            }
        }
        return out.toByteArray();
    }

    /** 0x64: filter, count, then each tone's index (2) and name (32). */
    private static byte[] filteredTones(int filter) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String[] names = filter >= 0 && filter < TONES.length ? TONES[filter] : new String[0];
        out.write(0);
        out.write(filter);
        out.write(0);
        out.write(names.length);
        for (int n = 0; n < names.length; n++) {
            out.write(0);
            out.write(tone(filter, n));
            write(out, Frames.field(names[n], 32));
        }
        return out.toByteArray();
    }

    /** The tone list file: a count of chunks, each a 24-byte header and its tones (34 bytes each). */
    private static byte[] toneFile() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "TONE".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, TONES.length);
        for (int filter = 0; filter < TONES.length; filter++) {
            write(out, "FLTR".getBytes(StandardCharsets.US_ASCII));
            writeInt(out, TONES[filter].length * 34);
            writeInt(out, TONES[filter].length);
            writeInt(out, 0);
            writeInt(out, 34);
            writeInt(out, 0);
            for (int n = 0; n < TONES[filter].length; n++) {
                out.write(0);
                out.write(tone(filter, n));
                write(out, Frames.field(TONES[filter][n], 32));
            }
        }
        return out.toByteArray();
    }

    /** Sends a file to the app: its header (20: type, size, checksum, name), then its data (21) in chunks. */
    private static void sendFile(StandInDevice device, byte[] model, int type, String name, byte[] bytes) {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(type);
        writeInt(header, bytes.length);
        writeInt(header, sum(bytes, 0, bytes.length));
        write(header, name.getBytes(StandardCharsets.UTF_8));
        header.write(0);
        List<byte[]> frames = new ArrayList<>();
        frames.add(Frames.sysex(model, 20, header.toByteArray()));
        for (int at = 0; at < bytes.length; at += 128) {
            int end = Math.min(bytes.length, at + 128);
            ByteArrayOutputStream chunk = new ByteArrayOutputStream();
            writeInt(chunk, at);
            writeInt(chunk, sum(bytes, at, end));
            chunk.write(bytes, at, end - at);
            frames.add(Frames.sysex(model, 21, chunk.toByteArray()));
        }
        // after the acknowledgement of the request
        new Handler(Looper.getMainLooper()).post(() -> {
            for (byte[] frame : frames) {
                device.notifyApp(Frames.packed(frame));
            }
        });
    }

    /** Parameter id/value pairs from [from] into [target] (id = position). */
    private static void setPairs(byte[] target, byte[] d, int from) {
        for (int i = from; i + 1 < d.length; i += 2) {
            if (d[i] >= 0 && d[i] < target.length) {
                target[d[i]] = d[i + 1];
            }
        }
    }

    private static int sum(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes[i] & 0xFF;
        }
        return sum & 0x0FFFFFFF;
    }

    private static String cString(byte[] d, int from) {
        int end = from;
        while (end < d.length && d[end] != 0) {
            end++;
        }
        return new String(d, from, end - from, StandardCharsets.UTF_8);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >> 24);
        out.write(value >> 16);
        out.write(value >> 8);
        out.write(value);
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
