// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It streams the firmware
// file over the upgrade characteristics in order and reports progress; it knows no device reply.
package connection;

import android.bluetooth.BluetoothDevice;

import ota.OtaCallback;

/** A link to the device's upgrade service. */
public interface Connection extends OtaCallback {
    interface Listener {
        void onConnected(BluetoothDevice device);

        void onDisconnected(BluetoothDevice device);
    }

    void setConnectionListener(Listener listener);

    DataTransport getTransport();

    void release();
}
