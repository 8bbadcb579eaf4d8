package app.devicepage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Reports the position of the chosen string in $options; a string not found in the list is
 * ignored.
 */
public final class OptionIndexSelectionI extends Lambda implements Function1 {
    public final Function1 $callback;
    public final List<String> $options;

    public OptionIndexSelectionI(List<String> list, Function1 callback) {
        super(1);
        this.$options = list;
        this.$callback = callback;
    }

    public final void onOptionIndexSelected(String selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        Integer indexOf = this.$options.indexOf(selected);
        // indexOf returns -1 when absent, which is turned into null so that no callback runs.
        if (indexOf.intValue() < 0) {
            indexOf = null;
        }
        if (indexOf != null) {
            this.$callback.invoke(Integer.valueOf(indexOf.intValue()));
        }
    }

    @Override
    public Object invoke(Object selected) {
        onOptionIndexSelected((String) selected);
        return Unit.INSTANCE;
    }
}
