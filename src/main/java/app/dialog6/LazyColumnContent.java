package app.dialog6;

import ex.Function1;

import fx.Intrinsics;
import fx.Lambda;

import java.util.List;

import k2.d_2;

import qw.Unit;

/**
 * Fills the lazy column with one entry per item, using null keys and ItemContentFunction for each
 * row.
 */
public final class LazyColumnContent extends Lambda implements Function1 {

    public final List $items;
    public final Function1 $onItemClick;

    public LazyColumnContent(List items, Function1 onItemClick) {
        super(1);
        $items = items;
        $onItemClick = onItemClick;
    }

    public final void invoke(j1.x_2 LazyColumn) {
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        List list = this.$items;
        Function1 itemClick = this.$onItemClick;
        NullKeyFunction nullKeyFunction = NullKeyFunction.INSTANCE;
        // Item count is read once here; changing the list requires a new LazyColumnContent to
        // update the count.
        LazyColumn.b(list.size(), null, new ItemKeyFunction(nullKeyFunction, list),
                d_2.b(-632812321, true, new ItemContentFunction(list, itemClick)));
    }

    @Override
    public Object invoke(Object obj) {
        invoke((j1.x_2) obj);
        return Unit.INSTANCE;
    }
}
