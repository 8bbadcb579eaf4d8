/*
 * Tests strings against Android's Patterns.PHONE and Patterns.EMAIL_ADDRESS, requiring the whole
 * string to match. It also tells whether a character lies above 0xFF: 'a' and 'é' give false, and
 * '中' gives true.
 */
package app.config;

import android.util.Patterns;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public final class InputValidator {
    public static final InputValidator INSTANCE = new InputValidator();

    public final boolean isPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        return Patterns.PHONE.matcher(phone).matches();
    }

    public final boolean isEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public final boolean isWideChar(char ch) {
        return new Regex("[^\\x00-\\xff]").matches(String.valueOf(ch));
    }
}
