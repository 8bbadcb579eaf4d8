// Audio engine stand-in (test scope): Robolectric shadow of the app's NativeEngine, the base of the
// metronome, tuner and chord engines, for its native methods (the native library can't be had
// here). It keeps whether the engine is created and started and plays no audio; the native stream
// defaults (nativeSetDefaultStreamValues) are left to Robolectric, which makes a native method of an
// instrumented class do nothing.
package engines;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.quarolio.nativelib.engine.NativeEngine", isInAndroidSdk = false)
public class ShadowNativeEngine {
    protected boolean created;
    protected boolean started;

    @Implementation
    protected boolean nativeCreateEngine() {
        created = true;
        return true;
    }

    @Implementation
    protected void nativeDestroyEngine() {
        created = false;
        started = false;
    }

    @Implementation
    protected boolean nativeStart() {
        if (!created) return false;
        started = true;
        return true;
    }

    @Implementation
    protected boolean nativeStop() {
        started = false;
        return true;
    }

    @Implementation
    protected boolean nativeSetupIO(int inputOutput) {
        return created;
    }

    @Implementation
    protected boolean nativeSetupType(int type) {
        return created;
    }

    public boolean isStarted() {
        return started;
    }
}
