/*
 * Receives one file from a device into the save directory. init parses the header into type, size,
 * checksum and name and chooses the target File; receiveData then handles each data packet and
 * passes its payload to writeData. A packet is refused when its start index differs from the
 * length already written or when its byte sum differs from the one it carries. Only a write
 * failure is reported to the callback; the other refusals just return false.
 */
package device.transfer;

import android.text.TextUtils;
import android.util.Log;

import ble.transfer.BaseReceiveTask;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;

import app.config.ByteConverter;

import kotlin.UByte;

import logging.Logger;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.text.Charsets;

public final class FileReceiveTask extends BaseReceiveTask {
    public FileReceiveTask(byte[] headers, FileListener callback) {
        super(headers, callback);
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void init() {
        Logger.log("init");
        getSaveDir().mkdirs();
        setFileType(getHeaders()[9]);
        ByteConverter byteConverter = ByteConverter.INSTANCE;
        // Header layout: type at byte 9, size at bytes 10 to 13, checksum at bytes 14 to 17, name
        // from byte 18 up to but excluding the last byte.
        setFileSize(ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(getHeaders(), 10, 14), false, 2, null));
        setChecksum(ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(getHeaders(), 14, 18), false, 2, null));
        // the name field is padded with zero bytes, which are dropped
        List nameBytes = ArraysKt.toMutableList(ArraysKt.copyOfRange(getHeaders(), 18, getHeaders().length - 1));
        // Every zero byte is removed, not only trailing ones, before UTF-8 decoding.
        CollectionsKt.removeAll(nameBytes, ZeroByteMatcher.INSTANCE);
        byte[] fileNameBytes = CollectionsKt.toByteArray((Collection) nameBytes);
        Charset charset = Charsets.UTF_8;
        setFileName(new String(fileNameBytes, charset));
        if (TextUtils.isEmpty(getFileName())) {
            setFileName("file_" + getFileType() + "_" + System.currentTimeMillis());
        }
        Logger.log("fileType:" + getFileType() + "---fileSize:" + getFileSize() + "---checksum:" + getChecksum() + "---fileName:" + getFileName());
        File target = new File(getSaveDir(), getFileName());
        // A name whose canonical path lands outside the save directory, for example through ".."
        // segments, is replaced by the generated name.
        if (!isInsideSaveDir(target)) {
            setFileName("file_" + getFileType() + "_" + System.currentTimeMillis());
            target = new File(getSaveDir(), getFileName());
        }
        setFile(target);
        // Deleting a same-named file keeps no earlier content at that path.
        if (getFile().exists()) {
            getFile().delete();
        }
    }

    private boolean isInsideSaveDir(File file) {
        try {
            String base = getSaveDir().getCanonicalPath();
            String path = file.getCanonicalPath();
            // The appended separator makes a sibling such as /save2 fail the prefix test against
            // /save; the directory itself also fails, since its path lacks that separator.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, which leads to the generated name.
            return false;
        }
    }

    @Override
    public boolean receiveData(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        ByteConverter byteConverter = ByteConverter.INSTANCE;
        // Data packets carry the start index at bytes 9 to 12, the checksum at bytes 13 to 16, and
        // the payload from byte 17 up to but excluding the last byte.
        int startIndex = ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(bytes, 9, 13), false, 2, null);
        // The start index must equal the bytes already written, so packets have to arrive in
        // order, with no gaps or repeats.
        if (startIndex != getWroteLength()) {
            Logger.debug("有包丢失了，inputStartIndex:" + startIndex + ", wroteLength:" + getWroteLength());
            return false;
        }
        Logger.log("receiveData start index:" + startIndex);
        int receiveChecksum = ByteConverter.bytesToInt$default(byteConverter, ArraysKt.copyOfRange(bytes, 13, 17), false, 2, null);
        byte[] payload = ArraysKt.copyOfRange(bytes, 17, bytes.length - 1);
        int length = payload.length;
        int i = 0;
        int sum = 0;
        while (i < length) {
            byte b = payload[i];
            i++;
            int value = (b) & 255;
            sum += value;
            setByteSum(getByteSum() + value);
        }
        // Masking keeps the low 28 bits; a payload of up to 1,052,688 bytes sums to at most
        // 268,435,440, so for such packets the mask changes nothing.
        int checkSum = sum & 268435455;
        // On a mismatch writeData is not called and the callback is not told; the method just
        // returns false.
        if (receiveChecksum != checkSum) {
            Logger.log("receiveData 校验不通过 receiveChecksum：" + receiveChecksum + "------checkSum:" + checkSum);
            return false;
        } else if (writeData(payload)) {
            return true;
        } else {
            Log.w("QuarolioServer", "receiveData 文件写入失败");
            // A write failure is the one refusal that reaches the callback, through
            // onReceiveFailed with this task's type and file.
            getCallback().onReceiveFailed(getFileType(), getFile(), "文件写入失败");
            return false;
        }
    }
}
