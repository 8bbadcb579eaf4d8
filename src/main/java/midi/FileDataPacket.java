/*
 * Reads a file in chunks for sending, starting from the count of bytes already written. A chunk
 * ends early just before any 0xF0 byte found past its first index. readNextChunk opens the file
 * lazily, skips wroteLength bytes, reads up to bufferSize bytes and returns them as a list; it
 * returns null at end of file or on error. The method is synchronized, so two callers cannot
 * interleave stream reads and counter updates.
 */
package midi;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.transfer.FileChunkReader;

import logging.Logger;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public final class FileDataPacket extends FileChunkReader {
    public boolean headerPending;
    public int sentTime;

    public FileDataPacket(String filePath, int contentType, boolean option, String fileName, byte capability, int bufferSize, boolean extraOption) {
        super(filePath, contentType, option, fileName, capability, bufferSize, extraOption);
        // A new reader starts with a header pending, and readNextChunk sets the flag again
        // whenever it cuts a chunk at 0xF0.
        this.headerPending = true;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
    }

    public FileDataPacket(String filePath, int contentType, boolean option, String fileName, byte capability, int bufferSize, boolean extraOption, int mask, DefaultConstructorMarker marker) {
        // Bits of mask pick defaults: 4 sets option to false, 8 an empty fileName, 16 capability
        // 0, 32 bufferSize 1024, and 64 extraOption false.
        this(filePath, contentType, (mask & 4) != 0 ? false : option, (mask & 8) != 0 ? "" : fileName, (mask & 16) != 0 ? (byte) 0 : capability, (mask & 32) != 0 ? 1024 : bufferSize, (mask & 64) != 0 ? false : extraOption);
    }

    public final boolean getHeaderPending() {
        return this.headerPending;
    }

    public final void setHeaderPending(boolean headerPending) {
        this.headerPending = headerPending;
    }

    public final void setSentTime(int sentTime) {
        this.sentTime = sentTime;
    }

    @Override
    public synchronized List<Byte> readNextChunk() {
        List<Byte> list;
        try {
            if (getBufferedStream() == null) {
                setFileStream(new FileInputStream(getFilePath()));
                setBufferedStream(new BufferedInputStream(getFileStream()));
                // A freshly opened stream skips the bytes already counted in wroteLength, so
                // reading resumes at the first byte not yet counted, such as the 0xF0 an earlier
                // chunk stopped before.
                if (getWroteLength() > 0) {
                    BufferedInputStream bufferedStream = getBufferedStream();
                    Intrinsics.checkNotNull(bufferedStream);
                    bufferedStream.skip(getWroteLength());
                }
            }
            byte[] buffer = new byte[getBufferSize()];
            Logger.instance.log("bufferSize:" + getBufferSize());
            BufferedInputStream readStream = getBufferedStream();
            Intrinsics.checkNotNull(readStream);
            int readLength = readStream.read(buffer);
            // A SysEx start byte (0xF0) ends the chunk at its position.
            int sysExIndex = -1;
            // For example, bufferSize 1024, a full read and 0xF0 at index 300 give a 300-byte
            // chunk, and wroteLength grows by 300.
            for (int i = 1; i < buffer.length; i++) {
                if (buffer[i] == (byte) -16) {
                    sysExIndex = i;
                    break;
                }
            }
            // The chunk is cut just before the 0xF0, so wroteLength stops at that byte. A 0xF0 at
            // index 0 stays at the start of the chunk, as the search begins at index 1.
            if (sysExIndex >= 0) {
                this.headerPending = true;
                close();
                readLength = sysExIndex;
            }
            if (readLength >= 0) {
                setWroteLength(getWroteLength() + readLength);
            }
            // At end of file both streams are closed and cleared, and null tells the caller that
            // nothing is left.
            if (readLength == -1) {
                Logger.instance.log("all sent, wroteLength:" + getWroteLength() + "----totalLength:" + getTotalLength());
                BufferedInputStream bufferedStream = getBufferedStream();
                Intrinsics.checkNotNull(bufferedStream);
                bufferedStream.close();
                FileInputStream fileStream = getFileStream();
                Intrinsics.checkNotNull(fileStream);
                fileStream.close();
                setBufferedStream(null);
                setFileStream(null);
                return null;
            }
            setSentCount(getSentCount() + 1);
            Logger.instance.log("wroteLength:" + getWroteLength() + "----totalLength:" + getTotalLength() + "----sentTime:" + getSentCount() + "----readLen:" + readLength);
            // A zero-length read returns an empty list rather than null, so null alone marks the
            // end.
            if (readLength == 0) {
                list = new ArrayList<>();
            } else {
                // The boxed copy of the buffer is cut to the bytes this call returns.
                list = ArraysKt.toList(buffer).subList(0, readLength);
            }
            return list;
        } catch (Throwable error) {
            close();
            Logger.instance.error(error.toString());
            return null;
        }
    }
}
