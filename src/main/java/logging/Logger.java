package logging;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's logger: writes to android.util.Log under one tag. Callers reach it through the static
 * methods or through one of the LogWriter fields (INSTANCE, Companion, writer ...), which all hold
 * the same writer.
 */
public final class Logger {
    public static final String TAG = "Donner";

    public static final LogWriter INSTANCE = new LogWriter(TAG);
    public static final LogWriter Companion = INSTANCE;
    public static final LogWriter instance = INSTANCE;
    public static final LogWriter logger = INSTANCE;
    public static final LogWriter writer = INSTANCE;
    public static final LogWriter WRITER = INSTANCE;
    public static final LogWriter logWriter = INSTANCE;
    public static final LogWriter log = INSTANCE;
    public static final LogWriter Logger = INSTANCE;

    /** Logging is on unless toggled off. */
    static volatile boolean enabled = true;

    private Logger() {
    }

    /** Switches logging off when on, and on when off. */
    public static void toggle() {
        enabled = !enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static LogWriter withTag(String tag) {
        return INSTANCE.withTag(tag);
    }

    public static void log(Object msg) {
        INSTANCE.log(msg);
    }

    public static void log(String tag, Object msg) {
        INSTANCE.log(tag, msg);
    }

    public static void write(Object msg) {
        INSTANCE.write(msg);
    }

    public static void write(String tag, Object msg) {
        INSTANCE.write(tag, msg);
    }

    public static void logcat(Object msg) {
        INSTANCE.log(msg);
    }

    public static void logV(Object msg) {
        INSTANCE.verbose(msg);
    }

    public static void verbose(Object msg) {
        INSTANCE.verbose(msg);
    }

    public static void d(Object msg) {
        INSTANCE.debug(msg);
    }

    public static void debug(Object msg) {
        INSTANCE.debug(msg);
    }

    public static void debug(String format, Object... args) {
        INSTANCE.debug(format, args);
    }

    public static void logd(Object msg) {
        INSTANCE.debug(msg);
    }

    public static void logDebug(Object msg) {
        INSTANCE.debug(msg);
    }

    public static void i(Object msg) {
        INSTANCE.info(msg);
    }

    public static void info(Object msg) {
        INSTANCE.info(msg);
    }

    public static void info(String format, Object... args) {
        INSTANCE.info(format, args);
    }

    public static void w(Object msg) {
        INSTANCE.warn(msg);
    }

    public static void warn(Object msg) {
        INSTANCE.warn(msg);
    }

    public static void warn(String format, Object... args) {
        INSTANCE.warn(format, args);
    }

    public static void warn(Throwable tr, String msg) {
        INSTANCE.warn(tr, msg);
    }

    public static void e(Object msg) {
        INSTANCE.error(msg);
    }

    public static void e(Throwable tr, String msg) {
        INSTANCE.error(tr, msg);
    }

    public static void error(Object msg) {
        INSTANCE.error(msg);
    }

    public static void error(String msg, Throwable tr) {
        INSTANCE.error(msg, tr);
    }

    public static void error(Throwable tr, String msg) {
        INSTANCE.error(tr, msg);
    }

    public static void error(String format, Object... args) {
        INSTANCE.error(format, args);
    }

    public static void f(Throwable tr, String msg) {
        INSTANCE.error(tr, msg);
    }

    public static void loge(Object msg) {
        INSTANCE.error(msg);
    }

    public static void logError(Throwable tr) {
        INSTANCE.logError(tr);
    }

    public static void logError(Object msg) {
        INSTANCE.error(msg);
    }

    public static void logError(Throwable tr, String msg) {
        INSTANCE.logError(tr, msg);
    }

    public static void logException(Throwable tr) {
        INSTANCE.logException(tr);
    }

    /** The writer as callers of the Companion type hold it; every writer is a LogWriter. */
    public static final class LogWriter extends Companion {
        public LogWriter(String tag) {
            super(tag);
        }
    }

    /** Writes messages under one tag; withTag gives a writer for another tag. */
    public static class Companion {
        public final String tag;

        Companion(String tag) {
            this.tag = tag;
        }

        public LogWriter withTag(String tag) {
            return new LogWriter(tag);
        }

        private static String text(Object msg) {
            if (msg instanceof Throwable) {
                return Log.getStackTraceString((Throwable) msg);
            }
            return String.valueOf(msg);
        }

        /** Formats with String.format; arguments the format has no place for are appended. */
        private static String format(String format, Object... args) {
            if (args == null || args.length == 0) {
                return String.valueOf(format);
            }
            if (format != null && format.indexOf('%') >= 0) {
                try {
                    return String.format(format, args);
                } catch (RuntimeException ignored) {
                    // falls through to the plain join
                }
            }
            return format + " " + Arrays.toString(args);
        }

        private void print(int priority, String tag, String msg) {
            if (enabled) {
                Log.println(priority, tag, msg);
            }
        }

        public void log(Object msg) {
            print(Log.DEBUG, tag, text(msg));
        }

        public void log(String tag, Object msg) {
            print(Log.DEBUG, tag, text(msg));
        }

        public void write(Object msg) {
            print(Log.INFO, tag, text(msg));
        }

        public void write(String tag, Object msg) {
            print(Log.INFO, tag, text(msg));
        }

        public void verbose(Object msg) {
            print(Log.VERBOSE, tag, text(msg));
        }

        public void d(Object msg) {
            debug(msg);
        }

        public void debug(Object msg) {
            print(Log.DEBUG, tag, text(msg));
        }

        public void debug(String format, Object... args) {
            print(Log.DEBUG, tag, format(format, args));
        }

        public void logd(Object msg) {
            debug(msg);
        }

        public void logDebug(Object msg) {
            debug(msg);
        }

        public void i(Object msg) {
            info(msg);
        }

        public void info(Object msg) {
            print(Log.INFO, tag, text(msg));
        }

        public void info(String format, Object... args) {
            print(Log.INFO, tag, format(format, args));
        }

        public void warn(Object msg) {
            print(Log.WARN, tag, text(msg));
        }

        public void warn(String format, Object... args) {
            print(Log.WARN, tag, format(format, args));
        }

        public void warn(Throwable tr, String msg) {
            print(Log.WARN, tag, msg + '\n' + Log.getStackTraceString(tr));
        }

        public void e(Object msg) {
            error(msg);
        }

        public void e(Throwable tr, String msg) {
            error(tr, msg);
        }

        public void error(Object msg) {
            print(Log.ERROR, tag, text(msg));
        }

        public void error(String msg, Throwable tr) {
            print(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
        }

        public void error(Throwable tr, String msg) {
            error(msg, tr);
        }

        public void error(String format, Object... args) {
            print(Log.ERROR, tag, format(format, args));
        }

        public void f(Throwable tr, String msg) {
            error(msg, tr);
        }

        public void logError(Throwable tr) {
            error(tr);
        }

        public void logError(Object msg) {
            error(msg);
        }

        public void logError(Throwable tr, String msg) {
            error(msg, tr);
        }

        public void logException(Throwable tr) {
            error(tr);
        }
    }
}
