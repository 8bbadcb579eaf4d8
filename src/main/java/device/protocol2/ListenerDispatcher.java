/*
 * Receives parse events for one device sender and relays them to the shared
 * DeviceListenerRegistry. Most events are wrapped in a runnable posted to the sender's main
 * handler, so listeners run on that handler's thread in posting order. The SKU and version events
 * instead call the registry directly on whichever thread parsed the data. Device info is also
 * written back into the sender, when the sender is a DeviceController, before listeners hear of
 * it. PacketParser reaches dispatchState for state frames, and DeviceSession builds one instance
 * per session.
 */
package device.protocol2;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.transport.DeviceMessageSender;

import device.transfer.DeviceController;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import project.model.ByteWrapper;

import kotlin.NotImplementedError;

public final class ListenerDispatcher extends BaseCallback {
    /**
     * The sender whose main handler runs every posted notification; it is also passed to each
     * registry call as the event source.
     */
    public final DeviceMessageSender server;

    /**
     * Called from PacketParser.dispatchAckFrame. The registry is fetched inside the runnable, so
     * if nothing has asked for it yet, it is first created on the main thread.
     */
    public void dispatchState(ByteWrapper byteWrapper) {
        Intrinsics.checkNotNullParameter(byteWrapper, "state");
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(byteWrapper, "$state");
            DeviceListenerRegistry.companion.getInstanceSync().notifyListeners(ListenerDispatcher.this.server, byteWrapper);
        });
    }
    @Override
    public int onBigDataReceiveCompleted(int fileType, File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        logging.Logger.log("onBigDataReceiveCompleted fileType:"+fileType+"---file:"+file.getAbsolutePath());
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(file, "$file");
            DeviceListenerRegistry.companion.getInstanceSync().notifyBigDataReceiveCompleted(ListenerDispatcher.this.server, fileType, file);
        });
        return 0;
    }
    @Override
    public void onReceiveFailed(int fileType, File file, String msg) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(file, "$file");
            Intrinsics.checkNotNullParameter(msg, "$msg");
            DeviceListenerRegistry.companion.getInstanceSync().notifyReceiveFailed(ListenerDispatcher.this.server, fileType, file, msg);
        });
    }
    @Override
    public void onStatusByte(byte status) {

    }
    @Override
    public void onShortString(final String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        // 保存到 server 对象并通知
        server.setSerialNumber(sku);
        DeviceListenerRegistry.companion.getInstanceSync().notifySkuResult(server, sku);
    }
    @Override
    public void onBurnInfo(QuarolioBurnInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(info, "$info");
            DeviceListenerRegistry.companion.getInstanceSync().notifyBurnInfo(ListenerDispatcher.this.server, info);
        });
    }
    @Override
    public void onAckResult(int fromCommand, byte result) {
        logging.Logger.log("onAckResult fromCommand:"+fromCommand+"---result:"+(int) result);
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            DeviceListenerRegistry.companion.getInstanceSync().notifyAckResult(ListenerDispatcher.this.server, fromCommand, result);
        });
    }
    @Override
    public void onSendResult(int fromCommand, byte statusByte, List payloads) {
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            DeviceListenerRegistry.companion.getInstanceSync().notifyAckResultList(ListenerDispatcher.this.server, fromCommand, statusByte, payloads);
        });
    }
    @Override
    public void onFileListEvent(int fileType, List paths) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
    @Override
    public void onFileSentEvent(int fileType, String path, boolean success) {
        Intrinsics.checkNotNullParameter(path, "path");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
    @Override
    public void onDeviceInfo(final QuarolioDeviceInfoV2 info) {
        Intrinsics.checkNotNullParameter(info, "info");
        logging.Logger.log("onDeviceInfo: " + info);
        DeviceMessageSender deviceMessageSender = this.server;
        DeviceController controller = (DeviceController)((deviceMessageSender instanceof DeviceController)
                ? deviceMessageSender
                : null);
        if (controller != null) {
            controller.setDeviceInfo(info);
        }
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(info, "$info");
            DeviceListenerRegistry.companion.getInstanceSync().notifyDeviceInfo(ListenerDispatcher.this.server, info);
        });
    }
    @Override
    public void onFileStorageInfo(int usedKB, int totalKB, int extra) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
    @Override
    public void onFileSentSize(int fileType, final String filePath, long sent, long total) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(filePath, "$filePath");
            DeviceListenerRegistry.companion.getInstanceSync().notifyFileSentSize(ListenerDispatcher.this.server, fileType, filePath, sent, total);
        });
    }
    @Override
    public void onFileSentComplete(int fileType, String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        logging.Logger.log("onFileSentComplete fileType:"+fileType+"---file:"+filePath);
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(filePath, "$filePath");
            DeviceListenerRegistry.companion.getInstanceSync().notifyFileSentComplete(ListenerDispatcher.this.server, fileType, filePath);
        });
    }
    @Override
    public void onFileSentFailed(int fileType, final String filePath, int errorCode) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(filePath, "$filePath");
            DeviceListenerRegistry.companion.getInstanceSync().notifyFileSentFailed(ListenerDispatcher.this.server, fileType, filePath, errorCode);
        });
    }
    @Override
    public void onStringResult(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
    }
    @Override
    public void onVersion(byte channel, final String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        DeviceListenerRegistry.companion.getInstanceSync().notifyVersion(this.server, channel, version);
    }
    @Override
    public void onFileReceived(int fileType, String path, boolean flag) {
        Intrinsics.checkNotNullParameter(path, "path");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
    @Override
    public void onFileData(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.server.getMainHandler().post(() -> {
            Intrinsics.checkNotNullParameter(ListenerDispatcher.this, "this$0");
            Intrinsics.checkNotNullParameter(list, "$list");
            DeviceListenerRegistry.companion.getInstanceSync().notifyListResult(ListenerDispatcher.this.server, list);
        });
    }
    /**
     * The sender must be non-null because every notification and its main handler come from it.
     */
    public ListenerDispatcher(DeviceMessageSender server) {
        super();
        Intrinsics.checkNotNullParameter(server, "server");
        this.server = server;
    }
}
