/*
 * Exposes two color resource ids as constants, each assigned once in the static initializer.
 */
package app.ui.resources;

// Color resource ids
public abstract class ThemeColorIds {
    public static final int primaryColorRes;
    public static final int secondaryColorRes;
    static {
        primaryColorRes = 2131099699;
        secondaryColorRes = 2131100649;
    }
}
