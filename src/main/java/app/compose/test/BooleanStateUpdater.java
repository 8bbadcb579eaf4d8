/*
 * Wraps a Compose MutableState as a one-argument function. Each call with a Boolean passes the
 * held state and the flag to ComponentGalleryKt.updateErrorShown, then returns Unit.
 */
package app.compose.test;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BooleanStateUpdater
        extends Lambda<Unit>
        implements Function1<Boolean, Unit> {

    public final MutableState state;

    public BooleanStateUpdater(MutableState state) {
        super(1);
        this.state = state;
    }

    public final void applyFlag(boolean flag) {
        ComponentGalleryKt.updateErrorShown(state, flag);
    }

    @Override
    public Unit invoke(Boolean flag) {
        applyFlag(flag);
        return Unit.INSTANCE;
    }
}
