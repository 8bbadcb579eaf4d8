// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It sends the firmware
// image over the upgrade characteristics in its own plain frames (see OtaUpdater), which the device
// stand-ins answer, and reports the stages, progress and result.
package connection;

import android.content.Context;

import gatt.GattConnection;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Makes links of a kind ("BLE") configured with the upgrade service's UUIDs. */
public final class ConnectionFactory {
    private static final Map<String, UUID> CONFIG = new HashMap<>();

    private ConnectionFactory() {
    }

    /** Keys: keyServiceUUID, keyReadCharacteristicUUID, keyWriteCharacteristicUUID. */
    public static void configure(Map<String, UUID> config) {
        CONFIG.clear();
        CONFIG.putAll(config);
    }

    public static Connection create(Context context, String kind) {
        if (!"BLE".equals(kind)) {
            throw new IllegalArgumentException("unknown connection kind " + kind);
        }
        return new GattConnection(CONFIG.get("keyServiceUUID"), CONFIG.get("keyWriteCharacteristicUUID"),
                CONFIG.get("keyReadCharacteristicUUID"));
    }
}
