package qh;

import java.util.UUID;

/**
 * GATT layout of the synthesizer's command link: one service whose single characteristic takes
 * the app's FF 55 frames (write) and carries the device's frames back (notify).
 */
public final class GattUuids {
    public static final GattUuids INSTANCE = new GattUuids();

    private static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID DATA_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    private GattUuids() {
    }

    public final UUID getServiceUuid() {
        return SERVICE_UUID;
    }

    public final UUID getWriteUuid() {
        return DATA_UUID;
    }

    public final UUID getNotifyUuid() {
        return DATA_UUID;
    }
}
