/*
 * Tracks one byte payload while it is sent: the last position reported for it, whether a send echo
 * matched it, and a resend counter. The extra accessors are aliases over the same fields.
 * getBytes, getData and getCurrentChunk return the one array, and sentTime, retryCount and
 * resendTime are a single counter.
 */
package midi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChunkedDataSource {
    public final byte[] value;
    public int position;
    public boolean sent;
    public int sentTime;

    public ChunkedDataSource(byte[] value, int position, boolean sent, int sentTime) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.position = position;
        this.sent = sent;
        this.sentTime = sentTime;
    }

    public ChunkedDataSource(byte[] value, int position, boolean sent, int sentTime, int mask, DefaultConstructorMarker marker) {
        // Bits of mask pick defaults: 2 sets position to -1, 4 sets sent to false, and 8 sets
        // sentTime to 0. For example, mask 14 gives the same result as the one-argument
        // constructor.
        this(value, (mask & 2) != 0 ? -1 : position, (mask & 4) != 0 ? false : sent, (mask & 8) != 0 ? 0 : sentTime);
    }

    public ChunkedDataSource(byte[] value) {
        this(value, -1, false, 0);
    }

    public final int getSentTime() {
        return this.sentTime;
    }

    public final void setSentTime(int sentTime) {
        this.sentTime = sentTime;
    }

    public final byte[] getValue() {
        return this.value;
    }

    public final void recordSent(byte[] sentValue, int position) {
        Intrinsics.checkNotNullParameter(sentValue, "sentValue");
        this.position = position;
        // areEqual relies on equals, which for arrays is identity, so sent becomes true only when
        // this very array is passed back. position is updated either way.
        if (Intrinsics.areEqual(sentValue, this.value)) {
            this.sent = true;
        }
    }

    /** The bytes this source holds, under the names the packet senders use. */
    public final byte[] getBytes() {
        return this.value;
    }

    public final byte[] getData() {
        return this.value;
    }

    public final byte[] getCurrentChunk() {
        return this.value;
    }

    /** The senders record a write echo through this name. */
    public final void setValue(byte[] sentValue, int position) {
        recordSent(sentValue, position);
    }

    /** The resend count (sentTime) under the senders' names. */
    public final int getRetryCount() {
        return this.sentTime;
    }

    public final void setRetryCount(int retryCount) {
        this.sentTime = retryCount;
    }

    public final int getResendTime() {
        return this.sentTime;
    }

    public final void setResendTime(int resendTime) {
        this.sentTime = resendTime;
    }
}
