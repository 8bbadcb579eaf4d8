/*
 * A zero-argument function that does nothing and returns Unit. The shared INSTANCE can be reused
 * wherever a no-op Function0 is needed.
 */
package app.compose.test;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyAction
        extends Lambda<Unit>
        implements Function0<Unit> {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void run() {}

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
