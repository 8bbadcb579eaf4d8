/*
 * Unchecked exception that keeps its own non-null message field and returns it from getMessage;
 * the masked constructor swaps in an empty message when bit 0 is set.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends RuntimeException {
    public final String message;

    public ApiException(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    // Default-argument constructor: bit 0 of mask selects an empty message
    public ApiException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : message);
    }


    @Override
    public String getMessage() {
        return this.message;
    }
}
