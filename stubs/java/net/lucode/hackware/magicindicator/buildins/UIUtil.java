// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only by JitPack):
// a small working replacement of the members this app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
