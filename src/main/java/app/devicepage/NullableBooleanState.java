package app.devicepage;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Initial-value factory that creates a Boolean state starting at false, using the default equality
 * policy.
 */
public final class NullableBooleanState extends Lambda implements Function0 {
    public static final NullableBooleanState INSTANCE = new NullableBooleanState();

    public NullableBooleanState() {
        super(0);
    }

    @Override
    public final MutableState invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
