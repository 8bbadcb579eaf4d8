// Media store stand-in (test scope): the phone's media metadata retriever for the WAV files in its
// media store. A phone's media scanner reads a finished entry's length; the host's media store
// (Robolectric's FakeMediaProvider) leaves it empty, and Robolectric's retriever knows only the
// sources it is told of, so the app's record list (AudioRepository.listAudio, which asks the
// retriever for a length the store lacks) dropped every entry. This one tells it of a WAV source
// when the app sets it: its length read from the file's header (ShadowWavMediaPlayer.wav). Other
// sources are as before.
package engines;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaMetadataRetriever.class)
public class ShadowWavMetadataRetriever extends ShadowMediaMetadataRetriever {

    @Override
    public void setDataSource(DataSource source) {
        String address = ReflectionHelpers.getField(source, "dataSource");
        if (address.startsWith("content:")) {
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse(address))) {
                int[] wav = in == null ? null : ShadowWavMediaPlayer.wav(ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN));
                if (wav != null) addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(wav[4] * 1000L / wav[2]));
            } catch (java.io.IOException | RuntimeException e) {
                // not readable: as before
            }
        }
        super.setDataSource(source);
    }
}
