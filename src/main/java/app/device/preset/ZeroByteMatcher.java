/*
 * Predicate for stripping EQ name bytes: it unboxes each Number argument to a byte and returns
 * true only when that byte is zero.
 */
package app.device.preset;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ZeroByteMatcher extends Lambda implements Function1 {
    public static final ZeroByteMatcher INSTANCE = new ZeroByteMatcher();

    public ZeroByteMatcher() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).byteValue());
    }

    public final Boolean invoke(byte value) {
        return Boolean.valueOf(value == 0);
    }
}
