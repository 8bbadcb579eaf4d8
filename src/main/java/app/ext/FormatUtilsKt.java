/*
 * Holds list and text formatting helpers that share no state: filtering blank strings, removing
 * duplicates, flattening nested payload lists, and turning byte counts and millisecond durations
 * into short display strings. formatDuration$default supplies FLOOR when bit 0 of its mask is set.
 */
package app.ext;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public abstract class FormatUtilsKt {

    public static final List<String> filterBlank(List<String> list) {
        ArrayList arrayList = new ArrayList();
        for (String str : list) {
            // Strings that trim to empty, such as " " or "", are dropped, and the others are kept
            // untrimmed.
            if (!StringsKt.trim(str).toString().equals("")) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    public static final List<String> distinctReversed(List<String> list) {
        ArrayList arrayList = new ArrayList();
        // Scanning from the end keeps the last occurrence of each value, and the final reverse
        // restores input order, so [a, b, a, c] gives [b, a, c].
        for (int index = list.size() - 1; -1 < index; index--) {
            if (!arrayList.contains(list.get(index))) {
                arrayList.add(list.get(index));
            }
        }
        CollectionsKt.reverse(arrayList);
        return arrayList;
    }

    public static final String formatFileSize(long bytes) {
        // Bytes are first cut to whole kilobytes, so 500 gives 0K and 1536 gives 1K, while 1536 KB
        // becomes 1.5M. DecimalFormat follows the default locale, so the decimal separator can
        // differ.
        long kilobytes = bytes / 1024;
        if (kilobytes < 1024) {
            return kilobytes + "K";
        }
        if (kilobytes < 1048576) {
            return new DecimalFormat("#.##").format(Float.valueOf(((float) kilobytes) / 1024.0f)) + "M";
        }
        return new DecimalFormat("#.##").format(Float.valueOf((((float) kilobytes) / 1024.0f) / 1024.0f)) + "G";
    }

    /** An adapter's payloads with nested payload lists (merged updates) laid out flat. */
    public static final List<Object> flattenPayloads(List<?> payloads) {
        ArrayList<Object> flat = new ArrayList<>();
        for (Object payload : payloads) {
            if (payload instanceof List) {
                flat.addAll(flattenPayloads((List<?>) payload));
            } else {
                flat.add(payload);
            }
        }
        return flat;
    }

    public static final <T> T firstNonNull(T value, T fallback) {
        return value == null ? fallback : value;
    }

    public static final String formatDuration(long millis, DurationRounding roundingType) {
        long totalSeconds = millis / 1000;
        long sixty = 60;
        long hours = (totalSeconds / sixty) / sixty;
        long remaining = totalSeconds - ((hours * sixty) * sixty);
        long minutes = remaining / sixty;
        long seconds = remaining - (sixty * minutes);
        long millisPart = millis % 1000;
        // Rounding carries through seconds, minutes and hours. With ROUND, 3599600 ms gives 59:59
        // plus 600 ms, rounds up to 60 seconds and becomes 01:00:00. ROUND adds a second only
        // above 500 ms, and any type other than CEIL or ROUND truncates.
        if ((roundingType == DurationRounding.CEIL && millisPart > 0) || (roundingType == DurationRounding.ROUND && millisPart > 500)) {
            seconds++;
            if (seconds == sixty) {
                seconds = 0;
                minutes++;
                if (minutes == sixty) {
                    minutes = 0;
                    hours++;
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        // Hours appear only when positive, so shorter durations print as MM:SS.
        if (hours > 0) {
            if (hours < 10) {
                builder.append("0" + hours);
            } else {
                builder.append(hours);
            }
            builder.append(":");
        }
        if (minutes < 10) {
            builder.append("0" + minutes);
        } else {
            builder.append(minutes);
        }
        builder.append(":");
        if (seconds < 10) {
            builder.append("0" + seconds);
        } else {
            builder.append(seconds);
        }
        String result = builder.toString();
        return result;
    }

    public static String formatDuration$default(long millis, DurationRounding roundingType, int mask, Object marker) {
        return formatDuration(millis, (mask & 1) != 0 ? DurationRounding.FLOOR : roundingType);
    }
}
