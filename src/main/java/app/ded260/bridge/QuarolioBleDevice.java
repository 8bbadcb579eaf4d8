/*
 * BLE controller for a DED260 drum device: it extends BleDeviceBase for the Bluetooth connection
 * and implements DrumController, whose command methods mostly forward to static helpers in
 * DrumController.DrumCommands with this object as the target. Outgoing frames pass through
 * writePacket, which uses the base class queue or, when link is set, hands them to that sender.
 * GATT callbacks are split: characteristics the lazily created BleOtaManager recognises go to its
 * OTA connection, and the rest go to the base class or to packetSender. Reported state (kit names,
 * device info, model string, simple info, and kit infos keyed by index) is cached in fields that
 * the getters return directly. disconnect tears down GATT, advertising and the session, then
 * releases the OTA manager.
 */
package app.ded260.bridge;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeAdvertiser;

import app.ble.BleOtaManager;
import app.transfer.DeviceManager;
import app.transport.BleDeviceBase;
import app.transport.DeviceMessageSender;

import com.garlavio.ded260.data.DED260Compress;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260CyneLixEQ;
import com.garlavio.ded260.data.DED260Effect;
import com.garlavio.ded260.data.DED260MIDISettings;
import com.garlavio.ded260.data.DED260Reverb;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.MidiTransferHandler;

import drum.pad.config.EditorType;
import drum.pad.config.PadType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

import com.leff.midi.event.MidiEvent;

import ota.OtaUpdater;

