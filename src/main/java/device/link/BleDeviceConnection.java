/*
 * Adapts a Bluetooth LE link into a DeviceSession. GATT callbacks go one of two ways. Events on
 * OTA characteristics go to the lazily built BleOtaManager's callback. Other events go to the base
 * class or to the packet handler. The constructor binds a DeviceMessageRelay to the shared
 * DeviceRegistry and wraps it in a DeviceTransferHandler, and bytes handed to transmit end up in
 * that handler. Most controller requests are forwarded to SessionDelegates static helpers.
 * onDisconnected tears down advertising, the GATT objects, live data, the transfer handler and the
 * OTA helper.
 */
package device.link;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeAdvertiser;

import app.ble.BleOtaManager;
import app.transfer.DeviceManager;
import app.transport.BleDeviceBase;

import ota.OtaCallback;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.DeviceMessageRelay;
import device.transfer.MidiTransferHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.leff.midi.event.MidiEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger;

import java.util.List;

public final class BleDeviceConnection extends BleDeviceBase implements DeviceSession {
   public QuarolioDeviceInfoV2 deviceInfo;
   public String firmwareVersion;
   /**
    * The BleOtaManager is created by OtaManagerFactory on the first getOtaHelper call. A
    * characteristic callback or onDisconnected is enough to create it.
    */
   public final Lazy otaHelper = LazyKt.lazy(OtaManagerFactory.INSTANCE);
   public final DeviceMessageRelay gattClient;
   public final DeviceTransferHandler packetHandler;

   private final BleOtaManager getOtaHelper() {
      return (BleOtaManager)this.otaHelper.getValue();
   }

   /**
    * The steps run in order: stop advertising, close the client GATT, close the server GATT, shut
    * down, publish not-ready and no name, post the disconnect report, then drop the callback and
    * connection state.
    */
   private final void disconnectAll() {
      Logger.instance.log("Stopping Advertising with advertiser " + this.getAdvertiser());
      BluetoothLeAdvertiser advertiser = this.getAdvertiser();
      if (advertiser != null) {
         advertiser.stopAdvertising(this.getAdvertiseCallback());
      }

      BluetoothGatt gatt = this.getGatt();
      if (gatt != null) {
         gatt.close();
      }

      gatt = this.getServerGatt();
      if (gatt != null) {
         gatt.close();
      }

      this.shutdown();
      // postValue hands the value to the main thread, so teardown may run on a Bluetooth callback
      // thread.
      this.getReadyLiveData().postValue(false);
      this.getDeviceNameLiveData().postValue(null);
      final BleDeviceConnection connection = this;
      // The report runs later on the main handler, so notifyDisconnected reads getDevice after
      // this method has returned.
      this.getMainHandler().post(new Runnable() {
         @Override
         public final void run() {
            notifyDisconnected(connection);
         }
      });
      this.setCallback(null);
      this.clearConnectionState();
   }

   /**
    * Tells DeviceManager that the current device is no longer connected, then clears the device
    * reference to null.
    */
   public static final void notifyDisconnected(BleDeviceConnection this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      DeviceManager.Companion.getInstance().onQuarolioDeviceConnectStateResult(this$0.getDevice(), false);
      this$0.setDevice(null);
   }

   @Override
   public void onVersionReceived(byte resultCode, String version) {
      Intrinsics.checkNotNullParameter(version, "version");
      // Only result code 0 stores the version. Any other code leaves the previous firmwareVersion
      // in place.
      if (resultCode == 0) {
         this.setFirmwareVersion(version);
      }
   }

   @Override
   public String getDeviceModel() {
      return this.firmwareVersion;
   }

   /**
    * Runs the four-request sequence in SessionDelegates.resetSession. onKeepAlive also uses it.
    */
   public void resetConnection() {
      SessionDelegates.resetSession(this);
   }

   @Override
   public QuarolioDeviceInfoV2 getDeviceInfoState() {
      return this.deviceInfo;
   }

   @Override
   public void requestFileList(int type, String dirPath) {
      SessionDelegates.sendMessage(this, type, dirPath);
   }

   @Override
   public void setDeviceInfo(QuarolioDeviceInfoV2 info) {
      SessionDelegates.sendDeviceInfo(this, info);
   }

   @Override
   public List toFileNameBytes(String paths) {
      return SessionDelegates.getCharacteristics(this, paths);
   }

