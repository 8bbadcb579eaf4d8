/*
 * Rebuilds a received file in a "medo" folder under the cache directory. The constructor parses a
 * header frame for the file type, size, MD5 text and a zero-terminated name. onDataReceived then
 * accepts each data frame whose 4-byte index is exactly one past the previous one. It strips the
 * framing with extractPayload and appends the rest through writeChunk. The callback gets startFile
 * before the first write and reportProgress after each write. It gets finishFile once the bytes
 * written equal the announced size.
 */
package app.transfer;

import com.garlavio.DonnerApplication;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import logging.Logger;

import kotlin.text.Charsets;

import app.config.ByteConverter;
import app.config.FileUtils2;

public final class FileReceiver {

    public interface FileCallback {
        void startFile(int fileType, File file);

        int finishFile(int fileType, File file);

        void reportProgress(int fileType, File file, long writed, long total);
    }

    public static final Companion Companion = new Companion(null);

    public static final int BLOCK_SIZE = 8;

    public final FileCallback callback;
    public final File tempDir = new File(FileUtils2.INSTANCE.getCacheDirectory(DonnerApplication.Companion.getContext()), "medo");
    public final int fileType;
    public final long fileSize;
    public final String md5;
    public final String fileName;
    public final File targetFile;

    /**
     * Starts at 0, so the first data frame accepted must carry index 1.
     */
    public int lastIndex;

    public long writtenBytes;

    public FileOutputStream outputStream;

    public FileReceiver(byte[] headers, FileCallback callback) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        List<Byte> byteList = ArraysKt.toList(headers);
        tempDir.mkdirs();
        // Header layout: byte 6 is the file type, bytes 7 to 10 the size, 11 to 14 a second
        // integer, 15 to 46 the MD5 text, and the name follows.
        fileType = byteList.get(6).byteValue();
        ByteConverter manager = ByteConverter.INSTANCE;

        int i = 7;
        fileSize = ByteConverter.bytesToInt$default(manager, CollectionsKt.toByteArray(byteList.subList(i, i + 4)), false, 2, null);
        i += 4;
        // This second integer is parsed but not stored; only the offset moves past it.
        ByteConverter.bytesToInt$default(manager, CollectionsKt.toByteArray(byteList.subList(i, i + 4)), false, 2, null);
        i += 4;
        
        // The MD5 text is kept for logging; no check against the received data happens in this
        // class.
        md5 = new String(CollectionsKt.toByteArray(byteList.subList(i, i + 32)), Charsets.UTF_8);

        i += 32;

        // File name is terminated by a zero byte
        List<Byte> subFileName = byteList.subList(i, byteList.size());
        // With no zero byte, indexOf gives -1 and subList throws.
        int index = subFileName.indexOf((byte) 0);
        String fileName = new String(CollectionsKt.toByteArray(subFileName.subList(0, index)), Charsets.UTF_8);

        Logger.log.debug("fileType:" + fileType + "----fileSize:" + fileSize + "----md5:" + md5 + "-----fileName：" + fileName);
        this.fileName = fileName;
        // Names that resolve outside tempDir, such as ones containing "..", are rejected.
        this.targetFile = resolveInDir(tempDir, fileName);
        this.targetFile.deleteOnExit();
    }

    public boolean isComplete() {
        return writtenBytes == fileSize;
    }

    private static File resolveInDir(File baseDir, String name) {
        File target = new File(baseDir, name);
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // Canonical paths resolve ".." segments and symlinks before the check. Adding the
            // separator stops a sibling folder sharing the prefix, such as "medo2", from passing.
            // It also rejects a name that resolves to tempDir itself.
            if (!targetPath.startsWith(basePath + File.separator)) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return target;
    }
    
    /**
     * 收到数据
     */
    public void onDataReceived(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        ByteConverter manager = ByteConverter.INSTANCE;
        // Bytes 6 to 9 of a data frame hold its index.
        byte[] indexBytes = new byte[]{bytes[6], bytes[7], bytes[8], bytes[9]};
        int newIndex = ByteConverter.bytesToInt$default(manager, indexBytes, false, 2, null);
        Logger.log.debug("receiveData last Index:" + lastIndex + "---newIndex:" + newIndex);
        // A repeated or skipped index is dropped and lastIndex stays the same, so a resent copy of
        // the expected frame is still accepted.
        if (newIndex - 1 != lastIndex) {
            // 发送数据没有连续，数据完成性有问题,不写入
            Logger.log.warn("发送数据没有连续，数据完成性有问题,不写入");
            return;
        }
        lastIndex = newIndex;
        // 获取数据
        List<Byte> list = extractPayload(ArraysKt.toMutableList(bytes));
        byte[] newBlock = CollectionsKt.toByteArray(list);
        // 写入文件
        writeChunk(newBlock);
    }

    public List<Byte> extractPayload(List<Byte> values) {
        // The payload is everything between the 10-byte prefix and the last 2 bytes, so a 30-byte
        // frame yields 18 bytes.
        return values.subList(10, values.size() - 2);
    }

    public synchronized void writeChunk(byte[] newBlock) {
        try {
            if (writtenBytes == 0L) {
                callback.startFile(fileType, targetFile);
            }
            try {
                if (outputStream == null) {
                    // The file opens in append mode and stays open between chunks. Nothing
                    // truncates it, so an existing file with the same name is appended to.
                    outputStream = new FileOutputStream(targetFile, true);
                }
                outputStream.write(newBlock);
                writtenBytes += newBlock.length;
                callback.reportProgress(fileType, targetFile, writtenBytes, fileSize);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Completion needs exact equality, so writing past fileSize never calls finishFile.
            if (isComplete()) {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Throwable e) {
                    Logger.log.error(e);
                }
                callback.finishFile(fileType, targetFile);
            }
        } catch (Throwable th) {
            // Any other failure, including an IOException from write, is rethrown unchecked.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
