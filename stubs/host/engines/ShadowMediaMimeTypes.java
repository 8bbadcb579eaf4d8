// Media store stand-in (test scope): a Robolectric shadow of android.webkit.MimeTypeMap, through which
// the host's media store (Robolectric's FakeMediaProvider) checks an entry's MIME type against its
// name. The host's MIME table knows WAV only as audio/x-wav, so the store refused the app's audio/wav
// entries (AudioRepository.exportFromUri, exportFile); a phone's media store takes them. Here "wav"
// and audio/wav answer each other; every other look-up is the host's.
package engines;

import android.webkit.MimeTypeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMimeTypeMap;

@Implements(MimeTypeMap.class)
public class ShadowMediaMimeTypes extends ShadowMimeTypeMap {

    @Implementation
    @Override
    protected String getMimeTypeFromExtension(String extension) {
        return "wav".equalsIgnoreCase(extension) ? "audio/wav" : super.getMimeTypeFromExtension(extension);
    }

    @Implementation
    @Override
    protected String getExtensionFromMimeType(String mimeType) {
        return "audio/wav".equals(mimeType) ? "wav" : super.getExtensionFromMimeType(mimeType);
    }
}
