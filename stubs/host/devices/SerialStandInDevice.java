// Device stand-in (test scope): an instrument that links over USB serial (the one-man-band guitar),
// plugged into the phone through Robolectric's USB shadows. A device is not rebuilt here: it shows
// itself to the system's USB manager as the app's serial prober expects (hosts.md §3), takes the
// frames the app writes to it (an effector saved to it) and acknowledges them.
package devices;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * One USB serial instrument, made by {@link DeviceStandIns#install}. {@link #attach} plugs it in:
 * the USB manager lists it (with the app's access to it granted, as when the user let the app open
 * it whenever it is plugged in) and the system's attach broadcast goes out; {@link #disconnect}
 * unplugs it: it leaves the list and the detach broadcast goes out.
 *
 * It has one interface (CDC data) with a bulk in and a bulk out endpoint, under the vendor and
 * product ids that the app's own probe table drives as a serial chip (usb/otg/UsbProberFactory:
 * 0x1234:0x0001).
 *
 * What the app writes to it are the guitar's frames (app/bigdata/PacketSender's layout): 55 FF,
 * length, command, flags, 02, data sequence, packet sequence, chunk count, chunk index, data and a
 * checksum (the negated byte sum after the marker). Frames with a bad marker or checksum are
 * dropped; a packet's chunks are joined, a frame flagged 0x80 is acknowledged (a frame of command 1
 * carrying its sequences and command, read back from the in endpoint), and an effector saved to it
 * (command 0x2001, the effector as JSON) is kept: {@link #savedEffector}.
 */
public final class SerialStandInDevice {
    static final int VENDOR_ID = 0x1234;
    static final int PRODUCT_ID = 0x0001;

    public final String type;
    public final String name;
    public final String deviceName;
    public String serialNumber = "SN000000001";
    public String firmwareVersion = "1.2.3";

    private UsbDevice usbDevice;

    /** The effector last saved to the guitar, as the JSON it was sent in; null before any. */
    public volatile String savedEffector;

    private final Map<Integer, Map<Integer, byte[]>> chunks = new java.util.HashMap<>();
    private final ArrayDeque<byte[]> answers = new ArrayDeque<>();

    SerialStandInDevice(String type, String name, int index) {
        this.type = type;
        this.name = name;
        this.deviceName = String.format(java.util.Locale.ROOT, "/dev/bus/usb/001/%03d", index + 1);
    }

    public boolean isAttached() {
        return usbDevice != null;
    }

    /** The system's record of the plugged-in device, or null while unplugged. */
    public UsbDevice usbDevice() {
        return usbDevice;
    }

    /** Plugs the instrument in. */
    public void attach() {
        if (usbDevice != null) {
            return;
        }
        UsbInterface data = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{data});
        String serial = serialNumber;
        usbDevice = new UsbDevice.Builder(deviceName, VENDOR_ID, PRODUCT_ID, UsbConstants.USB_CLASS_PER_INTERFACE, 0, 0,
                "Stand-in", name, firmwareVersion, new UsbConfiguration[]{configuration}, serial,
                false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
        Application app = RuntimeEnvironment.getApplication();
        ShadowUsbManager usb = Shadow.extract(app.getSystemService(Context.USB_SERVICE));
        usb.addOrUpdateUsbDevice(usbDevice, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usbDevice));
    }

    /** Unplugs the instrument, as when it is switched off. */
    public void disconnect() {
        UsbDevice current = usbDevice;
        if (current == null) {
            return;
        }
        usbDevice = null;
        Application app = RuntimeEnvironment.getApplication();
        ShadowUsbManager usb = Shadow.extract(app.getSystemService(Context.USB_SERVICE));
        usb.removeUsbDevice(current);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, current));
    }

    /** Takes one frame the app wrote. */
    synchronized void receive(byte[] frame) {
        if (frame.length < 15 || (frame[0] & 0xFF) != 0x55 || (frame[1] & 0xFF) != 0xFF
                || !Arrays.equals(checksum(frame), Arrays.copyOfRange(frame, frame.length - 2, frame.length))) {
            return;
        }
        int command = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
        int packet = frame[10] & 0xFF;
        int total = frame[11] & 0xFF;
        Map<Integer, byte[]> parts = chunks.computeIfAbsent(packet, k -> new TreeMap<>());
        parts.put(frame[12] & 0xFF, Arrays.copyOfRange(frame, 13, frame.length - 2));
        if ((frame[6] & 0x80) != 0) {
            answers.add(frame(1, packet, new byte[]{frame[8], frame[9], frame[10], frame[4], frame[5], 0, frame[12]}));
        }
        if (parts.size() < total) {
            return;
        }
        chunks.remove(packet);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] part : parts.values()) {
            data.write(part, 0, part.length);
        }
        if (command == 0x2001) {
            savedEffector = new String(data.toByteArray(), StandardCharsets.UTF_8);
            System.out.println("[device " + type + "] effector saved (" + total + " chunks): " + savedEffector);
        }
    }

    /** Gives the app the next answer frame it reads, or nothing (0). */
    synchronized int answer(byte[] buffer, int length) {
        byte[] next = answers.poll();
        if (next == null) {
            return 0;
        }
        int count = Math.min(length, next.length);
        System.arraycopy(next, 0, buffer, 0, count);
        return count;
    }

    /** A one-chunk frame of [command] in the packet sequence [packet]. */
    private static byte[] frame(int command, int packet, byte[] data) {
        byte[] frame = java.nio.ByteBuffer.allocate(15 + data.length).putShort((short) 0x55FF)
                .putShort((short) (11 + data.length)).putShort((short) command).put((byte) 0x01).put((byte) 0x02)
                .putShort((short) 0).put((byte) packet).put((byte) 1).put((byte) 0).put(data).array();
        byte[] sum = checksum(frame);
        frame[frame.length - 2] = sum[0];
        frame[frame.length - 1] = sum[1];
        return frame;
    }

    /** The negated 16-bit sum of the bytes between the marker and the checksum. */
    private static byte[] checksum(byte[] frame) {
        int sum = 0;
        for (int i = 2; i < frame.length - 2; i++) {
            sum += frame[i] & 0xFF;
        }
        int checksum = -sum & 0xFFFF;
        return new byte[]{(byte) (checksum >> 8), (byte) checksum};
    }

    /**
     * The phone's USB connections as Robolectric shadows them, with the bulk transfers of a serial
     * link going to the plugged-in serial stand-in: what the app writes reaches it, a read gets its
     * answers; with none plugged in a transfer fails.
     */
    @Implements(UsbDeviceConnection.class)
    public static class ShadowSerialConnection extends ShadowUsbDeviceConnection {
        @Implementation
        @Override
        protected int bulkTransfer(android.hardware.usb.UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            SerialStandInDevice device = DeviceStandIns.getPlugged("ONE_MAN_BAND_GUITAR");
            if (device == null || !device.isAttached()) {
                return -1;
            }
            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                device.receive(Arrays.copyOf(buffer, length));
                return length;
            }
            return device.answer(buffer, length);
        }
    }

    @Override
    public String toString() {
        return "SerialStandInDevice(" + type + ", " + name + ", " + deviceName + ")";
    }
}
