// Device stand-in (test scope): the FlowKey keyboard's chord player in its SysEx frames. It keeps
// the chord sound block (first field, tempo, original key, key, drum/bass control, style section,
// beats a bar, beat unit, difficulty) and the style block (tempo, the A and B chord styles, the
// drum styles), answers their queries (0x54 -> 0x55, 0x5F -> 0x60), takes the blocks the app
// sends back changed (0x55, 0x60) and the parameter frame (0x53: per pair a field id and a
// two-byte value, low byte first) that changes single fields of the chord sound block. A burn
// (0x4A: name, hardware version, SKU, serial) gives the device the serial it then reports.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FlowKeyAnswers {
    static final int PARAMETERS = 0x53;
    static final int CHORD_SOUND = 0x55;
    static final int STYLE = 0x60;
    static final int BURN_INFO = 0x4A;

    /** One FlowKey's chord player, each block in the layout of its reply. */
    public static final class State {
        public byte[] chordSound = {80, 100, 0, 0, 0, 0, 0, 4, 4, 1};
        public byte[] style = styleBlock(100, "Pop A", "Pop B", "Drum 1");

        /** The tempo of the chord sound block. */
        public int tempo() {
            return (chordSound[1] & 0xFF) | ((chordSound[2] & 0xFF) << 8);
        }

        /** The file name of the A chord style: the preset the chord player plays. */
        public String aStyle() {
            int end = 7;
            while (style[end] != 0) {
                end++;
            }
            return new String(style, 7, end - 7, StandardCharsets.UTF_8);
        }
    }

    private static final Map<StandInDevice, State> STATE = new WeakHashMap<>();

    private FlowKeyAnswers() {
    }

    public static synchronized State of(StandInDevice device) {
        return STATE.computeIfAbsent(device, d -> new State());
    }

    /** Adds the answer to a SysEx [frame] of [command] (already acknowledged) to [replies]. */
    static synchronized void answer(StandInDevice device, int command, byte[] frame, byte[] model, List<byte[]> replies) {
        if (!device.type.equals("FLOWKEY")) {
            return;
        }
        State state = of(device);
        byte[] data = unpacked(frame, Frames.sysexCommandIndex(frame) + 1);
        switch (command) {
            case CHORD_SOUND - 1:
                replies.add(Frames.sysex(model, CHORD_SOUND, state.chordSound));
                break;
            case STYLE - 1:
                replies.add(Frames.sysex(model, STYLE, state.style));
                break;
            case CHORD_SOUND:
                if (data.length >= state.chordSound.length) {
                    state.chordSound = Arrays.copyOf(data, state.chordSound.length);
                }
                break;
            case STYLE:
                if (data.length > 8) {
                    state.style = data;
                }
                break;
            case BURN_INFO:
                if (data.length >= 66) {
                    device.serialNumber = new String(data, 46, 20, StandardCharsets.UTF_8).replace("\0", "");
                }
                break;
            case PARAMETERS:
                for (int i = 0; i + 2 < data.length; i += 3) {
                    setField(state.chordSound, data[i], (data[i + 1] & 0xFF) | ((data[i + 2] & 0xFF) << 8));
                }
                break;
            default:
                break;
        }
    }

    /** Field 1 (the tempo) takes two bytes, so field n after it is byte n + 1. */
    private static void setField(byte[] block, int id, int value) {
        if (id == 1) {
            block[1] = (byte) value;
            block[2] = (byte) (value >> 8);
        } else if (id == 0 || id + 1 < block.length) {
            block[id == 0 ? 0 : id + 1] = (byte) value;
        }
    }

    /** Tempo, then per chord style: instrument, tempo, beats, unit, file name; the drum style. */
    static byte[] styleBlock(int tempo, String a, String b, String drum) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tempo);
        out.write(tempo >> 8);
        for (String name : new String[]{a, b}) {
            out.write(0);
            out.write(tempo);
            out.write(tempo >> 8);
            out.write(4);
            out.write(4);
            out.writeBytes(name.getBytes(StandardCharsets.UTF_8));
            out.write(0);
        }
        out.write(tempo);
        out.write(tempo >> 8);
        out.write(4);
        out.write(4);
        out.writeBytes(drum.getBytes(StandardCharsets.UTF_8));
        out.write(0);
        return out.toByteArray();
    }

    /** The data of a SysEx [frame] from byte [from] to its F7, unpacked from 7-bit groups. */
    private static byte[] unpacked(byte[] frame, int from) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int end = frame.length - 1;
        for (int i = from; i < end; i += 8) {
            int msb = frame[i];
            for (int j = i + 1; j < Math.min(i + 8, end); j++) {
                out.write((frame[j] & 0x7F) | ((msb & (1 << (j - i - 1))) != 0 ? 0x80 : 0));
            }
        }
        return out.toByteArray();
    }
}
