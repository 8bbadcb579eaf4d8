// Device stand-in (test scope): the FlowKey keyboard's settings in its SysEx frames. It keeps the
// basic sound block (master volume, key, sound, microphone effects and volume, velocity), the
// metronome block (on, tempo, beats) and the running state (mode, plugged-in parts, battery),
// answers their queries (0x51 -> 0x52, 0x33 -> 0x34, 0x44 -> 0x45) and takes the blocks the app
// sends back changed (0x52, 0x34) and the mode command (0x50).
package devices;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FlowKeySettingsAnswers {
    static final int MODE = 0x50;
    static final int BASIC_SOUND = 0x52;
    static final int METRONOME = 0x34;
    static final int RUNNING_STATE = 0x45;

    /** One FlowKey's settings, each block in the layout of its reply (its first byte the ack). */
    public static final class State {
        /** ack, master volume, key, sound index, mic effects on, mic effect, mic volume, velocity */
        public byte[] basicSound = {0, 80, 0, 0, 0, 0, 8, 1};
        /** ack, on, tempo (2), beats a bar, beat unit */
        public byte[] metronome = {0, 0, 0, 100, 4, 4};
        /** ack, mode, mic, USB MIDI, app, headphone, pedal, battery */
        public byte[] runningState = {0, 0, 0, 0, 1, 0, 0, 90};
    }

    private static final Map<StandInDevice, State> STATE = new WeakHashMap<>();

    private FlowKeySettingsAnswers() {
    }

    public static synchronized State of(StandInDevice device) {
        return STATE.computeIfAbsent(device, d -> new State());
    }

    /** Adds the answer to a SysEx [frame] of [command] (already acknowledged) to [replies]. */
    static synchronized void answer(StandInDevice device, int command, byte[] frame, byte[] model, List<byte[]> replies) {
        if (!device.type.equals("FLOWKEY")) {
            return;
        }
        State state = of(device);
        byte[] data = Frames.unpacked(frame, Frames.sysexCommandIndex(frame) + 1);
        switch (command) {
            case BASIC_SOUND - 1:
                replies.add(Frames.sysex(model, BASIC_SOUND, state.basicSound));
                break;
            case METRONOME - 1:
                replies.add(Frames.sysex(model, METRONOME, state.metronome));
                break;
            case RUNNING_STATE - 1:
                replies.add(Frames.sysex(model, RUNNING_STATE, state.runningState));
                break;
            case BASIC_SOUND:
                state.basicSound = block(data, state.basicSound);
                break;
            case METRONOME:
                state.metronome = block(data, state.metronome);
                break;
            case MODE:
                if (data.length > 0) {
                    state.runningState[1] = data[0];
                }
                break;
            default:
                break;
        }
    }

    /** The block the app sent, kept with an ack byte of 0; a short one leaves [old] as it was. */
    private static byte[] block(byte[] data, byte[] old) {
        if (data.length < old.length) {
            return old;
        }
        byte[] block = Arrays.copyOf(data, old.length);
        block[0] = 0;
        return block;
    }
}
