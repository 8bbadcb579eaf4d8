/*
 * Each invocation returns a fresh Compose MutableState that starts as an empty string. The factory
 * keeps no state, so the shared INSTANCE can be used everywhere.
 */
package app.compose.test;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyStringStateFactory
        extends Lambda<MutableState<String>>
        implements Function0<MutableState<String>> {

    public static final EmptyStringStateFactory INSTANCE =
            new EmptyStringStateFactory();

    public EmptyStringStateFactory() {
        super(0);
    }

    @Override
    public final MutableState<String> invoke() {
        // Under structural equality, writing a string equal to the current one is not a change, so
        // readers are not invalidated.
        return SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
