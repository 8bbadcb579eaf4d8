/*
 * Gives every listener event a do-nothing body, so a subclass overrides only the events it cares
 * about. Methods marked @Override pass the call, together with this listener, to the matching
 * helper in DeviceEventListener.Defaults, so their behaviour comes from the interface's default
 * logic. The remaining methods do nothing beyond Kotlin's null checks on object parameters, which
 * throw when a caller passes null; primitive arguments are not checked. The class is abstract, so
 * it is only used through a subclass.
 */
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

public abstract class G1ParseListenerAdapter implements DeviceEventListener {
    /**
     * The body only rejects a null server; the primitive arguments go unused until a subclass
     * overrides the method.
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

    /**
     * Parameters mix PresetDevice and DeviceMessageSender; an override must use exactly the types
     * shown here, or Java treats it as a new overload and this no-op still runs.
     */
    public void onLevelChanged(PresetDevice server, int idx, int channelIdx, int level) {
        Intrinsics.checkNotNullParameter(server, "server");
    }

    public void onTimeChanged(PresetDevice server, int idx, int channelIdx, long time) {
        Intrinsics.checkNotNullParameter(server, "server");
    }

    public void onValueChanged(PresetDevice server, int id, long value) {
        Intrinsics.checkNotNullParameter(server, "server");
    }

    /**
     * Delegating keeps the interface's default handling, so a subclass override that does not call
     * super gives that handling up.
     */
    @Override
    public void onFileListReceived(DeviceMessageSender server, List list) {
        DeviceEventListener.Defaults.onFileListReceived(this, server, list);
    }

    @Override
    public void onProgress(DeviceMessageSender server, int first, int second, int third) {
        DeviceEventListener.Defaults.onProgress(this, server, first, second, third);
    }

    @Override
    public void onSkuReceived(DeviceMessageSender server, String text) {
        DeviceEventListener.Defaults.onSkuReceived(this, server, text);
    }

    @Override
    public void onBurnInfoReceived(DeviceMessageSender server, QuarolioBurnInfo info) {
        DeviceEventListener.Defaults.onBurnInfoReceived(this, server, info);
    }

    @Override
    public void onPathsReceived(DeviceMessageSender server, int index, List list) {
        DeviceEventListener.Defaults.onPathsReceived(this, server, index, list);
    }

    @Override
    public void onVersionReceived(DeviceMessageSender server, byte type, String text) {
        DeviceEventListener.Defaults.onVersionReceived(this, server, type, text);
    }

    @Override
    public void onPathResult(DeviceMessageSender server, String text, boolean flag) {
        DeviceEventListener.Defaults.onPathResult(this, server, text, flag);
    }

    /**
     * This four-argument variant with a type byte delegates to Defaults, unlike the three-argument
     * onListReceived further down, which does nothing.
     */
    @Override
    public void onListReceived(DeviceMessageSender server, int channel, byte type, List fileList) {
        DeviceEventListener.Defaults.onListReceived(this, server, channel, type, fileList);
    }

    @Override
    public void onAckResult(DeviceMessageSender server, int command, byte result) {
        DeviceEventListener.Defaults.onAckResult(this, server, command, result);
    }

    @Override
    public void onBigDataReceiveCompleted(DeviceMessageSender server, int channel, File file) {
        DeviceEventListener.Defaults.onBigDataReceiveCompleted(this, server, channel, file);
    }

    @Override
    public void onDeviceMode(DeviceMessageSender server, byte mode) {
        DeviceEventListener.Defaults.onDeviceMode(this, server, mode);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender server, int channel, String path) {
        DeviceEventListener.Defaults.onFileSentComplete(this, server, channel, path);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender server, int channel, String path, int error) {
        DeviceEventListener.Defaults.onFileSentFailed(this, server, channel, path, error);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender server, int channel, String path, long sent, long total) {
        DeviceEventListener.Defaults.onFileSentSize(this, server, channel, path, sent, total);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender server, int channel, File file, String message) {
        DeviceEventListener.Defaults.onReceiveFailed(this, server, channel, file, message);
    }

    @Override
    public void onDeviceInfoReceived(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
        DeviceEventListener.Defaults.onDeviceInfoReceived(this, server, info);
    }

    @Override
    public void onFileResult(DeviceMessageSender server, String text, boolean flag) {
        DeviceEventListener.Defaults.onFileResult(this, server, text, flag);
    }

    /**
     * styleName is checked as well, so a null name throws here unless a subclass overrides the
     * method without calling super.
     */
    public void onStyleName(PresetDevice server, int idx, String styleName) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(styleName, "styleName");
    }

    /**
     * This overload of onListReceived has no type byte, so a subclass must override whichever
     * variant its caller actually invokes.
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

    /**
     * idx, valid and flag are primitives, so only a null server can make this method throw.
     */
    public void onFlagChanged(PresetDevice server, byte idx, boolean valid, byte flag) {
        Intrinsics.checkNotNullParameter(server, "server");
    }
}
