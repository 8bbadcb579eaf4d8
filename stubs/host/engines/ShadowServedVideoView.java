// Device stand-in (test scope): the video player of a VideoView, which Robolectric's own video view
// shadow only records (it is replaced here, over the screen surface of ShadowScreenSurfaceView, whose
// shadow a VideoView's must extend). A video given by an address is fetched (the course videos the backend replacement
// serves), its length read from the MP4's movie header (mvhd), and the view is prepared with a
// MediaPlayer of that length (Robolectric's ShadowMediaPlayer); started, it plays on the main
// looper's clock: the position moves with it, and at its end the completion listener hears of it.
// Nothing is drawn or heard. An address that cannot be read answers the error listener.
package engines;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(VideoView.class)
public class ShadowServedVideoView extends ShadowScreenSurfaceView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::onEnd;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private int duration;
    private int position;
    /** Main-looper time at which playback last started, or -1 while not playing. */
    private long startedAt = -1;

    @Implementation
    protected void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Implementation
    protected void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    @Implementation
    protected void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    @Implementation
    protected void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    @Implementation
    protected void setVideoURI(Uri uri) {
        hold();
        String address = uri.toString();
        position = 0;
        new Thread(() -> {
            int length = length(address);
            main.post(() -> prepared(address, length));
        }, "video-fetch").start();
    }

    private void prepared(String address, int length) {
        if (length < 0) {
            if (errorListener != null) {
                errorListener.onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        duration = length;
        MediaPlayer player = new MediaPlayer();
        DataSource source = DataSource.toDataSource(address);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(length, 0));
        try {
            player.setDataSource(address);
            player.prepare();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (preparedListener != null) {
            preparedListener.onPrepared(player);
        }
    }

    @Implementation
    protected void start() {
        if (startedAt < 0 && duration > 0) {
            startedAt = SystemClock.uptimeMillis();
            main.postDelayed(complete, Math.max(0, duration - position));
        }
    }

    @Implementation
    protected void pause() {
        hold();
    }

    @Implementation
    protected void stopPlayback() {
        hold();
    }

    @Implementation
    protected boolean canPause() {
        return true;
    }

    @Implementation
    protected int getDuration() {
        return duration;
    }

    @Implementation
    protected void seekTo(int msec) {
        boolean playing = startedAt >= 0;
        hold();
        position = Math.max(0, Math.min(duration, msec));
        if (playing) {
            start();
        }
    }

    @Implementation
    protected int getCurrentPosition() {
        return startedAt < 0 ? position : (int) Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    @Implementation
    protected boolean isPlaying() {
        return startedAt >= 0;
    }

    /** Stops the clock where it is. */
    private void hold() {
        if (startedAt >= 0) {
            position = getCurrentPosition();
            startedAt = -1;
        }
        main.removeCallbacks(complete);
    }

    private void onEnd() {
        position = duration;
        startedAt = -1;
        if (completionListener != null) {
            completionListener.onCompletion(new MediaPlayer());
        }
    }

    /** The length in milliseconds of the MP4 at the address (its mvhd box), or -1. */
    static int length(String address) {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            byte[] b = out.toByteArray();
            for (int i = 4; i + 32 <= b.length; i++) {
                if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                    boolean wide = b[i + 4] == 1;
                    int at = i + (wide ? 24 : 16);
                    long scale = read(b, at, 4);
                    long units = read(b, at + 4, wide ? 8 : 4);
                    return scale == 0 ? -1 : (int) (units * 1000 / scale);
                }
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    private static long read(byte[] b, int at, int n) {
        long v = 0;
        for (int i = 0; i < n; i++) {
            v = (v << 8) | (b[at + i] & 0xff);
        }
        return v;
    }
}
