package app.ded260.bridge;

import app.transport.DeviceMessageSender;

import com.garlavio.ded260.data.DED260AllSettings;
import com.garlavio.ded260.data.DED260JaltaRexEQ;
import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260Effect;
import com.garlavio.ded260.data.DED260FilteredTones;
import com.garlavio.ded260.data.DED260MIDISettings;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.DeviceEventListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Listener with empty default bodies, so subclasses override only the events they need. The first
 * group only enforces the nullability that DeviceEventHub expects; the rest defer to
 * DeviceEventListener defaults.
 */
public abstract class DeviceEventAdapter implements DeviceEventListener {

  /**
   * The group may be null; only the server is required.
   */
  public void onJaltaRexGroup(DeviceMessageSender server,
      DED260JaltaRexGroupDetail group) {
    Intrinsics.checkNotNullParameter(server, "server");
  }

  public void onCyneLixVolumes(DeviceMessageSender server, int direction,
      List volumes) {
    Intrinsics.checkNotNullParameter(server, "server");
    // The name in this check still refers to cyneLixVolList, matching the hub's notify call.
    Intrinsics.checkNotNullParameter(volumes, "cyneLixVolList");
  }

  /**
   * updates may be null, since the hub passes padIds unchecked.
   */
  public void onCollected(DeviceMessageSender server, List updates) {
    Intrinsics.checkNotNullParameter(server, "server");
  }

  /**
   * The hub passes a preset index here, whatever this parameter is named.
   */
  public void onPresetIndex(DeviceMessageSender server, int packetLen) {
    Intrinsics.checkNotNullParameter(server, "server");
  }

  public void onIndexPair(DeviceMessageSender server, int index, int currentBankNum) {
    Intrinsics.checkNotNullParameter(server, "server");
  }

