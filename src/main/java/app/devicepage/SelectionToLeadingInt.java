package app.devicepage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectionToLeadingInt extends Lambda implements Function1 {
    public final Function1 $callback;

    public SelectionToLeadingInt(Function1 callback) {
        super(1);
        this.$callback = callback;
    }

    /**
     * Parses the text before the first space as an int, for example "12 - x" gives 12.
     */
    public final void onLeadingIntSelected(String selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        // With no space, the whole string is parsed; non-numeric or overflowing text gives null.
        Integer value = StringsKt.toIntOrNull(
                StringsKt.substringBefore(selected, " ", selected));
        // Unparseable input is ignored and the callback is not invoked.
        if (value != null) {
            this.$callback.invoke(Integer.valueOf(value.intValue()));
        }
    }

    @Override
    public Object invoke(Object selected) {
        onLeadingIntSelected((String) selected);
        return Unit.INSTANCE;
    }
}
