package app.devicepage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class SelectionToIntValue extends Lambda implements Function1 {
    public final Function1 $callback;

    public SelectionToIntValue(Function1 callback) {
        super(1);
        this.$callback = callback;
    }

    /**
     * Parses the whole selection as an int, so "7" gives 7, while "7 x" or an overflowing number
     * is ignored.
     */
    public final void onIntValueSelected(String selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        Integer value = StringsKt.toIntOrNull(selected);
        if (value != null) {
            this.$callback.invoke(Integer.valueOf(value.intValue()));
        }
    }

    @Override
    public Object invoke(Object selected) {
        onIntValueSelected((String) selected);
        return Unit.INSTANCE;
    }
}
