/*
 * Kotlin one-argument function object that turns a file path into an ffmpeg input option;
 * joinToString in WavConverter.buildMixCommand calls invoke once per path.
 */
package app.audio;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class InputArgFormatter extends Lambda implements Function1 {
    public static final InputArgFormatter instance;

    public InputArgFormatter() {
        super(1);
    }

    public final CharSequence formatInputArg(String path) {

        // Quotes inside the path are backslash-escaped so the quoted argument stays whole, e.g.
        // a"b.mp3 becomes -i "a\"b.mp3".
        return "-i \"" + StringsKt.replace(path, "\"", "\\\"", false) + "\"";
    }

    @Override
    public Object invoke(Object arg) {
        return this.formatInputArg((String) arg);
    }

    static {
        instance = new InputArgFormatter();
    }
}