  public void onJaltaRexEq(DeviceMessageSender server, DED260JaltaRexEQ jaltaRexEQ) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(jaltaRexEQ, "jaltaRexEQ");
  }

  /**
   * onAckResult.
   *
   * @param server the server
   * @param fileType the file type
   * @param code the code
   */
  @Override
  public void onAckResult(DeviceMessageSender server,
      int fileType, byte code) {
    DeviceEventListener.Defaults.onAckResult(this, server, fileType, code);
  }

  /**
   * onAllSettings.
   *
   * @param server   the server
   * @param settings the settings
   */
  public void onAllSettings(DeviceMessageSender server, DED260AllSettings settings) {
    Intrinsics.checkNotNullParameter(server, "server");
  }

  /**
   * onBigDataReceiveCompleted.
   *
   * @param server   the server
   * @param category the category
   * @param file  the file
   */
  @Override
  public void onBigDataReceiveCompleted(DeviceMessageSender server, int category,
      File file) {
    DeviceEventListener.Defaults.onBigDataReceiveCompleted(this, server, category, file);
  }

  /**
   * onCollectList.
   *
   * @param server      the server
   * @param index       the index
   * @param collectList the collect list
   */
  public void onCollectList(DeviceMessageSender server, int index,
      List collectList) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(collectList, "collectList");
  }

  /**
   * onDeviceInfo.
   *
   * @param server the server
   * @param info   the info
   */
  @Override
  public void onDeviceInfoReceived(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
    DeviceEventListener.Defaults.onDeviceInfoReceived(this, server, info);
  }

  /**
   * onDeviceMode.
   *
   * @param server the server
   * @param mode   the mode
   */
  @Override
  public void onDeviceMode(DeviceMessageSender server, byte mode) {
    DeviceEventListener.Defaults.onDeviceMode(this, server, mode);
  }

  /**
   * onFileResult.
   *
   * @param server   the server
   * @param fileName the file name
   * @param success  the success
   */
  @Override
  public void onFileResult(DeviceMessageSender server, String fileName, boolean success) {
    DeviceEventListener.Defaults.onFileResult(this, server, fileName, success);
  }

  /**
   * onFileSentComplete.
   *
   * @param server the server
   * @param type   the type
   * @param index       the index
   */
  @Override
  public void onFileSentComplete(DeviceMessageSender server, int type, String index) {
    DeviceEventListener.Defaults.onFileSentComplete(this, server, type, index);
  }

  /**
   * onFileSentFailed.
   *
   * @param server the server
   * @param type   the type
   * @param index       the index
   * @param reason the reason
   */
  @Override
  public void onFileSentFailed(DeviceMessageSender server, int type, String index,
      int reason) {
    DeviceEventListener.Defaults.onFileSentFailed(this, server, type, index, reason);
  }

  /**
   * onFileSentSize.
   *
   * @param server the server
   * @param type   the type
   * @param index       the index
   * @param size   the size
   * @param total  the total
   */
  @Override
  public void onFileSentSize(DeviceMessageSender server, int type, String index,
      long size, long total) {
    DeviceEventListener.Defaults.onFileSentSize(this, server, type, index, size, total);
  }

  /**
   * onProgress.
   *
   * @param server the server
   * @param sent   the sent
   * @param total  the total
   * @param percent  the percent
   */
  @Override
  public void onProgress(DeviceMessageSender server, int sent, int total, int percent) {
    DeviceEventListener.Defaults.onProgress(this, server, sent, total, percent);
  }

  /**
   * onReceiveFailed.
   *
   * @param server   the server
   * @param bufSize the buf size
   * @param type     the type
   * @param file  the file
   */
  @Override
  public void onReceiveFailed(DeviceMessageSender server, int bufSize, File file,
      String type) {
    DeviceEventListener.Defaults.onReceiveFailed(this, server, bufSize, file, type);
  }

  /**
   * onSkuReceived.
   *
   * @param server the server
   * @param sku    the sku
   */
  @Override
  public void onSkuReceived(DeviceMessageSender server, String sku) {
    DeviceEventListener.Defaults.onSkuReceived(this, server, sku);
  }

  /**
   * onBurnInfoReceived.
   *
   * @param server the server
   * @param info   the info
   */
  @Override
  public void onBurnInfoReceived(DeviceMessageSender server, QuarolioBurnInfo info) {
    DeviceEventListener.Defaults.onBurnInfoReceived(this, server, info);
  }

  /**
   * onFileListReceived.
   *
   * @param server the server
   * @param files  the files
   */
  @Override
  public void onFileListReceived(DeviceMessageSender server, List files) {
    DeviceEventListener.Defaults.onFileListReceived(this, server, files);
  }

  /**
   * onPathsReceived.
   *
   * @param server the server
   * @param code  the code
   * @param paths  the paths
   */
  @Override
  public void onPathsReceived(DeviceMessageSender server, int code, List paths) {
    DeviceEventListener.Defaults.onPathsReceived(this, server, code, paths);
  }

  /**
   * onPathResult.
   *
   * @param server  the server
   * @param path    the path
   * @param success the success
   */
  @Override
  public void onPathResult(DeviceMessageSender server, String path, boolean success) {
    DeviceEventListener.Defaults.onPathResult(this, server, path, success);
  }

  /**
   * onVersionReceived.
   *
   * @param server   the server
   * @param code     the code
   * @param content the content
   */
  @Override
  public void onVersionReceived(DeviceMessageSender server, byte code,
      String content) {
    DeviceEventListener.Defaults.onVersionReceived(this, server, code, content);
  }

  /**
   * onListReceived.
   *
   * @param server   the server
   * @param len the len
   * @param code     the code
   * @param raw      the raw
   */
  @Override
  public void onListReceived(DeviceMessageSender server, int len,
      byte code, List raw) {
    DeviceEventListener.Defaults.onListReceived(this, server, len, code, raw);
  }

  public void onJaltaRexInfo(DeviceMessageSender server, DED260JaltaRexInfo info) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(info, "info");
  }

  public void onSelectedTones(DeviceMessageSender server, int bufSize,
      List data) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(data, "selectedTonesIndex");
  }

  public void onDeviceList(DeviceMessageSender server, List list) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(list, "list");
  }

  /**
   * onEffect.
   *
   * @param server the server
   * @param effect the effect
   */
  public void onEffect(DeviceMessageSender server, DED260Effect effect) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(effect, "effect");
  }

  public void onFilteredTones(DeviceMessageSender server, DED260FilteredTones info) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(info, "info");
  }

  public void onSimpleInfo(DeviceMessageSender server, DED260SimpleInfo info) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(info, "info");
  }

  public void onMidiSettings(DeviceMessageSender server, DED260MIDISettings settings) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(settings, "settings");
  }
}
