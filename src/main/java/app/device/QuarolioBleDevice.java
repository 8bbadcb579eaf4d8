/*
 * Protocol bytes received on the MIDI connection go to one FileSendCommand for parsing, and every
 * packet written is reported back to it with the write result. The DrumServerListenerImpl state
 * holder is created first and shared with that FileSendCommand, and device info is read from it.
 * Keep-alive and reset both send the stop packet through the static helpers in
 * QuarolioDeviceBridge.
 */
package app.device;

import android.content.Context;

import com.garlavio.device.data.QuarolioDeviceInfo;

import org.jetbrains.annotations.NotNull;

import app.drum3.FileSendCommand;
import app.midi.MidiDeviceConnection;

import ble.transfer.PacketSender;

/**
 * MIDI connection that routes Quarolio packets through a FileSendCommand, which also acts as its
 * packet sender.
 */
public class QuarolioBleDevice extends MidiDeviceConnection implements QuarolioDeviceBridge {

    /**
     * Field initializers run before the constructor body, so stateHolder already exists when the
     * FileSendCommand is built with it.
     */
    @NotNull
    public final DrumServerListenerImpl stateHolder = new DrumServerListenerImpl(this);

    @NotNull
    public final FileSendCommand messageProcessor;

    public QuarolioBleDevice(@NotNull Context context) {
        super(context);
        FileSendCommand fileSendCommand = new FileSendCommand(this, this.stateHolder);
        this.messageProcessor = fileSendCommand;
    }

    @Override
    public boolean writePacket(@NotNull byte[] messageBytes) {
        boolean isWriteSuccess = super.writePacket(messageBytes);
        // The write result maps to status 0 on success and -1 on failure, and the last argument
        // says whether the send queue is now empty.
        this.messageProcessor.onCharacteristicWritten(messageBytes, isWriteSuccess ? 0 : -1, getSendQueue().isEmpty());
        return isWriteSuccess;
    }

    @Override
    public void sendReset() {
        QuarolioDeviceBridge.QuarolioDeviceDefaults.sendStop(this);
    }

    @Override
    public void setDeviceName(String name) {
        super.setDeviceName(name);
    }

    @Override
    @NotNull
    public byte[] getKeyBytes() {
        return QuarolioDeviceBridge.QuarolioDeviceDefaults.getKey(this);
    }

    @Override
    public void sendFile(int fileType, String filePath, String fileName, boolean compress) {
        QuarolioDeviceBridge.QuarolioDeviceDefaults.sendFileData(this, fileType, filePath, fileName, compress);
    }

    @Override
    @NotNull
    public PacketSender getMessageSender() {
        return this.messageProcessor;
    }

    @Override
    public void onBytesReceived(@NotNull byte[] bytes) {
        this.messageProcessor.handleReceivedData(bytes);
    }

    @Override
    public void onKeepAlive() {
        // A keep-alive is answered with the stop packet, through sendReset.
        sendReset();
    }

    @Override
    public QuarolioDeviceInfo getDeviceInfo() {
        return this.stateHolder.getDeviceInfo();
    }
}
