/*
 * Reassembles a run of checksummed chunks into a list of zero-terminated UTF-8 strings, then hands
 * the whole list to the ReceiveCallback once the declared total length has arrived. parseChunk
 * reads type, offset, total length and checksum from fixed header positions. It refuses chunks
 * that are out of order or fail the byte sum, and carries a string split across chunks in
 * remainder. An offset of zero resets all state, so a transfer restarts whenever the sender begins
 * again from the start.
 */
package device.transfer;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.config.ByteConverter;

import kotlin.Unit;
import kotlin.UByte;

import logging.Logger;
import kotlin.collections.ArraysKt;

public final class ChunkReceiver {

    public final ReceiveCallback callback;
    public boolean finished;
    public int fileType;
    /**
     * Strings collected since the last offset-zero chunk; on completion a copy is handed over, and
     * only the next offset-zero chunk clears it.
     */
    public final List parsedItems = new ArrayList();
    public int totalLength;
    /**
     * Bytes after the last zero terminator of the previous payload, prepended to the next payload.
     */
    public byte[] remainder = new byte[0];
    /**
     * Sum of payload lengths accepted so far; each new chunk's offset must equal it.
     */
    public int receivedLength;

    public final boolean parseChunk(byte[] data) {
        int dataTotalLen;
        Intrinsics.checkNotNullParameter(data, "bytes");
        fileType = data[9];
        ByteConverter byteConverter = ByteConverter.INSTANCE;
        int dataOffset = ByteConverter.bytesToInt$default(byteConverter, new byte[]{data[10], data[11], data[12], data[13]}, false, 2, null);
        // Offset zero drops state left from an earlier or unfinished transfer before the
        // continuity check below runs.
        if (dataOffset == 0) {
            parsedItems.clear();
            receivedLength = 0;
            remainder = new byte[0];
            totalLength = 0;
            finished = false;
        }
        dataTotalLen = ByteConverter.bytesToInt$default(byteConverter, new byte[]{data[14], data[15], data[16], data[17]}, false, 2, null);
        totalLength = dataTotalLen;
        Logger.log("receiveData fileType:" + fileType + ", dataOffset:" + dataOffset + ", dataTotalLen:" + dataTotalLen + ", receiveDataTotalLen:" + receivedLength);
        // A repeated or skipped chunk is refused without changing state, so the sender can resend
        // from the expected offset.
        if (dataOffset != receivedLength) {
            Logger.debug("发送数据没有连续，数据完成性有问题");
            return false;
        }
        int receiveChecksum = ByteConverter.bytesToInt$default(byteConverter, new byte[]{data[18], data[19], data[20], data[21]}, false, 2, null);
        // A chunk needs at least one byte past the 22-byte header, because its final byte is never
        // part of the payload.
        if (22 >= data.length) {
            return false;
        }
        // The checksum is the plain sum of unsigned payload bytes, leaving out the chunk's last
        // byte; for payload bytes 0x41 and 0xFF it is 65 + 255 = 320.
        List subList = ArraysKt.toMutableList(data).subList(22, data.length - 1);
        int checkSum = 0;
        for (Number number : (List<Number>) subList) {
            checkSum += (number.byteValue()) & 255;
        }
        if (receiveChecksum != checkSum) {
            Logger.log("receiveData 校验不通过，等待重发数据 receiveChecksum:" + receiveChecksum + "------checkSum:" + checkSum);
            return false;
        }
        ArrayList items = new ArrayList();
        // Counts only this chunk's payload: a 30-byte chunk adds 30 - 23 = 7, the bytes at indexes
        // 22 to 28.
        receivedLength += data.length - 23;
        byte[] payload = ArraysKt.copyOfRange(data, 22, data.length - 1);
        if (!(this.remainder.length == 0)) {
            payload = ArraysKt.plus(this.remainder, payload);
            this.remainder = new byte[0];
        }
        // split the payload into zero-terminated strings, keeping an unfinished tail for the next chunk
        int length = payload.length;
        int start = 0;
        int index = 0;
        while (index < length) {
            int next = index + 1;
            // Each zero byte ends an item, so a leading zero or two adjacent zeros yield empty
            // strings.
            if (payload[index] == 0) {
                byte[] itemBytes = ArraysKt.copyOfRange(payload, start, index);
                Charset charset = kotlin.text.Charsets.UTF_8;
                items.add(new String(itemBytes, charset));
                start = index + 1;
            }
            index = next;
        }
        // A string cut off at the chunk boundary is kept and joined to the next payload. A tail of
        // exactly one byte is kept as well.
        if (start < payload.length) {
            this.remainder = ArraysKt.copyOfRange(payload, start, payload.length);
        }
        if (!items.isEmpty()) {
            parsedItems.addAll(items);
        }
        // totalLength is overwritten by every chunk, so completion is judged against the length
        // the latest chunk declared.
        if (receivedLength < totalLength) {
            return true;
        }
        ReceiveCallback receiveCallback = callback;
        int type = fileType;
        ArrayList result = new ArrayList();
        result.addAll(parsedItems);
        Unit unit = Unit.INSTANCE;
        // The callback gets a new list, so a later reset of parsedItems does not change what it
        // received.
        receiveCallback.onChunkComplete(type, result);
        // An unterminated tail left at completion is dropped, not delivered.
        this.remainder = new byte[0];
        finished = true;
        return true;
    }

    public final boolean isFinished() {
        return finished;
    }

    public interface ReceiveCallback {
        void onChunkComplete(int fileType, List items);
    }

    public ChunkReceiver(ReceiveCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
