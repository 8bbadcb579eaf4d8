/*
 * Builds the LazyColumn content: one item per element of the list, each drawn by
 * ItemContentFunction with the shared click callback.
 */
package app.dialog6;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class LazyColumnContent extends Lambda implements Function1 {

    public final List $items;
    public final Function1 $onItemClick;

    public LazyColumnContent(List items, Function1 onItemClick) {
        super(1);
        $items = items;
        $onItemClick = onItemClick;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyListScope LazyColumn) {
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        List list = this.$items;
        Function1 itemClick = this.$onItemClick;
        NullKeyFunction nullKeyFunction = NullKeyFunction.INSTANCE;
        // The key is null, so items are tracked by position; the third argument supplies the
        // content type, which through NullKeyFunction is null for every index.
        LazyColumn.items(list.size(), null, new ItemKeyFunction(nullKeyFunction, list),
                ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContentFunction(list, itemClick)));
    }

    @Override
    public Object invoke(Object obj) {
        invoke((androidx.compose.foundation.lazy.LazyListScope) obj);
        return Unit.INSTANCE;
    }
}
