package app.devicepage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class TimeSignatureSelectionB extends Lambda implements Function1 {
    public final Function2 $callback;

    public TimeSignatureSelectionB(Function2 callback) {
        super(1);
        this.$callback = callback;
    }

    /**
     * Converts a time signature label into a beats and beat unit pair, for example "4/4" gives (4,
     * 4).
     */
    public final void onTimeSignatureSelected(String selected) {
        Pair pair;
        Intrinsics.checkNotNullParameter(selected, "selected");
        if (Intrinsics.areEqual(selected, "3/4")) {
            pair = TuplesKt.to(3, 4);
        } else if (Intrinsics.areEqual(selected, "4/4")) {
            pair = TuplesKt.to(4, 4);
        } else {
            pair = TuplesKt.to(6, 8);
        }
        int beats = ((Number) pair.component1()).intValue();
        int beatUnit = ((Number) pair.component2()).intValue();
        this.$callback.invoke(Integer.valueOf(beats), Integer.valueOf(beatUnit));
    }

    @Override
    public Object invoke(Object selected) {
        onTimeSignatureSelected((String) selected);
        return Unit.INSTANCE;
    }
}
