/*
 * FileChunkReader variant whose readNextChunk repeats the base read through the accessors and adds
 * lastReadLen to the progress log. Its constructors forward to the base class, so the starting
 * sentCount and the first file open happen there. A null stream here leads to reopening the file
 * at wroteLength.
 */
package app.transfer;

import android.util.Log;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.List;

/**
 * 文件分包 支持断点续传
 */
public final class ResumableFileChunkReader extends FileChunkReader {

    public ResumableFileChunkReader(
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
        // The defaults match the base mask constructor: no ack, empty name, command 0, bufferSize
        // 1024, disabled.
        this(filePath, fileType, (mask & 4) != 0 ? false : ackRequired, (mask & 8) != 0 ? "" : fileName,
                (mask & 0x10) != 0 ? (byte) 0 : command, (mask & 0x20) != 0 ? 1024 : bufferSize, (mask & 0x40) != 0 ? false : enabled);
    }

    @Override
    public synchronized List readNextChunk() {
        try {
            // Streams are null after end of file, an error or close(). A caller that sets
            // wroteLength back to lastReadLen before this call makes the previous chunk be sent
            // again.
            if (getBufferedStream() == null) {
                setFileStream(new FileInputStream(getFilePath()));
                setBufferedStream(new BufferedInputStream(getFileStream()));
                if (getWroteLength() > 0L) {
                    getBufferedStream().skip(getWroteLength());
                }
            }
            setLastReadLen(getWroteLength());
            byte[] response = new byte[getBufferSize()];
            int readNumber = getBufferedStream().read(response);
            if (readNumber >= 0) {
                setWroteLength(getWroteLength() + readNumber);
            }

            if (readNumber == -1) {
                // 全部传输完成
                Log.d("QuarolioServer", "all sent, wroteLength:" + getWroteLength() + "----totalLength:" + getTotalLength());
                getBufferedStream().close();
                getFileStream().close();
                setBufferedStream(null);
                setFileStream(null);
                // End of file returns null; a further call reopens, reaches the end and returns
                // null again.
                return null;
            }
            setSentCount(getSentCount() + 1);
            Log.d("QuarolioServer",
                    "wroteLength:" + getWroteLength() + "----totalLength:" + getTotalLength() + "----sentTime:" + getSentCount()+"---lastReadLen:"+getLastReadLen());
            // The raw List holds Byte values cut to the bytes read, so a 1500-byte file with
            // bufferSize 1024 gives 1024 and then 476.
            List<Byte> resData = ArraysKt.toMutableList(response).subList(0, readNumber);
            return resData;
        } catch (Throwable e) {
            close();
            Log.e("QuarolioServer", e.toString());
            return null;
        }
    }

    public ResumableFileChunkReader(
            String filePath,
            int fileType,
            boolean ackRequired,
            String fileName,
            byte command,
            int bufferSize,
            boolean enabled
    ) {
        super(filePath, fileType, ackRequired, fileName, command, bufferSize, enabled);
        // The base constructor has already checked these arguments and opened the file by this
        // point.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
    }
}
