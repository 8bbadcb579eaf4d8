package app.devicepage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SwitchSelectionToBoolean extends Lambda implements Function1 {
    public final Function1 $callback;

    public SwitchSelectionToBoolean(Function1 callback) {
        super(1);
        this.$callback = callback;
    }

    /**
     * Sends 1 only for the exact "开启" label and 0 for every other string.
     */
    public final void onSwitchSelected(String selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        this.$callback.invoke(Integer.valueOf(Intrinsics.areEqual(selected, "开启") ? 1 : 0));
    }

    @Override
    public Object invoke(Object selected) {
        onSwitchSelected((String) selected);
        return Unit.INSTANCE;
    }
}
