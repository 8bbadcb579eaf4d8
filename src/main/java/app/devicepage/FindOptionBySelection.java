package app.devicepage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Finds the first option whose label equals the selection and passes that option's integer code to
 * the callback.
 */
public final class FindOptionBySelection extends Lambda implements Function1 {
    public final Function1 $callback;
    public final List<Pair<Integer, String>> $options;

    public FindOptionBySelection(List<Pair<Integer, String>> list, Function1 callback) {
        super(1);
        this.$options = list;
        this.$callback = callback;
    }

    public final void onOptionSelected(String selected) {
        Object match;
        Intrinsics.checkNotNullParameter(selected, "selected");
        // The search is linear and the first match wins, so a duplicate label always resolves to
        // its earliest code.
        Iterator<Pair<Integer, String>> it = this.$options.iterator();
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                if (Intrinsics.areEqual(((Pair) match).getSecond(), selected)) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        Pair pair = (Pair) match;
        // When no label matches, the callback is not invoked.
        if (pair != null) {
            int intValue = ((Number) pair.getFirst()).intValue();
            this.$callback.invoke(Integer.valueOf(intValue));
        }
    }

    @Override
    public Object invoke(Object selected) {
        onOptionSelected((String) selected);
        return Unit.INSTANCE;
    }
}
