/*
 * Runs a firmware update over a GATT link the caller already holds. prepareOta either reuses the
 * stored OtaUpdater or sets up a new one: it configures ConnectionFactory with three fixed UUIDs,
 * creates a BLE Connection, attaches the given gatt to it, and wraps the connection's transport in
 * a new OtaUpdater. The otaController and bleConnection fields carry that state between calls.
 * Once prepareOta has run, stopOta and getConnection act on what it built, and release cancels any
 * pending start and frees both objects.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import ota.OtaUpdater;

import gatt.GattConnection;

import connection.Connection;
import connection.ConnectionFactory;
import connection.DataTransport;

import com.garlavio.DonnerApplication;
import com.garlavio.device.data.QuarolioDevice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.UUID;

import logging.Logger;

/**
 * Manages OTA (Over-The-Air) firmware updates via BLE connection.
 * 
 * Handles OTA controller initialization, BLE connection setup, and OTA firmware upload.
 * Uses a callback-based architecture for OTA progress reporting.
 */
public final class BleOtaManager {

    /**
     * Set on each connection that prepareOta creates; it only logs, so connect and disconnect
     * events do not change any OTA state here.
     */
    public static final class ConnectionListener implements Connection.Listener {
        @Override
        public void onConnected (BluetoothDevice device) {
            Logger.writer.log("onConnected");
        }

        @Override
        public void onDisconnected (BluetoothDevice device) {
            Logger.writer.log("onDisconnected");
        }
    }

    /**
     * Bound to the main looper, so the delayed start from prepareOta runs on the main thread;
     * release empties its queue.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until prepareOta builds one, and set back to null by release; while it is non-null,
     * prepareOta takes the reuse path instead of opening a new connection.
     */
    public OtaUpdater otaController;
    public Connection bleConnection;

    public static final class Companion {
        public Companion () {
        }

        public Companion (DefaultConstructorMarker marker) {
            this ();
        }
    }

    /**
     * The service, write and read UUIDs go into the map given to ConnectionFactory.configure, and
     * the read and write ones are also matched by isOtaCharacteristic.
     */
    public static final UUID READ_CHARACTERISTIC_UUID;
    public static final int MAX_PACKET_SIZE = 8;
    public static final UUID SERVICE_UUID;
    public static final UUID WRITE_CHARACTERISTIC_UUID;
    public static final Companion Companion = new Companion( null);

    static {
        UUID uuid = UUID.fromString("e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1");
        // fromString throws IllegalArgumentException on a malformed string, so a bad constant
        // fails class initialisation.
        Intrinsics.checkNotNullExpressionValue(uuid, "fromString(...)");
        SERVICE_UUID = uuid;
        UUID uuid2 = UUID.fromString("e49a25e0-f69a-11e8-8eb2-f2801f1b9fd1");
        Intrinsics.checkNotNullExpressionValue(uuid2, "fromString(...)");
        WRITE_CHARACTERISTIC_UUID = uuid2;
        UUID uuid3 = UUID.fromString("e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1");
        Intrinsics.checkNotNullExpressionValue(uuid3, "fromString(...)");
        READ_CHARACTERISTIC_UUID = uuid3;
    }

    /**
     * Static and taking the manager, so the Runnable posted by prepareOta can call it; it is a
     * no-op if release has cleared the controller first.
     */
    public static final void startOtaTask (BleOtaManager $this) {
        OtaUpdater otaUpdater = $this.otaController;
        if (otaUpdater != null) {
            otaUpdater.startUpdate ();
        }
    }

    public final void release () {
        // Pending posts are cancelled first, so a start scheduled less than 200 ms ago does not
        // run on a released controller.
        this.mainHandler.removeCallbacksAndMessages (null);
        Connection bleConnect = this.bleConnection;
        if (bleConnect != null) {
            bleConnect.release ();
        }

        OtaUpdater otaController = this.otaController;
        if (otaController != null) {
            otaController.release ();
        }
        // With the field cleared, the next prepareOta goes through the full setup path again.
        this.otaController = null;
    }

    public final Connection getConnection () {
        return bleConnection;
    }

