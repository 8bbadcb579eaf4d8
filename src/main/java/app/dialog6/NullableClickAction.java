/*
 * DialogAction remembers one instance per onClick value, so the button gets a stable Function0
 * across recompositions; invoke runs click and returns Unit.
 */
package app.dialog6;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/* Calls the click callback when one is set */
public final class NullableClickAction extends Lambda implements Function0 {
    public final Function0 $onClick;

    public NullableClickAction(Function0 onClick) {
        super(0);
        this.$onClick = onClick;
    }

    public final void click() {
        Function0 function0 = this.$onClick;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public Object invoke() {
        click();
        return Unit.INSTANCE;
    }
}
