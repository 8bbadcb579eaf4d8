// Device stand-in (test scope): the phone's media player for the WAV files that the app writes (a
// recording) or is handed (a picked file, by its path or content address). Robolectric's media
// player shadow plays only the sources it is told of; this one tells it of a WAV source when the app
// sets it: its length read from the file's header (RIFF chunks fmt and data) each time a source is
// set, so a file written again plays for its new length. Prepared and started,
// it plays on the main looper's clock and completes at its end, as ShadowMediaPlayer does. Nothing
// is heard. Other sources are as before.
package engines;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaPlayer.class)
public class ShadowWavMediaPlayer extends ShadowMediaPlayer {

    @Override
    public void doSetDataSource(DataSource source) {
        // The header is read each time: a path written again (a second take) holds another length.
        int[] wav = wav(read(ReflectionHelpers.getField(source, "dataSource")));
        if (wav != null) addMediaInfo(source, new MediaInfo((int) (wav[4] * 1000L / wav[2]), 0));
        super.doSetDataSource(source);
    }

    /** The bytes of a file path or a content, file or resource address; null when none can be read. */
    private static ByteBuffer read(String source) {
        try (InputStream in = source.matches("(content|file|android\\.resource):.*")
                ? RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse(source))
                : new File(source).isFile() ? new java.io.FileInputStream(source) : null) {
            return in == null ? null : ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * A WAV file's format and samples (RIFF chunks fmt and data): channels, sample rate, bytes a
     * second, where its samples start and how many bytes of them it holds; null when it is no WAV.
     */
    public static int[] wav(ByteBuffer bytes) {
        if (bytes == null || bytes.limit() < 12 || bytes.getInt(0) != 0x46464952 || bytes.getInt(8) != 0x45564157) return null; // RIFF … WAVE
        int channels = 0;
        int rate = 0;
        int byteRate = 0;
        for (int at = 12, size; at + 8 <= bytes.limit() && (size = bytes.getInt(at + 4)) >= 0; at += 8 + size + (size & 1)) {
            if (bytes.getInt(at) == 0x20746d66) { // "fmt "
                channels = bytes.getShort(at + 10);
                rate = bytes.getInt(at + 12);
                byteRate = bytes.getInt(at + 16);
            } else if (bytes.getInt(at) == 0x61746164 && byteRate > 0) { // "data"
                return new int[] {channels, rate, byteRate, at + 8, Math.min(size, bytes.limit() - at - 8)};
            }
        }
        return null;
    }
}
