// Device stand-in (test scope): the device's primary audio output, which Robolectric's AudioSystem
// reports as 0 (so AudioManager.getProperty(PROPERTY_OUTPUT_SAMPLE_RATE / _FRAMES_PER_BUFFER)
// answers null). It answers a phone's usual 48 kHz and 192 frames per buffer, which the audio
// engine (NativeEngine) reads when it is made; the rest is Robolectric's ShadowAudioSystem.
package engines;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAudioSystem;

@Implements(className = "android.media.AudioSystem", isInAndroidSdk = false)
public class ShadowAudioOutput extends ShadowAudioSystem {
    @Implementation
    protected static int getPrimaryOutputSamplingRate() {
        return 48000;
    }

    @Implementation
    protected static int getPrimaryOutputFrameCount() {
        return 192;
    }

    @Resetter
    public static void reset() {
        ShadowAudioSystem.reset();
    }
}
