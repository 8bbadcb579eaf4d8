/*
 * Drives a Quarolio device over a BLE connection that can also run firmware updates. Protocol
 * traffic goes through one FileSendCommand fed by the shared DrumServerListenerImpl. Each GATT
 * read, change and write callback is first checked against the OTA manager: traffic on its
 * characteristic goes to the manager's callback and never reaches the FileSendCommand. The
 * BleOtaManager is created lazily on first use, and startOta needs a device and GATT connection to
 * be set already. onDisconnected runs stopAdvertising to tear down the advertiser, the GATT
 * handles and the connection state, then clears queues and releases the OTA manager.
 */
package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeAdvertiser;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;

import org.jetbrains.annotations.NotNull;

import app.transfer.DeviceManager;
import app.drum3.FileSendCommand;
import app.ble.BleOtaManager;
import ota.OtaCallback;
import ota.OtaUpdater;
import app.transport.BleDeviceBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class QuarolioBleDeviceOta extends BleDeviceBase implements QuarolioDeviceBridge {

    /**
     * Built on the first getOtaManager call through OtaManagerFactory; every later call returns
     * that same manager, including after release.
     */
    @NotNull
    public final Lazy otaManagerLazy = LazyKt.lazy(OtaManagerFactory.INSTANCE);

    /**
     * Field initializers run before the constructor, so the state holder exists when the
     * FileSendCommand is built with it.
     */
    @NotNull
    public final DrumServerListenerImpl stateHolder = new DrumServerListenerImpl(this);

    @NotNull
    public final FileSendCommand messageProcessor;

    public QuarolioBleDeviceOta() {
        FileSendCommand fileSendCommand = new FileSendCommand(this, this.stateHolder);
        this.messageProcessor = fileSendCommand;
    }

    @NotNull
    public final BleOtaManager getOtaManager() {
        return (BleOtaManager) this.otaManagerLazy.getValue();
    }

    @Override
    @NotNull
    public FileSendCommand getMessageSender() {
        return this.messageProcessor;
    }

    public final QuarolioDeviceInfo getQuarolioDeviceInfo() {
        return this.stateHolder.getDeviceInfo();
    }

    /**
     * Logs the path and hands the device, the open GATT and the current MTU to the OTA manager;
     * checkNotNull throws if no device or GATT is set, so call this only while connected.
     */
    public final void startOta(@NotNull String path, @NotNull OtaUpdater.OtaProgressListener listener) {
        Logger.instance.log("prepareOTA:" + path);
        BleOtaManager otaManager = getOtaManager();
        QuarolioDevice quarolioDevice = getDevice();
        Intrinsics.checkNotNull(quarolioDevice);
        BluetoothGatt bluetoothGatt = getGatt();
        Intrinsics.checkNotNull(bluetoothGatt);
        otaManager.prepareOta(quarolioDevice, bluetoothGatt, getMtuSize(), path, listener);
    }

    /**
     * Each teardown step checks for null, so this can run whether or not advertising or either
     * GATT handle was ever set up.
     */
    public final void stopAdvertising() {
        Logger.instance.log("Stopping Advertising with advertiser " + getAdvertiser());
        BluetoothLeAdvertiser advertiser = getAdvertiser();
        if (advertiser != null) {
            advertiser.stopAdvertising(getAdvertiseCallback());
        }
        BluetoothGatt bluetoothGatt = getGatt();
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        BluetoothGatt bluetoothGatt2 = getGattServer();
        if (bluetoothGatt2 != null) {
            bluetoothGatt2.close();
        }
        shutdown();
        // Ready is posted as false and the name as null so that observers see the device as gone.
        getReadyLiveData().postValue(false);
        getDeviceNameLiveData().postValue(null);
        // The listener is told on the main handler, and the device is cleared inside the same task
        // after it is reported, so the listener still receives the old device.
        getMainHandler().post(() -> {
            DeviceManager.INSTANCE.getConnectListener().onQuarolioDeviceConnectStateResult(getDevice(), false);
            setDevice(null);
        });
        setGattServer(null);
        resetConnection();
    }

    public final void resetOta() {
        getOtaManager().stopOta();
    }

    @Override
    public void onCharacteristicRead(
        final BluetoothGatt gatt,
        final BluetoothGattCharacteristic characteristic,
        final byte[] value,
        final int status
    ) {
        super.onCharacteristicRead(gatt, characteristic, value, status);
        // The base class has already seen every read; OTA reads are passed on only when status is
        // 0, the GATT success value.
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.instance.log("deviceCharacteristicRead isOTAMsg");
            if (status == 0) {
                OtaCallback otaCallback = getOtaManager().getConnection();
                if (otaCallback != null) {
                    otaCallback.onCharacteristicRead(characteristic, value, status);
                }
            }
        }
    }

    @Override
    public void onCharacteristicChanged(
        @NotNull BluetoothGattCharacteristic characteristic,
        @NotNull byte[] value
    ) {
        // OTA notifications go only to the OTA callback and skip the base class; if no callback is
        // set they are dropped.
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.instance.log("onCharacteristicChanged isOTAMsg");
            OtaCallback otaCallback = getOtaManager().getConnection();
            if (otaCallback != null) {
                otaCallback.onCharacteristicChanged(getGatt(), characteristic, value);
                return;
            }
            return;
        }
        // Every non-OTA notification is handled by the base class.
        super.onCharacteristicChanged(characteristic, value);
    }

    @Override
    @NotNull
    public byte[] getKeyBytes() {
        return QuarolioDeviceBridge.QuarolioDeviceDefaults.getKey(this);
    }

    @Override
    public void sendReset() {
        QuarolioDeviceBridge.QuarolioDeviceDefaults.sendStop(this);
    }

    /**
     * Unlike sendReset, which sends the stop packet, this queues the packet built with 76.
     */
    public void sendResetCommand() {
        QuarolioDeviceBridge.QuarolioDeviceDefaults.sendReset(this);
    }

    @Override
    public void sendFile(int fileType, String filePath, String fileName, boolean compress) {
        QuarolioDeviceBridge.QuarolioDeviceDefaults.sendFileData(this, fileType, filePath, fileName, compress);
    }

    public void sendSleep() {
        QuarolioDeviceBridge.QuarolioDeviceDefaults.sendPowerOff(this);
    }

    @Override
    public void onDisconnected() {
        // Order matters: the GATT server is closed, stopAdvertising tears down the connection,
        // then the processor's queues are emptied and the OTA manager is released.
        BluetoothGatt bluetoothGatt = getGattServer();
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        stopAdvertising();
        this.messageProcessor.clearQueues();
        getOtaManager().release();
    }

    @Override
    public void onCharacteristicWrote(
        final BluetoothGatt gatt,
        final BluetoothGattCharacteristic characteristic,
        final byte[] value,
        final int status
    ) {
        super.onCharacteristicWrote(gatt, characteristic, value, status);
        // The base class sees every write first; OTA writes then go only to the OTA callback and
        // skip the FileSendCommand.
        if (getOtaManager().isOtaCharacteristic(characteristic)) {
            Logger.instance.log("onCharacteristicWrote isOTAMsg");
            OtaCallback otaCallback = getOtaManager().getConnection();
            if (otaCallback != null) {
                otaCallback.onCharacteristicWrite(gatt, characteristic, status);
                return;
            }
            return;
        }
        // A write with a null value is skipped; otherwise the processor gets the status and
        // whether the send queue has drained.
        if (value != null) {
            this.messageProcessor.onCharacteristicWritten(value, status, getSendQueue().isEmpty());
        }
    }

    @Override
    public void transmit(@NotNull byte[] bytes) {
        // Bytes passed to transmit are handed to the processor as received data, not written out.
        this.messageProcessor.handleReceivedData(bytes);
    }

    @Override
    public void onKeepAlive() {
        // A keep-alive is answered with the stop packet, through sendReset.
        sendReset();
    }

    public void sendQuery() {
        QuarolioDeviceBridge.QuarolioDeviceDefaults.sendQuery(this);
    }

    @Override
    public QuarolioDeviceInfo getDeviceInfo() {
        return this.stateHolder.getDeviceInfo();
    }

    public void sendPing(int timeoutMs) {
        QuarolioDeviceBridge.QuarolioDeviceDefaults.sendPing(this, timeoutMs);
    }

}
