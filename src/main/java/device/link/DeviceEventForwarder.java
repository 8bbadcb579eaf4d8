/*
 * Gives listeners a base that implements each transfer event it declares. Every event is handed to
 * a matching static method in Defaults, together with the listener itself and the sending
 * DeviceMessageSender. Subclasses can override just the events they care about and leave the rest
 * to Defaults. No state is kept here, so the handling of each event depends entirely on Defaults
 * and on any overrides.
 */
package device.link;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.transport.DeviceMessageSender;

import device.transfer.DeviceEventListener;

import java.io.File;
import java.util.List;

public abstract class DeviceEventForwarder implements DeviceEventListener {
   @Override
   public void onFileListReceived(DeviceMessageSender sender, List files) {
      Defaults.onFileListReceived(this, sender, files);
   }

   @Override
   public void onProgress(DeviceMessageSender sender, int progress, int maxProgress, int filePos) {
      // The progress, maximum and file position are passed through unchanged. No range check or
      // scaling happens here.
      Defaults.onProgress(this, sender, progress, maxProgress, filePos);
   }

   @Override
   public void onSkuReceived(DeviceMessageSender sender, String sku) {
      Defaults.onSkuReceived(this, sender, sku);
   }

   @Override
   public void onBurnInfoReceived(DeviceMessageSender sender, QuarolioBurnInfo burnInfo) {
      Defaults.onBurnInfoReceived(this, sender, burnInfo);
   }

   @Override
   public void onPathsReceived(DeviceMessageSender sender, int pathID, List paths) {
      Defaults.onPathsReceived(this, sender, pathID, paths);
   }

   @Override
   public void onVersionReceived(DeviceMessageSender sender, byte resultCode, String version) {
      Defaults.onVersionReceived(this, sender, resultCode, version);
   }

   @Override
   public void onPathResult(DeviceMessageSender sender, String path, boolean success) {
      Defaults.onPathResult(this, sender, path, success);
   }

   @Override
   public void onListReceived(DeviceMessageSender sender, int listID, byte resultCode, List items) {
      Defaults.onListReceived(this, sender, listID, resultCode, items);
   }

   @Override
   public void onAckResult(DeviceMessageSender sender, int mode, byte resultCode) {
      Defaults.onAckResult(this, sender, mode, resultCode);
   }

   @Override
   public void onBigDataReceiveCompleted(DeviceMessageSender sender, int type, File file) {
      Defaults.onBigDataReceiveCompleted(this, sender, type, file);
   }

   @Override
   public void onDeviceMode(DeviceMessageSender sender, byte resultCode) {
      Defaults.onDeviceMode(this, sender, resultCode);
   }

   @Override
   public void onFileSentComplete(DeviceMessageSender sender, int msgID, String path) {
      Defaults.onFileSentComplete(this, sender, msgID, path);
   }

   @Override
   public void onFileSentFailed(DeviceMessageSender sender, int msgID, String path, int error) {
      Defaults.onFileSentFailed(this, sender, msgID, path, error);
   }

   @Override
   public void onFileSentSize(DeviceMessageSender sender, int msgID, String fileName, long sentSize, long totalSize) {
      // sentSize and totalSize are longs, so file sizes above the int range pass through without
      // truncation.
      Defaults.onFileSentSize(this, sender, msgID, fileName, sentSize, totalSize);
   }

   @Override
   public void onReceiveFailed(DeviceMessageSender sender, int code, File file, String path) {
      Defaults.onReceiveFailed(this, sender, code, file, path);
   }

   @Override
   public void onDeviceInfoReceived(DeviceMessageSender sender, QuarolioDeviceInfoV2 info) {
      Defaults.onDeviceInfoReceived(this, sender, info);
   }

   @Override
   public void onFileResult(DeviceMessageSender sender, String path, boolean success) {
      Defaults.onFileResult(this, sender, path, success);
   }
}
