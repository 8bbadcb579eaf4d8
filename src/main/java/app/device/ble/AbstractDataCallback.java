/*
 * Adapts the parser's DeviceParseCallback calls into the event methods declared elsewhere in the
 * hierarchy, so a subclass only implements those events. Each override passes its arguments on
 * unchanged under another name, except onFileData, which first turns its items into strings. The
 * pairing does not follow the names, so the target method is the one to override.
 */
package app.device.ble;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import device.transfer.DeviceParseCallback;

/**
 * Base of the Hush data callbacks: the parser's calls (DeviceParseCallback) are handed on to the
 * DeviceEventSource events the subclasses override.
 */
public abstract class AbstractDataCallback implements DeviceParseCallback {

    @Override
    public void onStatusByte(byte status) {
        onCommandByte(status);
    }

    @Override
    public void onSendResult(int commandType, byte resultCode, List<Byte> data) {
        onAckResultV2(commandType, resultCode, data);
    }

    /** Raw channel MIDI results, handed on as text. */
    @Override
    public void onFileData(List<?> datas) {
        // Builds a new list of the same size and order as the input; String.valueOf turns a null
        // item into "null" and, for example, an Integer 60 into "60".
        List<String> list = new ArrayList<>();
        for (Object item : datas) {
            list.add(String.valueOf(item));
        }
        onListResult(list);
    }

    @Override
    public void onFileStorageInfo(int storageType, int usedSpace, int freeSpace) {
        onStorageInfo(storageType, usedSpace, freeSpace);
    }

    @Override
    public void onFileListEvent(int fileType, List<String> fileNames) {
        onFilesInDir(fileType, fileNames);
    }

    @Override
    public void onShortString(String value) {
        onSku(value);
    }

    @Override
    public void onStringResult(String result) {
        onStringReceived(result);
    }

    /**
     * Sent-file results reach subclasses through onContainsFile, and received ones through
     * onFileExists below.
     */
    @Override
    public void onFileSentEvent(int id, String path, boolean isSuccess) {
        onContainsFile(id, path, isSuccess);
    }

    @Override
    public void onFileReceived(int id, String path, boolean isSuccess) {
        onFileExists(id, path, isSuccess);
    }

    @Override
    public void onFileProgress(int fileType, String filePath, long sent, long total) {
        onFileTransfer(fileType, filePath, sent, total);
    }

    @Override
    public void onFileSendComplete(int fileType, String filePath) {
        onFileSent(fileType, filePath);
    }

    @Override
    public void onFileReceiveFailed(int fileType, File file, String msg) {
        onFileError(fileType, file, msg);
    }
}
