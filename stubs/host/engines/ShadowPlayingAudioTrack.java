// Device stand-in (test scope): the phone's audio output as the players' AudioTrack sees it. Robolectric's
// ShadowAudioTrack takes every write at once and reports all of it played at once, so a player that
// follows the track's playback head (ExoPlayer, the record list's) reached the end of a take the moment
// it started. Here, as on a phone, the head moves on at the track's sample rate while it plays (on the
// main looper's clock), up to what was written; pause holds it, flush sets it back to 0.
package engines;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowPlayingAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    /** Milliseconds played before the last start. */
    private long playedMs;
    /** The clock's time at the last start, -1 while not playing. */
    private long startedAt = -1;

    @Implementation
    @Override
    protected void play() {
        super.play();
        if (startedAt < 0) startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void pause() {
        Shadow.directlyOn(track, AudioTrack.class, "pause");
        if (startedAt >= 0) playedMs += SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedMs = 0;
        if (startedAt >= 0) startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long ms = playedMs + (startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt);
        return (int) Math.min(super.getPlaybackHeadPosition(), ms * track.getSampleRate() / 1000);
    }
}
