/*
 * Drives a Bluetooth LE link to a Quarolio device. The first MTU result after service discovery
 * picks the write characteristic, enables notifications, and later reports the connection to
 * DeviceManager on the main handler, which starts a session. Incoming notifications take one of
 * two paths: the lazily built BleOtaManager for OTA characteristics, or a reassembler that
 * rebuilds header-prefixed frames in receiveBuffer before passing them to the superclass. Write
 * completions are split the same way, with non-OTA ones going to BigDataSender. Most MedoDevice
 * overrides forward to MedoDevice.DeviceCommands with this controller as target, and a failed send
 * tears the whole link down.
 */
package app.device.ble2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;

import ota.OtaUpdater;
import app.transport.BleGattClient;
import ota.OtaGattCallback;
import ota.OtaCallback;

import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;
import com.garlavio.device.data.QuarolioDevice;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.garlavio.protocol.ChecksumUtil;

import app.ble.BleOtaManager;

import qh.GattUuids;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger;

import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;
import device.settings.TrackColor;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import app.device.bridge.BigDataSender;

import app.transfer.DeviceManager;
import app.transfer.PacketParser;

/**
 * The overridden GATT hooks decide per characteristic whether an event belongs to the OTA manager
 * or to the framed command protocol.
 */
public final class QuarolioBleController extends BleGattClient implements MedoDevice {
    /**
     * Preset list stored by setPresetList and handed back unchanged by getPresetList; null until
     * set.
     */
    public List tracks;

    /**
     * Running state stored by setSongConfig and returned by getSettings; null until set.
     */
    public MedoRunningState songConfig;

    /**
     * Read by getVersion and written by both setVersion and setSampleName; null until one of them
     * runs.
     */
    public String deviceName;

    /**
     * Starts at 8 and is written by setLoopMode and returned by getStatus; nothing here uses
     * it as an MTU.
     */
    public int mtu = 8;

    // Accumulates notification bytes until a complete frame has arrived
    public final List receiveBuffer = new ArrayList();

    /**
     * Built with this controller and then handed to BigDataSender.
     */
    public final MedoCommandListener gattCallbackHelper;

    /**
     * Receives write acknowledgements from onMessageSent and bytes from transmit, and is reset on
     * keep-alive and on send failure.
     */
    public final BigDataSender protocolHandler;

    /**
     * The BleOtaManager is only built on the first getOtaManager call. Every notification, read
     * and write callback makes that call to test for an OTA characteristic, so the first such
     * event creates it.
     */
    public final Lazy otaManagerLazy;

    public QuarolioBleController() {

        final OtaManagerFactory otaManagerFactory = OtaManagerFactory.INSTANCE;

        // The helper is created first because BigDataSender's constructor takes it; swapping these
        // lines would pass a null field.
        this.gattCallbackHelper = new MedoCommandListener(this);
        this.protocolHandler = new BigDataSender(this, this.gattCallbackHelper);
        this.otaManagerLazy = LazyKt.lazy(otaManagerFactory);
    }

    /**
     * Posted 600 ms after setup in onMtuNegotiated; if the device was cleared in the meantime, for
     * example by notifyDisconnected, nothing is posted or sent.
     */
    public static final void notifyDeviceConnected(final QuarolioBleController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");

        if (controller.getDevice() != null) {

            // Ready is posted before the connected callback is queued and before the session's
            // first commands go out.
            controller.getReadyLiveData().postValue(true);
            Handler mainHandler = controller.getMainHandler();
            mainHandler.post(() -> notifyConnectStateTrue(controller));

            // Session commands are issued directly from this posted task, on the main handler's
            // thread.
            controller.startSession();
        }
    }

    /**
     * Queued by notifyDeviceConnected so that DeviceManager's callback gets connected=true on the
     * main handler's thread.
     */
    public static final void notifyConnectStateTrue(final QuarolioBleController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");

        DeviceManager.INSTANCE.getCallback().onQuarolioDeviceConnectStateResult(controller.getDevice(), true);
    }

