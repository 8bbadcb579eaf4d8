/*
 * A shared zero-argument function with an empty body. Calling it only returns Unit, so INSTANCE
 * can be handed out as a do-nothing callback.
 */
package app.compose.test;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpDismiss
        extends Lambda<Unit>
        implements Function0<Unit> {

    public static final NoOpDismiss INSTANCE = new NoOpDismiss();

    public NoOpDismiss() {
        super(0);
    }

    public final void run() {}

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
