// Device stand-in (test scope): the smart guitar's fretboard lights, in the framing of the native
// link's stand-in (engines.ShadowRanUtils): the pattern it shows and its named patterns.
package devices;

import engines.ShadowRanUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * What a smart guitar keeps of its fretboard lights: the colour of each light it shows (set by
 * SET_FRETBOARD, all dark after CLEAR_FRETBOARD) and the patterns stored under a name in its slots
 * (SET_FRETBOARD_AUX), which GET_FRETBOARD_AUX reads back. Its other commands are GuitarAnswers'.
 */
public final class FretboardAnswers {
    private static final Map<StandInDevice, FretboardAnswers> STATE = new WeakHashMap<>();

    /** The colours the fretboard shows, one a light (0: dark). */
    public int[] lights = new int[0];
    /** Slot -> the name stored there. */
    public final Map<Integer, String> names = new TreeMap<>();
    private final Map<Integer, int[]> patterns = new TreeMap<>();

    public static synchronized FretboardAnswers of(StandInDevice device) {
        return STATE.computeIfAbsent(device, d -> new FretboardAnswers());
    }

    /** Answers [frame] into [replies]; false when it is not a fretboard command. */
    static boolean answer(StandInDevice device, byte[] frame, List<byte[]> replies) {
        if (!ShadowRanUtils.valid(frame)) {
            return false;
        }
        return of(device).answerFrame(frame[1] & 0xFF, ShadowRanUtils.payload(frame), replies);
    }

    private boolean answerFrame(int command, byte[] p, List<byte[]> replies) {
        switch (command) {
            case ShadowRanUtils.SET_FRETBOARD:
                lights = ints(ByteBuffer.wrap(p));
                break;
            case ShadowRanUtils.CLEAR_FRETBOARD:
                lights = new int[lights.length];
                break;
            case ShadowRanUtils.SET_FRETBOARD_AUX: {
                int index = p[1];
                int nameLength = p[2] & 0xFF;
                String name = new String(p, 3, nameLength, StandardCharsets.UTF_8);
                int end = name.indexOf('\0');
                names.put(index, end < 0 ? name : name.substring(0, end));
                patterns.put(index, ints(ByteBuffer.wrap(p, 3 + nameLength, p.length - 3 - nameLength)));
                break;
            }
            case ShadowRanUtils.GET_FRETBOARD_AUX: {
                int index = p[0];
                if (!names.containsKey(index)) {
                    return false;
                }
                byte[] name = names.get(index).getBytes(StandardCharsets.UTF_8);
                int[] colours = patterns.get(index);
                ByteBuffer out = ByteBuffer.allocate(4 + name.length + 4 * colours.length)
                        .put((byte) 0).put((byte) index).put((byte) names.size()).put((byte) name.length).put(name);
                for (int colour : colours) {
                    out.putInt(colour);
                }
                replies.add(ShadowRanUtils.frame(command | 0x80, out.array()));
                return true;
            }
            default:
                return false;
        }
        replies.add(ShadowRanUtils.frame(ShadowRanUtils.RESULT | 0x80,
                ByteBuffer.allocate(4).putShort((short) command).putShort((short) 0).array()));
        return true;
    }

    private static int[] ints(ByteBuffer in) {
        int[] out = new int[in.remaining() / 4];
        for (int i = 0; i < out.length; i++) {
            out[i] = in.getInt();
        }
        return out;
    }
}
