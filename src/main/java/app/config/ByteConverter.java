package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Byte order of the device frames: numbers to byte lists and back. Big-endian unless the caller
 * passes bigEndian = false (the Kotlin default is true; the {@code $default} forms take the mask
 * Kotlin passes, bit 2 meaning "use the default order").
 */
public final class ByteConverter {
    public static final ByteConverter INSTANCE = new ByteConverter();

    private ByteConverter() {
    }

    private static boolean order(boolean bigEndian, int mask) {
        return (mask & 2) != 0 ? true : bigEndian;
    }

    // ---- bytes to numbers ----

    /** Up to 8 bytes read as an unsigned number in the given order. */
    private static long toUnsigned(byte[] bytes, boolean bigEndian) {
        long value = 0L;
        int n = Math.min(bytes.length, 8);
        for (int i = 0; i < n; i++) {
            int b = bytes[bigEndian ? i : n - 1 - i] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }

    public static int bytesToInt(byte[] bytes, boolean bigEndian) {
        return (int) toUnsigned(bytes, bigEndian);
    }

    public static int bytesToInt(byte[] bytes) {
        return bytesToInt(bytes, true);
    }

    public static int bytesToInt$default(ByteConverter converter, byte[] bytes, boolean bigEndian, int mask, Object marker) {
        return bytesToInt(bytes, order(bigEndian, mask));
    }

    public static int bytesToInt(ByteConverter converter, byte[] bytes, boolean bigEndian, int mask, Object marker) {
        return bytesToInt$default(converter, bytes, bigEndian, mask, marker);
    }

    /** As bytesToInt; for a field of any length up to 4 bytes. */
    public static int readInt(byte[] bytes, boolean bigEndian) {
        return bytesToInt(bytes, bigEndian);
    }

    public static short bytesToShort(byte[] bytes, boolean bigEndian) {
        return (short) toUnsigned(bytes, bigEndian);
    }

    /** Two bytes, big-endian, as an unsigned number (0..65535). */
    public static int bytesToShort(byte[] bytes) {
        return (int) toUnsigned(bytes, true) & 0xFFFF;
    }

    public static short bytesToShort$default(ByteConverter converter, byte[] bytes, boolean bigEndian, int mask, Object marker) {
        return bytesToShort(bytes, order(bigEndian, mask));
    }

    public static short bytesToShort(ByteConverter converter, byte[] bytes, boolean bigEndian, int mask, Object marker) {
        return bytesToShort$default(converter, bytes, bigEndian, mask, marker);
    }

    public static long bytesToLong(byte[] bytes, boolean bigEndian) {
        return toUnsigned(bytes, bigEndian);
    }

    public static long bytesToLong(byte[] bytes) {
        return bytesToLong(bytes, true);
    }

    public static long bytesToLong$default(ByteConverter converter, byte[] bytes, boolean bigEndian, int mask, Object marker) {
        return bytesToLong(bytes, order(bigEndian, mask));
    }

    public static long bytesToLong(ByteConverter converter, byte[] bytes, boolean bigEndian, int mask, Object marker) {
        return bytesToLong$default(converter, bytes, bigEndian, mask, marker);
    }

    /** The bytes as upper-case hex digits, two per byte. */
    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    // ---- numbers to bytes ----

    private static List<Byte> toList(long value, int size, boolean bigEndian) {
        List<Byte> out = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            int shift = 8 * (bigEndian ? size - 1 - i : i);
            out.add((byte) (value >>> shift));
        }
        return out;
    }

    public static List<Byte> shortToByteList(short value, boolean bigEndian) {
        return toList(value, 2, bigEndian);
    }

    public static List<Byte> shortToByteList(short value) {
        return shortToByteList(value, true);
    }

    public static List<Byte> shortToByteList$default(ByteConverter converter, short value, boolean bigEndian, int mask, Object marker) {
        return shortToByteList(value, order(bigEndian, mask));
    }

    public static List<Byte> shortToByteList(ByteConverter converter, short value, boolean bigEndian, int mask, Object marker) {
        return shortToByteList$default(converter, value, bigEndian, mask, marker);
    }

    public static List<Byte> intToByteList(int value, boolean bigEndian) {
        return toList(value, 4, bigEndian);
    }

    public static List<Byte> intToByteList(int value) {
        return intToByteList(value, true);
    }

    public static List<Byte> intToByteList$default(ByteConverter converter, int value, boolean bigEndian, int mask, Object marker) {
        return intToByteList(value, order(bigEndian, mask));
    }

    public static List<Byte> intToByteList(ByteConverter converter, int value, boolean bigEndian, int mask, Object marker) {
        return intToByteList$default(converter, value, bigEndian, mask, marker);
    }

    public static List<Byte> intToBytes(int value, boolean bigEndian) {
        return intToByteList(value, bigEndian);
    }

    public static List<Byte> intToBytes$default(ByteConverter converter, int value, boolean bigEndian, int mask, Object marker) {
        return intToByteList(value, order(bigEndian, mask));
    }

    /** The low 4 bytes of the value (an unsigned 32-bit field). */
    public static List<Byte> longToByteList(long value, boolean bigEndian) {
        return toList(value, 4, bigEndian);
    }

    public static List<Byte> longToByteList(long value) {
        return longToByteList(value, true);
    }

    public static List<Byte> longToByteList(ByteConverter converter, long value, boolean bigEndian, int mask, Object marker) {
        return longToByteList$default(converter, value, bigEndian, mask, marker);
    }

    public static List<Byte> longToByteList$default(ByteConverter converter, long value, boolean bigEndian, int mask, Object marker) {
        return longToByteList(value, order(bigEndian, mask));
    }

    // The same default-argument forms under the names the project files use.
    public static int bytesToIntDefault(ByteConverter converter, byte[] bytes, boolean bigEndian, int mask, Object marker) {
        return bytesToInt$default(converter, bytes, bigEndian, mask, marker);
    }

    public static short bytesToShortDefault(ByteConverter converter, byte[] bytes, boolean bigEndian, int mask, Object marker) {
        return bytesToShort$default(converter, bytes, bigEndian, mask, marker);
    }

    public static List<Byte> intToBytesDefault(ByteConverter converter, int value, boolean bigEndian, int mask, Object marker) {
        return intToByteList$default(converter, value, bigEndian, mask, marker);
    }

    public static List<Byte> shortToBytesDefault(ByteConverter converter, short value, boolean bigEndian, int mask, Object marker) {
        return shortToByteList$default(converter, value, bigEndian, mask, marker);
    }
}
