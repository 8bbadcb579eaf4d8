// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It sends the firmware
// image over the upgrade characteristics in its own plain frames (see OtaUpdater), which the device
// stand-ins answer, and reports the stages, progress and result.
package gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import connection.Connection;
import connection.DataTransport;

import java.util.UUID;
import java.util.function.Consumer;

/** The upgrade link over an open GATT connection of the device server. */
public class GattConnection implements Connection, DataTransport {
    private final UUID serviceUuid;
    private final UUID writeUuid;
    private final UUID readUuid;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private int mtu = 23;
    private Listener listener;
    private Runnable writeListener;
    private Consumer<byte[]> dataListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GattConnection(UUID serviceUuid, UUID writeUuid, UUID readUuid) {
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.readUuid = readUuid;
    }

    /** Uses [gatt] (already connected to [device]) with the given MTU. */
    public void attachGatt(BluetoothDevice device, BluetoothGatt gatt, int mtu) {
        this.device = device;
        this.gatt = gatt;
        this.mtu = Math.max(23, mtu);
        Listener current = listener;
        if (current != null) {
            current.onConnected(device);
        }
    }

    @Override
    public void setConnectionListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public DataTransport getTransport() {
        return this;
    }

    @Override
    public void release() {
        Listener current = listener;
        if (current != null && gatt != null) {
            current.onDisconnected(device);
        }
        gatt = null;
        writeListener = null;
        dataListener = null;
    }

    @Override
    public boolean write(byte[] data) {
        BluetoothGatt current = gatt;
        if (current == null || serviceUuid == null) {
            return false;
        }
        BluetoothGattService service = current.getService(serviceUuid);
        BluetoothGattCharacteristic characteristic = service != null ? service.getCharacteristic(writeUuid) : null;
        if (characteristic == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return current.writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothGatt.GATT_SUCCESS;
        }
        characteristic.setValue(data);
        return current.writeCharacteristic(characteristic);
    }

    @Override
    public int getMaxWriteSize() {
        return mtu - 3;
    }

    @Override
    public void setWriteListener(Runnable listener) {
        this.writeListener = listener;
    }

    @Override
    public void setDataListener(Consumer<byte[]> listener) {
        this.dataListener = listener;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        Consumer<byte[]> current = dataListener;
        if (current != null && value != null && characteristic != null && characteristic.getUuid().equals(readUuid)) {
            current.accept(value);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value, int status) {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (characteristic != null && writeUuid != null && writeUuid.equals(characteristic.getUuid())) {
            // The next write goes out from the looper, not from within this callback.
            Runnable current = writeListener;
            if (current != null) {
                handler.post(current);
            }
        }
    }

    public UUID getReadUuid() {
        return readUuid;
    }
}
