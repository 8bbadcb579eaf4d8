/*
 * Fans device events out to the registered DeviceEventListeners. Each notify method null-checks
 * the server and most object arguments, takes a snapshot of the list that getListeners returns,
 * and calls one listener method on each entry in registration order. The dispatch methods below
 * are thin aliases that route device callbacks into those notify methods, sometimes merging or
 * reordering arguments. Add, remove and snapshot all work on the list from getListeners, not on
 * the field directly.
 */
package device.transfer;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.transport.DeviceMessageSender;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dispatch is synchronous: every listener runs on the thread that called the notify or dispatch
 * method.
 */
public abstract class TransferEventDispatcher {

    /**
     * Synchronized so add and remove from other threads do not corrupt the list. The notify methods
     * iterate a copy taken under the list's lock, so a listener added or removed during a dispatch
     * does not disturb that loop.
     */
    public final List listeners = (List) Collections.synchronizedList(new ArrayList<>());

    /**
     * listenerSnapshot locks on the returned list, which only keeps out concurrent changes if that
     * list uses itself as its lock, as the synchronizedList in the field does.
     */
    public abstract List getListeners();

    /**
     * The lock covers only the copy, so listeners run without holding it and may add or remove
     * listeners from inside a callback.
     */
    private List listenerSnapshot() {
        List list = getListeners();
        synchronized (list) {
            return new ArrayList(list);
        }
    }

    /**
     * Null is ignored but duplicates are not checked: a listener added twice is called twice per
     * event and needs two removeListener calls to go.
     */
    public final void addListener(DeviceEventListener listener) {
        if (listener == null) {
            return;
        }
        getListeners().add(listener);
    }

    /**
     * Removes the first entry equal to the listener; an unknown or null listener leaves the list
     * unchanged.
     */
    public final void removeListener(DeviceEventListener listener) {
        TypeIntrinsics.asMutableCollection(getListeners()).remove(listener);
    }

    /**
     * Unlike the other notify methods this one is not final, so a subclass may override how ack
     * results are delivered.
     */
    public void notifyAckResult(DeviceMessageSender server, int operate, byte status) {
        Intrinsics.checkNotNullParameter(server, "server");
        // A listener that throws ends the loop, so later listeners miss the event; this holds in
        // every notify method.
        for (DeviceEventListener listener : (List<DeviceEventListener>) listenerSnapshot()) {
            listener.onAckResult(server, operate, status);
        }
    }

