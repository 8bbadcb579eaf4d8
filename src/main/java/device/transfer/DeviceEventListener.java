/*
 * Declares the callbacks that deliver transfer and device-query events, and each one receives as
 * its first argument the DeviceMessageSender that the event came from, so one listener can serve
 * several senders. The nested Defaults class pairs every interface method with a static method of
 * the same name. Each of those methods takes the listener as an extra first argument and has an
 * empty body, so any call routed through Defaults does nothing.
 */
package device.transfer;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.transport.DeviceMessageSender;

import java.io.File;
import java.util.List;

public interface DeviceEventListener {

    void onBurnInfoReceived(DeviceMessageSender server, QuarolioBurnInfo info);

    /**
     * The version id here is a byte, while the transfer ids in the other callbacks are int.
     */
    void onVersionReceived(DeviceMessageSender server, byte id, String version);

    /**
     * A failed receive is reported with the target File and a message string, not with the numeric
     * reason that onFileSentFailed uses.
     */
    void onReceiveFailed(DeviceMessageSender server, int id, File file, String msg);

    void onDeviceMode(DeviceMessageSender server, byte mode);

    void onFileSentComplete(DeviceMessageSender server, int id, String filePath);

    void onFileSentFailed(DeviceMessageSender server, int id, String filePath, int reason);

    void onDeviceInfoReceived(DeviceMessageSender server, QuarolioDeviceInfoV2 info);

    void onSkuReceived(DeviceMessageSender server, String sku);

    /**
     * Both sizes are long, so transfers beyond the int range can be reported; for example, 512
     * sent of 2048 total means a quarter is done.
     */
    void onFileSentSize(DeviceMessageSender server, int id, String filePath, long sendSize, long totalSize);

    void onFileResult(DeviceMessageSender server, String path, boolean isSuccess);

    /**
     * Progress here is counted as an index out of a total, not in bytes as in onFileSentSize.
     */
    void onProgress(DeviceMessageSender server, int id, int index, int total);

    void onAckResult(DeviceMessageSender server, int id, byte ack);

    void onPathsReceived(DeviceMessageSender server, int id, List<String> paths);

    void onBigDataReceiveCompleted(DeviceMessageSender server, int id, File file);

    void onFileListReceived(DeviceMessageSender server, List<String> list);

    /**
     * The ack byte and an id come with the list here, whereas onFileListReceived delivers a list
     * with neither.
     */
    void onListReceived(DeviceMessageSender server, int id, byte ack, List<String> list);

    void onPathResult(DeviceMessageSender server, String path, boolean isSuccess);

    /**
     * Every static method here ignores its arguments and returns at once, so calling one in place
     * of a real handler drops the event.
     */
    public abstract class Defaults {
        public static void onAckResult(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, byte ack) {
        }

        public static void onListReceived(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, byte ack, List<String> list) {
        }

        public static void onBigDataReceiveCompleted(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, File file) {
        }

        public static void onBurnInfoReceived(DeviceEventListener deviceEventListener, DeviceMessageSender server, QuarolioBurnInfo info) {
        }

        public static void onPathResult(DeviceEventListener deviceEventListener, DeviceMessageSender server, String path, boolean isSuccess) {
        }

        public static void onFileResult(DeviceEventListener deviceEventListener, DeviceMessageSender server, String path, boolean isSuccess) {
        }

        public static void onDeviceInfoReceived(DeviceEventListener deviceEventListener, DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
        }

        public static void onDeviceMode(DeviceEventListener deviceEventListener, DeviceMessageSender server, byte mode) {
        }

        public static void onSkuReceived(DeviceEventListener deviceEventListener, DeviceMessageSender server, String sku) {
        }

        public static void onFileSentComplete(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, String filePath) {
        }

        public static void onFileSentFailed(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, String filePath, int reason) {
        }

        public static void onFileSentSize(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, String filePath, long sendSize, long totalSize) {
        }

        public static void onProgress(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, int index, int total) {
        }

        public static void onPathsReceived(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, List<String> paths) {
        }

        public static void onVersionReceived(DeviceEventListener deviceEventListener, DeviceMessageSender server, byte id, String version) {
        }

        public static void onFileListReceived(DeviceEventListener deviceEventListener, DeviceMessageSender server, List<String> list) {
        }

        public static void onReceiveFailed(DeviceEventListener deviceEventListener, DeviceMessageSender server, int id, File file, String msg) {
        }

    }


}
