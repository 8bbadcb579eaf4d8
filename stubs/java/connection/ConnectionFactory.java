// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It streams the firmware
// file over the upgrade characteristics in order and reports progress; it knows no device reply.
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
