/*
 * Reads a file in chunks of bufferSize bytes. The constructor records the file length and opens a
 * buffered stream. Each readNextChunk call returns the next chunk and adds its size to
 * wroteLength, which isFinished compares with the length. Once the stream is closed, the next read
 * reopens the file and skips wroteLength bytes. So setting wroteLength back to lastReadLen after a
 * close makes the last chunk be read again.
 */
package app.transfer;

import android.util.Log;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import logging.Logger;

/**
 * 文件分包
 */
public class FileChunkReader {

    /**
     * 长度
     */
    public long totalLength;
    /**
     * 输入流
     */
    public FileInputStream fileStream;
    /**
     * 写入长度
     */
    public long wroteLength;
    /**
     * 缓冲输入流
     */
    public BufferedInputStream bufferedStream;
    /**
     * 大小
     */
    public int bufferSize;

    public byte command;

    public boolean enabled;

    /**
     * 上次读取前的位置
     */
    public long lastReadLen;

    public final String filePath;

    public final int fileType;

    public int sentCount;

    public final boolean ackRequired;

    public final String fileName;

    public FileChunkReader(
            String filePath,
            int fileType,
            boolean ackRequired,
            String fileName,
            byte command,
            int bufferSize,
            boolean enabled
    ) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.filePath = filePath;
        this.fileType = fileType;
        this.ackRequired = ackRequired;
        this.fileName = fileName;
        this.command = command;
        this.bufferSize = bufferSize;
        this.enabled = enabled;
        // With an ack required the count starts at -2, so it reaches 0 after two chunks instead of
        // one.
        this.sentCount = ackRequired ? -2 : -1;
        try {
            // A missing file gives length 0, and an open failure is only logged. The streams then
            // stay null, and readNextChunk tries to open the file again.
            totalLength = new File(this.filePath).length();
            fileStream = new FileInputStream(this.filePath);
            bufferedStream = new BufferedInputStream(fileStream);
        } catch (Throwable e) {
            Logger.log.error(e);
        }
    }

    /**
     * An exception from either close is swallowed and skips the steps after it.
     */
    public final void close() {
        try {
            if (bufferedStream != null) {
                bufferedStream.close();
            }
            bufferedStream = null;
            if (fileStream != null) {
                fileStream.close();
            }
            fileStream = null;
        } catch (Exception e) {
        }
    }

    public final BufferedInputStream getBufferedStream() {
        return bufferedStream;
    }

    public final int getBufferSize() {
        return bufferSize;
    }

    public final byte getCommand() {
        return command;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final int getFileType() {
        return fileType;
    }

    public final FileInputStream getFileStream() {
        return fileStream;
    }

    public final long getLastReadLen() {
        return lastReadLen;
    }

    public final int getSentCount() {
        return sentCount;
    }

    public final long getTotalLength() {
        return totalLength;
    }

    public final long getWroteLength() {
        return wroteLength;
    }

    public final boolean isFinished() {
        // Both values start at 0, so an empty or missing file counts as finished before any read.
        return wroteLength == totalLength;
    }

    public final boolean isAckRequired() {
        return ackRequired;
    }

    public final void setBufferedStream(BufferedInputStream bufferedInputStream) {
        bufferedStream = bufferedInputStream;
    }

    public final void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public final void setCommand(byte command) {
        this.command = command;
    }

    public final void setFileStream(FileInputStream fileInputStream) {
        fileStream = fileInputStream;
    }

    public final void setLastReadLen(long lastReadLen) {
        this.lastReadLen = lastReadLen;
    }

    public final void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    public final void setWroteLength(long wroteLength) {
        this.wroteLength = wroteLength;
    }

    public synchronized List<Byte> readNextChunk() {
        try {
            // A null stream means the file was never opened or has been closed. Reopening skips
            // the bytes already counted, so reading resumes at wroteLength.
            if (bufferedStream == null) {
                fileStream = new FileInputStream(this.filePath);
                bufferedStream = new BufferedInputStream(fileStream);
                if (wroteLength > 0) {
                    bufferedStream.skip(wroteLength);
                }
            }
            // Records where this read starts, so a caller can step back one chunk.
            lastReadLen = wroteLength;

            // A new buffer is made on every call; read may fill less than bufferSize.
            byte[] response = new byte[bufferSize];
            int readNumber = bufferedStream.read(response);
            if (readNumber >= 0) {
                wroteLength += readNumber;
            }

            // End of file closes and clears both streams and returns null. Another call reopens at
            // wroteLength, reaches the end again and returns null again.
            if (readNumber == -1) {
                // 全部传输完成
                Log.d("QuarolioServer", "all sent, wroteLength:" + wroteLength + "----totalLength:" + totalLength + "--lastReadLen:" + lastReadLen);
                bufferedStream.close();
                fileStream.close();
                bufferedStream = null;
                fileStream = null;
                return null;
            }
            // Only chunks that carry data are counted.
            sentCount++;
            Log.d("QuarolioServer", "wroteLength:" + wroteLength + "----totalLength:" + totalLength + "----sentTime:" + sentCount);
            // The list is cut to the bytes actually read. A 2500-byte file with bufferSize 1024
            // yields 1024, 1024 and 452 bytes, then null.
            List<Byte> resData = ArraysKt.toMutableList(response).subList(0, readNumber);
            return resData;
        } catch (Throwable e) {
            close();
            Log.e("QuarolioServer", e.toString());
            return null;
        }
    }

    public FileChunkReader(
            String filePath,
            int fileType,
            boolean ackRequired,
            String fileName,
            byte command,
            int bufferSize,
            boolean enabled,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Mask bits 4 to 0x40 set ackRequired to false, fileName to empty, command to 0,
        // bufferSize to 1024 and enabled to false; filePath and fileType have no defaults.
        this(filePath, fileType, (mask & 4) != 0 ? false : ackRequired, (mask & 8) != 0 ? "" : fileName,
                (mask & 0x10) != 0 ? (byte) 0 : command, (mask & 0x20) != 0 ? 1024 : bufferSize, (mask & 0x40) != 0 ? false : enabled);
    }
}
