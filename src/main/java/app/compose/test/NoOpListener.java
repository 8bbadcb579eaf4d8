/*
 * A zero-argument function that performs no work and returns Unit. Since it holds no state, the
 * single INSTANCE is reused by all callers.
 */
package app.compose.test;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpListener
        extends Lambda<Unit>
        implements Function0<Unit> {

    public static final NoOpListener INSTANCE = new NoOpListener();

    public NoOpListener() {
        super(0);
    }

    public final void run() {}

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
