// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It sends the firmware
// image over the upgrade characteristics in its own plain frames (see OtaUpdater), which the device
// stand-ins answer, and reports the stages, progress and result.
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
