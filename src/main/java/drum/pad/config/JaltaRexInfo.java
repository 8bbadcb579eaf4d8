/*
 * Names and labels a fixed set of kit ids. getName maps id 0 and id 1 to their own strings, and
 * every other id, including 2, to a third string. getIcon returns one drawable for every id.
 */
package drum.pad.config;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class JaltaRexInfo {

    public static final JaltaRexInfo INSTANCE = new JaltaRexInfo();
    public static final int maxKits;

    public static final List<Integer> kitIds = CollectionsKt.listOf(0, 1, 2);

    static {
        // maxKits is 8, independent of the three ids held in kitIds.
        maxKits = 8;
    }

    public final String getName(Context context, int kitId) {
        Intrinsics.checkNotNullParameter(context, "context");
        int i = kitId == 0 ? R.string.default_1 : kitId == 1 ? R.string.user : R.string.set_list;
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final int getIcon(int kitId) {
        return R.drawable.ic_drum;
    }

    public final List<Integer> getKitIds() {
        return kitIds;
    }
}
