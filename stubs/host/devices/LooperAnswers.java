// Device stand-in (test scope): the looper's running state in its SysEx frames: asked (0x44), it
// answers its state byte (0x45: 0 while idle, the app's DeviceSession passes it to its listeners).
package devices;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class LooperAnswers {
    static final int STATE = 0x45;
    private static final Map<StandInDevice, byte[]> STATES = new WeakHashMap<>();

    private LooperAnswers() {
    }

    /** The looper's state byte (0 idle). */
    public static synchronized byte[] state(StandInDevice device) {
        return STATES.computeIfAbsent(device, d -> new byte[]{0});
    }

    /** Adds the answer to a SysEx frame of [command] (already acknowledged) to [replies]. */
    static synchronized void answer(StandInDevice device, int command, byte[] model, List<byte[]> replies) {
        if (device.type.equals("LOOPER") && command == STATE - 1) {
            replies.add(Frames.sysex(model, STATE, state(device)));
        }
    }
}
