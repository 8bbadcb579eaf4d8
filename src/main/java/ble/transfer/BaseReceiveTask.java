package ble.transfer;

import android.content.Context;

import app.config.ByteConverter;

import com.garlavio.device.DeviceStartupInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import logging.Logger;

/**
 * Receives one file the device sends in frames: the header frame names it (type at byte 9, size
 * at 10..13, checksum at 14..17, name from 18 to the end byte), each data frame carries its start
 * offset (9..12), the checksum of its payload (13..16) and the payload. The file is written to
 * the receive folder and reported to the {@link FileListener} once all of it has arrived.
 */
public class BaseReceiveTask {

    /** Told when a received file is complete or has failed. */
    public interface FileListener {
        int onReceiveComplete(int mapKey, File file);

        void onReceiveFailed(int mapKey, File file, String msg);
    }

    /** The checksum is the byte sum in 28 bits. */
    public static final int CHECKSUM_MASK = 0x0FFFFFFF;

    private final byte[] headers;
    private final FileListener callback;
    private final File saveDir;
    private int fileType;
    private int fileSize;
    private int checksum;
    private int byteSum;
    private int wroteLength;
    private String fileName = "";
    private File file;
    private boolean finished;

    public BaseReceiveTask(byte[] headers, FileListener callback) {
        this.headers = headers;
        this.callback = callback;
        Context context = DeviceStartupInitializer.getAppContext();
        this.saveDir = new File(context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir")), "receive");
        init();
    }

    /** Reads the header frame and prepares the target file. */
    public void init() {
        saveDir.mkdirs();
        setFileType(headers[9]);
        setFileSize(ByteConverter.bytesToInt(Arrays.copyOfRange(headers, 10, 14)));
        setChecksum(ByteConverter.bytesToInt(Arrays.copyOfRange(headers, 14, 18)));
        byte[] nameBytes = headers.length > 19 ? Arrays.copyOfRange(headers, 18, headers.length - 1) : new byte[0];
        int end = 0;
        while (end < nameBytes.length && nameBytes[end] != 0) {
            end++;
        }
        String name = new String(nameBytes, 0, end, StandardCharsets.UTF_8);
        // Only the last path element is used, so a name cannot leave the receive folder.
        name = new File(name).getName();
        setFileName(name.isEmpty() ? "file_" + fileType + "_" + System.currentTimeMillis() : name);
        setFile(new File(saveDir, fileName));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Adds a data frame. Returns false when it was not taken (lost frame, bad checksum, write
     * error); the file is reported once all its bytes are in.
     */
    public boolean appendPacket(byte[] bytes) {
        if (finished) {
            return false;
        }
        return receiveData(bytes);
    }

    /** Once all of the file is in: reported complete when its byte sum matches, else failed. */
    private void checkFinished() {
        if (!finished && wroteLength >= fileSize) {
            finished = true;
            if ((byteSum & CHECKSUM_MASK) == checksum) {
                callback.onReceiveComplete(fileType, file);
            } else {
                Logger.log("receive checksum mismatch: " + (byteSum & CHECKSUM_MASK) + " / " + checksum);
                callback.onReceiveFailed(fileType, file, "checksum");
            }
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /** Checks one data frame and writes its payload. */
    public boolean receiveData(byte[] bytes) {
        if (bytes.length < 18) {
            return false;
        }
        int startIndex = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 9, 13));
        if (startIndex != wroteLength) {
            Logger.log("lost packet, start:" + startIndex + " wrote:" + wroteLength);
            return false;
        }
        int receiveChecksum = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 13, 17));
        byte[] payload = Arrays.copyOfRange(bytes, 17, bytes.length - 1);
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xFF;
        }
        if ((sum & CHECKSUM_MASK) != receiveChecksum) {
            return false;
        }
        byteSum += sum;
        if (!writeData(payload)) {
            callback.onReceiveFailed(fileType, file, "write failed");
            return false;
        }
        return true;
    }

    /** Appends [data] to the file; the file is reported once all of it is in. */
    public boolean writeData(byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(data);
            wroteLength += data.length;
        } catch (IOException e) {
            Logger.log("writeData: " + e);
            return false;
        }
        checkFinished();
        return true;
    }

    public final byte[] getHeaders() {
        return headers;
    }

    public final FileListener getCallback() {
        return callback;
    }

    public final File getSaveDir() {
        return saveDir;
    }

    public final int getFileType() {
        return fileType;
    }

    public final void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public final int getFileSize() {
        return fileSize;
    }

    public final void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public final int getChecksum() {
        return checksum;
    }

    public final void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public final int getByteSum() {
        return byteSum;
    }

    public final void setByteSum(int byteSum) {
        this.byteSum = byteSum;
    }

    public final int getWroteLength() {
        return wroteLength;
    }

    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final File getFile() {
        return file;
    }

    public final void setFile(File file) {
        this.file = file;
    }
}
