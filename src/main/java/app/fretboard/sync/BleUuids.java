/*
 * Holds the fixed Bluetooth LE service and characteristic UUIDs as public static constants; the
 * singleton INSTANCE has getters for the read and notify UUIDs, while the service and write UUIDs
 * have none.
 */
package app.fretboard.sync;

import java.util.UUID;

public final class BleUuids {
    public static final BleUuids INSTANCE = new BleUuids();

    public static final UUID serviceUuid = UUID.fromString("03b80e5a-ede8-4b33-a751-6ce34ec4c700");
    public static final UUID notifyUuid = UUID.fromString("0000eff1-0000-1000-8000-00805f9b34fb");
    public static final UUID writeUuid = UUID.fromString("7772e5db-3868-4112-a1a9-f2669d106bf3");
    public static final UUID readUuid = UUID.fromString("0000eff2-0000-1000-8000-00805f9b34fb");

    public final UUID getReadUuid() {
        return readUuid;
    }

    public final UUID getNotifyUuid() {
        return notifyUuid;
    }
}
