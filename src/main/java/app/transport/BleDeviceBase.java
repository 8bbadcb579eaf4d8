package app.transport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.transfer.DeviceManager;

import com.garlavio.device.DeviceStartupInitializer;
import com.garlavio.device.data.QuarolioDevice;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

import logging.Logger;

/**
 * Base of the device servers that talk to their instrument as a GATT client: it connects to the
 * bound device, finds the write characteristic, turns on every notification, asks for a large MTU
 * and reports the device ready 600 ms after the last notification is on. Outgoing packets are
 * written in MTU-sized chunks, one packet at a time; incoming notifications reach
 * {@link #onCharacteristicChanged(BluetoothGattCharacteristic, byte[])} and from there
 * {@link #transmit(byte[])} and {@link #onDataReceived(byte[])}.
 */
public abstract class BleDeviceBase extends DeviceMessageSender {

    /** Client Characteristic Configuration descriptor. */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Firmware-upgrade service; its characteristics are never used for commands. */
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1");
    public static final long READY_DELAY_MS = 600L;

    /** The connection the services were discovered on; every write goes through it. */
    private BluetoothGatt gatt;
    /** The connection returned by connectGatt. */
    private BluetoothGatt serverGatt;
    private BluetoothGattCallback callback;
    private BluetoothGattCharacteristic writeCharacteristic;
    private final ArrayDeque<BluetoothGattDescriptor> pendingDescriptors = new ArrayDeque<>();
    private BluetoothLeAdvertiser advertiser;
    private AdvertiseCallback advertiseCallback;
    private final MutableLiveData<QuarolioDevice> deviceLiveData = new MutableLiveData<>();
    private String sku;
    private int mtu = 23;
    private byte[] pendingMessage;
    private int sentOffset;
    private byte[] currentChunk;
    private final Runnable readyRunnable = this::onReady;

    public BleDeviceBase() {
        super();
        // A fresh server is not connected until its notifications are on.
        getReadyLiveData().setValue(false);
    }

    // ---- connection ---------------------------------------------------------------------------

    @Override
    public void bindDevice(QuarolioDevice device) {
        setDevice(device);
        deviceLiveData.postValue(device);
        DeviceManager.INSTANCE.getDeviceListener().onCurrentDeviceChanged(device);
        connect();
    }

    @Override
    public void connect() {
        QuarolioDevice device = getDevice();
        BluetoothDevice bluetoothDevice = device != null ? device.getDevice() : null;
        if (bluetoothDevice == null) {
            Logger.log("connect: no bluetooth device");
            return;
        }
        BluetoothGatt previous = serverGatt;
        if (previous != null) {
            previous.close();
        }
        gatt = null;
        writeCharacteristic = null;
        callback = new GattCallback();
        serverGatt = bluetoothDevice.connectGatt(DeviceStartupInitializer.getAppContext(), false, callback);
    }

    @Override
    public boolean isConnected() {
        return gatt != null && getConnectionId() != 0L && Boolean.TRUE.equals(getReadyLiveData().getValue());
    }

    /**
     * Closes both connections, drops what is queued, publishes the not-ready state and reports the
     * disconnect (from the main handler, with the device still set).
     */
    public void disconnect() {
        stopScan();
        BluetoothGatt current = gatt;
        BluetoothGatt server = serverGatt;
        // Cleared first: closing reports the connection gone, which must not land here again.
        gatt = null;
        serverGatt = null;
        writeCharacteristic = null;
        if (current != null) {
            current.disconnect();
            current.close();
        }
        if (server != null && server != current) {
            server.close();
        }
        clearWriteQueue();
        resetConnection();
        getReadyLiveData().postValue(false);
        getMainHandler().post(() -> {
            DeviceManager.INSTANCE.getListener().onQuarolioDeviceConnectStateResult(getDevice(), false);
            setDevice(null);
        });
        onDisconnected();
    }

    /** Called when the connection is gone; subclasses release what they hold. */
    public void onDisconnected() {
    }

    @Override
    public void onKeepAlive() {
    }

    /** Incoming bytes of the device; by default handed to {@link #onDataReceived(byte[])}. */
    @Override
    public void transmit(byte[] packet) {
        onDataReceived(packet);
    }

