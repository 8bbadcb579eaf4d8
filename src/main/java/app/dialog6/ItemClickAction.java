/*
 * Binds one list item to the shared item click callback, so each row gets a no-argument Function0
 * its clickable modifier can call; invoke returns Unit.
 */
package app.dialog6;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/* Calls the item click callback with the clicked item */
public final class ItemClickAction extends Lambda implements Function0 {

    public final Function1 $onItemClick;
    public final BottomListDialogItem $item;

    public ItemClickAction(Function1 onItemClick, BottomListDialogItem item) {
        super(0);
        $onItemClick = onItemClick;
        $item = item;
    }

    public final void click() {
        this.$onItemClick.invoke($item);
    }

    @Override
    public Object invoke() {
        click();
        return Unit.INSTANCE;
    }
}
