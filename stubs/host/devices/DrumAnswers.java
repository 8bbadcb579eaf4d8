// Device stand-in (test scope): the smart drum's own answers (the drum protocol of
// app/drum2/DrumDeviceLink, read back by app/protocol/DrumMessageParser), from state it keeps.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * What a smart drum keeps and answers: its light effect (3), light switch (53), speaker volume
 * (54), MIDI channel (55), the palette colour of each of its 11 pads (56 sets some, 75 uploads a
 * pattern; both as pad/colour pairs) and its name (59: the device's, which it then advertises),
 * each set answered with the value now held under the same command (56 with every pad's colour),
 * which is what the app waits for; the settings query (66) is answered with all of them (0x43:
 * volume, light on, effect, 11 colours, MIDI channel, 28 MIDI notes, name). The app's command data
 * comes packed to 7 bits; the drum answers unpacked.
 */
public final class DrumAnswers {
    public int speakerVolume = 80;
    public int lightOn = 1;
    public int lightEffect;
    public final byte[] padColors = new byte[11];
    public int midiChannel = 9;
    private final StandInDevice device;

    DrumAnswers(StandInDevice device) {
        this.device = device;
        Arrays.fill(padColors, (byte) 8);
    }

    /** Answers [frame] (its command [command]) into [replies]; false when it is none of the drum's own. */
    boolean answer(int command, byte[] model, byte[] frame, List<byte[]> replies) {
        byte[] data = data(frame);
        int value = data.length > 0 ? data[0] : 0;
        switch (command) {
            case 3:
                lightEffect = value;
                replies.add(Frames.sysex(model, 3, new byte[]{(byte) lightEffect}));
                return true;
            case 53:
                lightOn = value;
                replies.add(Frames.sysex(model, 53, new byte[]{(byte) lightOn}));
                return true;
            case 54:
                speakerVolume = value & 0xFF;
                replies.add(Frames.sysex(model, 54, new byte[]{(byte) speakerVolume}));
                return true;
            case 55:
                midiChannel = value;
                replies.add(Frames.sysex(model, 55, new byte[]{(byte) midiChannel}));
                return true;
            case 56:
            case 75:
                for (int i = 0; i + 1 < data.length; i += 2) {
                    if (data[i] >= 0 && data[i] < padColors.length) {
                        padColors[data[i]] = data[i + 1];
                    }
                }
                replies.add(Frames.sysex(model, command, command == 56 ? colorPairs() : new byte[0]));
                return true;
            case 59: {
                int end = 0;
                while (end < data.length && data[end] != 0) {
                    end++;
                }
                device.name = new String(data, 0, end, StandardCharsets.UTF_8);
                replies.add(Frames.sysex(model, 59, Frames.field(device.name, end + 1)));
                return true;
            }
            case 66:
                replies.add(Frames.sysex(model, 0x43, settings()));
                return true;
            default:
                return false;
        }
    }

    /** Each pad with its colour. */
    private byte[] colorPairs() {
        byte[] out = new byte[padColors.length * 2];
        for (int i = 0; i < padColors.length; i++) {
            out[2 * i] = (byte) i;
            out[2 * i + 1] = padColors[i];
        }
        return out;
    }

    private byte[] settings() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(speakerVolume);
        out.write(lightOn);
        out.write(lightEffect);
        out.write(padColors, 0, padColors.length);
        out.write(midiChannel);
        for (int i = 0; i < 28; i++) {
            out.write(36 + i);
        }
        byte[] text = Frames.field(device.name, device.name.getBytes(StandardCharsets.UTF_8).length + 1);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /** The data of an app's SysEx frame after its command, unpacked from 7-bit groups. */
    static byte[] data(byte[] frame) {
        int at = Frames.sysexCommandIndex(frame);
        at += frame[at] == 0 && frame.length > at + 2 ? 2 : 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int end = frame.length - 1;
        for (int i = at; i < end; i += 8) {
            int msb = frame[i];
            for (int j = i + 1; j < Math.min(i + 8, end); j++) {
                out.write((frame[j] & 0x7F) | ((msb & (1 << (j - i - 1))) != 0 ? 0x80 : 0));
            }
        }
        return out.toByteArray();
    }
}
