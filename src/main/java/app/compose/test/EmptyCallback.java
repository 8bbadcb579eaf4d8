/*
 * A stateless zero-argument function whose body is empty. Invoking it only yields Unit, so one
 * shared INSTANCE serves every caller.
 */
package app.compose.test;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyCallback
        extends Lambda<Unit>
        implements Function0<Unit> {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    public final void run() {}

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
