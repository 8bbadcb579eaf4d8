/*
 * Predicate that DeviceInfoParser hands to removeAll to strip zero bytes from the 32-byte name
 * field.
 */
package app.device.ble;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NameByteFilter extends Lambda implements Function1 {
    public static final NameByteFilter INSTANCE = new NameByteFilter();

    public NameByteFilter() {
        super(1);
    }

    public final Boolean isZeroByte(byte b) {
        return Boolean.valueOf(b == ((byte) 0));
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number is narrowed with byteValue, so an Integer 256 also counts as zero.
        return isZeroByte(((Number) obj).byteValue());
    }
}
