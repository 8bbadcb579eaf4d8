/*
 * Holds three fixed UUIDs behind getters on a single INSTANCE; characteristicUuid and writeUuid
 * are built from the same string, so their getters return equal values.
 */
package app.midi;

import java.util.UUID;

public final class MidiUuids {
    public static final MidiUuids INSTANCE = new MidiUuids();
    public static final UUID serviceUuid = UUID.fromString("03b80e5a-ede8-4b33-a751-6ce34ec4c700");
    public static final UUID characteristicUuid = UUID.fromString("7772e5db-3868-4112-a1a9-f2669d106bf3");
    public static final UUID writeUuid = UUID.fromString("7772e5db-3868-4112-a1a9-f2669d106bf3");

    public final UUID getCharacteristicUuid() {
        return characteristicUuid;
    }

    public final UUID getWriteUuid() {
        return writeUuid;
    }

    public final UUID getServiceUuid() {
        return serviceUuid;
    }
}
