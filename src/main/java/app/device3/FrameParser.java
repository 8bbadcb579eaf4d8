/*
 * Handles frames whose serial is 0: one method tests a header value, the other scans key/value
 * payload bytes. Any other input gives false or -1.
 */
package app.device3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class FrameParser {
    public static final FrameParser INSTANCE = new FrameParser();

    /**
     * True only for value 80 together with serial 0.
     */
    public static boolean isHeaderByte(int value, byte frameSerial) {
        return value == 80 && frameSerial == 0;
    }

    // Walks the payload as key/value pairs and returns the value stored after key 2
    public static int findPayloadByte(int value, byte frameSerial, List payload) {
        if (frameSerial == 0 && value == 83) {
            // A null payload counts as empty; keys sit at even indices 0, 2, 4.
            IntProgression range = RangesKt.step(RangesKt.until(0, payload != null ? payload.size() : 0), 2);
            int first = range.getFirst();
            int last = range.getLast();
            int step = range.getStep();
            // An empty range, from a null or empty payload, returns -1 before the loop.
            if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
                return -1;
            }
            while (true) {
                Intrinsics.checkNotNull(payload);
                // Example: payload [1, 5, 2, 9] checks keys at 0 and 2 and returns 9. byteValue
                // keeps results in -128..127.
                if (((Number) payload.get(first)).byteValue() == 2) {
                    return ((Number) payload.get(first + 1)).byteValue();
                }
                if (first == last) {
                    return -1;
                }
                first += step;
            }
        } else {
            return -1;
        }
    }
}
