/*
 * Produces WAV file names limited to 64 UTF-8 bytes. remainingNameBytes subtracts the ".ext"
 * suffix from 64, and truncateName cuts a name to that budget at code point boundaries. The other
 * methods strip or swap extensions around it, check the limit, or produce a zero-padded 64-byte
 * form.
 */
package app.audio;

import java.util.Arrays;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

public final class WavFileNames {
    public static final WavFileNames instance;

    public WavFileNames() {
    }

    // Uses true for truncate when bit 2 of mask is set.
    public static String normalizeWavNameWithDefaults(WavFileNames names, String sourceName, boolean truncate, int mask, Object unused) {
        // Only bit 2 is read; mask 0 keeps the caller's truncate value.
        if ((mask & 2) != 0) {
            truncate = true;
        }

        return names.normalizeWavName(sourceName, truncate);
    }

    public final String withExtension(String baseName, String extension) {

        return extension.length() == 0 ? baseName : baseName + "." + extension;
    }

    public final boolean isNameWithinLimit(String name) {

        // Counts UTF-8 bytes, not characters, so 40 letters like "é" (80 bytes) fail; the empty
        // name also fails.
        if (name.length() <= 0) {
            return false;
        } else {
            byte[] bytes = name.getBytes(Charsets.UTF_8);
            int byteCount = bytes.length;
            return byteCount <= 64;
        }
    }

    public final boolean isValidName(String name) {

        return isNameWithinLimit(name);
    }

    public final int remainingNameBytes(String extension) {

        // E.g. "wav" gives 64 - 4 = 60 and an empty extension the full 64; coerceAtLeast turns a
        // negative budget from an extension over 63 bytes into 0.
        String suffix;
        if (extension.length() == 0) {
            suffix = "";
        } else {
            suffix = "." + extension;
        }

        byte[] suffixBytes = suffix.getBytes(Charsets.UTF_8);
        int remaining = 64 - suffixBytes.length;
        return RangesKt.coerceAtLeast(remaining, 0);
    }

    public final byte[] toFixedNameBytes(String name) {

        byte[] nameBytes = truncateName(name, "").getBytes(Charsets.UTF_8);
        // copyOf pads a shorter name with zero bytes to exactly 64; truncateName with an empty
        // extension already keeps it within 64.
        byte[] fixedBytes = Arrays.copyOf(nameBytes, 64);
        return fixedBytes;
    }

    public final String toWavFileName(String name) {

        // A ".wav" suffix in any case is stripped before truncating so it is not counted twice,
        // e.g. "Song.WAV" becomes "Song.wav".
        String baseName = StringsKt.endsWith(name, ".wav", true) ? StringsKt.dropLast(name, 4) : name;
        return withExtension(truncateName(baseName, "wav"), "wav");
    }

    public final String normalizeWavName(String sourceName, boolean truncate) {

        // Drops everything after the last dot, or keeps the whole name if there is none, e.g.
        // "a.b.mp3" becomes "a.b.wav"; without truncate the result may exceed 64 bytes.
        String baseName = StringsKt.substringBeforeLast(sourceName, '.', sourceName);
        String nameForExtension = truncate ? truncateName(baseName, "wav") : baseName;
        return withExtension(nameForExtension, "wav");
    }

    // Cuts the name at a code point boundary so that it fits the bytes left beside the extension
    public final String truncateName(String name, String extension) {

        int remainingBytes = remainingNameBytes(extension);
        int usedBytes = 0;
        int index = 0;

        // Each step advances by one code point, a single char or a surrogate pair, so a four-byte
        // emoji is kept or dropped whole.
        for (int length = name.length(); index < length; index += Character.charCount(name.codePointAt(index))) {
            String character = name.substring(index, Character.charCount(name.codePointAt(index)) + index);

            byte[] bytes = character.getBytes(Charsets.UTF_8);
            usedBytes += bytes.length;
            // The overflowing code point is left out because index is not advanced past it, so 70
            // ASCII letters with extension "wav" keep the first 60.
            if (usedBytes > remainingBytes) {
                break;
            }
        }

        String truncated = name.substring(0, index);

        return truncated;
    }

    static {
        instance = new WavFileNames();
    }
}