   @Override
   public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
      super.onCharacteristicRead(gatt, characteristic, value, status);
      // The base class always sees the read first. An OTA read is forwarded only when status is 0
      // and an OTA callback is set, and otherwise nothing more happens.
      if (this.getOtaHelper().isOtaCharacteristic(characteristic)) {
         Logger.instance.log("deviceCharacteristicRead isOTAMsg");
         if (status == 0) {
            OtaCallback callback = this.getOtaHelper().getConnection();
            if (callback != null) {
               callback.onCharacteristicRead(characteristic, value, status);
               return;
            }
         }
      }

   }

   @Override
   public void storeDeviceInfo(QuarolioDeviceInfoV2 info) {
      this.deviceInfo = info;
   }

   @Override
   public void requestFirmwareVersion(int level) {
      SessionDelegates.setLevel(this, level);
   }

   @Override
   public void setFirmwareVersion(String versionName) {
      this.firmwareVersion = versionName;
   }

   @Override
   public byte[] getTransferBuffer() {
      return SessionDelegates.getPayload(this);
   }

   @Override
   public void sendFile(int type, String filePath, String subDir, boolean callback) {
      SessionDelegates.sendFile(this, type, filePath, subDir, callback);
   }

   @Override
   public void requestFile(int source, String fileName) {
      SessionDelegates.sendCommand(this, source, fileName);
   }

   @Override
   public MidiTransferHandler getConnection() {
      return this.packetHandler;
   }

   @Override
   public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
      Intrinsics.checkNotNullParameter(characteristic, "characteristic");
      Intrinsics.checkNotNullParameter(value, "value");
      // OTA notifications never reach the base class. If no OTA callback is set, the notification
      // is dropped.
      if (this.getOtaHelper().isOtaCharacteristic(characteristic)) {
         Logger.instance.log("onCharacteristicChanged isOTAMsg");
         OtaCallback callback = this.getOtaHelper().getConnection();
         if (callback != null) {
            callback.onCharacteristicChanged(this.getGatt(), characteristic, value);
            return;
         }
      } else {
         super.onCharacteristicChanged(characteristic, value);
      }

   }

   @Override
   public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
      super.onCharacteristicWrite(gatt, characteristic, value, status);
      OtaCallback callback;
      if (this.getOtaHelper().isOtaCharacteristic(characteristic)) {
         Logger.instance.log("onCharacteristicWrote isOTAMsg");
         callback = this.getOtaHelper().getConnection();
         if (callback != null) {
            callback.onCharacteristicWrite(gatt, characteristic, status);
            return;
         }
      } else if (value != null) {
         this.packetHandler.onCharacteristicWritten(value, status, this.getSendQueue().isEmpty());
      }

   }

   @Override
   public void sendStandardMidiEvent(MidiEvent event, boolean version) {
      SessionDelegates.sendMidi(this, event, version);
   }

   @Override
   public void transmit(byte[] bytes) {
      Intrinsics.checkNotNullParameter(bytes, "bytes");
      this.packetHandler.handleReceivedData(bytes);
   }

   /**
    * Reaches DeviceControllerDefaults.requestHardwareInfo through closeSession.
    */
   @Override
   public void requestHardwareInfo() {
      SessionDelegates.closeSession(this);
   }

   @Override
   public void requestSettingsByIndex(int index) {
      SessionDelegates.setDeviceState(this, index);
   }

   @Override
   public void onKeepAlive() {
      this.resetConnection();
   }

   @Override
   public void setLedMode(int mode) {
      SessionDelegates.setMode(this, mode);
   }

   @Override
   public void onDisconnected() {
      BluetoothGatt gatt = this.getServerGatt();
      if (gatt != null) {
         gatt.close();
      }

      // Teardown runs first, then the transfer handler is reset, then the OTA helper is released.
      this.disconnectAll();
      this.packetHandler.reset();
      this.getOtaHelper().release();
   }

   /**
    * Reaches DeviceControllerDefaults.requestBatteryLevel through pauseSession.
    * requestBatteryLevel below reaches requestDeviceState instead.
    */
   @Override
   public void requestReset() {
      SessionDelegates.pauseSession(this);
   }

   @Override
   public QuarolioDeviceInfoV2 getDeviceInfo() {
      return SessionDelegates.getDeviceInfo(this);
   }

   @Override
   public void requestBatteryLevel() {
      SessionDelegates.disconnectSession(this);
   }

   public BleDeviceConnection(QuarolioDeviceInfoV2 deviceInfo, String firmwareVersion) {
      this.deviceInfo = deviceInfo;
      this.firmwareVersion = firmwareVersion;
      // The relay must exist before the handler that wraps it. acquire creates the shared registry
      // if there is none yet.
      this.gattClient = new DeviceMessageRelay(this, DeviceRegistry.accessor.acquire());
      this.packetHandler = new DeviceTransferHandler(this, this.gattClient);
   }

   // Default-argument constructor: each set bit in defaultMask replaces that argument with null.
   public BleDeviceConnection(QuarolioDeviceInfoV2 deviceInfo, String firmwareVersion, int defaultMask, DefaultConstructorMarker marker) {
      // Example: defaultMask 2 keeps deviceInfo and nulls firmwareVersion, and mask 3 nulls both.
      this((defaultMask & 1) != 0 ? null : deviceInfo, (defaultMask & 2) != 0 ? null : firmwareVersion);
   }
}
