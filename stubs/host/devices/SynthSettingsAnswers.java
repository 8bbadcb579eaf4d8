// Device stand-in (test scope): the synthesizer's device settings in its FF 55 frames. It keeps the
// six setting bytes (auto power off, sound with USB, haptic feedback, MIDI mode, pitch-bend scale,
// gyroscope mode), answers the query (307) with them (308) and takes a new set (306).
package devices;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SynthSettingsAnswers {
    static final int SET = 306;
    static final int QUERY = 307;
    private static final Map<StandInDevice, byte[]> SETTINGS = new WeakHashMap<>();

    private SynthSettingsAnswers() {
    }

    /** The synthesizer's current settings, in the order of the frame. */
    public static synchronized byte[] of(StandInDevice device) {
        // power off on, sound with USB off, haptic on, MIDI mode MPE (1), 0 %, relative position (2)
        return SETTINGS.computeIfAbsent(device, d -> new byte[]{1, 0, 1, 1, 0, 2});
    }

    /** Adds the answer to an FF 55 [frame] of [command] (already acknowledged) to [replies]. */
    static synchronized void answer(StandInDevice device, int command, byte[] frame, List<byte[]> replies) {
        if (command == SET && frame.length >= 8 + 6) {
            SETTINGS.put(device, Arrays.copyOfRange(frame, 6, 12));
        } else if (command == QUERY) {
            replies.add(Frames.ff55(QUERY + 1, of(device)));
        }
    }
}
