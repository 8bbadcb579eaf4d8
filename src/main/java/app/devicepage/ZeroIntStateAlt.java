package app.devicepage;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
