/*
 * Returns a new ShortcutInfo.Builder for the given context and shortcut id, with no other field
 * set here.
 */
package app.config;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilders {
    public static ShortcutInfo.Builder createBuilder(Context context, String shortcutId) {
        return new ShortcutInfo.Builder(context, shortcutId);
    }
}
