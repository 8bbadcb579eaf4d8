package device.midi;

import android.content.Context;
import android.os.Handler;

import com.garlavio.device.data.QuarolioDeviceInfo;

import app.drum.DrumMessageHandler;
import app.drum.DrumServerHub;
import app.midi.MidiDeviceConnection;

import ble.transfer.DeviceEventSource;

import fx.t_2;

import java.io.File;
import java.util.List;

/**
 * MIDI connection whose incoming bytes are parsed by a DrumMessageHandler. Only standard MIDI
 * events are forwarded, to DrumServerHub listeners; the other device callbacks ignore their input.
 */
public class QuarolioMidiDevice extends MidiDeviceConnection {
    public final DrumMessageHandler listener;
    public String label;

    public QuarolioMidiDevice(Context context) {
        super(context);
        t_2.g(context, "context");
        // The handler needs this connection passed in so it can send replies, and this event
        // source so it can report what it parses.
        this.listener = new DrumMessageHandler(this, new DeviceEventSource() {
            public static final void notifyMidiEvents(QuarolioMidiDevice quarolioMidiDevice, List list) {
                t_2.g(quarolioMidiDevice, "this$0");
                t_2.g(list, "$list");
                DrumServerHub.Companion.getInstance().notifyListeners(quarolioMidiDevice, list);
            }

            @Override // ble.transfer.DeviceEventSource
            public void onStringReceived(String string) {
                t_2.g(string, "string");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onDeviceInfo(QuarolioDeviceInfo info) {
                t_2.g(info, "info");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onSku(String sku) {
                t_2.g(sku, "sku");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileTransferFailed(int index, File file, String msg) {
                t_2.g(file, "file");
                t_2.g(msg, "msg");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onVersion(byte code, String version) {
                t_2.g(version, "version");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileResult(int index, String filePath, int result) {
                t_2.g(filePath, "filePath");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileStart(int index, String filePath) {
                t_2.g(filePath, "filePath");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileProgress(int index, String filePath, long current, long total) {
                t_2.g(filePath, "filePath");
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
                t_2.g(file, "file");
                return 0;
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileTransferComplete(int index, File file) {
                t_2.g(file, "file");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onFileTransferProgress(int index, File file, long current, long total) {
                t_2.g(file, "file");
            }

            @Override // ble.transfer.DeviceEventSource
            public void onMidiStandardEvents(List list) {
                t_2.g(list, "list");
                qz.a_2.a.a("onMidiStandardEvents:" + list);
                // The callback may arrive off the main thread, so the device and list are captured
                // and delivery is posted to the main handler.
                Handler mainHandler = QuarolioMidiDevice.this.getMainHandler();
                QuarolioMidiDevice quarolioMidiDevice = QuarolioMidiDevice.this;
                // Listeners are notified on the main thread.
                mainHandler.post(() -> notifyMidiEvents(quarolioMidiDevice, list));
            }
        });
        this.label = "";
    }

    @Override // app.midi.MidiDeviceConnection
    public boolean writePacket(byte[] messageBytes) {
        t_2.g(messageBytes, "messageBytes");
        // The handler is told the outcome after every write: 0 on success, -1 on failure. It also
        // learns whether the write buffer has drained, which lets it pace queued messages.
        boolean writePacket = super.writePacket(messageBytes);
        this.listener.onMessageWritten(messageBytes, writePacket ? 0 : -1, getWriteBuffer().isEmpty());
        return writePacket;
    }

    @Override // app.midi.MidiDeviceConnection
    public void onConnected() {
    }

    @Override // app.midi.MidiDeviceConnection
    public void onBytesReceived(byte[] bytes) {
        t_2.g(bytes, "bytes");
        // Raw bytes go to the handler's parser. Parsed MIDI events come back through
        // onMidiStandardEvents.
        this.listener.parse(bytes);
    }
}
