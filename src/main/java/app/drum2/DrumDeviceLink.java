/*
 * Declares the operations a drum device connection offers. In CommandSender, static helpers turn
 * each operation into a packet on the link's channel. Most helpers fetch the link's PacketSender
 * and do nothing when it is null. Otherwise they build a packet with CipherUtils from a short
 * command code, a byte payload, a long value, a second code and the shared CommandHeader bytes,
 * and queue it with addSendMsg. uploadFile instead hands the file straight to the channel's
 * sendFile. The helpers keep no state of their own; what they share is the header array.
 */
package app.drum2;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.ObneLioColor;

import ble.transfer.CipherUtils;
import ble.transfer.PacketSender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public interface DrumDeviceLink {
    byte[] getCommandBytes();

    /**
     * May return null; each CommandSender helper then returns without sending anything.
     */
    PacketSender getChannel();

    QuarolioDeviceInfo getDeviceInfo();

    boolean isConnected();

    void loadFile(int slot, String path, String name, boolean overwrite);

    void requestState();

    void reset();

    void setBrightness(int level);

    void setDeviceName(String name);

    void setKitIndex(int index);

    void setKitParams(int kitIndex, int applyMode);

    void setMode(int mode);

    void setPadVelocity(int pad, int velocity);

    void setTempo(int bpm);

    void startRecording();

    void startSession();

    void stopPlayback();

    void stopSession();

    void setLightColors(List colors);

    void sendLightPattern(List colors);

    /**
     * Holds the three header bytes given to every packet built in CommandSender.
     */
    public static final class CommandHeader {
        public static final CommandHeader INSTANCE = new CommandHeader();
        public static final byte[] HEADER = {0, 0, 10};

        /**
         * Returns the shared array itself rather than a copy, so writing into it would change the
         * header of every later packet.
         */
        public static final byte[] getHeader() {
            return HEADER;
        }
    }

    public static abstract class CommandSender {
        /**
         * Returns the same shared header whatever link is passed in.
         */
        public static byte[] getCommandHeader(DrumDeviceLink drumDeviceLink) {
            return CommandHeader.getHeader();
        }

        public static void sendCalibrate(DrumDeviceLink drumDeviceLink) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                // Empty payload. The second code here (67) differs from the command code, whereas
                // the one-byte setters below pass the same code for both.
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 66, new byte[0], 0L, 67, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendKeepAlive(DrumDeviceLink drumDeviceLink) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                // Built with buildPacket directly, so the long argument 500 is given explicitly,
                // as in sendPing and sendPollInterval; the payload is empty.
                PacketSender.addSendMsg$default(channel, CipherUtils.INSTANCE.buildPacket((short) 2, new byte[0], 500L, 3, CommandHeader.getHeader()), false, 2, null);
            }
        }

        public static void sendLedSequence(DrumDeviceLink drumDeviceLink, int index, int value) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                CipherUtils cipherUtils = CipherUtils.INSTANCE;
                List payload = new ArrayList<>();
                // Only the low 8 bits of index are kept, so 300 is sent as 44; the whole payload
                // is 1 + 4 = 5 bytes.
                payload.add(Byte.valueOf((byte) index));
                // value is appended as a 4-byte field
                payload.addAll((Collection) cipherUtils.toByteList(value, 4));
                // Passes 0 as the second code, unlike the other packets built here.
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(cipherUtils, (short) 63, CollectionsKt.toByteArray(payload), 0L, 0, CommandHeader.getHeader(), 8, null), false, 2, null);
            }
        }

        public static void sendPadConfig(DrumDeviceLink drumDeviceLink, int pad, int value) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                // Two-byte payload, pad then value, each cut to its low 8 bits.
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 52, new byte[]{(byte) pad, (byte) value}, 0L, 52, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendMode(DrumDeviceLink drumDeviceLink, int mode) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                // The mode is cut to one byte: 3 stays 3, and 259 becomes 3 too.
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 3, new byte[]{(byte) mode}, 0L, 3, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendPan(DrumDeviceLink drumDeviceLink, int pan) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 53, new byte[]{(byte) pan}, 0L, 53, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendMuteAll(DrumDeviceLink drumDeviceLink) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 68, new byte[0], 0L, 69, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendFactoryReset(DrumDeviceLink drumDeviceLink) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 76, new byte[0], 0L, 77, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendDeviceName(DrumDeviceLink drumDeviceLink, String name) {
            // Both suffix checks look at the name as it was passed in
            String original = name;
            // The match is case-sensitive, so a name ending in "-aud" keeps its suffix.
            if (StringsKt.endsWith(original, "-AUD", false)) {
                // Since the name ends with the suffix, searching backward from the final index
                // finds the suffix itself, and only it is cut: "Kit-AUD" becomes "Kit".
                name = original.substring(0, StringsKt.lastIndexOf(original, "-AUD", StringsKt.getLastIndex(original), false));
            }
            // Only one of the two suffixes can end the string, so at most one branch applies;
            // "Kit-AUD-BLE" loses just "-BLE" and is sent as "Kit-AUD".
            if (StringsKt.endsWith(original, "-BLE", false)) {
                name = original.substring(0, StringsKt.lastIndexOf(original, "-BLE", StringsKt.getLastIndex(original), false));
            }
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                CipherUtils cipherUtils = CipherUtils.INSTANCE;
                // Encoded as UTF-8, so a non-ASCII character takes several bytes; "Kit" becomes 3
                // bytes, then 4 with the terminator added below.
                byte[] bytes = name.getBytes(Charsets.UTF_8);
                List nameBytes = ArraysKt.toMutableList(bytes);
                // zero-terminated
                nameBytes.add(Byte.valueOf((byte) 0));
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(cipherUtils, (short) 59, CollectionsKt.toByteArray((Collection) nameBytes), 0L, 59, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendPing(DrumDeviceLink drumDeviceLink) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                // Unlike the other helpers, the payload is a single zero byte, with 2000 as the
                // long argument.
                PacketSender.addSendMsg$default(channel, CipherUtils.INSTANCE.buildPacket((short) 64, new byte[]{0}, 2000L, 65, CommandHeader.getHeader()), false, 2, null);
            }
        }

        public static void sendVolume(DrumDeviceLink drumDeviceLink, int volume) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                // Values above 127 keep their bit pattern: 200 goes out as the byte 0xC8.
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 54, new byte[]{(byte) volume}, 0L, 54, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendSelfTest(DrumDeviceLink drumDeviceLink) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 6, new byte[0], 0L, 7, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendLightPattern(DrumDeviceLink drumDeviceLink, List list) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                List payload = new ArrayList<>();
                // Each element must be an ObneLioColor, or this loop throws ClassCastException; an
                // empty list yields an empty payload that is still sent.
                for (ObneLioColor obneLioColor : (List<ObneLioColor>) list) {
                    // Two bytes per color, index then color type, so three colors make a 6-byte
                    // payload.
                    payload.add(Byte.valueOf(obneLioColor.getIdx()));
                    payload.add(Byte.valueOf(obneLioColor.getColorType()));
                }
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 75, CollectionsKt.toByteArray(payload), 0L, 75, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendLightColors(DrumDeviceLink drumDeviceLink, List list) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                List payload = new ArrayList<>();
                for (ObneLioColor obneLioColor : (List<ObneLioColor>) list) {
                    payload.add(Byte.valueOf(obneLioColor.getIdx()));
                    payload.add(Byte.valueOf(obneLioColor.getColorType()));
                }
                // Same payload layout as sendLightPattern; only the command code differs.
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 56, CollectionsKt.toByteArray(payload), 0L, 56, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }

        public static void sendPollInterval(DrumDeviceLink drumDeviceLink, int interval) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                PacketSender.addSendMsg$default(channel, CipherUtils.INSTANCE.buildPacket((short) 8, new byte[0], 3000L, 9, CommandHeader.getHeader()), false, 2, null);
            }
        }

        public static void uploadFile(DrumDeviceLink drumDeviceLink, int slot, String filePath, String fileName, boolean overwrite) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                // Files skip CipherUtils packet building and go to the channel's own sendFile with
                // all four arguments unchanged.
                channel.sendFile(slot, filePath, fileName, overwrite);
            }
        }

        public static void sendMidiChannel(DrumDeviceLink drumDeviceLink, int midiChannel) {
            PacketSender channel = drumDeviceLink.getChannel();
            if (channel != null) {
                // One byte, cut like the other single-value setters.
                PacketSender.addSendMsg$default(channel, CipherUtils.buildPacketDefault(CipherUtils.INSTANCE, (short) 55, new byte[]{(byte) midiChannel}, 0L, 55, CommandHeader.getHeader(), 4, null), false, 2, null);
            }
        }
    }
}