    public final boolean isOtaCharacteristic (BluetoothGattCharacteristic characteristic) {
        // A null characteristic becomes the string "null" through String.valueOf, which matches
        // neither UUID, so the method returns false instead of throwing.
        return Intrinsics.areEqual (String.valueOf (characteristic != null ? characteristic.getUuid() : null), WRITE_CHARACTERISTIC_UUID.toString())
                || Intrinsics.areEqual (String.valueOf (characteristic != null ? characteristic.getUuid() : null), READ_CHARACTERISTIC_UUID.toString());
    }

    /**
     * Has three outcomes. If the existing controller already has a result, the listener gets the
     * stored progress and result and nothing restarts. If the controller has no result, it is
     * retargeted and restarted at once. With no controller, a new connection and controller are
     * built and started after a delay.
     */
    public final void prepareOta (
            QuarolioDevice currentDevice,
            BluetoothGatt gatt,
            int profile,
            String firmwarePath,
            OtaUpdater.OtaProgressListener2 listener
    ) {
        Intrinsics.checkNotNullParameter(currentDevice, "currentDevice");
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        // The null-check message names this parameter "path".
        Intrinsics.checkNotNullParameter(firmwarePath, "path");
        Intrinsics.checkNotNullParameter(listener, "listener");

        Logger.writer.log("prepareOTA:" + firmwarePath);
        if (otaController != null) {
            Logger.writer.log("prepareOTA 2");
            OtaUpdater otaUpdater = otaController;
            Intrinsics.checkNotNull(otaUpdater);
            if (otaUpdater.getResult() != null) {
                OtaUpdater otaUpdater2 = otaController;
                Intrinsics.checkNotNull(otaUpdater2);
                listener.onProgress(otaUpdater2.getProgress());
                OtaUpdater otaUpdater3 = otaController;
                Intrinsics.checkNotNull(otaUpdater3);
                listener.onResult(otaUpdater3.getResult());
                return;
            }
            // A controller with no result is retargeted to the new firmware path and started
            // immediately, without the delay used on first setup. The listener passed here replaces
            // the one from the earlier call.
            OtaUpdater otaUpdater4 = this.otaController;
            if (otaUpdater4 != null) {
                otaUpdater4.setListener(listener);
                otaUpdater4.setFirmwarePath(firmwarePath);
            }
            OtaUpdater otaUpdater5 = this.otaController;
            if (otaUpdater5 != null) {
                otaUpdater5.startUpdate();
                return;
            }
            return;
        }

        // The map is passed to configure before create is called.
        HashMap hashMap = new HashMap<String, UUID>();
        hashMap.put ("keyServiceUUID", SERVICE_UUID);
        hashMap.put ("keyReadCharacteristicUUID", READ_CHARACTERISTIC_UUID);
        hashMap.put ("keyWriteCharacteristicUUID", WRITE_CHARACTERISTIC_UUID);
        ConnectionFactory.configure (hashMap);

        Connection connection = ConnectionFactory.create(DonnerApplication.Companion.getInstance(), "BLE");
        connection.setConnectionListener(new ConnectionListener());

        this.bleConnection = connection;
        GattConnection bleDriver;
        // Only a GattConnection gets the caller's gatt attached; any other Connection type is used
        // as create returned it.
        if (connection instanceof GattConnection) {
            bleDriver = (GattConnection) connection;
        } else {
            bleDriver = null;
        }
        if (bleDriver != null) {
            bleDriver.attachGatt(currentDevice.getDevice(), gatt, profile);
        }
        Connection bleConnection = this.bleConnection;
        Intrinsics.checkNotNull(bleConnection);
        DataTransport transport = bleConnection.getTransport();

        // The controller sends data through the connection's transport.
        OtaUpdater otaUpdater6 = new OtaUpdater(transport);
        this.otaController = otaUpdater6;
        otaUpdater6.setListener(listener);

        OtaUpdater otaUpdater7 = this.otaController;
        if (otaUpdater7 != null) {
            otaUpdater7.setFirmwarePath(firmwarePath);
        }

        // Start the update shortly after the connection has been set up.
        mainHandler.postDelayed(() -> startOtaTask(this), 200L);
    }

    public final void stopOta () {
        // The controller and connection are kept, so a later prepareOta call takes the reuse
        // branch and checks getResult.
        OtaUpdater otaUpdater = this.otaController;
        if (otaUpdater != null) {
            otaUpdater.stopUpdate ();
        }
    }
}
