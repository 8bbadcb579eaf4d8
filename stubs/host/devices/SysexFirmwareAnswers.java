// Device stand-in (test scope): the firmware upgrade of the families that speak the vendor SysEx
// frames. The header comes either as device/protocol/FirmwareCodec writes it (10: chip, length,
// checksum, SKU, name, version, …; device/transfer/MidiTransferHandler) or as the image's own
// SysEx-framed header (ble/transfer/PacketSender); the data (11: a byte, the sequence in 4 bytes,
// the checksum of the data in 4 bytes, the data) is answered with its sequence. Once all the
// image's data has come, its version is installed.
package devices;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SysexFirmwareAnswers {
    static final int HEADER = 10;
    static final int DATA = 11;
    private static final Map<StandInDevice, SysexFirmwareAnswers> TRANSFERS = new WeakHashMap<>();

    private final String version;
    /** The image's data still to come, in the image's (7-bit) bytes. */
    private int missing;
    /** Whether the data comes unpacked from the image's bytes (after FirmwareCodec's header). */
    private final boolean unpacked;

    private SysexFirmwareAnswers(String version, int missing, boolean unpacked) {
        this.version = version;
        this.missing = missing;
        this.unpacked = unpacked;
    }

    /**
     * Takes a SysEx [frame] of [command]; [replies] holds its plain answer first, which a data
     * frame's answer with its sequence replaces.
     */
    static synchronized void answer(StandInDevice device, int command, byte[] frame, byte[] model, List<byte[]> replies) {
        if (command == 0 && Firmware.versionOf(frame) != null) {
            // the image's own header, sent as it stands
            TRANSFERS.put(device, new SysexFirmwareAnswers(Firmware.versionOf(frame), Firmware.declaredLength(frame) - frame.length, false));
        } else if (command == HEADER) {
            ByteBuffer header = ByteBuffer.wrap(Frames.unpacked(frame, 9));
            header.get();
            int length = header.getInt();
            header.getInt();
            text(header);
            String name = text(header);
            String version = (header.get() & 0xFF) + "." + (header.get() & 0xFF) + "." + (header.get() & 0xFF);
            TRANSFERS.put(device, new SysexFirmwareAnswers(version, length - Firmware.headerLength(name), true));
        } else if (command == DATA && TRANSFERS.containsKey(device)) {
            SysexFirmwareAnswers transfer = TRANSFERS.get(device);
            byte[] data = Frames.unpacked(frame, 9);
            byte[] chunk = Arrays.copyOfRange(data, 9, data.length);
            long sum = 0;
            for (byte b : chunk) {
                sum += b & 0xFF;
            }
            byte result = (byte) ((sum & 0x0FFFFFFF) == ByteBuffer.wrap(data, 5, 4).getInt() ? 0 : 1);
            replies.set(0, Frames.sysex(model, 1, new byte[]{0, DATA, result, data[1], data[2], data[3], data[4]}));
            if (result != 0) {
                return;
            }
            if (transfer.unpacked) {
                // the chunk in the image's bytes: packed again as the image holds it
                byte[] asFrame = new byte[chunk.length + 10];
                System.arraycopy(chunk, 0, asFrame, 9, chunk.length);
                transfer.missing -= Frames.packed(asFrame).length - 10;
            } else {
                transfer.missing -= chunk.length;
            }
            if (transfer.missing <= 0) {
                TRANSFERS.remove(device);
                device.firmwareVersion = transfer.version;
                System.out.println("[device " + device.type + "] firmware installed: " + transfer.version);
            }
        }
    }

    private static String text(ByteBuffer in) {
        int start = in.position();
        while (in.get() != 0) {
        }
        return new String(in.array(), start, in.position() - start - 1, StandardCharsets.UTF_8);
    }
}
