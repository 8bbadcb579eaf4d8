/*
 * Predicate that DeviceInfoParser hands to removeAll to drop zero bytes from the one-byte mode
 * field.
 */
package app.device.ble;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ModeByteFilter extends Lambda implements Function1 {
    public static final ModeByteFilter INSTANCE = new ModeByteFilter();

    public ModeByteFilter() {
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
