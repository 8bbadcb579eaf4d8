/*
 * Builds a display name for a media track from an ExoPlayer Format. The track type is inferred
 * from the format itself: video tracks get a resolution label, audio tracks get name, channel and
 * bitrate labels, and other tracks get the name alone. Parts are joined with the localized list
 * separator, and an empty result falls back to the unknown_track string.
 */
package player.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import com.garlavio.doriff.R;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.Format;

public class TrackNameProvider {
    public final Resources resources;

    public TrackNameProvider(Resources resources) {
        // Throws at construction on null resources, so later getString calls can rely on the
        // field.
        this.resources = (Resources) com.google.android.exoplayer2.util.Assertions.checkNotNull(resources);
    }

    public String getTrackName(Format format) {
        String trackName;
        // The type is derived from this format alone, not from the track group it came from.
        int trackType = getTrackType(format);
        if (trackType == 2 /* video */) {
            trackName = joinNonEmpty(
                    getResolutionLabel(format));
        } else if (trackType == 1 /* audio */) {
            trackName =
                    joinNonEmpty(
                            buildTrackName(format),
                            getChannelDescription(format),
                            getBitrateLabel(format));
        } else {
            trackName = buildTrackName(format);
        }
        return trackName.length() == 0 ? resources.getString(R.string.unknown_track) : trackName;
    }

    public final String buildTrackName(Format format) {

        String trackName =
                joinNonEmpty(getLanguageName(format), getRoleFlagsLabel(format));

        // The format's label is used only when neither a language name nor a role label gives
        // text.
        return TextUtils.isEmpty(trackName)
                ? getLabel(format) : trackName;
    }

    public final String getLabel(Format format) {
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    public final String getLanguageName(Format format) {
        String language = format.language;
        // "und", the undetermined language code, is treated like a missing language.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }
        Locale languageLocale =
                Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
        Locale displayLocale = Util.getDefaultDisplayLocale();
        String languageName = languageLocale.getDisplayName(displayLocale);
        if (TextUtils.isEmpty(languageName)) {
            return "";
        }
        try {
            // Upper-cases only the first code point in the display locale, so "français" becomes
            // "Français", and offsetByCodePoints keeps a surrogate pair together. If the offset
            // fails, the name is returned uncapitalized.
            int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
            String upcaseTitle = languageName.substring(0, firstCodePointLen).toUpperCase(displayLocale);
            languageName = upcaseTitle + languageName.substring(firstCodePointLen);
        } catch (
                IndexOutOfBoundsException ignored) {

        }
        return languageName;
    }

    public final String getResolutionLabel(Format format) {
        // Either unknown dimension gives an empty label. Otherwise only the height is formatted,
        // so a 1920x1080 format passes 1080.
        return format.width == -1 || format.height == -1
                ? ""
                : resources.getString(R.string.resolution_format, format.height);
    }

    public final String getChannelDescription(Format format) {
        int channelCount = format.channelCount;
        if (channelCount == -1 || channelCount < 1) {
            return "";
        }
        // 6 and 7 channels both map to the 5.1 label and 8 to the 7.1 label; counts of 3 to 5 or
        // above 8 get the generic label.
        switch (channelCount) {
            case 1:
                return resources.getString(R.string.channel_mono);
            case 2:
                return resources.getString(R.string.channel_stereo);
            case 6:
            case 7:
                return resources.getString(R.string.channel_5point1);
            case 8:
                return resources.getString(R.string.channel_7point1);
            default:
                return resources.getString(R.string.channel_other);
        }
    }

    public final String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // Format.bitrate is in bits per second, so 128000 is passed as 0.128 megabits.
        return bitrate == -1
                ? ""
                : resources.getString(R.string.bitrate_format, bitrate / 1_000_000f);
    }

    /**
     * Returns the track type inferred for a format: 2 for video, 1 for audio,
     * -1 if it cannot be determined. A type derived from the sample MIME type wins.
     *
     * @param format The format corresponding to the track.
     */
    public static int getTrackType(Format format) {
        // Checks run in order and the first match wins: sample MIME type, codec strings, then
        // known width or height for video, then known channel count or sample rate for audio. A
        // format with no MIME type or codecs but width 640 gives 2.
        int alternativeTrackType = com.google.android.exoplayer2.util.MimeTypes.getTrackType(format.sampleMimeType);
        if (alternativeTrackType != -1) {
            return alternativeTrackType;
        }
        if (com.google.android.exoplayer2.util.MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return 2;
        }
        if (com.google.android.exoplayer2.util.MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return 1;
        }
        if (format.width != -1 || format.height != -1) {
            return 2;
        }
        if (format.channelCount != -1 || format.sampleRate != -1) {
            return 1;
        }
        return -1;
    }

    public final String joinNonEmpty(String... items) {
        String result = "";
        for (String item : items) {
            // Empty items are skipped. The first non-empty item is taken as is, and each later one
            // is combined with the running result through the list_separator format, so
            // ("English", "", "Stereo") joins only English and Stereo.
            if (item.length() > 0) {
                result = TextUtils.isEmpty(result)
                        ? item
                        : resources.getString(R.string.list_separator, result, item);
            }
        }
        return result;
    }

    public final String getRoleFlagsLabel(Format format) {
        String roleFlagTrackName = "";
        // Each set role bit adds its label in a fixed order: main, alternate, supplementary, then
        // caption or description.
        if ((format.roleFlags & 1) != 0) {
            roleFlagTrackName =
                    roleFlagTrackName = resources.getString(R.string.role_main);
        }
        if ((format.roleFlags & 2) != 0) {
            roleFlagTrackName = joinNonEmpty(roleFlagTrackName, resources.getString(R.string.role_alternate));
        }
        if ((format.roleFlags & 4) != 0) {
            roleFlagTrackName = joinNonEmpty(
                    roleFlagTrackName, resources.getString(R.string.role_supplementary));
        }
        // Either bit of this mask adds the single caption-or-description label.
        if ((format.roleFlags & 0x440)
                != 0) {
            roleFlagTrackName = joinNonEmpty(
                    roleFlagTrackName,
                    resources.getString(R.string.role_caption_or_description));
        }
        return roleFlagTrackName;
    }
}
