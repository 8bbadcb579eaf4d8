/*
 * Zero-byte predicate whose shared INSTANCE parseDeviceInfo passes to removeAll to strip zeros
 * from the device name; invoke unboxes each element as a Number.
 */
package app.device3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZeroByteMapper extends Lambda implements Function1 {


    public static final ZeroByteMapper INSTANCE = new ZeroByteMapper();

    public ZeroByteMapper() {
        super(1);
    }


    public final Boolean isZero(byte it) {
        return it == 0;
    }

    @Override
    public Object invoke(Object value) {
        return this.isZero(((Number) value).byteValue());
    }
}
