/*
 * A shared Kotlin one-argument predicate that answers true for a zero byte; FileReceiveTask passes
 * it to removeAll to strip zeros from a file name.
 */
package device.transfer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/* Matches the zero bytes that pad a name field. */
public final class ZeroByteMatcher extends Lambda implements Function1 {
    public static final ZeroByteMatcher INSTANCE = new ZeroByteMatcher();

    public ZeroByteMatcher() {
        super(1);
    }

    public final Boolean matches(byte b) {
        return Boolean.valueOf(b == 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number is cut to a byte, so only values whose low eight bits are zero match.
        return matches(((Number) obj).byteValue());
    }
}
