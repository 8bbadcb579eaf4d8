package app.devicepage;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Initial-value factory that creates an int state starting at 50.
 */
public final class FiftyIntState extends Lambda implements Function0 {
    public static final FiftyIntState INSTANCE = new FiftyIntState();

    public FiftyIntState() {
        super(0);
    }

    @Override
    public final MutableIntState invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(50);
    }
}
