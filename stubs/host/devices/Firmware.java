// Device stand-in (test scope): the firmware images that the backend replacement serves and that
// the stand-ins take in an upgrade. An image starts with the header that the app's own reader of
// firmware files expects (device/protocol/FirmwareCodec: a SysEx-framed header ending in F7 with
// chip id, length, checksum, SKU, name and version), followed by the image's data.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Firmware {
    private static final int CHIP_AT = 17;
    private static final int DATA_SIZE = 2048;

    private Firmware() {
    }

    /** The image of [version] ("1.3.0") of the firmware [name] for [sku]. */
    public static byte[] image(String sku, String name, String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] start = {(byte) 0xF0, 0x00, 0x60, 0x50};
        out.write(start, 0, start.length);
        while (out.size() < CHIP_AT) {
            out.write(0);
        }
        out.write(1);                                   // chip id
        int total = headerLength(name) + DATA_SIZE;
        writeInt(out, total);                           // file length
        writeInt(out, 0);                               // checksum (no one checks it here)
        write(out, Arrays.copyOf(sku.getBytes(StandardCharsets.UTF_8), 7));
        write(out, name.getBytes(StandardCharsets.UTF_8));
        out.write(0);
        for (String part : version.split("\\.")) {
            out.write(Integer.parseInt(part));
        }
        out.write(0);                                   // not sensitive
        write(out, new byte[19]);                       // key
        out.write(0xF7);
        for (int i = 0; i < DATA_SIZE; i++) {
            out.write(i % 0x7F);
        }
        return out.toByteArray();
    }

    /** The length of the header (F0 … F7) of an image of the firmware [name]. */
    static int headerLength(String name) {
        return CHIP_AT + 1 + 4 + 4 + 7 + name.length() + 1 + 3 + 1 + 19 + 1;
    }

    /** The whole length that the header of [image] gives, or -1 before it is complete. */
    static int declaredLength(byte[] image) {
        if (image.length < CHIP_AT + 5) {
            return -1;
        }
        return ByteBuffer.wrap(image, CHIP_AT + 1, 4).getInt();
    }

    /** The version an image carries, or null when [image] is no firmware image. */
    public static String versionOf(byte[] image) {
        if (image.length < CHIP_AT + 20 || image[0] != (byte) 0xF0) {
            return null;
        }
        int at = CHIP_AT + 1 + 4 + 4 + 7;
        while (at < image.length && image[at] != 0) {
            at++;
        }
        at++;
        if (at + 3 > image.length) {
            return null;
        }
        return (image[at] & 0xFF) + "." + (image[at + 1] & 0xFF) + "." + (image[at + 2] & 0xFF);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        write(out, new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
