/*
 * Bluetooth LE implementation of BleDeviceApi on top of BleDeviceBase. Each characteristic read,
 * write and change is first tested against the lazily created BleOtaManager: recognised ones go to
 * its OtaCallback and the rest to the base class. Non-OTA write completions are also reported to
 * the HushXCommandSession, which serves as the transfer handler. Controller requests are forwarded
 * to BleDeviceApi.DeviceApiDefaults, and disconnect tears down advertising, GATT and scanning
 * before releasing the session and the OTA manager.
 */
package app.device.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeAdvertiser;

import app.ble.BleOtaManager;
import app.transfer.DeviceManager;
import app.transport.BleDeviceBase;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.MidiTransferHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * BLE device connection: OTA characteristics go to the OTA helper,
 * all other traffic goes to the transfer handler.
 */
public final class BleDeviceConnection extends BleDeviceBase implements BleDeviceApi {

    /**
     * The first call creates the manager through OtaHelperFactory and later calls reuse it, so
     * even disconnect creates one if no OTA traffic has occurred.
     */
    private BleOtaManager getOtaHelper() { return ((BleOtaManager) (otaHelperLazy.getValue())); }
    public final Lazy otaHelperLazy;

    /**
     * Built with this connection and handed to packetSender at construction, so both share it for
     * the connection's lifetime.
     */
    public final MainThreadDeviceCallback bleCallback;
    public final HushXCommandSession packetSender;
    /**
     * Replaced by storeDeviceInfo and returned by getDeviceInfoState; it may start null.
     */
    public QuarolioDeviceInfoV2 deviceInfo;
    /**
     * Replaced by setFirmwareVersion, including from onVersionReceived, and returned by
     * getDeviceModel.
     */
    public String version;

