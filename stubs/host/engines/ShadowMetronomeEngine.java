// Audio engine stand-in (test scope): Robolectric shadow of the app's MetronomeEngine for its native
// methods (the native library can't be had here). It keeps what the page sets and reads back
// (tempo, beats per bar, notes per beat, sounds, mute, volume, beat listener) and plays no audio;
// it sends no beats to the listener.
package engines;

import com.quarolio.nativelib.metronome.OnBeatListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.quarolio.nativelib.engine.MetronomeEngine", isInAndroidSdk = false)
public class ShadowMetronomeEngine extends ShadowNativeEngine {
    private final byte[][] sounds = new byte[3][];
    private OnBeatListener listener;
    private int beatsPerMinute;
    private int beatsPerBar;
    private boolean[] notePerBeat;
    private boolean mute;
    private float volume = 1f;

    @Implementation
    protected boolean doLoadWavAsset(byte[] bytes, int soundIndex) {
        if (soundIndex < 0 || soundIndex >= sounds.length) return false;
        sounds[soundIndex] = bytes;
        return true;
    }

    @Implementation
    protected boolean doRegisterListener(OnBeatListener listener) {
        this.listener = listener;
        return true;
    }

    @Implementation
    protected boolean doSetBeatsPerMinute(int beatsPerMinute) {
        this.beatsPerMinute = beatsPerMinute;
        return true;
    }

    @Implementation
    protected boolean doSetBeatsPerBar(int beatsPerBar) {
        this.beatsPerBar = beatsPerBar;
        return true;
    }

    @Implementation
    protected boolean doMute(boolean mute) {
        this.mute = mute;
        return true;
    }

    @Implementation
    protected boolean doIsMute() {
        return mute;
    }

    @Implementation
    protected boolean doSetNotePerBeat(boolean[] notePerBeat) {
        this.notePerBeat = notePerBeat;
        return true;
    }

    @Implementation
    protected boolean doSetVolume(float volume) {
        this.volume = volume;
        return true;
    }

    @Implementation
    protected float doGetVolume() {
        return volume;
    }

    public int getBeatsPerMinute() {
        return beatsPerMinute;
    }

    public int getBeatsPerBar() {
        return beatsPerBar;
    }

    public boolean[] getNotePerBeat() {
        return notePerBeat;
    }

    public byte[] getSound(int soundIndex) {
        return sounds[soundIndex];
    }

    public OnBeatListener getListener() {
        return listener;
    }
}
