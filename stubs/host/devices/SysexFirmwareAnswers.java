// Device stand-in (test scope): the firmware upgrade of the families that speak the vendor SysEx
// frames. Acknowledged chunk by chunk (FileDataPacket), the header comes either as
// device/protocol/FirmwareCodec writes it (10: chip, length, checksum, SKU, name, version, …;
// device/transfer/MidiTransferHandler) or as the image's own SysEx-framed header
// (ble/transfer/PacketSender), and the data (11: a byte, the sequence in 4 bytes, the checksum of
// the data in 4 bytes, the data) is answered with its sequence. Sent plainly (20: type, length,
// checksum, name; 21: the offset in 4 bytes, the checksum in 4 bytes, the data), the whole image
// comes as data, each answered with its offset. Once all of the image has come, its version is
// installed.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SysexFirmwareAnswers {
    static final int HEADER = 10;
    static final int DATA = 11;
    static final int PLAIN_HEADER = 20;
    static final int PLAIN_DATA = 21;
    private static final Map<StandInDevice, SysexFirmwareAnswers> TRANSFERS = new WeakHashMap<>();

    /** The image's version from its header, or null while the image itself is to come (plain). */
    private final String version;
    /** The image's data still to come, in the image's (7-bit) bytes. */
    private int missing;
    /** Whether the data comes unpacked from the image's bytes (after FirmwareCodec's header). */
    private final boolean unpacked;
    /** The image as it comes, when sent plainly. */
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();

    private SysexFirmwareAnswers(String version, int missing, boolean unpacked) {
        this.version = version;
        this.missing = missing;
        this.unpacked = unpacked;
    }

    /**
     * Takes a SysEx [frame] of [command]; [replies] holds its plain answer first, which a data
     * frame's answer with its sequence or offset replaces.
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
        } else if (command == PLAIN_HEADER) {
            ByteBuffer header = ByteBuffer.wrap(Frames.unpacked(frame, 9));
            header.get();
            TRANSFERS.put(device, new SysexFirmwareAnswers(null, header.getInt(), false));
        } else if ((command == DATA || command == PLAIN_DATA) && TRANSFERS.containsKey(device)) {
            SysexFirmwareAnswers transfer = TRANSFERS.get(device);
            byte[] data = Frames.unpacked(frame, 9);
            // the sequence (after a byte) or the offset, then the checksum, then the data
            int at = command == DATA ? 1 : 0;
            byte[] chunk = Arrays.copyOfRange(data, at + 8, data.length);
            long sum = 0;
            for (byte b : chunk) {
                sum += b & 0xFF;
            }
            byte result = (byte) ((sum & 0x0FFFFFFF) == ByteBuffer.wrap(data, at + 4, 4).getInt() ? 0 : 1);
            replies.set(0, Frames.sysex(model, 1, new byte[]{0, (byte) command, result, data[at], data[at + 1], data[at + 2], data[at + 3]}));
            if (result != 0) {
                return;
            }
            transfer.take(device, chunk, command == PLAIN_DATA && ByteBuffer.wrap(data, 0, 4).getInt() != transfer.image.size());
        }
    }

    /** Counts [chunk] (or, sent plainly, adds it unless it comes [out of order]); installs a whole image. */
    private void take(StandInDevice device, byte[] chunk, boolean outOfOrder) {
        if (version == null) {
            if (!outOfOrder) {
                image.write(chunk, 0, chunk.length);
            }
            if (image.size() < missing) {
                return;
            }
        } else if (unpacked) {
            // the chunk in the image's bytes: packed again as the image holds it
            byte[] asFrame = new byte[chunk.length + 10];
            System.arraycopy(chunk, 0, asFrame, 9, chunk.length);
            missing -= Frames.packed(asFrame).length - 10;
        } else {
            missing -= chunk.length;
        }
        if (version == null || missing <= 0) {
            TRANSFERS.remove(device);
            // a plain file is installed only when it is a firmware image
            String installed = version != null ? version : Firmware.versionOf(image.toByteArray());
            if (installed != null) {
                device.firmwareVersion = installed;
                System.out.println("[device " + device.type + "] firmware installed: " + installed);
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
