// Device stand-in (test scope): the G1's settings files and its EQ switch in its SysEx frames. Asked
// for a file (19), it sends its system settings (file type 1: finger light, master volume, auto
// power off, broadcast name, one-hand mode) and its current preset (type 5: the GENL block with the
// channel volumes and the EQ switch) the way the app receives files: a header frame (20: type,
// size, checksum, name) and data frames (21: offset, checksum, data). The EQ toggle (55) switches
// the EQ of its preset.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class G1SettingsAnswers {
    static final int REQUEST_FILE = 19;
    static final int FILE_HEADER = 20;
    static final int FILE_DATA = 21;
    static final int EQ_TOGGLE = 55;
    static final int SETTINGS_FILE = 1;
    static final int PRESET_FILE = 5;
    private static final int CHUNK = 96;

    /** One G1's settings: the system settings file and the preset's general block. */
    public static final class State {
        public final byte[] settings = new byte[76];
        /** drum, bass, EQ on, temperament, emphasis, A/B pick sounds, tempo(2), 21 chords, IR bodies, A/B pick and backing volumes */
        public final byte[] general = new byte[57];

        State() {
            settings[32] = 1;       // finger light on
            settings[35] = 3;       // brightness
            settings[58] = 70;      // master volume
            settings[59] = 2;       // auto power off after 15 minutes
            byte[] name = "G1".getBytes(StandardCharsets.UTF_8);
            System.arraycopy(name, 0, settings, 60, name.length);
            settings[75] = 1;       // one-hand mode
            general[0] = 60;
            general[1] = 50;
            general[2] = 0;         // EQ off
            general[8] = 100;       // tempo
            general[54] = 80;
            general[55] = 80;
            general[56] = 70;
        }

        public boolean isEqOn() {
            return general[2] == 1;
        }
    }

    private static final Map<StandInDevice, State> STATE = new WeakHashMap<>();

    private G1SettingsAnswers() {
    }

    public static synchronized State of(StandInDevice device) {
        return STATE.computeIfAbsent(device, d -> new State());
    }

    /** Adds the answer to a SysEx [frame] of [command] (already acknowledged) to [replies]. */
    static synchronized void answer(StandInDevice device, int command, byte[] frame, byte[] model, List<byte[]> replies) {
        if (!device.type.equals("FREE_GUITAR")) {
            return;
        }
        State state = of(device);
        byte[] data = Frames.unpacked(frame, Frames.sysexCommandIndex(frame) + 1);
        if (command == REQUEST_FILE && data.length > 0 && (data[0] == PRESET_FILE || data[0] == SETTINGS_FILE)) {
            // the preset is read with the system settings beside it, so both go out
            file(model, SETTINGS_FILE, "settings.bin", state.settings, replies);
            if (data[0] == PRESET_FILE) {
                file(model, PRESET_FILE, "preset.bin", preset(state), replies);
            }
        } else if (command == EQ_TOGGLE && data.length > 0) {
            state.general[2] = data[0];
        }
    }

    /** A preset image holding one chunk, the general block (GENL). */
    private static byte[] preset(State state) {
        ByteBuffer out = ByteBuffer.allocate(8 + 24 + state.general.length);
        out.put("PRST".getBytes(StandardCharsets.UTF_8)).putInt(1);
        out.put("GENL".getBytes(StandardCharsets.UTF_8)).putInt(state.general.length).putInt(24).putInt(1)
                .putInt(state.general.length).putInt(1);
        out.put(state.general);
        return out.array();
    }

    /** [content] as the header frame and the data frames of a file of [type]. */
    private static void file(byte[] model, int type, String name, byte[] content, List<byte[]> replies) {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(type);
        header.write(ByteBuffer.allocate(8).putInt(content.length).putInt(sum(content)).array(), 0, 8);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        header.write(nameBytes, 0, nameBytes.length);
        header.write(0);
        replies.add(Frames.sysex(model, FILE_HEADER, header.toByteArray()));
        for (int at = 0; at < content.length; at += CHUNK) {
            byte[] chunk = Arrays.copyOfRange(content, at, Math.min(content.length, at + CHUNK));
            ByteBuffer frame = ByteBuffer.allocate(8 + chunk.length).putInt(at).putInt(sum(chunk)).put(chunk);
            replies.add(Frames.sysex(model, FILE_DATA, frame.array()));
        }
    }

    private static int sum(byte[] bytes) {
        int sum = 0;
        for (byte b : bytes) {
            sum += b & 0xFF;
        }
        return sum & 0x0FFFFFFF;
    }
}
