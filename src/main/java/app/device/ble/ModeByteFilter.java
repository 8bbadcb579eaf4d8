package app.device.ble;

import ex.l_2;

import fx.u_2;

/**
 * Same zero-byte test; a mode byte of zero becomes an empty string.
 */
public final class ModeByteFilter extends u_2 implements l_2 {
    public static final ModeByteFilter INSTANCE = new ModeByteFilter();

    public ModeByteFilter() {
        super(1);
    }

    public final Boolean isZeroByte(byte b) {
        return Boolean.valueOf(b == ((byte) 0));
    }

    @Override
    public Object invoke(Object obj) {
        return isZeroByte(((Number) obj).byteValue());
    }
}
