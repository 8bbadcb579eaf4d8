/*
 * Limits text entered into a field to printable ASCII characters, checking each inserted chunk.
 */
package app.dialog7;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public final class NameInputFilter implements InputFilter {

    // Rejects input containing anything other than ASCII letters, digits, punctuation and spaces.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Only the inserted range is checked, not the whole field. Returning null keeps the chunk
        // and returning "" drops all of it, so pasting "ab中" inserts nothing. A deletion gives an
        // empty range, which matches the pattern and goes through.
        String text = source.subSequence(start, end).toString();
        if (new Regex("^[a-zA-Z0-9\\p{Punct} ]*$").matches(text)) {
            return null;
        }
        return "";
    }
}