    /** Incoming bytes of the device, for subclasses that parse them here. */
    public void onDataReceived(byte[] bytes) {
    }

    // ---- writing ------------------------------------------------------------------------------

    @Override
    public synchronized boolean writePacket(byte[] packet) {
        pendingMessage = packet;
        sentOffset = 0;
        currentChunk = null;
        return writeNextChunk();
    }

    private synchronized boolean writeNextChunk() {
        byte[] message = pendingMessage;
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        BluetoothGatt current = gatt;
        if (message == null || characteristic == null || current == null) {
            return false;
        }
        int payload = Math.max(20, mtu - 3);
        int end = Math.min(message.length, sentOffset + payload);
        byte[] chunk = Arrays.copyOfRange(message, sentOffset, end);
        currentChunk = chunk;
        int writeType = getWriteType();
        boolean queued;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            queued = current.writeCharacteristic(characteristic, chunk, writeType) == BluetoothGatt.GATT_SUCCESS;
        } else {
            characteristic.setWriteType(writeType);
            characteristic.setValue(chunk);
            queued = current.writeCharacteristic(characteristic);
        }
        if (!queued) {
            Logger.log("writeCharacteristic failed");
        }
        return queued;
    }

    public int getWriteType() {
        return BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
    }

    /** A write finished: the next chunk goes out, or the next queued packet once all are sent. */
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        onCharacteristicWrote(gatt, characteristic, value, status);
    }

    public void onCharacteristicWrote(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
    }

    private void onChunkWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] chunk;
        boolean more;
        synchronized (this) {
            chunk = currentChunk;
            if (chunk != null) {
                sentOffset += chunk.length;
            }
            more = pendingMessage != null && sentOffset < pendingMessage.length;
        }
        if (more) {
            writeNextChunk();
        } else {
            synchronized (this) {
                pendingMessage = null;
            }
            if (isSending()) {
                sendNextPacket(true);
            }
        }
        onCharacteristicWrite(gatt, characteristic, chunk, status);
    }

    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
    }

    /** A notification of the device: passed on to {@link #transmit(byte[])}. */
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (value != null && value.length != 0) {
            transmit(value);
        }
    }

    // ---- setup after connecting ---------------------------------------------------------------

    private void onServicesReady(BluetoothGatt discovered) {
        gatt = discovered;
        writeCharacteristic = findWriteCharacteristic(discovered.getServices());
        pendingDescriptors.clear();
        for (BluetoothGattService service : discovered.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                    continue;
                }
                discovered.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD_UUID);
                if (descriptor != null) {
                    pendingDescriptors.add(descriptor);
                }
            }
        }
        discovered.requestMtu(512);
    }

    /**
     * The command characteristic: outside the upgrade service, writable, and preferably also the
     * one that notifies.
     */
    private static BluetoothGattCharacteristic findWriteCharacteristic(List<BluetoothGattService> services) {
        List<BluetoothGattCharacteristic> writable = new ArrayList<>();
        for (BluetoothGattService service : services) {
            if (OTA_SERVICE_UUID.equals(service.getUuid())) {
                continue;
            }
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        return characteristic;
                    }
                    writable.add(characteristic);
                }
            }
        }
        return writable.isEmpty() ? null : writable.get(0);
    }

    private void writeNextDescriptor(BluetoothGatt current) {
        BluetoothGattDescriptor descriptor = pendingDescriptors.poll();
        if (descriptor == null) {
            getMainHandler().removeCallbacks(readyRunnable);
            getMainHandler().postDelayed(readyRunnable, READY_DELAY_MS);
            return;
        }
        byte[] value = (descriptor.getCharacteristic().getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            current.writeDescriptor(descriptor, value);
        } else {
            descriptor.setValue(value);
            current.writeDescriptor(descriptor);
        }
    }

    private void onReady() {
        if (gatt == null) {
            return;
        }
        setConnectionId(System.identityHashCode(gatt) & 0xFFFFFFFFL | 1L);
        getReadyLiveData().setValue(true);
        DeviceManager.INSTANCE.getListener().onQuarolioDeviceConnectStateResult(getDevice(), true);
        // Packets queued while connecting go out now.
        sendNextPacket(true);
        // The device's own start (queries of info, version, state) runs as the first keep-alive.
        getMainHandler().sendEmptyMessage(MSG_KEEP_ALIVE);
    }

    private final class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            Logger.log("onConnectionStateChange status:" + status + " newState:" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && (g == gatt || g == serverGatt)) {
                disconnect();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onServicesReady(g);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtu = newMtu;
                setMtuSize(newMtu);
            }
            writeNextDescriptor(g);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            writeNextDescriptor(g);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic == writeCharacteristic) {
                onChunkWritten(g, characteristic, status);
            } else {
                // Writes of other characteristics (the upgrade service) only go to the subclass.
                BleDeviceBase.this.onCharacteristicWrite(g, characteristic, characteristic.getValue(), status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            BleDeviceBase.this.onCharacteristicChanged(characteristic, value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Before API 33 the value arrives only through this overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                BleDeviceBase.this.onCharacteristicChanged(characteristic, characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            BleDeviceBase.this.onCharacteristicRead(g, characteristic, value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                BleDeviceBase.this.onCharacteristicRead(g, characteristic, characteristic.getValue(), status);
            }
        }
    }

    // ---- state the subclasses reach -----------------------------------------------------------

    public final BluetoothGatt getGatt() {
        return gatt;
    }

    public final void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public final BluetoothGatt getServerGatt() {
        return serverGatt;
    }

    public final BluetoothGatt getGattServer() {
        return serverGatt;
    }

    public final BluetoothGatt getClientGatt() {
        return serverGatt;
    }

    public final BluetoothGatt getSecondaryGatt() {
        return serverGatt;
    }

    public final BluetoothGatt getPreviousGatt() {
        return serverGatt;
    }

    public final void setGattServer(BluetoothGatt gatt) {
        this.serverGatt = gatt;
    }

    public final void setGattConnection(BluetoothGatt gatt) {
        this.serverGatt = gatt;
    }

    public final void closeGatt() {
        BluetoothGatt server = serverGatt;
        if (server != null) {
            server.close();
        }
        serverGatt = null;
        gatt = null;
    }

    public final void setCallback(BluetoothGattCallback callback) {
        this.callback = callback;
    }

    public final void setBridgeListener(BluetoothGattCallback callback) {
        this.callback = callback;
    }

    /** Stops the pending ready report of a connection being set up. */
    public final void stopScan() {
        getMainHandler().removeCallbacks(readyRunnable);
    }

    public final BluetoothLeAdvertiser getAdvertiser() {
        return advertiser;
    }

    public final AdvertiseCallback getAdvertiseCallback() {
        return advertiseCallback;
    }

    public final BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public final QuarolioDevice getQuarolioDevice() {
        return getDevice();
    }

    public final void setQuarolioDevice(QuarolioDevice device) {
        setDevice(device);
    }

    public final void setConnectedDevice(QuarolioDevice device) {
        setDevice(device);
    }

    public final MutableLiveData<QuarolioDevice> getDeviceLiveData() {
        return deviceLiveData;
    }

    public final MutableLiveData<Boolean> getConnectedLiveData() {
        return getReadyLiveData();
    }

    public final MutableLiveData<Boolean> getConnectStateLiveData() {
        return getReadyLiveData();
    }

    public final Handler getHandler() {
        return getMainHandler();
    }

    public final int getMtu() {
        return mtu;
    }

    public final int getOtaConfig() {
        return mtu;
    }

    public final ArrayBlockingQueue<byte[]> getWriteQueue() {
        return getSendQueue();
    }

    public final ArrayBlockingQueue<byte[]> getPendingPackets() {
        return getSendQueue();
    }

    public final void clearWriteQueue() {
        getSendQueue().clear();
        synchronized (this) {
            pendingMessage = null;
        }
        setSending(false);
    }

    public final String getSku() {
        return sku;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    /** Forgets the connection id, so nothing more is sent until a new connection is ready. */
    public void resetConnection() {
        setConnectionId(0L);
    }

    public final void clearConnection() {
        resetConnection();
    }

    public final void clearConnectionState() {
        resetConnection();
        getReadyLiveData().postValue(false);
    }

    /** Stops the send thread of this server. */
    public void release() {
        shutdown();
    }

    public final void releaseResources() {
        release();
    }
}
