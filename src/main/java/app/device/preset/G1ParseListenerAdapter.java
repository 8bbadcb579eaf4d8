package app.device.preset;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.g1.data.G1EQ;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1SystemSettings;

import app.transport.DeviceMessageSender;

import device.g1.PlayedInfo;
import device.g1.RunningState;

import device.transfer.DeviceEventListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Empty default implementations so subclasses override only the events they need.
 */
public abstract class G1ParseListenerAdapter implements DeviceEventListener {
    /**
     * Defaults only check non-null arguments and do nothing else.
     */
    public void onSwitch(PresetDevice server, int idx, boolean isOpen, byte channel) {
        Intrinsics.checkNotNullParameter(server, "server");
    }

    public void onPlayedInfo(DeviceMessageSender server, PlayedInfo info) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(info, "info");
    }

    public void onEqChanged(DeviceMessageSender server, G1EQ eq) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(eq, "eq");
    }

    public void onPresetChanged(DeviceMessageSender server, G1PresetInfo preset) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(preset, "preset");
    }

    public void onLevelChanged(PresetDevice server, int idx, int channelIdx, int level) {
        Intrinsics.checkNotNullParameter(server, "server");
    }

    public void onTimeChanged(PresetDevice server, int idx, int channelIdx, long time) {
        Intrinsics.checkNotNullParameter(server, "server");
    }

    public void onValueChanged(PresetDevice server, int id, long value) {
        Intrinsics.checkNotNullParameter(server, "server");
    }

    @Override
    public void onListResult(DeviceMessageSender server, List list) {
        DeviceEventListener.DefaultImpls.onListResult(this, server, list);
    }

    @Override
    public void onStatusValues(DeviceMessageSender server, int first, int second, int third) {
        DeviceEventListener.DefaultImpls.onStatusValues(this, server, first, second, third);
    }

    @Override
    public void onStringResult(DeviceMessageSender server, String text) {
        DeviceEventListener.DefaultImpls.onStringResult(this, server, text);
    }

    @Override
    public void onBurnInfo(DeviceMessageSender server, QuarolioBurnInfo info) {
        DeviceEventListener.DefaultImpls.onBurnInfo(this, server, info);
    }

    @Override
    public void onIndexedList(DeviceMessageSender server, int index, List list) {
        DeviceEventListener.DefaultImpls.onIndexedList(this, server, index, list);
    }

    @Override
    public void onTypedString(DeviceMessageSender server, byte type, String text) {
        DeviceEventListener.DefaultImpls.onTypedString(this, server, type, text);
    }

    @Override
    public void onStringFlag(DeviceMessageSender server, String text, boolean flag) {
        DeviceEventListener.DefaultImpls.onStringFlag(this, server, text, flag);
    }

    @Override
    public void onFileListReceived(DeviceMessageSender server, int channel, byte type, List fileList) {
        DeviceEventListener.DefaultImpls.onFileListReceived(this, server, channel, type, fileList);
    }

    @Override
    public void onAckResult(DeviceMessageSender server, int command, byte result) {
        DeviceEventListener.DefaultImpls.onAckResult(this, server, command, result);
    }

    @Override
    public void onBigDataReceiveCompleted(DeviceMessageSender server, int channel, File file) {
        DeviceEventListener.DefaultImpls.onBigDataReceiveCompleted(this, server, channel, file);
    }

    @Override
    public void onDeviceMode(DeviceMessageSender server, byte mode) {
        DeviceEventListener.DefaultImpls.onDeviceMode(this, server, mode);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender server, int channel, String path) {
        DeviceEventListener.DefaultImpls.onFileSentComplete(this, server, channel, path);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender server, int channel, String path, int error) {
        DeviceEventListener.DefaultImpls.onFileSentFailed(this, server, channel, path, error);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender server, int channel, String path, long sent, long total) {
        DeviceEventListener.DefaultImpls.onFileSentSize(this, server, channel, path, sent, total);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender server, int channel, File file, String message) {
        DeviceEventListener.DefaultImpls.onReceiveFailed(this, server, channel, file, message);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
        DeviceEventListener.DefaultImpls.onDeviceInfo(this, server, info);
    }

    @Override
    public void onStringStatus(DeviceMessageSender server, String text, boolean flag) {
        DeviceEventListener.DefaultImpls.onStringStatus(this, server, text, flag);
    }

    public void onStyleName(PresetDevice server, int idx, String styleName) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(styleName, "styleName");
    }

    /**
     * Only null checks; override to handle the list.
     */
    public void onListReceived(DeviceMessageSender server, int idx, List list) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(list, "list");
    }

    public void onSystemSettingsChanged(PresetDevice server, G1SystemSettings settings) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(settings, "settings");
    }

    public void onDeviceStateChanged(DeviceMessageSender server, RunningState state) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(state, "state");
    }

    public void onFlagChanged(PresetDevice server, byte idx, boolean valid, byte flag) {
        Intrinsics.checkNotNullParameter(server, "server");
    }
}
