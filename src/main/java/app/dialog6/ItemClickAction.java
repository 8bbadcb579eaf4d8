package app.dialog6;

import ex.Function0;
import ex.Function1;

import fx.Lambda;

import qw.Unit;

/* Calls the item click callback with the clicked item */
public final class ItemClickAction extends Lambda implements Function0 {

    /**
     * Captured at creation; ItemContentFunction rebuilds this object when either the callback or
     * the item changes.
     */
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
