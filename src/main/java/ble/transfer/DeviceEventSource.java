package ble.transfer;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import java.io.File;
import java.util.List;

import midi.PlayMidiInfo;

/**
 * What a device server's packet sender and parsers report to the server's callback: answers,
 * parsed replies, and the progress of files sent and received. Every event has an empty default,
 * so each callback overrides only the events its device produces.
 */
public interface DeviceEventSource {

    // ---- commands and answers -----------------------------------------------------------------

    default void onAckResult(int fromCommand, byte result) {
    }

    default void onAckResultV2(int fromCommand, byte result, List data) {
    }

    default void clearSongMeta(short command, byte result) {
    }

    default void onSendFailed(byte command, int code) {
    }

    default void onSendTimeout(short command, byte code) {
    }

    default void onReceiveTimeout() {
    }

    default void onCommandByte(byte value) {
    }

    default void onByte(byte code) {
    }

    default void onBytesReceived(byte[] bytes) {
    }

    // ---- parsed replies -----------------------------------------------------------------------

    default void onSku(String sku) {
    }

    default void onSku(int fromCommand, byte result) {
    }

    default void onVersion(String version) {
    }

    default void onVersion(byte versionType, String version) {
    }

    default void onChipVersion(byte chip, String version) {
    }

    default void onChip(byte chip, String version) {
    }

    default void notifyFirmwareVersion(String version) {
    }

    default void onDeviceInfo(QuarolioDeviceInfo info) {
    }

    default void onStatus(byte status) {
    }

    default void onStatus(int index, byte code) {
    }

    default void onText(String text) {
    }

    default void onError(String error) {
    }

    default void onStringReceived(String value) {
    }

    default void onListResult(List<String> fileList) {
    }

    default void onBtName(String name) {
    }

    default void onDeviceMode(byte mode) {
    }

    default void onDeviceModeName(String name) {
    }

    default void onSysMode(byte value) {
    }

    default void onConnected() {
    }

    default void onIdle() {
    }

    default void onIdleReady() {
    }

    default void onTrackStateChanged(byte track, byte state) {
    }

    // ---- drums --------------------------------------------------------------------------------

    default void onDeviceRunningState(DrumRunningState state) {
    }

    default void onDeviceSettings(DrumDeviceSettings settings) {
    }

    default void onFactoryVersionInfo(DrumFactoryVersionInfo info) {
    }

    default void onDrumColors(List list) {
    }

    default void onEnterLightColorPage(byte value) {
    }

    default void onLightEffects(byte value) {
    }

    default void onLightEnable(byte value) {
    }

    default void onSpeakerVolume(byte value) {
    }

    default void onMidiChannelAndCode(List list) {
    }

    default void onMidiDataIgnored(List list) {
    }

    default void onMidiStandardEvents(List list) {
    }

    default void onPlayMidiInfo(PlayMidiInfo playMidiInfo) {
    }

    default void onPresetList(List<PlayMidiInfo> list) {
    }

    // ---- files sent to the device -------------------------------------------------------------

    /** The senders report under this name; the listeners take it as onFileSendProgress. */
    default void onSendProgress(int fileType, String filePath, long sent, long total) {
        onFileSendProgress(fileType, filePath, sent, total);
    }

    default void onFileSendLength(int length) {
    }

    default void onFileSendProgress(int fileType, String filePath, long sent, long total) {
    }

    default void onFileSentProgress(int fileType, String filePath, long sent, long total) {
    }

    default void onFileSentSize(int fileType, String filePath, long sent, long total) {
    }

    default void onFileProgress(int fileType, String filePath, long sent, long total) {
        onFileSendProgress(fileType, filePath, sent, total);
    }

    default void onFileProgress(int fileType, String filePath, int progress) {
    }

    default void onFileTransfer(int fileType, String filePath, long sent, long total) {
    }

    default void onFileStart(int fileType, String filePath) {
    }

    /** The senders report under this name; the listeners take it as onFileSentComplete. */
    default void onFileSent(int fileType, String filePath) {
        onFileSentComplete(fileType, filePath);
    }

    /** The sender's name for {@link #onFileSentComplete}, which the device families implement. */
    default void onFileSendComplete(int fileType, String filePath) {
        onFileSentComplete(fileType, filePath);
    }

    default void onFileSentComplete(int fileType, String filePath) {
    }

    default void onFileSentWithCode(int fileType, String filePath, int result) {
    }

    default void onFileResult(int fileType, String filePath, int result) {
    }

    /** The senders report under this name; the listeners take it as onFileSentFailed. */
    default void onFileSendFailed(int fileType, String filePath, int code) {
        onFileSentFailed(fileType, filePath, code);
    }

    default void onFileSentFailed(int fileType, String filePath, int code) {
    }

    default void onFileTransportReset() {
    }

    // ---- files received from the device -------------------------------------------------------

    default void onFileStarted(int fileType, File file) {
    }

    default void onFileProgress(int fileType, File file, long received, long total) {
    }

    default void onFileTransferProgress(int fileType, File file, long received, long total) {
    }

    default void onBigDataReceivedSize(int fileType, File file, long received, long total) {
    }

    default int onFileTransferStart(int fileType, File file) {
        return 0;
    }

    default void onFileFinished(int fileType, File file) {
    }

    default void onFileReceived(int fileType, File file) {
    }

    default void onFileReceived(int fileType, String path, boolean sizeMatches) {
    }

    default void onFileTransferComplete(int fileType, File file) {
    }

    default int onBigDataReceiveCompleted(int fileType, File file) {
        return 0;
    }

    default int onBigDataCompleted(int fileType, File file) {
        return 0;
    }

    default void onBigDataSent(int fileType, File file) {
    }

    default void onFileReceiveFailed(int fileType, File file, String msg) {
    }

    default void onReceiveFailed(int fileType, File file, String msg) {
    }

    default void onFileTransferFailed(int fileType, File file, String msg) {
    }

    default void onBigDataError(int fileType, File file, String msg) {
    }

    default void onFileError(int fileType, File file, String msg) {
    }

    // ---- files on the device ------------------------------------------------------------------

    default void onContainsFile(int fileType, String path, boolean exists) {
    }

    default void onFileExists(int fileType, String path, boolean exists) {
    }

    default void onStorageInfo(int fileType, int totalSize, int usedSize) {
    }

    default void onFilesInDir(int fileType, List files) {
    }
}