import ota.OtaCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class QuarolioBleDevice extends BleDeviceBase implements DrumController {

  /**
   * Session built in the constructor from this object and gattSession. It receives bytes through
   * transmit and write confirmations through onCharacteristicWrite, is exposed by getConnection,
   * and is released on disconnect.
   */
  public final Ded260Session packetSender;
  /**
   * Created before packetSender, because the session's constructor takes it.
   */
  public final Ded260ServerCallback gattSession;
  /**
   * Holds the OTA manager, which is only built on the first getOtaManager call; each
   * characteristic callback makes that call, so the first GATT callback creates it.
   */
  public final Lazy otaManagerLazy;
  /**
   * Kit infos keyed by getJaltaRexIndex(); storing an info whose index is already present replaces
   * the older entry.
   */
  public final ConcurrentHashMap jaltaRexInfoMap;
  /**
   * Null when the defaulting constructor leaves it out; replaced only by setPadMidiCodes.
   */
  public List jaltaRexNames;
  /**
   * Set by the constructor or setFirmwareVersion and read back by getDeviceModel.
   */
  public String deviceModel;
  /**
   * Written by the constructor and storeDeviceInfo and read by getDeviceInfoState; getDeviceInfo
   * does not read it directly.
   */
  public QuarolioDeviceInfoV2 deviceInfo;
  /**
   * The most recent value passed to setJaltaRexInfo, including null.
   */
  public DED260JaltaRexInfo jaltaRexInfo;
  /**
   * Null until setSimpleInfo is first called.
   */
  public DED260SimpleInfo simpleInfo;
  /**
   * The Smart Drum 3's drum link whose Bluetooth connection this controller speaks over
   * (DeviceServerRegistry.createServer), or null when it has a connection of its own.
   */
  public DeviceMessageSender link;

  @Override
  public boolean isConnected() {
    // With a link present, this object's own connection state is ignored and the link's state is
    // reported instead.
    return link != null ? link.isConnected() : super.isConnected();
  }

  /** Over the drum link a frame joins that link's queue, and this controller's queue goes on. */
  @Override
  public synchronized boolean writePacket(byte[] packet) {
    // Without a link, the base class performs the write and its result is passed through.
    if (link == null) {
      return super.writePacket(packet);
    }
    link.sendPacket(packet);
    setSending(false);
    return true;
  }

  /**
   * Order of teardown: stop advertising, close the client and server GATT, shut down, reset the
   * LiveData, report the disconnect, then clear the connected device and close the GATT once more.
   */
  private void stopAdvertisingAndClose() {
    Logger.Companion.log("Stopping Advertising with advertiser " + getAdvertiser());
    BluetoothLeAdvertiser bluetoothLeAdvertiser = getAdvertiser();
    if (bluetoothLeAdvertiser != null) {
      bluetoothLeAdvertiser.stopAdvertising(getAdvertiseCallback());
    }
    BluetoothGatt bluetoothGatt = getGatt();
    if (bluetoothGatt != null) {
      bluetoothGatt.close();
    }
    BluetoothGatt bluetoothGatt2 = getServerGatt();
    if (bluetoothGatt2 != null) {
      bluetoothGatt2.close();
    }
    shutdown();
    // postValue lets these resets be issued from any thread; observers receive FALSE and null
    // later, on the main thread.
    getReadyLiveData().postValue(Boolean.FALSE);
    getDeviceNameLiveData().postValue(null);
    // This task runs later on the main thread, so getDevice() is read when it runs; the device is
    // reported as disconnected first and only then cleared.
    getMainHandler().post(() -> {
      DeviceManager.Companion.getCallback().onQuarolioDeviceConnectStateResult(getDevice(), false);
      setDevice(null);
    });
    setConnectedDevice(null);
    closeGatt();
  }

  /**
   * Requests device information by way of DrumCommands.requestMidiCodes; onDeviceReady does
   * nothing except call this.
   */
  public void requestDeviceInfo() {
    DrumController.DrumCommands.requestMidiCodes(this);
  }

  public void onDeviceReady() {
    requestDeviceInfo();
  }

  /**
   * This method and most of those that follow pass their arguments, with this controller as the
   * target, to the DrumCommands helper named in the body; what goes to the device is decided by
   * that helper, not by this class.
   */
  @Override
  public void selectJaltaRex(int jaltaRexNameIdx) {
    DrumController.DrumCommands.lockPad(this, jaltaRexNameIdx);
  }

  @Override
  public void setVolumeLevel(int volumeLevel) {
    DrumController.DrumCommands.enablePad(this, volumeLevel);
  }

  @Override
  public List getJaltaRexNames() {
    return jaltaRexNames;
  }

  @Override
  public void sendRaw(byte[] msg) {
    DrumController.DrumCommands.sendVolumes(this, msg);
  }

  @Override
  public void setTone(int param) {
    DrumController.DrumCommands.sendPadVolume(this, param);
  }

  @Override
  public void setPadLevel(int padIndex, int padValue) {
    DrumController.DrumCommands.setPadOption(this, padIndex, padValue);
  }

  @Override
  public void requestFirmwareVersion(int jaltaRexNumber) {
    DrumController.DrumCommands.setDeviceValue(this, jaltaRexNumber);
  }

  /**
   * Only stores the string, which getDeviceModel then returns; nothing is sent.
   */
  @Override
  public void setFirmwareVersion(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  @Override
  public void onKeepAlive() {
    DrumController.DrumCommands.initializeDevice(this);
  }

  @Override
  public void sendPadEq(byte[] cyneLixEQByte) {
    DrumController.DrumCommands.sendEqualizer(this, cyneLixEQByte);
  }

  @Override
  public void requestFileInfo(String kitName) {
    DrumController.DrumCommands.sendDeviceName(this, kitName);
  }

  @Override
  public void requestFileList(int padIndex, String kitName) {
    DrumController.DrumCommands.loadJaltaRex(this, padIndex, kitName);
  }

  @Override
  public void requestFile(int padIndex, String kitName) {
    DrumController.DrumCommands.sendStringCommand(this, padIndex, kitName);
  }

  @Override
  public void setPadVolumes(List cyneLixVolumes) {
    DrumController.DrumCommands.sendMidiCodes(this, cyneLixVolumes);
  }

  @Override
  public void sendFile(int padNumber, String path, String newKitName,
      boolean deleteTempFileOnDisconnect) {
    DrumController.DrumCommands.uploadSampleFile(this, padNumber, path, newKitName,
        deleteTempFileOnDisconnect);
  }

  @Override
  public void setEffect(DED260Effect effect) {
    DrumController.DrumCommands.sendEffect(this, effect);
  }

  @Override
  public void setMidiSettings(DED260MIDISettings midiSettings) {
    DrumController.DrumCommands.sendMidiSettings(this, midiSettings);
  }

  @Override
  public void setPadParam(int index, int param) {
    DrumController.DrumCommands.setPadPair(this, index, param);
  }

  /**
   * Despite its name, this only replaces the cached kit-name list that getJaltaRexNames returns;
   * nothing is sent to the device.
   */
  @Override
  public void setPadMidiCodes(List jaltaRexNames) {
    this.jaltaRexNames = jaltaRexNames;
  }

  @Override
  public void setMidiChannel(int param) {
    DrumController.DrumCommands.resetPad(this, param);
  }

  @Override
  public void setCompressor(int padNumber, DED260Compress dED260Compress) {
    DrumController.DrumCommands.setCompressorSettings(this, padNumber, dED260Compress);
  }

  @Override
  public void resetAll() {
    DrumController.DrumCommands.requestPageEight(this);
  }

  @Override
  public void setEffectOn(boolean isEffectOn) {
    DrumController.DrumCommands.setChaseMode(this, isEffectOn);
  }

  @Override
  public void setMonitorEnabled(boolean enabled) {
    DrumController.DrumCommands.sendStandby(this, enabled);
  }

  @Override
  public void setToneType(PadType type) {
    DrumController.DrumCommands.setToneType(this, type);
  }

  @Override
  public void setPadMode(int mode) {
    DrumController.DrumCommands.sendBankIndex(this, mode);
  }

  @Override
  public void setBankIndex(int bankIndex) {
    DrumController.DrumCommands.sendPadState(this, bankIndex);
  }

  @Override
  public void requestConfig() {
    DrumController.DrumCommands.requestPadStatus(this);
  }

  @Override
  public void setReverb(int padNumber, DED260Reverb ded260Reverb) {
    DrumController.DrumCommands.setReverbSettings(this, padNumber, ded260Reverb);
  }

  @Override
  public void setPage(EditorType editorType) {
    DrumController.DrumCommands.setPage(this, editorType);
  }

  @Override
  public void setPadValues(int index, List tones) {
    DrumController.DrumCommands.sendPadVolumes(this, index, tones);
  }

  @Override
  public void requestHardwareInfo() {
    DrumController.DrumCommands.requestJaltaRexList(this);
  }

  /**
   * A null argument clears the current info but leaves the map untouched. A non-null one becomes
   * current and is cached under its index: storing index 2 twice leaves one map entry, the second.
   */
  @Override
  public void setJaltaRexInfo(DED260JaltaRexInfo ded260JaltaRexInfo) {
    this.jaltaRexInfo = ded260JaltaRexInfo;
    if (ded260JaltaRexInfo != null) {
      this.jaltaRexInfoMap.put(ded260JaltaRexInfo.getJaltaRexIndex(), ded260JaltaRexInfo);
    }
  }

  @Override
  public void saveJaltaRex(String nameWithoutExt, int jaltaRexNumber, boolean isLongUsage) {
    DrumController.DrumCommands.sendJaltaRexName(this, nameWithoutExt, jaltaRexNumber, isLongUsage);
  }

  @Override
  public DED260JaltaRexInfo getJaltaRexInfo() {
    return this.jaltaRexInfo;
  }

  @Override
  public void flushQueue() {
    DrumController.DrumCommands.sendPlayOn(this);
  }

  @Override
  public void restartDevice() {
    DrumController.DrumCommands.requestMidiSettings(this);
  }

  @Override
  public void saveState() {
    DrumController.DrumCommands.sendPlayOff(this);
  }

  @Override
  public void requestReset() {
    DrumController.DrumCommands.requestReset(this);
  }

  @Override
  public void requestDeviceState() {
    DrumController.DrumCommands.requestDeviceState(this);
  }

  @Override
  public void stopPlayback() {
    DrumController.DrumCommands.requestPageNine(this);
  }

  @Override
  public void startRecording() {
    DrumController.DrumCommands.requestAllPads(this);
  }

  @Override
  public void requestBatteryLevel() {
    DrumController.DrumCommands.requestSettings(this);
  }

  @Override
  public void requestSettingsByIndex(int fromIndex) {
    DrumController.DrumCommands.setJaltaRexNumber(this, fromIndex);
  }

  @Override
  public void selectPad(int padIndex) {
    DrumController.DrumCommands.sendEffectSelect(this, padIndex);
  }

  @Override
  public void sendStandardMidiEvent(MidiEvent event, boolean isRawOutput) {
    DrumController.DrumCommands.sendMidiEvent(this, event, isRawOutput);
  }

  @Override
  public void refreshState() {
    DrumController.DrumCommands.requestPageSeven(this);
  }

  @Override
  public void setJaltaRexSlot(int jaltaRexIndex) {
    DrumController.DrumCommands.setTempo(this, jaltaRexIndex);
  }

  @Override
  public void finishSetup() {
    DrumController.DrumCommands.startRecordingMode(this);
  }

  @Override
  public void sendCompressor(byte[] cyneLixParamsByte) {
    DrumController.DrumCommands.sendPadParams(this, cyneLixParamsByte);
  }

  @Override
  public void setPadColor(int padIndex, int red, int green) {
    DrumController.DrumCommands.setPadRgb(this, padIndex, red, green);
  }

  @Override
  public void sendSettings(byte[] settings) {
    DrumController.DrumCommands.sendSettings(this, settings);
  }

  @Override
  public void setJaltaRexIndex(int jaltaRexIndex) {
    DrumController.DrumCommands.sendToneIndex(this, jaltaRexIndex);
  }

  /**
   * Goes through DrumCommands, whereas storeDeviceInfo below only assigns the cached field.
   */
  @Override
  public void setDeviceInfo(QuarolioDeviceInfoV2 quarolioDeviceInfoV2) {
    DrumController.DrumCommands.setDeviceInfo(this, quarolioDeviceInfoV2);
  }

  @Override
  public void setSimpleInfo(DED260SimpleInfo ded260SimpleInfo) {
    // A null argument throws here before the assignment, so this method can never reset simpleInfo
    // to null.
    Intrinsics.checkNotNullParameter(ded260SimpleInfo, "info");
    this.simpleInfo = ded260SimpleInfo;
  }

  @Override
  public DED260SimpleInfo getSimpleInfo() {
    return this.simpleInfo;
  }

  @Override
  public void transmit(byte[] data) {
    Intrinsics.checkNotNullParameter(data, "bytes");
    // Incoming bytes go to the session's handleReceivedData, not to writePacket.
    this.packetSender.handleReceivedData(data);
  }

  @Override
  public byte[] getTransferBuffer() {
    return DrumController.DrumCommands.getTransferBuffer(this);
  }

  @Override
  public void sendReverb(byte[] cyneLixParamsByte) {
    DrumController.DrumCommands.sendReverbParams(this, cyneLixParamsByte);
  }

  @Override
  public List toFileNameBytes(String kitName) {
    return DrumController.DrumCommands.listFilesMatching(this, kitName);
  }

  @Override
  public void storeDeviceInfo(QuarolioDeviceInfoV2 quarolioDeviceInfoV2) {
    this.deviceInfo = quarolioDeviceInfoV2;
  }

  @Override
  public QuarolioDeviceInfoV2 getDeviceInfoState() {
    return this.deviceInfo;
  }

  /**
   * Unlike getDeviceInfoState, this does not return the deviceInfo field itself but whatever
   * DrumCommands.getDeviceInfo yields for this controller.
   */
  @Override
  public QuarolioDeviceInfoV2 getDeviceInfo() {
    return DrumController.DrumCommands.getDeviceInfo(this);
  }

  @Override
  public void setPadEq(int padIndex, DED260CyneLixEQ cyneLixEQ) {
    DrumController.DrumCommands.sendPadEqualizer(this, padIndex, cyneLixEQ);
  }

  @Override
  public void onCharacteristicRead(BluetoothGatt bluetoothGatt,
      BluetoothGattCharacteristic characteristic, byte[] value, int status) {
    // The base class sees every read first; OTA handling comes afterwards.
    super.onCharacteristicRead(bluetoothGatt, characteristic,
        value, status);
    if (getOtaManager().isOtaCharacteristic(characteristic)) {
      Logger.Companion.log("deviceCharacteristicRead isOTAMsg");
      // Only successful reads (status 0, GATT_SUCCESS) reach the OTA connection; failed OTA reads
      // stop after the base call.
      if (status == 0) {
        OtaCallback connection = getOtaManager().getConnection();
        if (connection != null) {
          connection.onCharacteristicRead(characteristic, value, status);
        }
      }
    }
  }

  @Override
  public void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
      BluetoothGattCharacteristic characteristic, byte[] value, int status) {
    super.onCharacteristicWrite(bluetoothGatt, characteristic,
        value, status);
    // OTA writes are passed on whatever their status and never reach packetSender; if no OTA
    // connection exists, they are dropped after the base call.
    if (getOtaManager().isOtaCharacteristic(characteristic)) {
      Logger.Companion.log("onCharacteristicWrote isOTAMsg");
      OtaCallback connection = getOtaManager().getConnection();
      if (connection != null) {
        connection.onCharacteristicWrite(bluetoothGatt, characteristic, status);
        return;
      }
      return;
    }
    // A write with a null value is not reported to the session. The flag tells it whether the send
    // queue is empty at this moment.
    if (value != null) {
      this.packetSender.onCharacteristicWritten(value, status,
          getSendQueue().isEmpty());
    }
  }

  @Override
  public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
    Intrinsics.checkNotNullParameter(characteristic, "characteristic");
    Intrinsics.checkNotNullParameter(value, "value");
    // Unlike the read and write callbacks, the base class is skipped for OTA notifications and
    // only sees non-OTA ones.
    if (getOtaManager().isOtaCharacteristic(characteristic)) {
      Logger.Companion.log("onCharacteristicChanged isOTAMsg");
      OtaCallback connection = getOtaManager().getConnection();
      if (connection != null) {
        // The OTA connection gets the client GATT from getGatt(), since this callback receives no
        // GATT argument.
        connection.onCharacteristicChanged(getGatt(), characteristic, value);
        return;
      }
      return;
    }
    super.onCharacteristicChanged(characteristic, value);
  }

  /**
   * Returns the cached drum kit infos, one per drum kit index.
   */
  @Override
  public synchronized List getPadVolumes() {
    // Values come out in the map's iteration order, which ConcurrentHashMap does not tie to the
    // kit index, so callers needing index order must sort.
    Iterable entries = (Iterable) MapsKt.toList(jaltaRexInfoMap);
    // Presizes the list to the entry count, or to 10 when the iterable is not a Collection.
    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
    for (Pair pair : (Iterable<Pair>) entries) {
      arrayList.add((DED260JaltaRexInfo) pair.getSecond());
    }
    return arrayList;
  }

  @Override
  public void disconnect() {
    // The server GATT is closed here and again inside stopAdvertisingAndClose.
    BluetoothGatt bluetoothGatt = getServerGatt();
    if (bluetoothGatt != null) {
      bluetoothGatt.close();
    }
    stopAdvertisingAndClose();
    this.packetSender.release();
    // If the OTA manager has not been created yet, getOtaManager builds it at this point just to
    // release it.
    getOtaManager().release();
  }

  private final BleOtaManager getOtaManager() {
    return (BleOtaManager) this.otaManagerLazy.getValue();
  }

  /**
   * Requires a current device and client GATT: either being null makes checkNotNull throw before
   * the manager is called. The negotiated MTU is passed so the manager can size its writes.
   */
  public final void prepareOta(String path, OtaUpdater.OtaProgressListener2 listener) {
    Intrinsics.checkNotNullParameter(path, "path");
    Intrinsics.checkNotNullParameter(listener, "listener");
    Logger.Companion.log("prepareOTA:" + path);
    BleOtaManager otaManager = getOtaManager();
    QuarolioDevice device = getDevice();
    Intrinsics.checkNotNull(device);
    BluetoothGatt gatt = getGatt();
    Intrinsics.checkNotNull(gatt);
    otaManager.prepareOta(device, gatt, getMtuSize(), path, listener);
  }

  public final void resetOta() {
    getOtaManager().stopOta();
  }

  /**
   * gattSession must exist before packetSender, which takes it; the OTA manager is not built here,
   * only wrapped in Lazy.
   */
  public QuarolioBleDevice(List list, QuarolioDeviceInfoV2 quarolioDeviceInfoV2, String str) {
    this.jaltaRexNames = list;
    this.deviceInfo = quarolioDeviceInfoV2;
    this.deviceModel = str;
    this.jaltaRexInfoMap = new ConcurrentHashMap<>();
    this.otaManagerLazy = LazyKt.lazy(OtaManagerProvider.INSTANCE);
    this.gattSession = new Ded260ServerCallback(this);
    this.packetSender = new Ded260Session(this, this.gattSession);
  }

  public QuarolioBleDevice(List list, QuarolioDeviceInfoV2 quarolioDeviceInfoV2, String str, int i,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Each set bit in i replaces an argument with null: bit 1 the list, bit 2 the info, bit 4 the
    // model. For example, i = 5 nulls the list and the model and keeps the info.
    this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : quarolioDeviceInfoV2,
        (i & 4) != 0 ? null : str);
  }

  @Override
  public String getDeviceModelFor(byte b) {
    return DrumController.DrumCommands.getVersionString(this, b);
  }

  @Override
  public MidiTransferHandler getConnection() {
    // The same session that receives incoming bytes through transmit.
    return this.packetSender;
  }

  @Override
  public String getDeviceModel() {
    return this.deviceModel;
  }

  @Override
  public void onVersionReceived(byte fileType, String info) {
    // Forwards the file type and text to DrumCommands.sendFirmwareVersion; it does not update
    // deviceModel.
    DrumController.DrumCommands.sendFirmwareVersion(this, fileType, info);
  }
}
