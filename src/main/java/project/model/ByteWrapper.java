/*
 * Mutable single-byte holder whose value can be changed after construction; mask bit 1 makes the
 * starting value zero.
 */
package project.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ByteWrapper {
    public byte value;

    public ByteWrapper(byte value) {
        this.value = value;
    }

    public ByteWrapper(byte value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (byte) 0 : value);
    }

    public final void setValue(byte value) {
        this.value = value;
    }
}