    /**
     * Only onSendFailed calls this here. It stops advertising, closes both the discovered and the
     * connected GATT handles, shuts the client down, and clears the ready and name live data
     * before queueing the disconnected callback.
     */
    private final void disconnectInternal() {
        Logger.Companion LOGGER = Logger.INSTANCE;

        LOGGER.info("Stopping Advertising with advertiser " + this.getAdvertiser());
        BluetoothLeAdvertiser bluetoothLeAdvertiser = this.getAdvertiser();
        if (bluetoothLeAdvertiser != null) {
            bluetoothLeAdvertiser.stopAdvertising(this.getAdvertiseCallback());
        }
        BluetoothGatt bleGatt = this.getDiscoveredGatt();
        if (bleGatt != null) {
            bleGatt.close();
        }

        BluetoothGatt bleGatt2 = this.getConnectedGatt();
        if (bleGatt2 != null) {
            bleGatt2.close();
        }

        this.shutdown();
        this.getReadyLiveData().postValue(false);

        this.getDeviceNameLiveData().postValue(null);

        QuarolioBleController controller = this;
        // Queued rather than called directly, so DeviceManager hears about the disconnect on the
        // main handler's thread.
        this.getMainHandler().post(() -> notifyDisconnected(controller));

        this.setAdvertiseCallback(null);
        this.resetConnection();
    }

    /**
     * Reports disconnected for the current device and only then clears it, so the callback still
     * receives the device that was lost.
     */
    public static final void notifyDisconnected(final QuarolioBleController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");

        DeviceManager.INSTANCE.getCallback().onQuarolioDeviceConnectStateResult(controller.getDevice(), false);

        controller.setDevice((QuarolioDevice) null);
    }

    /**
     * The first call runs OtaManagerFactory; later calls return that same manager.
     */
    private final BleOtaManager getOtaManager() {
        return (BleOtaManager) this.otaManagerLazy.getValue();
    }

    @Override
    public void reset() {
        MedoDevice.DeviceCommands.clearAllTracks(this);
    }

    @Override
    public BigDataSender getConnection() {
        return this.protocolHandler;
    }

    /**
     * From here on the overrides mostly forward to a DeviceCommands helper whose name differs from
     * the override's; the helper, not the override name, decides what is sent.
     */
    @Override
    public void removeTrack() {
        MedoDevice.DeviceCommands.sendStatusQuery(this);
    }

    @Override
    public void clearTrack() {
        MedoDevice.DeviceCommands.sendVersionQuery(this);
    }

    @Override
    public void playPreview() {
        MedoDevice.DeviceCommands.toggleDemo(this);
    }

    /** Drops the Bluetooth link (the settings page's Disconnect); the studio's stop is DeviceCommands.disconnect. */
    @Override
    public void disconnect() {
        super.disconnect();
    }

    @Override
    public void sendFileStream(final int trackIndex, final String fileUrl, final String uuid, final boolean force) throws IOException {
        MedoDevice.DeviceCommands.sendFileInfo(this, trackIndex, fileUrl, uuid, force);
    }

    @Override
    public void stop() {
        MedoDevice.DeviceCommands.sendClearPresets(this);
    }

    @Override
    public void setTrackIndex(final int index) {
        MedoDevice.DeviceCommands.sendVolume(this, index);
    }

    @Override
    public void startPlayback() {
        MedoDevice.DeviceCommands.sendStart(this);
    }

    @Override
    public void finishRecording() {
        MedoDevice.DeviceCommands.sendSync(this);
    }

    @Override
    public void stopRecording() {
        MedoDevice.DeviceCommands.setMode3(this);
    }

    /**
     * Sends the same DeviceCommands.sendQuery call as resume.
     */
    @Override
    public void cancel() {
        MedoDevice.DeviceCommands.sendQuery(this);
    }

