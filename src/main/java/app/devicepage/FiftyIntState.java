package app.devicepage;

import c2.MutableIntState;
import c2.SnapshotIntStateKt;

import ex.Function0;

import fx.Lambda;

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
