// Device stand-in (test scope): the Bluetooth module's upgrade service of the BLE instruments, the
// other end of the OTA SDK's stand-in (stubs/java/ota: frames begin 01, data 02, end 03; answers
// 81 and 83 with a result). It takes the image in order, checks its length and checksum at the end,
// and the image's version becomes the module's version, which the device reports from then on.
package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/** The module's upgrade state and version; one per BLE stand-in. */
public final class OtaAnswers {
    static final UUID SERVICE = UUID.fromString("e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1");
    static final UUID WRITE = UUID.fromString("e49a25e0-f69a-11e8-8eb2-f2801f1b9fd1");
    static final UUID NOTIFY = UUID.fromString("e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1");
    private static final Map<StandInDevice, OtaAnswers> STATE = new WeakHashMap<>();

    /** The Bluetooth module's firmware version. */
    public String moduleVersion = "1.2.3";
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int length;
    private int checksum;
    private BluetoothGattCharacteristic notify;

    private OtaAnswers() {
    }

    /** The module of [device]. */
    public static synchronized OtaAnswers of(StandInDevice device) {
        return STATE.computeIfAbsent(device, d -> new OtaAnswers());
    }

    /** The upgrade service, offered beside the device's data service. */
    static void addService(StandInDevice device, ShadowBluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(StandInDevice.CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        gatt.addDiscoverableService(service);
        gatt.allowCharacteristicNotification(notify);
        of(device).notify = notify;
    }

    /** Takes [frame] when it was written to the upgrade service; false for the device's own writes. */
    static boolean take(StandInDevice device, BluetoothGattCharacteristic characteristic, byte[] frame) {
        if (!WRITE.equals(characteristic.getUuid())) {
            return false;
        }
        OtaAnswers module = of(device);
        byte[] answer = module.answer(frame);
        if (answer != null) {
            device.notifyApp(module.notify, answer);
        }
        return true;
    }

    private byte[] answer(byte[] frame) {
        ByteBuffer in = ByteBuffer.wrap(frame);
        switch (in.get()) {
            case 0x01:
                image.reset();
                length = in.getInt();
                checksum = in.getInt();
                return new byte[]{(byte) 0x81, 0};
            case 0x02:
                // data in order only; a gap fails the check at the end
                if (in.getInt() == image.size()) {
                    image.write(frame, 5, frame.length - 5);
                }
                return null;
            case 0x03: {
                byte[] received = image.toByteArray();
                long sum = 0;
                for (byte b : received) {
                    sum += b & 0xFF;
                }
                String version = Firmware.versionOf(received);
                boolean whole = received.length == length && (int) (sum & 0x0FFFFFFF) == checksum && version != null;
                if (whole) {
                    moduleVersion = version;
                }
                System.out.println("[device OTA] image of " + received.length + " bytes " + (whole ? "installed: " + version : "refused"));
                return new byte[]{(byte) 0x83, (byte) (whole ? 0 : 1)};
            }
            default:
                return null;
        }
    }
}
