/*
 * Groups a list of ChunkedDataSource values with an optional byte payload and sink, an enabled
 * flag, a timeout and a retry count. isReady reports whether the timeout is positive and the sink
 * holds a value, and deliver passes a sent byte count to the source that holds the given array.
 */
package app.download.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import midi.ChunkedDataSource;

import java.util.Iterator;
import java.util.List;

public final class Packet {
    public final List<ChunkedDataSource> values;
    public boolean enabled;
    public long timeoutMillis;
    public int retryCount;
    public byte[] data;
    public ChunkedDataSource sink;
    public Packet(List<ChunkedDataSource> values, byte[] data, ChunkedDataSource sink, boolean enabled, long timeoutMillis, int retryCount, PacketOwner owner) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
        this.data = data;
        this.sink = sink;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
    }

    // The owner passed to the constructor is not kept, so this always returns null.
    public final PacketOwner getOwner() {
        return null;
    }

    public final ChunkedDataSource getSink() {
        return this.sink;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final List<ChunkedDataSource> getValues() {
        return this.values;
    }

    public final boolean isReady() {
        long timeout = this.timeoutMillis;
        // A zero or negative timeout means not ready, whatever the sink holds.
        if (timeout <= 0) {
            return false;
        }
        ChunkedDataSource currentSink = this.sink;
        return (currentSink != null ? currentSink.getValue() : null) != null;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setSink(ChunkedDataSource sink) {
        this.sink = sink;
    }

    public final void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final void deliver(byte[] value, int count) {
        Intrinsics.checkNotNullParameter(value, "value");
        Iterator<ChunkedDataSource> iterator = this.values.iterator();
        while (iterator.hasNext()) {
            ChunkedDataSource next = iterator.next();
            // Byte arrays do not override equals, so this matches the very same array object, not
            // equal contents; only the first match receives recordSent.
            if (Intrinsics.areEqual(next.getValue(), value)) {
                next.recordSent(value, count);
                return;
            }
        }
    }

    // Uses the default value for every argument whose bit is set in mask.
    public Packet(List values, byte[] data, ChunkedDataSource sink, boolean enabled, long timeoutMillis, int retryCount, PacketOwner owner, int mask, DefaultConstructorMarker marker) {
        // Defaults used: data and sink null, enabled false, timeout 500, retries 0, owner null;
        // values has no default. E.g. mask 48 (16 + 32) keeps every passed value except the
        // timeout and retry count.
        this(values, (mask & 2) != 0 ? null : data, (mask & 4) != 0 ? null : sink, (mask & 8) != 0 ? false : enabled, (mask & 16) != 0 ? 500 : timeoutMillis, (mask & 32) != 0 ? 0 : retryCount, (mask & 64) != 0 ? null : owner);
    }
}
