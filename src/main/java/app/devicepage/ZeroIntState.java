package app.devicepage;

import c2.MutableIntState;
import c2.SnapshotIntStateKt;

import ex.Function0;

import fx.Lambda;

/**
 * Initial-value factory that creates an int state starting at 0.
 */
public final class ZeroIntState extends Lambda implements Function0 {
    public static final ZeroIntState INSTANCE = new ZeroIntState();

    public ZeroIntState() {
        super(0);
    }

    @Override
    public final MutableIntState invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
