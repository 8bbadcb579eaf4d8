/*
 * Mutable record of one outgoing message and its send state. It holds the data source, any reply
 * received, the last sent chunk, an ack flag, a resend delay, the expected reply command, an
 * optional file reader for large transfers and a creation time. The mask constructor supplies
 * defaults for everything except values. shouldResend combines the delay with the last sent chunk
 * to decide whether a retry can happen.
 */
package app.transfer;

import midi.ChunkedDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CommonSendPacket {

    /**
     * values is the only field that must be non-null.
     */
    public ChunkedDataSource values;

    public byte[] answerValue;

    public ChunkedDataSource lastSentMsg;

    public boolean isAck;

    public long resendDelay;

    public int receiveCommand;

    public FileChunkReader bigData;

    public Short command;
    /**
     * createdTime has a setter but no getter, and toString leaves it out.
     */
    public long createdTime;

    public CommonSendPacket(
            ChunkedDataSource values,
            byte[] answerValue,
            ChunkedDataSource lastSentMsg,
            boolean isAck,
            long resendDelay,
            int receiveCommand,
            FileChunkReader bigData,
            Short command,
            long createdTime
    ) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
        this.answerValue = answerValue;
        this.lastSentMsg = lastSentMsg;
        this.isAck = isAck;
        this.resendDelay = resendDelay;
        this.receiveCommand = receiveCommand;
        this.bigData = bigData;
        this.command = command;
        this.createdTime = createdTime;
    }

    public final FileChunkReader getBigData() {
        return bigData;
    }

    public final Short getCommand() {
        return command;
    }

    public final ChunkedDataSource getLastSentMsg() {
        return lastSentMsg;
    }

    public final int getReceiveCommand() {
        return receiveCommand;
    }

    public final long getResendDelay() {
        return resendDelay;
    }

    public final ChunkedDataSource getValues() {
        return values;
    }

    public final boolean shouldResend() {
        // True only when the delay is positive and a last sent message still has a current chunk;
        // a zero or negative delay turns resending off.
        return resendDelay > 0L && lastSentMsg != null && lastSentMsg.getCurrentChunk() != null;
    }

    public final void setAck(boolean isAck) {
        this.isAck = isAck;
    }

    public final void setAnswerValue(byte[] answerValue) {
        this.answerValue = answerValue;
    }

    public final void setBigData(FileChunkReader bigData) {
        this.bigData = bigData;
    }

    public final void setLastSentMsg(ChunkedDataSource lastSentMsg) {
        this.lastSentMsg = lastSentMsg;
    }

    public final void setResendDelay(long resendDelay) {
        this.resendDelay = resendDelay;
    }

    public final void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public final void sendValue(byte[] value, int command) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Passes straight to the data source; no field of this packet changes.
        values.setValue(value, command);
    }

    @Override
    public String toString() {
        return "CommonSendPacket(values=" + values + ", answerValue=" + (answerValue != null ? Arrays.toString(answerValue) : null) + ", lastSentMsg=" + lastSentMsg + ", isAck=" + isAck + ", resendDelay=" + resendDelay + ", receiveCommand=" + receiveCommand + ", bigData=" + bigData + ", command=" + command + ')';
    }

    public CommonSendPacket(
            ChunkedDataSource values,
            byte[] answerValue,
            ChunkedDataSource lastSentMsg,
            boolean isAck,
            long resendDelay,
            int receiveCommand,
            FileChunkReader bigData,
            Short command,
            long createdTime,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Each bit from 2 to 0x100 replaces the argument at its place with a default. The defaults
        // are: no answer, no last message, no ack, delay 500, receive command 0, no file, no
        // command, and the current time. Bit 1 would be values, which has no default, and the
        // marker is ignored.
        this(values, (mask & 2) != 0 ? null : answerValue, (mask & 4) != 0 ? null : lastSentMsg, (mask & 8) != 0 ? false : isAck,
                (mask & 0x10) != 0 ? 500L : resendDelay, (mask & 0x20) != 0 ? 0 : receiveCommand, (mask & 0x40) != 0 ? null : bigData,
                (mask & 0x80) != 0 ? null : command, (mask & 0x100) != 0 ? System.currentTimeMillis() : createdTime);
    }
}
