package app.ext;

/**
 * How FormatUtilsKt.formatDuration treats the milliseconds left over after whole seconds: drop
 * them, count any as a further second, or count more than half as one.
 */
public enum DurationRounding {
    FLOOR,
    CEIL,
    ROUND
}
