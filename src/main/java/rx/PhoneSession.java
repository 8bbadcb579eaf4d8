package rx;

import app.audio2.PcmRecorder;

/**
 * A recording from the phone's own microphone: active from its start until its recorder is idle
 * again.
 */
public final class PhoneSession {
    private final PcmRecorder recorder;

    public PhoneSession(PcmRecorder recorder) {
        this.recorder = recorder;
    }

    public boolean isActive() {
        return !recorder.isIdle();
    }
}
