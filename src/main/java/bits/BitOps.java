package bits;

/**
 * Bit and number helpers.
 */
public final class BitOps {
    private BitOps() {
    }

    /**
     * Lower-case hex digits of the value, without leading zeros (as Integer.toHexString).
     */
    public static String toHex(int value) {
        return Integer.toHexString(value);
    }
}
