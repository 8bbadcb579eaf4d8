/*
 * Binds one instrument option to a callback so that a no-argument click can deliver it. The option
 * and the one-argument function stored in $activity are fixed at construction. Each invoke passes
 * that same option to the function.
 */
package com.garlavio.user.pages;

import com.garlavio.data.InstrumentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InstrumentClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<? super InstrumentOption, Unit> $activity;
    public final InstrumentOption $option;

    public InstrumentClickAction(Function1<? super InstrumentOption, Unit> function1, InstrumentOption instrumentOption) {
        super(0);
        this.$activity = function1;
        this.$option = instrumentOption;
    }

    @Override
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        this.$activity.invoke(this.$option);
    }
}
