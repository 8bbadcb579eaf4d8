// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It streams the firmware
// file over the upgrade characteristics in order and reports progress; it knows no device reply.
package ota;

import connection.DataTransport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Sends a firmware file over a {@link DataTransport} in writes of the link's size, the next once
 * the previous has completed, and reports progress and the result (0 = done, else an error code).
 */
public class OtaUpdater {
    public static final int RESULT_OK = 0;
    public static final int ERROR_FILE = 1;
    public static final int ERROR_WRITE = 2;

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
            current.onStatusChanged(OtaStatus.UPGRADING);
        }
        transport.setWriteListener(this::writeNext);
        writeNext();
    }

    private void writeNext() {
        if (!running) {
            return;
        }
        if (offset >= firmware.length) {
            finish(RESULT_OK, null);
            return;
        }
        int size = Math.max(1, transport.getMaxWriteSize());
        byte[] chunk = Arrays.copyOfRange(firmware, offset, Math.min(firmware.length, offset + size));
        if (!transport.write(chunk)) {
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

    private void finish(int code, String message) {
        running = false;
        result = code;
        transport.setWriteListener(null);
        OtaProgressListener2 current = listener;
        if (current == null) {
            return;
        }
        if (code == RESULT_OK) {
            current.onStatusChanged(OtaStatus.SUCCESS);
        } else {
            current.onError(code, message);
            current.onStatusChanged(OtaStatus.FAILED);
        }
        current.onResult(code);
    }

    public void stopUpdate() {
        if (running) {
            finish(ERROR_WRITE, "stopped");
        }
    }

    public void release() {
        running = false;
        transport.setWriteListener(null);
        listener = null;
    }
}
