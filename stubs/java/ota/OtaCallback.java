// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It sends the firmware
// image over the upgrade characteristics in its own plain frames (see OtaUpdater), which the device
// stand-ins answer, and reports the stages, progress and result.
package ota;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/** GATT events of the upgrade characteristics, handed in by the device server. */
public interface OtaCallback {
    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value);

    void onCharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value, int status);

    void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
}
