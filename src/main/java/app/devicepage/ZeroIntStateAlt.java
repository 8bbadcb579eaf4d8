package app.devicepage;

import c2.MutableIntState;
import c2.SnapshotIntStateKt;

import ex.Function0;

import fx.Lambda;

/**
 * Initial-value factory that creates a separate int state starting at 0.
 */
public final class ZeroIntStateAlt extends Lambda implements Function0 {
    public static final ZeroIntStateAlt INSTANCE = new ZeroIntStateAlt();

    public ZeroIntStateAlt() {
        super(0);
    }

    @Override
    public final MutableIntState invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
