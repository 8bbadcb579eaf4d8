// Device stand-in (test scope): the synthesizer's firmware upgrade in its FF 55 frames. The app
// sends the image's header (266: the image's SysEx-framed header less the frame's first 9 bytes
// and its F7), then the image's data (267: a byte, the sequence in 4 bytes, the data packed to
// 7-bit bytes), each acknowledged as every command is; once the image is whole, its version is
// installed and the result reported (268: 0 = done). Its Bluetooth module reports itself (337) with
// the device info, with the version that its upgrade over the OTA service (OtaAnswers) installs.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SynthFirmwareAnswers {
    static final int HEADER = 266;
    static final int DATA = 267;
    static final int RESULT = 268;
    /** The image being received, by synthesizer. */
    private static final Map<StandInDevice, ByteArrayOutputStream> IMAGES = new WeakHashMap<>();

    private SynthFirmwareAnswers() {
    }

    /**
     * Its Bluetooth info (DeviceMessageParser.parseBluetoothInfo): name, BLE name, MAC in 12
     * characters, then the version as the module writes it (1.2.3 as "V1.23", BluetoothInfo.fixVersion) and its build.
     */
    static byte[] bluetoothInfo(StandInDevice device) {
        String text = device.name + "\0" + device.name + "\0" + device.address.replace(":", "")
                + "V" + OtaAnswers.of(device).moduleVersion.replaceFirst("\\.(\\d+)\\.", ".$1") + "_1\0";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Adds the answer to an FF 55 [frame] of [command] (already acknowledged) to [replies]. */
    static synchronized void answer(StandInDevice device, int command, byte[] frame, List<byte[]> replies) {
        if (command == HEADER) {
            // the frame's start that the transfer leaves out (vendor prefix, model and command), then the header
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            image.write(new byte[]{(byte) 0xF0, 0x00, 0x60, 0x50, 0, 0, 0, 0, 0}, 0, 9);
            image.write(frame, 6, frame.length - 8);
            image.write(0xF7);
            IMAGES.put(device, image);
        } else if (command == DATA && IMAGES.containsKey(device)) {
            ByteArrayOutputStream image = IMAGES.get(device);
            byte[] data = Frames.unpacked(Arrays.copyOf(frame, frame.length - 1), 11);
            image.write(data, 0, data.length);
            byte[] received = image.toByteArray();
            if (received.length >= Firmware.declaredLength(received)) {
                IMAGES.remove(device);
                String version = Firmware.versionOf(received);
                boolean whole = received.length == Firmware.declaredLength(received) && version != null;
                if (whole) {
                    device.firmwareVersion = version;
                }
                System.out.println("[device " + device.type + "] firmware of " + received.length + " bytes " + (whole ? "installed: " + version : "refused"));
                replies.add(Frames.ff55(RESULT, new byte[]{(byte) (whole ? 0 : 1)}));
            }
        }
    }
}
