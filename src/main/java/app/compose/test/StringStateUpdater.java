/*
 * Wraps a Compose MutableState as a one-argument String function. Each call passes the held state
 * and the text to ComponentGalleryKt.setTextState, then returns Unit.
 */
package app.compose.test;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StringStateUpdater
        extends Lambda<Unit>
        implements Function1<String, Unit> {

    public final MutableState state;

    public StringStateUpdater(MutableState state) {
        super(1);
        this.state = state;
    }

    public final void applyText(String it) {
        // A null argument throws here, before the state is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        ComponentGalleryKt.setTextState(state, it);
    }

    @Override
    public Unit invoke(String it) {
        applyText(it);
        return Unit.INSTANCE;
    }
}
