package app.devicepage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectionToModeCode extends Lambda implements Function1 {
    public final Function1 $callback;

    public SelectionToModeCode(Function1 callback) {
        super(1);
        this.$callback = callback;
    }

    /**
     * Only exact matches of the three listed labels map to 0, 1 or 2; any other string, including
     * a hash collision, yields 3.
     */
    public final void onModeCodeSelected(String selected) {
        int value;
        Intrinsics.checkNotNullParameter(selected, "selected");
        Function1 callback = this.$callback;
        // The hash switch is only a fast path; equals still confirms each match before a value is
        // chosen.
        switch (selected.hashCode()) {
            case 46286809:
                if (selected.equals("1 - 轻")) {
                    value = 1;
                    break;
                }
                value = 3;
                break;
            case 47193612:
                if (selected.equals("2 - 中")) {
                    value = 2;
                    break;
                }
                value = 3;
                break;
            case 1405808029:
                if (selected.equals("0 - 关闭")) {
                    value = 0;
                    break;
                }
                value = 3;
                break;
            default:
                value = 3;
                break;
        }
        callback.invoke(Integer.valueOf(value));
    }

    @Override
    public Object invoke(Object selected) {
        onModeCodeSelected((String) selected);
        return Unit.INSTANCE;
    }
}
