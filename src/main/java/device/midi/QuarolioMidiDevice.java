/*
 * Connects a MIDI device whose traffic goes through a DrumMessageHandler. Bytes from
 * onBytesReceived are handed to the handler, and each outgoing packet's write result is reported
 * back to it. The handler is given a DeviceEventSource built in the constructor. That source's
 * onMidiStandardEvents forwards standard MIDI events to DrumServerHub's listeners on the main
 * thread, and its other callbacks only null-check their arguments.
 */
package device.midi;

import android.content.Context;
import android.os.Handler;

import com.garlavio.device.data.QuarolioDeviceInfo;

import app.drum.DrumMessageHandler;
import app.drum.DrumServerHub;
import app.midi.MidiDeviceConnection;

import ble.transfer.DeviceEventSource;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public class QuarolioMidiDevice extends MidiDeviceConnection {
    /**
     * Built once in the constructor from this connection and a callback object. Both writePacket
     * and onBytesReceived go through it.
     */
    public final DrumMessageHandler listener;
    public String label;

    public QuarolioMidiDevice(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = new DrumMessageHandler(this, new DeviceEventSource() {
            // Runs from the Runnable posted in onMidiStandardEvents. It passes the list and this
            // device to the instance from DrumServerHub.Companion.getInstance().
            public static final void notifyMidiEvents(QuarolioMidiDevice quarolioMidiDevice, List list) {
                Intrinsics.checkNotNullParameter(quarolioMidiDevice, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                DrumServerHub.Companion.getInstance().notifyListeners(quarolioMidiDevice, list);
            }

            // Every callback here except onMidiStandardEvents only checks its non-null arguments,
            // and onFileTransferStart returns 0.
            @Override // ble.transfer.DeviceEventSource
            public void onStringReceived(String string) {
                Intrinsics.checkNotNullParameter(string, "string");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onDeviceInfo(QuarolioDeviceInfo info) {
                Intrinsics.checkNotNullParameter(info, "info");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onSku(String sku) {
                Intrinsics.checkNotNullParameter(sku, "sku");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileTransferFailed(int index, File file, String msg) {
                Intrinsics.checkNotNullParameter(file, "file");
                Intrinsics.checkNotNullParameter(msg, "msg");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onVersion(byte code, String version) {
                Intrinsics.checkNotNullParameter(version, "version");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileResult(int index, String filePath, int result) {
                Intrinsics.checkNotNullParameter(filePath, "filePath");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileStart(int index, String filePath) {
                Intrinsics.checkNotNullParameter(filePath, "filePath");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileProgress(int index, String filePath, long current, long total) {
                Intrinsics.checkNotNullParameter(filePath, "filePath");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onIdle() {
            }

            @Override // ble.transfer.DeviceEventSource
            public void onStatus(int index, byte code) {
            }

            @Override // ble.transfer.DeviceEventSource
            public void onByte(byte code) {
            }

            @Override // ble.transfer.DeviceEventSource
            public int onFileTransferStart(int index, File file) {
                Intrinsics.checkNotNullParameter(file, "file");
                return 0;
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileTransferComplete(int index, File file) {
                Intrinsics.checkNotNullParameter(file, "file");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileTransferProgress(int index, File file, long current, long total) {
                Intrinsics.checkNotNullParameter(file, "file");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onMidiStandardEvents(List list) {
                Intrinsics.checkNotNullParameter(list, "list");
                logging.Logger.log("onMidiStandardEvents:" + list);
                // The handler and the device are read on the calling thread, and the list is
                // captured by the posted lambda.
                Handler mainHandler = QuarolioMidiDevice.this.getMainHandler();
                QuarolioMidiDevice quarolioMidiDevice = QuarolioMidiDevice.this;
                // Listeners are notified on the main thread.
                mainHandler.post(() -> notifyMidiEvents(quarolioMidiDevice, list));
            }
        });
        // label starts as an empty string rather than null.
        this.label = "";
    }

    /**
     * The write result is reported to the listener after super.writePacket, with status 0 on
     * success and -1 on failure. The listener is also told whether getSendQueue() is empty at that
     * moment, and the boolean from super is returned unchanged.
     */
    @Override // app.midi.MidiDeviceConnection
    public boolean writePacket(byte[] messageBytes) {
        Intrinsics.checkNotNullParameter(messageBytes, "messageBytes");
        boolean writePacket = super.writePacket(messageBytes);
        this.listener.onCharacteristicWritten(messageBytes, writePacket ? 0 : -1, getSendQueue().isEmpty());
        return writePacket;
    }

    /**
     * Empty body, so this class adds no work when a connection is made.
     */
    @Override // app.midi.MidiDeviceConnection
    public void onConnected() {
    }

    /**
     * Each received chunk goes straight to listener.handleReceivedData, with no buffering in this
     * class.
     */
    @Override // app.midi.MidiDeviceConnection
    public void onBytesReceived(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.listener.handleReceivedData(bytes);
    }
}
