package app.devicepage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectionToModeIndex extends Lambda implements Function1 {
    public final Function1 $callback;

    public SelectionToModeIndex(Function1 callback) {
        super(1);
        this.$callback = callback;
    }

    /**
     * Maps the displayed mode label to an index: the "0 - " label gives 0, the "1 - " label gives
     * 1, and any other string gives 2.
     */
    public final void onModeSelected(String selected) {
        int index;
        Intrinsics.checkNotNullParameter(selected, "selected");
        Function1 callback = this.$callback;
        if (Intrinsics.areEqual(selected, "0 - 温暖柔和")) {
            index = 0;
        } else {
            index = Intrinsics.areEqual(selected, "1 - K歌模式") ? 1 : 2;
        }
        callback.invoke(Integer.valueOf(index));
    }

    @Override
    public Object invoke(Object selected) {
        onModeSelected((String) selected);
        return Unit.INSTANCE;
    }
}