    /**
     * Default-argument constructor: bit 1 of i nulls the device info and bit 2 nulls the version,
     * so i = 3 yields both null whatever was passed.
     */
    public BleDeviceConnection(QuarolioDeviceInfoV2 quarolioDeviceInfo, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : quarolioDeviceInfo, (i & 2) != 0 ? null : str);
    }

    /**
     * The order is: advertising stops, the client GATT and the server close, and the base shuts
     * down. Next the ready and device-name observers get false and null, and the disconnect notice
     * is queued. Last, the bridge listener is cleared and scanning stops.
     */
    private void stopConnection() {
        logging.Logger.log("Stopping Advertising with advertiser " + super.getAdvertiser());
        BluetoothLeAdvertiser adv = super.getAdvertiser();
        if (adv != null) {
            adv.stopAdvertising(super.getAdvertiseCallback());
        }
        BluetoothGatt g = super.getGatt();
        if (g != null) {
            g.close();
        }
        BluetoothGatt server = super.getGattServer();
        if (server != null) {
            server.close();
        }
        super.shutdown();
        super.getReadyLiveData().postValue(false);
        super.getDeviceNameLiveData().postValue(null);
        final BleDeviceConnection self = this;
        // This is posted, so the listener call and the clearing of the device run later on the
        // main handler's thread, after this method has returned.
        super.getMainHandler().post(() -> notifyDisconnected(self));
        super.setBridgeListener(null);
        super.stopScan();
    }

    /**
     * Reports the still-set device as disconnected before clearing it; swapping the two lines
     * would report null.
     */
    public static final void notifyDisconnected(BleDeviceConnection device) {
        Intrinsics.checkNotNullParameter(device, "this$0");
        DeviceManager.INSTANCE.getListener().onQuarolioDeviceConnectStateResult(device.getDevice(), false);
        device.setDevice(null);
    }

    public BleDeviceConnection(QuarolioDeviceInfoV2 quarolioDeviceInfo, String str) {
        this.deviceInfo = quarolioDeviceInfo;
        this.version = str;
        this.otaHelperLazy = LazyKt.lazy(OtaHelperFactory.INSTANCE);
        this.bleCallback = new MainThreadDeviceCallback(this);
        // Created after bleCallback because the session takes it as its callback.
        this.packetSender = new HushXCommandSession(this, this.bleCallback);
    }

    @Override
    public void onVersionReceived(byte b, String str) {
        Intrinsics.checkNotNullParameter(str, "version");
        // Only a type byte of 0 updates the version; for example, b = 1 leaves the stored version
        // unchanged.
        if (b == 0) setFirmwareVersion(str);
    }

    @Override
    public String getDeviceModel() {
        return version;
    }

    public void retryConnection() {
        BleDeviceApi.DeviceApiDefaults.reconnect(this);
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfoState() {
        return deviceInfo;
    }

    @Override
    public void requestFileList(int type, String path) {
        BleDeviceApi.DeviceApiDefaults.onStatusReport(this, type, path);
    }

    @Override
    public void setDeviceInfo(QuarolioDeviceInfoV2 info) {
        BleDeviceApi.DeviceApiDefaults.onDeviceInfo(this, info);
    }

    @Override
    public List toFileNameBytes(String str) {
        return BleDeviceApi.DeviceApiDefaults.queryList(this, str);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // The base class sees every read first. The OTA callback gets a read only when the
        // characteristic is an OTA one, the status is GATT_SUCCESS and the manager has a callback.
        super.onCharacteristicRead(gatt, characteristic, value, status);
        if (getOtaHelper().isOtaCharacteristic(characteristic)) {
            logging.Logger.log("deviceCharacteristicRead isOTAMsg");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ota.OtaCallback otaCallback = getOtaHelper().getConnection();
                if (otaCallback != null) otaCallback.onCharacteristicRead(characteristic, value, status);
            }
        }
    }

    @Override
    public void storeDeviceInfo(QuarolioDeviceInfoV2 info) {
        deviceInfo = info;
    }

    @Override
    public void requestFirmwareVersion(int value) {
        BleDeviceApi.DeviceApiDefaults.onStateChanged(this, value);
    }

    @Override
    public void setFirmwareVersion(String version) {
        this.version = version;
    }

    @Override
    public byte[] getTransferBuffer() {
        return BleDeviceApi.DeviceApiDefaults.getProbeBytes(this);
    }

    @Override
    public void sendFile(int fileCount, String targetPath, String targetName, boolean isEmojiLedFile) {
        BleDeviceApi.DeviceApiDefaults.sendFile(this, fileCount, targetPath, targetName, isEmojiLedFile);
    }

    @Override
    public void requestFile(int reqId, String path) {
        BleDeviceApi.DeviceApiDefaults.onRequestResult(this, reqId, path);
    }

    @Override
    public MidiTransferHandler getConnection() {
        return packetSender;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(value, "value");
        if (getOtaHelper().isOtaCharacteristic(characteristic)) {
            logging.Logger.log("onCharacteristicChanged isOTAMsg");
            ota.OtaCallback otaCallback = getOtaHelper().getConnection();
            // The change callback carries no GATT, so the base class's current one is passed; OTA
            // changes never reach the base class.
            if (otaCallback != null) otaCallback.onCharacteristicChanged(super.getGatt(), characteristic, value);
        } else {
            super.onCharacteristicChanged(characteristic, value);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, int status) {
        // Unlike changes, every write goes to the base class before the OTA check.
        super.onCharacteristicWrite(gatt, characteristic, data, status);
        if (getOtaHelper().isOtaCharacteristic(characteristic)) {
            logging.Logger.log("onCharacteristicWrote isOTAMsg");
            ota.OtaCallback otaCallback = getOtaHelper().getConnection();
            if (otaCallback != null) otaCallback.onCharacteristicWrite(gatt, characteristic, status);
        } else if (data != null) {
            // The session gets the status and whether the send queue is empty after the base class
            // has handled the write; null data is not reported.
            packetSender.onCharacteristicWritten(data, status, getSendQueue().isEmpty());
        }
    }

    @Override
    public void sendStandardMidiEvent(com.leff.midi.event.MidiEvent midiEvent, boolean z8) {
        BleDeviceApi.DeviceApiDefaults.sendMidiEvent(this, midiEvent, z8);
    }

    @Override
    public void transmit(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        // Incoming bytes go into the session's handleReceivedData.
        packetSender.handleReceivedData(bArr);
    }

    @Override
    public void requestHardwareInfo() {
        BleDeviceApi.DeviceApiDefaults.resetState(this);
    }

    @Override
    public void requestSettingsByIndex(int index) {
        // Sends the index through DeviceControllerDefaults.sendDeviceIndex.
        BleDeviceApi.DeviceApiDefaults.setPayloadSize(this, index);
    }

    @Override
    public void onKeepAlive() {
        retryConnection();
    }

    @Override
    public void setLedMode(int state) {
        BleDeviceApi.DeviceApiDefaults.setConnectionState(this, state);
    }

    @Override
    public void disconnect() {
        BluetoothGatt server = super.getGattServer();
        if (server != null) {
            server.close();
        }
        // The session and the OTA manager are released only after stopConnection has torn down the
        // link.
        stopConnection();
        packetSender.release();
        getOtaHelper().release();
    }

    @Override
    public void requestReset() {
        // Goes through prepareBurn to DeviceControllerDefaults.requestBatteryLevel.
        BleDeviceApi.DeviceApiDefaults.prepareBurn(this);
    }

    @Override
    public QuarolioDeviceInfoV2 getDeviceInfo() {
        return BleDeviceApi.DeviceApiDefaults.readDeviceInfo(this);
    }

    @Override
    public void requestBatteryLevel() {
        // Goes through onConnected to DeviceControllerDefaults.requestDeviceState.
        BleDeviceApi.DeviceApiDefaults.onConnected(this);
    }
}
