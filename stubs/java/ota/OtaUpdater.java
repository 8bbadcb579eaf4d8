// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It sends the firmware
// image over the upgrade characteristics in its own plain frames (see OtaUpdater), which the device
// stand-ins answer, and reports the stages, progress and result.
package ota;

import connection.DataTransport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Sends a firmware image over a {@link DataTransport}. Its frames, one a write (numbers big-endian):
 * begin {@code 01 length(4) checksum(4)} (the checksum is the byte sum in 28 bits), data
 * {@code 02 offset(4) bytes...} sized to the link, the next once the previous write has completed,
 * and end {@code 03}; the device answers begin and end with {@code 81 result} and {@code 83 result}
 * (0 = done: after the end, the image was whole and is installed). Setting the image reports
 * {@link OtaStatus#READY}; {@link #startUpdate()} runs the upgrade and reports the other stages,
 * the progress and the result (0 = done, else an error code).
 */
public class OtaUpdater {
    public static final int RESULT_OK = 0;
    public static final int ERROR_FILE = 1;
    public static final int ERROR_WRITE = 2;
    public static final int ERROR_DEVICE = 3;

    private static final byte BEGIN = 0x01;
    private static final byte DATA = 0x02;
    private static final byte END = 0x03;
    private static final int ANSWER = 0x80;

    /** Upgrade events; every one has an empty default. */
    public interface OtaProgressListener2 {
        default void onProgress(int written, int total) {
        }

        default void onProgress(int percent) {
        }

        default void onResult(Integer result) {
        }

        default void onStatus(OtaStatus status) {
        }

        default void onStatusChanged(OtaStatus status) {
        }

        default void onStatusChanged(int status) {
        }

        default void onStateChanged(int state) {
        }

        default void onError(int code, String message) {
        }

        default void onInfo(OtaInfo info) {
        }

        default void onOtaInfo(OtaInfo info) {
        }

        default void onData(int code, int value, byte[] data) {
        }

        default void onDataReceived(int code, int value, byte[] data) {
        }
    }

    public interface OtaProgressListener extends OtaProgressListener2 {
    }

    public interface OnOtaProgressListener extends OtaProgressListener2 {
    }

    private final DataTransport transport;
    private OtaProgressListener2 listener;
    private String firmwarePath;
    private byte[] firmware;
    private int offset;
    private int progress;
    private Integer result;
    private boolean running;

    public OtaUpdater(DataTransport transport) {
        this.transport = transport;
    }

    public void setListener(OtaProgressListener2 listener) {
        this.listener = listener;
    }

    public void setFirmwarePath(String path) {
        this.firmwarePath = path;
        report(OtaStatus.READY);
    }

    public int getProgress() {
        return progress;
    }

    /** Null while no upgrade has finished. */
    public Integer getResult() {
        return result;
    }

    public void startUpdate() {
        if (running) {
            return;
        }
        result = null;
        try (FileInputStream in = new FileInputStream(new File(firmwarePath))) {
            firmware = in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            finish(ERROR_FILE, "cannot read firmware: " + firmwarePath);
            return;
        }
        offset = 0;
        progress = 0;
        running = true;
        OtaProgressListener2 current = listener;
        if (current != null) {
            current.onInfo(new OtaInfo(firmwarePath, firmware.length));
            current.onOtaInfo(new OtaInfo(firmwarePath, firmware.length));
        }
        report(OtaStatus.PREPARING);
        transport.setDataListener(this::onAnswer);
        transport.setWriteListener(null);
        long sum = 0;
        for (byte b : firmware) {
            sum += b & 0xFF;
        }
        ByteBuffer begin = ByteBuffer.allocate(9).put(BEGIN).putInt(firmware.length).putInt((int) (sum & 0x0FFFFFFF));
        if (!transport.write(begin.array())) {
            finish(ERROR_WRITE, "write failed at begin");
        }
    }

    /** The device's answers to begin and end. */
    private void onAnswer(byte[] answer) {
        if (!running || answer.length < 2) {
            return;
        }
        OtaProgressListener2 current = listener;
        if (current != null) {
            current.onData(answer[0] & 0xFF, answer[1], answer);
            current.onDataReceived(answer[0] & 0xFF, answer[1], answer);
        }
        if (answer[1] != 0) {
            finish(ERROR_DEVICE, "device refused the firmware (" + answer[1] + ")");
        } else if ((answer[0] & 0xFF) == (ANSWER | BEGIN)) {
            report(OtaStatus.UPGRADING);
            transport.setWriteListener(this::writeNext);
            writeNext();
        } else if ((answer[0] & 0xFF) == (ANSWER | END)) {
            finish(RESULT_OK, null);
        }
    }

    private void writeNext() {
        if (!running) {
            return;
        }
        if (offset >= firmware.length) {
            transport.setWriteListener(null);
            if (!transport.write(new byte[]{END})) {
                finish(ERROR_WRITE, "write failed at end");
            }
            return;
        }
        int size = Math.max(1, transport.getMaxWriteSize() - 5);
        byte[] chunk = Arrays.copyOfRange(firmware, offset, Math.min(firmware.length, offset + size));
        byte[] frame = ByteBuffer.allocate(chunk.length + 5).put(DATA).putInt(offset).put(chunk).array();
        if (!transport.write(frame)) {
            finish(ERROR_WRITE, "write failed at " + offset);
            return;
        }
        offset += chunk.length;
        progress = (int) (offset * 100L / firmware.length);
        OtaProgressListener2 current = listener;
        if (current != null) {
            current.onProgress(offset, firmware.length);
        }
    }

    private void report(OtaStatus status) {
        OtaProgressListener2 current = listener;
        if (current == null) {
            return;
        }
        current.onStatus(status);
        current.onStatusChanged(status);
        current.onStatusChanged(status.code);
        current.onStateChanged(status.code);
    }

    private void finish(int code, String message) {
        running = false;
        result = code;
        transport.setWriteListener(null);
        transport.setDataListener(null);
        OtaProgressListener2 current = listener;
        if (current == null) {
            return;
        }
        if (code != RESULT_OK) {
            current.onError(code, message);
        }
        report(code == RESULT_OK ? OtaStatus.SUCCESS : OtaStatus.FAILED);
        current.onResult(code);
    }

    /** Stops a running upgrade; a finished one's result is cleared, so the next start begins afresh. */
    public void stopUpdate() {
        if (running) {
            finish(ERROR_WRITE, "stopped");
        }
        result = null;
    }

    public void release() {
        running = false;
        transport.setWriteListener(null);
        transport.setDataListener(null);
        listener = null;
    }
}
