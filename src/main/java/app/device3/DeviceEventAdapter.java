/*
 * Gives DeviceEventListener implementers a base class they can extend and override selectively.
 * Every hook that takes a ConnectedDevice has an empty body, as does onBatteryState, so an event
 * that no subclass overrides is dropped silently. Each @Override method takes a
 * DeviceMessageSender instead and forwards its arguments unchanged to the same-named static helper
 * in DeviceEventListener.Defaults, with this adapter as the first argument. A subclass that
 * overrides one of these replaces that helper's handling unless it calls super. The adapter has no
 * fields and requires no call order.
 */
package app.device3;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.flowkey.data.FKStyleSettings;
import java.io.File;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.IntPair;
import app.settings.MetronomeSettings;
import app.settings.NoteEvent;
import app.settings.RunningState;
import device.transfer.DeviceEventListener;
import app.transport.DeviceMessageSender;

/**
 * Declared abstract, so it cannot be instantiated directly, although every method shown here has a
 * body.
 */
public abstract class DeviceEventAdapter implements DeviceEventListener {
    public void onDeviceSettings(@NotNull ConnectedDevice server, @NotNull BasicSoundSettings settings) {
    }

    public void onNoteList(@NotNull ConnectedDevice server, @NotNull NoteEvent result) {
    }

    public void onMixSettings(@NotNull ConnectedDevice server, @NotNull ChordSoundSettings settings) {
    }

    /**
     * Takes type before tab, the reverse of DevicePacketListener.onSwitchState, so the arguments
     * must be swapped when relaying between the two.
     */
    public void onSwitchState(@NotNull ConnectedDevice server, byte type, byte tab, int index) {
    }

    public void onKeys(@NotNull ConnectedDevice server, @NotNull byte[] keys, byte action) {
    }

    /**
     * Notes arrive as a raw List with no element type, so an override has to cast each element
     * itself.
     */
    public void onKeyNotes(@NotNull ConnectedDevice server, @NotNull List notes, byte action) {
    }

    public void onSimpleSetting(@NotNull ConnectedDevice server, @NotNull IntPair settings) {
    }

    @Override
    public void onFileListReceived(@NotNull DeviceMessageSender sender, @NotNull List files) {
        // The adapter passes itself as the listener argument, so a Defaults helper that calls back
        // into the listener reaches this subclass's overrides.
        DeviceEventListener.Defaults.onFileListReceived(this, sender, files);
    }

    @Override
    public void onProgress(@NotNull DeviceMessageSender sender, int fileId, int progress, int total) {
        DeviceEventListener.Defaults.onProgress(this, sender, fileId, progress, total);
    }

    @Override
    public void onSkuReceived(@NotNull DeviceMessageSender sender, @NotNull String sku) {
        DeviceEventListener.Defaults.onSkuReceived(this, sender, sku);
    }

    @Override
    public void onBurnInfoReceived(@NotNull DeviceMessageSender sender, @NotNull QuarolioBurnInfo info) {
        DeviceEventListener.Defaults.onBurnInfoReceived(this, sender, info);
    }

    @Override
    public void onPathsReceived(@NotNull DeviceMessageSender sender, int fileId, @NotNull List list) {
        DeviceEventListener.Defaults.onPathsReceived(this, sender, fileId, list);
    }

    @Override
    public void onVersionReceived(@NotNull DeviceMessageSender sender, byte mode, @NotNull String version) {
        DeviceEventListener.Defaults.onVersionReceived(this, sender, mode, version);
    }

    @Override
    public void onPathResult(@NotNull DeviceMessageSender sender, @NotNull String path, boolean result) {
        DeviceEventListener.Defaults.onPathResult(this, sender, path, result);
    }

    @Override
    public void onListReceived(@NotNull DeviceMessageSender sender, int rsp, byte index, @NotNull List list) {
        DeviceEventListener.Defaults.onListReceived(this, sender, rsp, index, list);
    }

    @Override
    public void onAckResult(@NotNull DeviceMessageSender sender, int cmd, byte errorCode) {
        DeviceEventListener.Defaults.onAckResult(this, sender, cmd, errorCode);
    }

    @Override
    public void onBigDataReceiveCompleted(@NotNull DeviceMessageSender sender, int index, @NotNull File file) {
        DeviceEventListener.Defaults.onBigDataReceiveCompleted(this, sender, index, file);
    }

    @Override
    public void onDeviceMode(@NotNull DeviceMessageSender sender, byte mode) {
        DeviceEventListener.Defaults.onDeviceMode(this, sender, mode);
    }

    @Override
    public void onFileSentComplete(@NotNull DeviceMessageSender sender, int index, @NotNull String cmd) {
        DeviceEventListener.Defaults.onFileSentComplete(this, sender, index, cmd);
    }

    /**
     * Here cmd is an int, while onFileSentComplete and onFileSentSize take it as a String.
     */
    @Override
    public void onFileSentFailed(@NotNull DeviceMessageSender sender, int index, @NotNull String msg, int cmd) {
        DeviceEventListener.Defaults.onFileSentFailed(this, sender, index, msg, cmd);
    }

    @Override
    public void onFileSentSize(@NotNull DeviceMessageSender sender, int index, @NotNull String cmd, long length, long fileSize) {
        // Length and fileSize are longs, so sizes beyond the int range pass through here without
        // truncation.
        DeviceEventListener.Defaults.onFileSentSize(this, sender, index, cmd, length, fileSize);
    }

    @Override
    public void onReceiveFailed(@NotNull DeviceMessageSender sender, int index, @NotNull File msg, @NotNull String cmd) {
        DeviceEventListener.Defaults.onReceiveFailed(this, sender, index, msg, cmd);
    }

    @Override
    public void onDeviceInfoReceived(@NotNull DeviceMessageSender sender, @NotNull QuarolioDeviceInfoV2 info) {
        DeviceEventListener.Defaults.onDeviceInfoReceived(this, sender, info);
    }

    @Override
    public void onFileResult(@NotNull DeviceMessageSender sender, @NotNull String offset, boolean value) {
        DeviceEventListener.Defaults.onFileResult(this, sender, offset, value);
    }

    public void onFlagSettings(@NotNull ConnectedDevice server, @NotNull MetronomeSettings settings) {
    }

    public void onModeByte(@NotNull ConnectedDevice server, byte value) {
    }

    /**
     * Unlike the neighbouring hooks, this one takes a DeviceMessageSender rather than a
     * ConnectedDevice, the same parameter type as the forwarding methods.
     */
    public void onBatteryState(@NotNull DeviceMessageSender server, @NotNull RunningState state) {
    }

    public void onIntValue(@NotNull ConnectedDevice server, int value) {
    }

    public void onStyleSettings(@NotNull ConnectedDevice server, @NotNull FKStyleSettings settings) {
    }

    /** Standard MIDI events the device sent (midi.MidiEventItem). */
    public void onMidiEvents(@NotNull ConnectedDevice server, @NotNull List events) {
    }

    /** Storage of a file type on the device. */
    public void onStorageInfo(@NotNull ConnectedDevice server, int fileType, int totalSize, int usedSize) {
    }
}
