/*
 * Base listener that gives every DeviceEventListener callback a body by passing this listener and
 * the arguments on to the matching static in DeviceEventListener.Defaults, so a subclass overrides
 * only the events it needs. It adds onServerState, which DeviceListenerRegistry.notifyListeners
 * calls on each registered listener with the state byte that PacketParser pulls out of a frame and
 * ListenerDispatcher posts to the main handler. The registry casts each of its listeners to this
 * type, so anything placed in that list must extend this class.
 */
package device.protocol2;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.transport.DeviceMessageSender;

import device.transfer.DeviceEventListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import project.model.ByteWrapper;

public abstract class AbstractDeviceListener implements DeviceEventListener {
    /**
     * Does nothing beyond rejecting a null sender or state. Subclasses override it to react to the
     * state that notifyListeners delivers on the main handler's thread.
     */
    public void onServerState(DeviceMessageSender deviceMessageSender, ByteWrapper state) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        Intrinsics.checkNotNullParameter(state, "state");
    }

    public AbstractDeviceListener() {
    }

    @Override
    public void onFileListReceived(DeviceMessageSender server, List files) {
        // Each override below forwards to the Defaults static of the same name with this as the
        // first argument. The default behaviour for an event is therefore decided there, and a
        // subclass replaces it only by overriding the method here.
        DeviceEventListener.Defaults.onFileListReceived(this, server, files);
    }

    @Override
    public void onProgress(DeviceMessageSender server, int fileType, int progress, int total) {
        DeviceEventListener.Defaults.onProgress(this, server, fileType, progress, total);
    }

    @Override
    public void onSkuReceived(DeviceMessageSender server, String sku) {
        DeviceEventListener.Defaults.onSkuReceived(this, server, sku);
    }

    @Override
    public void onBurnInfoReceived(DeviceMessageSender server, QuarolioBurnInfo info) {
        DeviceEventListener.Defaults.onBurnInfoReceived(this, server, info);
    }

    @Override
    public void onPathsReceived(DeviceMessageSender server, int fileType, List paths) {
        DeviceEventListener.Defaults.onPathsReceived(this, server, fileType, paths);
    }

    @Override
    public void onVersionReceived(DeviceMessageSender server, byte channel, String version) {
        DeviceEventListener.Defaults.onVersionReceived(this, server, channel, version);
    }

    @Override
    public void onPathResult(DeviceMessageSender server, String path, boolean success) {
        DeviceEventListener.Defaults.onPathResult(this, server, path, success);
    }

    @Override
    public void onListReceived(DeviceMessageSender server, int commandCode, byte result, List data) {
        DeviceEventListener.Defaults.onListReceived(this, server, commandCode, result, data);
    }

    @Override
    public void onAckResult(DeviceMessageSender server, int command, byte result) {
        DeviceEventListener.Defaults.onAckResult(this, server, command, result);
    }

    @Override
    public void onBigDataReceiveCompleted(DeviceMessageSender server, int fileType, File file) {
        // The file object is passed on unchanged, so whatever is done with the received file
        // happens in Defaults or in a subclass override.
        DeviceEventListener.Defaults.onBigDataReceiveCompleted(this, server, fileType, file);
    }

    @Override
    public void onDeviceMode(DeviceMessageSender server, byte mode) {
        DeviceEventListener.Defaults.onDeviceMode(this, server, mode);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender server, int fileType, String filePath) {
        DeviceEventListener.Defaults.onFileSentComplete(this, server, fileType, filePath);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender server, int fileType, String filePath, int error) {
        DeviceEventListener.Defaults.onFileSentFailed(this, server, fileType, filePath, error);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender server, int fileType, String filePath, long currentSize, long totalSize) {
        DeviceEventListener.Defaults.onFileSentSize(this, server, fileType, filePath, currentSize, totalSize);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender server, int fileType, File file, String reason) {
        DeviceEventListener.Defaults.onReceiveFailed(this, server, fileType, file, reason);
    }

    @Override
    public void onDeviceInfoReceived(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
        DeviceEventListener.Defaults.onDeviceInfoReceived(this, server, info);
    }

    @Override
    public void onFileResult(DeviceMessageSender server, String path, boolean success) {
        DeviceEventListener.Defaults.onFileResult(this, server, path, success);
    }
}
