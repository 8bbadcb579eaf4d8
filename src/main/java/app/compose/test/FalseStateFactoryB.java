/*
 * Produces a fresh Compose MutableState initialised to false, using structural equality, on every
 * invocation. It holds no state, so its shared INSTANCE can be reused freely.
 */
package app.compose.test;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FalseStateFactoryB
        extends Lambda<MutableState<Boolean>>
        implements Function0<MutableState<Boolean>> {

    public static final FalseStateFactoryB INSTANCE = new FalseStateFactoryB();

    public FalseStateFactoryB() {
        super(0);
    }

    @Override
    public final MutableState<Boolean> invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
