package c;

/**
 * Cast check for an element of a list whose element type has no values; the caller throws right after.
 */
public final class PendingSpanGuard {
    private PendingSpanGuard() {
    }

    public static void reject(Object span) {
    }
}
