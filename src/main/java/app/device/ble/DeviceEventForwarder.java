/*
 * Gives every DeviceEventListener callback a body that calls the matching
 * DeviceEventListener.Defaults method, passing this as the listener and every argument unchanged.
 * The class is abstract even though it declares no abstract method, so it is used only through a
 * subclass, which overrides the events it handles. An override that should keep the default
 * handling must call super.
 */
package app.device.ble;

import app.transport.DeviceMessageSender;
import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.DeviceEventListener;

import java.io.File;
import java.util.List;

/**
 * DeviceEventForwarder — base DeviceEventListener that forwards every callback
 * to the interface's default implementations.
 */
public abstract class DeviceEventForwarder implements DeviceEventListener {

    @Override
    public void onFileListReceived(DeviceMessageSender sender, List files) {
        DeviceEventListener.Defaults.onFileListReceived(this, sender, files);
    }

    /**
     * fileIndex and both counts go on unchanged, in the same order.
     */
    @Override
    public void onProgress(DeviceMessageSender sender, int fileIndex, int n, int n2) {
        DeviceEventListener.Defaults.onProgress(this, sender, fileIndex, n, n2);
    }

    @Override
    public void onSkuReceived(DeviceMessageSender sender, String skuCode) {
        DeviceEventListener.Defaults.onSkuReceived(this, sender, skuCode);
    }

    @Override
    public void onBurnInfoReceived(DeviceMessageSender sender, QuarolioBurnInfo burnInfo) {
        DeviceEventListener.Defaults.onBurnInfoReceived(this, sender, burnInfo);
    }

    @Override
    public void onPathsReceived(DeviceMessageSender sender, int pathCount, List paths) {
        DeviceEventListener.Defaults.onPathsReceived(this, sender, pathCount, paths);
    }

    @Override
    public void onVersionReceived(DeviceMessageSender sender, byte b, String version) {
        DeviceEventListener.Defaults.onVersionReceived(this, sender, b, version);
    }

    @Override
    public void onPathResult(DeviceMessageSender sender, String path, boolean success) {
        DeviceEventListener.Defaults.onPathResult(this, sender, path, success);
    }

    @Override
    public void onListReceived(DeviceMessageSender sender, int id, byte b, List data) {
        DeviceEventListener.Defaults.onListReceived(this, sender, id, b, data);
    }

    /**
     * Both the id and the result byte go on unchanged; interpreting the byte is left to Defaults
     * or an override.
     */
    @Override
    public void onAckResult(DeviceMessageSender sender, int id, byte b) {
        DeviceEventListener.Defaults.onAckResult(this, sender, id, b);
    }

    /**
     * The finished file is passed on as the File object; this class never opens or deletes it.
     */
    @Override
    public void onBigDataReceiveCompleted(DeviceMessageSender sender, int id, File outFile) {
        DeviceEventListener.Defaults.onBigDataReceiveCompleted(this, sender, id, outFile);
    }

    @Override
    public void onDeviceMode(DeviceMessageSender sender, byte mode) {
        DeviceEventListener.Defaults.onDeviceMode(this, sender, mode);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender sender, int id, String outPath) {
        DeviceEventListener.Defaults.onFileSentComplete(this, sender, id, outPath);
    }

    /**
     * The error code is passed on as given; no mapping happens here.
     */
    @Override
    public void onFileSentFailed(DeviceMessageSender sender, int id, String outPath, int errorCode) {
        DeviceEventListener.Defaults.onFileSentFailed(this, sender, id, outPath, errorCode);
    }

    /**
     * Byte counts stay long from end to end, so files over 2 GiB do not overflow here.
     */
    @Override
    public void onFileSentSize(DeviceMessageSender sender, int id, String outPath, long sentBytes, long totalBytes) {
        DeviceEventListener.Defaults.onFileSentSize(this, sender, id, outPath, sentBytes, totalBytes);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender sender, int id, File inputFile, String outPath) {
        DeviceEventListener.Defaults.onReceiveFailed(this, sender, id, inputFile, outPath);
    }

    /**
     * The info object is handed on as is; nothing here stores it.
     */
    @Override
    public void onDeviceInfoReceived(DeviceMessageSender sender, QuarolioDeviceInfoV2 info) {
        DeviceEventListener.Defaults.onDeviceInfoReceived(this, sender, info);
    }

    @Override
    public void onFileResult(DeviceMessageSender sender, String outPath, boolean success) {
        DeviceEventListener.Defaults.onFileResult(this, sender, outPath, success);
    }
}
