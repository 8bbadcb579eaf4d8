/*
 * Each invocation returns a new Compose MutableState that starts as true and compares values
 * structurally. The factory keeps no state, so the single INSTANCE is shared.
 */
package app.compose.test;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TrueStateFactory
        extends Lambda<MutableState<Boolean>>
        implements Function0<MutableState<Boolean>> {

    public static final TrueStateFactory INSTANCE = new TrueStateFactory();

    public TrueStateFactory() {
        super(0);
    }

    @Override
    public final MutableState<Boolean> invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