    /**
     * Turns on notifications for the GattUuids notify characteristic. It first enables them
     * locally, then writes ENABLE_NOTIFICATION_VALUE to the 0x2902 descriptor so the peripheral
     * starts sending. A missing service, characteristic or descriptor means no descriptor write is
     * made.
     */
    public void enableNotification(final BluetoothGatt bleGatt) {
        Intrinsics.checkNotNullParameter(bleGatt, "discoveredGatt");
        Logger.Companion LOGGER = Logger.INSTANCE;

        LOGGER.info("setNotification");

        GattUuids GATT_UUIDS = GattUuids.INSTANCE;

        BluetoothGattService service = bleGatt.getService(GATT_UUIDS.getServiceUuid());

        BluetoothGattCharacteristic characteristic = (service != null) ? service.getCharacteristic(GATT_UUIDS.getNotifyUuid()) : null;
        bleGatt.setCharacteristicNotification(characteristic, true);

        // Client Characteristic Configuration descriptor
        BluetoothGattDescriptor descriptor = (characteristic != null) ? characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")) : null;

        if (descriptor == null) {
            return;
        }

        // This branch uses the two-argument writeDescriptor added in Android 13; the fallback
        // below sets the value on the descriptor and calls the older one-argument form.
        if (this.isTiramisuOrLater()) {
            LOGGER.info("setNotification:" + bleGatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE));
            return;
        }

        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        LOGGER.info("setNotification:" + bleGatt.writeDescriptor(descriptor));
    }

    @Override
    public void setTrackName(final String name, final boolean localOnly) {
        MedoDevice.DeviceCommands.setUuid(this, name, localOnly);
    }

    /**
     * Sends the same standby command as requestDeviceInfo.
     */
    @Override
    public void pause() {
        MedoDevice.DeviceCommands.sendStandby(this);
    }

    @Override
    public void initialize() {
        MedoDevice.DeviceCommands.sendUpgradeStart(this);
    }

    @Override
    public String getVersion() {
        return this.deviceName;
    }

    @Override
    public void setVersion(final String version) {
        this.deviceName = version;
    }

    @Override
    public void setDeviceId(final String id) {
        MedoDevice.DeviceCommands.setDeviceName2(this, id);
    }

    @Override
    public void setRecordState(final int state) {
        MedoDevice.DeviceCommands.sendLoopFlag(this, state);
    }

    @Override
    public void setPresetList(final List presets) {
        this.tracks = presets;
    }

    @Override
    public List getPresetList() {
        return this.tracks;
    }

    @Override
    public void requestStatus() {
        MedoDevice.DeviceCommands.sendStop(this);
    }

    @Override
    public String getDeviceName2() {
        return MedoDevice.DeviceCommands.generateUuid(this);
    }

    /**
     * Called from notifyDeviceConnected once the device is ready. It derives a connection id if
     * none is set, then runs the fixed opening sequence.
     */
    public void startSession() {
        // A non-zero id is kept across sessions; only 0 triggers derivation.
        if (this.getConnectionId() == 0L) {

            QuarolioDevice quarolioDevice = this.getDevice();
            long hashCode = 0L;
            if (quarolioDevice != null) {
                BluetoothDevice device = quarolioDevice.getDevice();

                if (device != null) {
                    String address = device.getAddress();

                    if (address != null) {
                        // The id is the address's String.hashCode widened to long, so it may be
                        // negative. If the device or address is absent, the id stays 0 and the
                        // next session tries again.
                        hashCode = address.hashCode();
                    }
                }
            }

            this.setConnectionId(hashCode);
        }

        // Keep-alive reset, resume and the buffer-size frame (156) run before the preset list is
        // requested at index 0.
        this.onKeepAlive();
        this.resume();

        BigDataSender protocolHandler = this.protocolHandler;
        protocolHandler.requestFileFrame(BigDataSender.Companion.getMaxBufferSize());

        this.requestPresetList(0);
    }

    @Override
    public void sendTransfer(final int slotIndex, final String srcPath, final String destPath, final boolean force) {
        MedoDevice.DeviceCommands.sendFile(this, slotIndex, srcPath, destPath, force);
    }

    @Override
    public void setLoopMode(final int mode) {
        this.mtu = mode;
    }

    @Override
    public void requestPresetList(final int presetIndex) {
        MedoDevice.DeviceCommands.sendSampleState(this, presetIndex);
    }

    @Override
    public void logCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final byte[] data, final int status) {
        // The superclass handles the read first. OTA forwarding follows only for OTA
        // characteristics with status 0 (GATT_SUCCESS), so failed OTA reads never reach the OTA
        // connection.
        super.logCharacteristicRead(gatt, characteristic, data, status);

        if (this.getOtaManager().isOtaCharacteristic(characteristic)) {

            Logger.Companion LOGGER = Logger.INSTANCE;

            LOGGER.info("deviceCharacteristicRead isOTAMsg");

            if (status == 0) {

                OtaCallback connection = this.getOtaManager().getConnection();

                if (connection != null) {
                    connection.onCharacteristicRead(characteristic, data, status);
                }

            }
        }
    }

    /**
     * Passes the OTA manager the current device, the discovered GATT handle that onMtuNegotiated
     * sets during setup, and the base client's MTU payload size.
     */
    public final void prepareOta(final String filePath, final OtaUpdater.OtaProgressListener2 listener) {
        Intrinsics.checkNotNullParameter(filePath, "path");
        Intrinsics.checkNotNullParameter(listener, "listener");

        Logger.Companion LOGGER = Logger.INSTANCE;

        LOGGER.info("prepareOTA:" + filePath);

        this.getOtaManager().prepareOta(this.getDevice(), this.getDiscoveredGatt(), this.getMtuPayloadSize(), filePath, listener);
    }

    @Override
    public void sendTrackParam(final TrackParam param) {
        MedoDevice.DeviceCommands.sendTrackParam(this, param);
    }

    /**
     * startSession calls this first, so each session begins with the protocol handler reset
     * through reset2.
     */
    @Override
    public void onKeepAlive() {
        this.protocolHandler.reset2();
    }

    @Override
    public void getSongProject(final boolean play) {
        MedoDevice.DeviceCommands.setPreviewMode(this, play);
    }

    /**
     * Descriptor reads go to the OTA updater's GattCallback for any descriptor, as long as the OTA
     * connection is an OtaGattCallback with a callback; otherwise only the superclass sees them.
     */
    @Override
    public void onDescriptorValue(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status, final byte[] value) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(value, "value");

        super.onDescriptorValue(gatt, descriptor, status, value);

        OtaCallback connection = this.getOtaManager().getConnection();

        OtaGattCallback updaterOtaCallback = connection instanceof OtaGattCallback ? (OtaGattCallback) connection : null;
        if (updaterOtaCallback != null) {
            BluetoothGattCallback callback = updaterOtaCallback.getGattCallback();

            if (callback != null) {
                callback.onDescriptorRead(gatt, descriptor, status, value);
            }
        }
    }

    @Override
    public MedoRunningState getSettings() {
        return this.songConfig;
    }

    /**
     * Same routing as onDescriptorValue, but for writes. It includes the 0x2902 write made by
     * enableNotification whenever an OTA GattCallback is present.
     */
    @Override
    public void onDescriptorWritten(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
        super.onDescriptorWritten(gatt, descriptor, status);

        OtaCallback connection = this.getOtaManager().getConnection();

        OtaGattCallback updaterOtaCallback = connection instanceof OtaGattCallback ? (OtaGattCallback) connection : null;

        if (updaterOtaCallback != null) {
            BluetoothGattCallback callback = updaterOtaCallback.getGattCallback();

            if (callback != null) {
                callback.onDescriptorWrite(gatt, descriptor, status);
            }
        }
    }

    /**
     * Feeds raw bytes into the protocol handler's receive path; nothing is written to GATT here.
     */
    @Override
    public void transmit(final byte[] payload) {
        Intrinsics.checkNotNullParameter(payload, "bytes");
        this.protocolHandler.onDataReceived(payload);
    }

    // Frames start with 0xFF 0x55; merged or split notifications are reassembled here
    @Override
    public void onValueChanged(final BluetoothGattCharacteristic characteristic, final byte[] payload) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(payload, "value");

        // OTA notifications skip frame reassembly and leave receiveBuffer untouched; with no OTA
        // connection they are dropped.
        if (this.getOtaManager().isOtaCharacteristic(characteristic)) {

            Logger.Companion LOGGER = Logger.INSTANCE;

            LOGGER.info("onCharacteristicChanged isOTAMsg");

            OtaCallback connection = this.getOtaManager().getConnection();

            if (connection != null) {
                connection.onCharacteristicChanged(this.getDiscoveredGatt(), characteristic, payload);
            }
            return;
        }

        // Fast path for a notification that holds exactly one frame: the parsed length plus 4
        // equals the payload size and the checksum holds. For example, a parsed length of 10 with
        // a 14-byte payload is delivered at once. Any partial frame still buffered is discarded.
        if (payload.length > 1 && payload[0] == -1 && payload[1] == 85 && PacketParser.INSTANCE.parseIndex(payload) >= 0 && PacketParser.INSTANCE.parseIndex(payload) + 4 == payload.length) {
            ChecksumUtil checksumUtil = ChecksumUtil.instance;
            if (checksumUtil.verifyChecksum(payload)) {

                super.onValueChanged(characteristic, payload);

                this.receiveBuffer.clear();

                return;
            }
        }

        // Below, contains means the payload starts a fresh frame: it has the header and nothing is
        // buffered. A header-led payload that arrives while the buffer holds data is treated as a
        // continuation and appended.
        boolean isValidHeaderChar12 = payload.length > 1 && payload[0] == -1 && payload[1] == 85;

        int contains = isValidHeaderChar12 && this.receiveBuffer.size() == 0 ? 1 : 0;

        int valueWithDefault14 = contains != 0 ? PacketParser.INSTANCE.parseIndex(payload) : 0;

        // A negative length from the parser makes the new frame unusable, so it is dropped.
        if (contains != 0 && valueWithDefault14 < 0) {
            this.receiveBuffer.clear();
            Logger.Companion LOGGER = Logger.INSTANCE;
            LOGGER.warn("invalid frame length, dropped");
            return;
        }

        // Several frames arrived in one notification. The first parsed length plus 4 bytes go up
        // without a checksum check, and the rest re-enters this method if it starts with the
        // header, or is dropped otherwise. For example, a 20-byte payload with parsed length 10
        // delivers bytes 0 to 13 and re-enters with the last 6.
        if (contains != 0 && payload.length - 4 > valueWithDefault14) {

            Logger.Companion LOGGER = Logger.INSTANCE;

            LOGGER.info("蓝牙数据粘包了，分包处理");

            List subBytes2 = ArraysKt.toMutableList(payload);
            List bytes = subBytes2.subList(0, valueWithDefault14 + 4);
            this.receiveBuffer.clear();
            super.onValueChanged(characteristic, CollectionsKt.toByteArray((Collection) bytes));

            List subBytes = subBytes2.subList(bytes.size(), subBytes2.size());
            if (subBytes.size() > 1 && ((Number) subBytes.get(0)).byteValue() == -1 && ((Number) subBytes.get(1)).byteValue() == 85) {
                this.onValueChanged(characteristic, CollectionsKt.toByteArray((Collection) subBytes));
                return;
            }
            return;
        }

        // An exact-length fresh frame only gets here when the checksum test above failed, and it
        // is still passed to the superclass.
        if (contains != 0 && payload.length - 4 == valueWithDefault14) {
            this.receiveBuffer.clear();
            super.onValueChanged(characteristic, payload);
            return;
        }

        if (contains != 0 && payload.length - 4 < valueWithDefault14 && this.receiveBuffer.size() > 0) {
            this.receiveBuffer.clear();
            Logger.Companion LOGGER = Logger.INSTANCE;
            LOGGER.warn("清除接收数据，存在异常");
        }

        // With an empty buffer, a fragment without the header cannot belong to any frame, so it is
        // discarded. This keeps a non-empty buffer always starting with the header.
        if (this.receiveBuffer.size() == 0 && (payload.length < 2 || payload[0] != -1 || payload[1] != 85)) {
            Logger.Companion LOGGER = Logger.INSTANCE;

            LOGGER.info("not contains header,不再处理");

            return;
        }

        this.receiveBuffer.addAll((Collection) ArraysKt.toList(payload));

        PacketParser companion2 = PacketParser.INSTANCE;
        // Once bytes are buffered, the length comes from the buffered header, so a frame split
        // over several notifications completes when the buffer reaches parsed length plus 4.
        int valueWithDefault13 = companion2.parseIndexFromList(this.receiveBuffer);

        if (valueWithDefault13 < 0) {
            this.receiveBuffer.clear();
            Logger.Companion LOGGER = Logger.INSTANCE;
            LOGGER.warn("invalid frame length, dropped");
            return;
        }

        // The buffer overran the frame: the first frame is emitted, the buffer cleared and the
        // leftover fed back in. Only its first byte is checked here; on re-entry, a leftover
        // without both header bytes is dropped at the empty-buffer check.
        if (((Number) this.receiveBuffer.get(0)).byteValue() == -1 && ((Number) this.receiveBuffer.get(1)).byteValue() == 85 && this.receiveBuffer.size() - 4 > companion2.parseIndexFromList(this.receiveBuffer)) {

            Logger.Companion LOGGER = Logger.INSTANCE;

            LOGGER.info("蓝牙数据粘包了，分包处理2");
            List subBytes2 = CollectionsKt.toMutableList((Collection) this.receiveBuffer);
            List bytes = subBytes2.subList(0, valueWithDefault13 + 4);
            this.receiveBuffer.clear();
            super.onValueChanged(characteristic, CollectionsKt.toByteArray((Collection) bytes));

            List subBytes = subBytes2.subList(bytes.size(), subBytes2.size());
            if (subBytes.size() > 1 && ((Number) subBytes.get(0)).byteValue() == -1) {
                this.onValueChanged(characteristic, CollectionsKt.toByteArray((Collection) subBytes));
                return;
            }
            return;
        }
        // An exact fill is delivered as one frame; toByteArray copies before the clear, so the
        // delivered array survives it. A buffer still short of the frame length just waits for the
        // next notification.
        if (((Number) this.receiveBuffer.get(0)).byteValue() == -1 && ((Number) this.receiveBuffer.get(1)).byteValue() == 85 && this.receiveBuffer.size() - 4 == companion2.parseIndexFromList(this.receiveBuffer)) {
            super.onValueChanged(characteristic, CollectionsKt.toByteArray((Collection) this.receiveBuffer));
            this.receiveBuffer.clear();
        }
    }

    @Override
    public void onMessageSent(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, byte[] value, int status)
    {

        // After the superclass, OTA-characteristic writes go to the OTA connection's
        // onCharacteristicWrite. Other writes with a non-null value reach the protocol handler
        // with their status; OTA writes with no connection and null-value writes go no further.
        super.onMessageSent(bluetoothGatt, characteristic, value, status);

        if (this.getOtaManager().isOtaCharacteristic(characteristic)) {

            Logger.Companion LOGGER = Logger.INSTANCE;

            LOGGER.info("onCharacteristicWrote isOTAMsg");

            OtaCallback connection = this.getOtaManager().getConnection();

            if (connection != null) {

                connection.onCharacteristicWrite(bluetoothGatt, characteristic, status);
                return;
            }

        } else if (value != null) {

            BigDataSender protocolHandler = this.protocolHandler;
            protocolHandler.onCharacteristicWritten(value, status);

            return;
        }


    }

    /**
     * Full teardown after a failed send: close the connected GATT, run disconnectInternal, reset
     * the protocol handler, and release the OTA manager, building it first if it was never used.
     */
    @Override
    public void onSendFailed() {
        BluetoothGatt bleGatt = this.getConnectedGatt();

        if (bleGatt != null) {
            bleGatt.close();
        }

        this.disconnectInternal();
        this.protocolHandler.reset();

        this.getOtaManager().release();
    }

    @Override
    public void resetDevice() {
        MedoDevice.DeviceCommands.sendFactoryReset(this);
    }

    @Override
    public void sendCommand(final int command, final int value) {
        MedoDevice.DeviceCommands.sendTrackPosition(this, command, value);
    }

    /**
     * Stores the name through setVersion, so getVersion returns it afterwards.
     */
    public void setSampleName(final String name) {
        this.setVersion(name);
    }

    @Override
    public void setDeviceSettings(final MedoDeviceSettings settings) {
        MedoDevice.DeviceCommands.setDeviceSettings(this, settings);
    }

    @Override
    public void setMetronome(final boolean enabled) {
        MedoDevice.DeviceCommands.setRecord(this, enabled);
    }

    @Override
    public void setSongConfig(final MedoRunningState songConfig) {
        this.songConfig = songConfig;
    }

    @Override
    public void setSampleEnabled(final boolean enabled) {
        MedoDevice.DeviceCommands.setSynthMode(this, enabled);
    }

    @Override
    public void startRecording() {
        MedoDevice.DeviceCommands.setMode1(this);
    }

    /**
     * Sends the same standby command as pause.
     */
    public void requestDeviceInfo() {
        MedoDevice.DeviceCommands.sendStandby(this);
    }

    /**
     * Also called by startSession during the opening sequence.
     */
    @Override
    public void resume() {
        MedoDevice.DeviceCommands.sendQuery(this);
    }

    @Override
    public void setColor(final TrackColor color) {
        MedoDevice.DeviceCommands.setColorCommand(this, color);
    }

    @Override
    public void setTrackTime(final int trackIndex, final long timeMs) {
        MedoDevice.DeviceCommands.sendTrackTime(this, trackIndex, timeMs);
    }

    @Override
    public void sendFile(final int trackIndex, final String fileUrl, final String uuid, final boolean force) {
        MedoDevice.DeviceCommands.sendFileChunks(this, trackIndex, fileUrl, uuid, force);
    }

    @Override
    public void setTrackPreset(final int trackIndex, final String source, final boolean force) {
        MedoDevice.DeviceCommands.sendTrackUuid(this, trackIndex, source, force);
    }

    @Override
    public void setTrackParam(final TrackParam param) {
        MedoDevice.DeviceCommands.sendTrackParamData(this, param);
    }

    public final void resetOta() {
        this.getOtaManager().stopOta();
    }

    @Override
    public void setSongParam(final SongParam param) {
        MedoDevice.DeviceCommands.applySongParam(this, param);
    }

    /**
     * The result comes from DeviceCommands.isVersionSupported, not from a playback flag held in
     * this class.
     */
    @Override
    public boolean isPlaying() {
        return MedoDevice.DeviceCommands.isVersionSupported(this);
    }

    @Override
    public int getStatus() {
        return this.mtu;
    }

    /**
     * Uses the same DeviceCommands.setTrackMode call as setTrackMode.
     */
    @Override
    public void setTempo(final int tempo) {
        MedoDevice.DeviceCommands.setTrackMode(this, tempo);
    }

    @Override
    public void setSpeed(final int speed) {
        MedoDevice.DeviceCommands.setRecordMode(this, speed);
    }

    @Override
    public void setInputSource(final int source) {
        MedoDevice.DeviceCommands.sendTrackIndex(this, source);
    }

    @Override
    public void setPlayMode(final int mode, final String modeName) {
        MedoDevice.DeviceCommands.sendTrackName(this, mode, modeName);
    }

    @Override
    public void setLedColor(final byte colorValue, final int led) {
        MedoDevice.DeviceCommands.sendColorPreset(this, colorValue, led);
    }

    @Override
    public void setSongParams(final byte bpm, final byte volume, final byte selectedIndex, final short pitch) {
        MedoDevice.DeviceCommands.sendSongParams(this, bpm, volume, selectedIndex, pitch);
    }

    @Override
    public void setTrackMode(final int mode) {
        MedoDevice.DeviceCommands.setTrackMode(this, mode);
    }

    @Override
    public void setVolume(final int volume) {
        MedoDevice.DeviceCommands.setPacketSize(this, volume);
    }

    /**
     * The first MTU result after services are ready completes connection setup. Later ones, once a
     * write characteristic exists, go to the OTA updater's GattCallback.
     */
    @Override
    public void onMtuNegotiated(BluetoothGatt gatt, int mtu, int status)
    {
        super.onMtuNegotiated(gatt, mtu, status);
        // Before service discovery is done there is nothing to configure, so only the superclass
        // sees the result.
        if (!this.isServicesReady())
        {
            return;
        }

        // A null write characteristic marks setup as pending; it is set just below, so later MTU
        // callbacks take the OTA path at the end.
        if (this.getWriteCharacteristic() == null)
        {
            if (gatt != null) {
                this.setDiscoveredGatt(gatt);

                GattUuids GATT_UUIDS = GattUuids.INSTANCE;


                BluetoothGattService service = gatt.getService(GATT_UUIDS.getServiceUuid());

                BluetoothGattCharacteristic characteristic = null;
                List<BluetoothGattCharacteristic> characteristics;
                // A service with a single characteristic uses it for writing
                if (service != null && (characteristics = service.getCharacteristics()) != null && characteristics.size() == 1) {
                    characteristic = (BluetoothGattCharacteristic) service.getCharacteristics().get(0);
                } else if (service != null) {
                    characteristic = service.getCharacteristic(GATT_UUIDS.getWriteUuid());
                }
                this.setWriteCharacteristic(characteristic);

                try {
                    // If enabling notifications throws, setup stops and connect is called again;
                    // ready is never posted for this attempt.
                    this.enableNotification(gatt);

                } catch (Exception e)
                {
                    Logger.Companion LOGGER = Logger.INSTANCE;
                    LOGGER.error(e);
                    this.connect();
                    return;
                }

                DeviceManager deviceManager = DeviceManager.INSTANCE;
                // Song metadata is cleared only when DeviceManager has no song live data for this
                // device yet.
                if (deviceManager.songLiveData(this.getDevice()) == null) {
                    deviceManager.clearSongMeta(this.getDevice(), this);
                }

                QuarolioBleController controller = this;

                // Ready and session start follow 600 ms after the descriptor write was issued; the
                // delay does not wait for that write's completion callback.
                this.getMainHandler().postDelayed(() -> notifyDeviceConnected(controller), 600L);

                return;
            }

            return;
        }

        // Reached only after setup has run, so MTU changes from this point, such as during OTA, go
        // to the updater.
        OtaCallback connection = this.getOtaManager().getConnection();

        OtaGattCallback updaterOtaCallback = connection instanceof OtaGattCallback ? (OtaGattCallback) connection : null;


        if (updaterOtaCallback != null) {
            BluetoothGattCallback callback = updaterOtaCallback.getGattCallback();

            if (callback != null) {
                callback.onMtuChanged(gatt, mtu, status);
            }
        }
    }

}
