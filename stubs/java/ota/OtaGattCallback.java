// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers.
package ota;

import android.bluetooth.BluetoothGattCallback;

/** An upgrade link that runs over the device's own GATT connection and takes its GATT events. */
public interface OtaGattCallback extends OtaCallback {
    /** The callback the link's GATT events go to, or null. */
    BluetoothGattCallback getGattCallback();
}