    /**
     * Only server is null-checked; the list's elements are passed on as List<String> without
     * checking their type.
     */
    public final void notifyAckResultList(DeviceMessageSender server, int operate, byte status, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(server, "server");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onListReceived(server, operate, status, (List<String>) (List) list);
        }
    }

    public final void notifyBigDataReceiveCompleted(DeviceMessageSender server, int type, File file) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(file, "file");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onBigDataReceiveCompleted(server, type, file);
        }
    }

    public final void notifyBurnInfo(DeviceMessageSender server, QuarolioBurnInfo info) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(info, "info");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onBurnInfoReceived(server, info);
        }
    }

    /**
     * Path results reach onPathResult, while notifyPathQuery below reaches onFileResult.
     */
    public final void notifyPathResult(DeviceMessageSender server, String path, boolean result) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(path, "path");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onPathResult(server, path, result);
        }
    }

    public final void notifyPathQuery(DeviceMessageSender server, String path, boolean result) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(path, "path");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onFileResult(server, path, result);
        }
    }

    public final void notifyDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(info, "info");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onDeviceInfoReceived(server, info);
        }
    }

    public final void notifyDeviceMode(DeviceMessageSender server, byte deviceMode) {
        Intrinsics.checkNotNullParameter(server, "server");
        // The MTU size is set from the mode before any listener runs, so listeners already see the
        // updated server.
        server.setMtuSize(deviceMode);
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onDeviceMode(server, deviceMode);
        }
    }

    public final void notifyFileSentComplete(DeviceMessageSender server, int type, String filePath) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onFileSentComplete(server, type, filePath);
        }
    }

    public final void notifyFileSentFailed(DeviceMessageSender server, int type, String filePath, int reason) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onFileSentFailed(server, type, filePath, reason);
        }
    }

    public final void notifyFileSentSize(DeviceMessageSender server, int type, String filePath, long sentSize, long totalSize) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onFileSentSize(server, type, filePath, sentSize, totalSize);
        }
    }

    /**
     * progress and total reach onProgress unchanged; dispatchStorageInfo fills them with total and
     * used storage.
     */
    public final void notifyOperationResult(DeviceMessageSender server, int type, int progress, int total) {
        Intrinsics.checkNotNullParameter(server, "server");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onProgress(server, type, progress, total);
        }
    }

    public final void notifyPathsResult(DeviceMessageSender server, int type, List<String> paths) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(paths, "paths");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onPathsReceived(server, type, paths);
        }
    }

    public final void notifyVersion(DeviceMessageSender server, byte type, String version) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(version, "version");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onVersionReceived(server, type, version);
        }
    }

    public final void notifyListResult(DeviceMessageSender server, List<String> list) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(list, "list");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onFileListReceived(server, list);
        }
    }

    public final void notifyReceiveFailed(DeviceMessageSender server, int type, File file, String msg) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(msg, "msg");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onReceiveFailed(server, type, file, msg);
        }
    }

    public final void notifySkuResult(DeviceMessageSender server, String sku) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(sku, "sku");
        for (DeviceEventListener deviceEventListener : (List<DeviceEventListener>) listenerSnapshot()) {
            deviceEventListener.onSkuReceived(server, sku);
        }
    }

    // ---- the names the device callbacks dispatch under; each is one of the notify methods ----

    public void dispatchCommandByte(DeviceMessageSender server, byte mode) {
        // The command byte is handled as the device mode, so it also sets the server's MTU size.
        notifyDeviceMode(server, mode);
    }

    public void dispatchVersion(DeviceMessageSender server, byte type, String version) {
        notifyVersion(server, type, version);
    }

    public void dispatchSku(DeviceMessageSender server, String sku) {
        notifySkuResult(server, sku);
    }

    public void dispatchAckResult(DeviceMessageSender server, int command, byte result) {
        notifyAckResult(server, command, result);
    }

    public void dispatchAckResultV2(DeviceMessageSender server, int command, byte result, List<? extends Object> payload) {
        // A null payload becomes an empty list, because notifyAckResultList does not check its
        // list.
        notifyAckResultList(server, command, result, payload != null ? payload : Collections.emptyList());
    }

    public void dispatchDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
        notifyDeviceInfo(server, info);
    }

    public void dispatchBurnInfo(DeviceMessageSender server, QuarolioBurnInfo info) {
        notifyBurnInfo(server, info);
    }

    public void dispatchListResult(DeviceMessageSender server, List<String> list) {
        notifyListResult(server, list);
    }

    /** A "contains file" answer (the path query). */
    public void dispatchContainsFile(DeviceMessageSender server, String path, boolean exists) {
        // Ends in the listeners' onFileResult.
        notifyPathQuery(server, path, exists);
    }

    /** A "file exists" answer (the path result). */
    public void dispatchFileExists(DeviceMessageSender server, String path, boolean exists) {
        // Ends in onPathResult, the same route as dispatchFileExistence.
        notifyPathResult(server, path, exists);
    }

    public void dispatchFileExistence(DeviceMessageSender server, String path, boolean exists) {
        notifyPathResult(server, path, exists);
    }

    /** Storage of a file type goes out as an operation result (type, total, used). */
    public void dispatchStorageInfo(DeviceMessageSender server, int fileType, int totalSize, int usedSize) {
        // onProgress thus gets totalSize as its progress and usedSize as its total, and a listener
        // must read them that way.
        notifyOperationResult(server, fileType, totalSize, usedSize);
    }

    public void dispatchFilesInDir(DeviceMessageSender server, int fileType, List<String> paths) {
        notifyPathsResult(server, fileType, paths);
    }

    public void dispatchBigDataReceived(DeviceMessageSender server, int fileType, File file) {
        notifyBigDataReceiveCompleted(server, fileType, file);
    }

    /**
     * This and dispatchTransferProgress both end in onFileSentSize with the same arguments.
     */
    public void dispatchFileTransfer(DeviceMessageSender server, int fileType, String filePath, long sent, long total) {
        notifyFileSentSize(server, fileType, filePath, sent, total);
    }

    public void dispatchTransferProgress(DeviceMessageSender server, int fileType, String filePath, long sent, long total) {
        notifyFileSentSize(server, fileType, filePath, sent, total);
    }

    /** A failed send goes to the listeners' onFileSentFailed with its code as the reason. */
    public void dispatchFileSentFailed(DeviceMessageSender server, int fileType, String filePath, int reason) {
        notifyFileSentFailed(server, fileType, filePath, reason);
    }

    /**
     * This and dispatchFileMessage both report through onReceiveFailed, so listeners cannot tell
     * them apart.
     */
    public void dispatchFileError(DeviceMessageSender server, int fileType, File file, String msg) {
        notifyReceiveFailed(server, fileType, file, msg);
    }

    public void dispatchFileMessage(DeviceMessageSender server, int fileType, File file, String msg) {
        notifyReceiveFailed(server, fileType, file, msg);
    }

    /**
     * This and dispatchFileSentComplete both end in onFileSentComplete.
     */
    public void dispatchFileSent(DeviceMessageSender server, int fileType, String filePath) {
        notifyFileSentComplete(server, fileType, filePath);
    }

    public void dispatchFileSentComplete(DeviceMessageSender server, int fileType, String filePath) {
        notifyFileSentComplete(server, fileType, filePath);
    }
}
