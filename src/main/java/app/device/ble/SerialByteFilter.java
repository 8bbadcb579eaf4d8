package app.device.ble;

import ex.l_2;

import fx.u_2;

/**
 * Same zero-byte test, used to remove padding from the serial number field.
 */
public final class SerialByteFilter extends u_2 implements l_2 {
    public static final SerialByteFilter INSTANCE = new SerialByteFilter();

    public SerialByteFilter() {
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
