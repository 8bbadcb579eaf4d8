/*
 * Android input filter that refuses edits which would leave the field holding an unusable file
 * name. It builds the text as it would read after the edit. It rejects the edit if any inserted
 * character is outside printable non-space ASCII, and otherwise defers to
 * FileUtils2.isValidFileName on that full result.
 */
package app.audio;

import android.text.InputFilter;
import android.text.Spanned;

import app.config.FileUtils2;

public final class FileNameInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // An empty insertion is a pure deletion, and returning null lets the framework apply it
        // unchanged.
        if (start == end) {
            return null;
        } else {
            String inserted = source.subSequence(start, end).toString();
            CharSequence before = dest.subSequence(0, dstart);
            CharSequence after = dest.subSequence(dend, dest.length());
            String result = before + inserted + after;
            int length = inserted.length();

            // Only printable ASCII characters other than space are accepted
            for (int index = 0; index < length; ++index) {
                char c = inserted.charAt(index);
                if (c < '!' || c >= '\u007f') {
                    // Returning the replaced slice of dest keeps the old text, so the whole edit
                    // is dropped; typing "a b" is refused because of the space.
                    return dest.subSequence(dstart, dend);
                }
            }

            if (FileUtils2.instance.isValidFileName(result)) {
                return null;
            } else {
                return dest.subSequence(dstart, dend);
            }
        }
    }
}
