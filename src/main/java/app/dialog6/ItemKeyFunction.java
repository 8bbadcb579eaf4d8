/*
 * Turns a list index into whatever $key returns for the item at that index; LazyColumnContent uses
 * it as the per-index content type, which with NullKeyFunction is always null.
 */
package app.dialog6;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemKeyFunction extends Lambda implements Function1 {
    public final Function1 $key;
    public final List $items;

    public ItemKeyFunction(Function1 key, List items) {
        super(1);
        this.$key = key;
        this.$items = items;
    }

    public final Object invoke(int i) {
        return this.$key.invoke(this.$items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
