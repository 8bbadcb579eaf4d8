// Device stand-in (test scope): frame helpers of the instruments' wire formats (hosts.md §2.4),
// written from the app's own parsers so that the stand-ins answer as those parsers expect.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Builds and reads the "FF 55" frames (A) and the vendor SysEx frames (B). */
final class Frames {
    private Frames() {
    }

    // ---- A: FF 55 | LEN(2) | CMD/STATUS(2) | payload | CK(2) ---------------------------------

    static byte[] ff55(int type, byte[] payload) {
        int n = payload.length;
        byte[] out = new byte[8 + n];
        out[0] = (byte) 0xFF;
        out[1] = 0x55;
        int len = 4 + n;
        out[2] = (byte) (len >> 8);
        out[3] = (byte) len;
        out[4] = (byte) (type >> 8);
        out[5] = (byte) type;
        System.arraycopy(payload, 0, out, 6, n);
        int ck = checksum(out, out.length - 2);
        out[out.length - 2] = (byte) (ck >> 8);
        out[out.length - 1] = (byte) ck;
        return out;
    }

    /** Two's complement of the 16-bit sum of bytes 2 .. end-1. */
    static int checksum(byte[] frame, int end) {
        int sum = 0;
        for (int i = 2; i < end; i++) {
            sum += frame[i] & 0xFF;
        }
        return (~sum + 1) & 0xFFFF;
    }

    static boolean ff55Valid(byte[] frame) {
        if (frame.length < 8 || frame[0] != (byte) 0xFF || frame[1] != 0x55) {
            return false;
        }
        int ck = ((frame[frame.length - 2] & 0xFF) << 8) | (frame[frame.length - 1] & 0xFF);
        return ck == checksum(frame, frame.length - 2);
    }

    static int ff55Type(byte[] frame) {
        return ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
    }

    /** Length of the FF 55 frame that starts [buffer], or -1 while incomplete. */
    static int ff55Length(byte[] buffer, int size) {
        if (size < 4) {
            return -1;
        }
        int total = (((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF)) + 4;
        return size >= total ? total : -1;
    }

    /** The acknowledgement of [command]: status 1, the command at bytes 7..8, result 0. */
    static byte[] ff55Ack(int command) {
        return ff55(1, new byte[]{0, (byte) (command >> 8), (byte) command, 0});
    }

    // ---- B: F0 00 60 50 | model(3) | 00 | cmd | data | F7 -------------------------------------

    static byte[] sysex(byte[] model, int command, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xF0);
        out.write(0x00);
        out.write(0x60);
        out.write(0x50);
        out.write(model, 0, model.length);
        out.write(0x00);
        out.write(command);
        out.write(data, 0, data.length);
        out.write(0xF7);
        return out.toByteArray();
    }

    /**
     * [frame] with the data after its 9-byte header packed to 7-bit SysEx data: each group of up
     * to seven bytes is preceded by one byte holding their top bits (bit i for byte i).
     */
    static byte[] packed(byte[] frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(frame, 0, 9);
        int end = frame.length - 1;
        for (int i = 9; i < end; i += 7) {
            int stop = Math.min(i + 7, end);
            int msb = 0;
            for (int j = i; j < stop; j++) {
                if ((frame[j] & 0x80) != 0) {
                    msb |= 1 << (j - i);
                }
            }
            out.write(msb);
            for (int j = i; j < stop; j++) {
                out.write(frame[j] & 0x7F);
            }
        }
        out.write(frame[end]);
        return out.toByteArray();
    }

    /** The data of a SysEx [frame] from byte [from] to its F7, unpacked from 7-bit SysEx data. */
    static byte[] unpacked(byte[] frame, int from) {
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

    static boolean isSysex(byte[] frame) {
        return frame.length >= 7 && frame[0] == (byte) 0xF0 && frame[1] == 0x00 && frame[2] == 0x60 && frame[3] == 0x50
                && frame[frame.length - 1] == (byte) 0xF7;
    }

    /**
     * Where the command of a SysEx frame starts: 8 after a model id (which starts with 00 00), or
     * 5 when the app sent the frame with an empty model id (F0 00 60 50 00 cmd, as the DED-260's
     * sender does).
     */
    static int sysexCommandIndex(byte[] frame) {
        return frame.length > 6 && frame[5] != 0 ? 5 : 8;
    }

    /** The model id a SysEx frame is addressed to (empty when the app sent none). */
    static byte[] sysexModel(byte[] frame) {
        return sysexCommandIndex(frame) == 5 ? new byte[0] : Arrays.copyOfRange(frame, 4, 7);
    }

    /** The command of a SysEx frame: one byte, or two when the first is 0. */
    static int sysexCommand(byte[] frame) {
        int at = sysexCommandIndex(frame);
        if (frame[at] == 0 && frame.length > at + 2) {
            return ((frame[at] & 0xFF) << 8) | (frame[at + 1] & 0xFF);
        }
        return frame[at] & 0xFF;
    }

    /** The answer to [command]: cmd 1, the command in bytes 9..10, the result (0 = done) in 11. */
    static byte[] sysexAck(byte[] model, int command) {
        return sysex(model, 1, new byte[]{(byte) (command >> 8), (byte) command, 0});
    }

    /** [text] in a fixed field of [size] bytes, zero padded. */
    static byte[] field(String text, int size) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOf(bytes, size);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }
}
