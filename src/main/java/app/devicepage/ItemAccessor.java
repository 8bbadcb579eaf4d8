package app.devicepage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Maps a list index to the mapper's result for the element at that index; an index out of range
 * throws from List.get.
 */
public final class ItemAccessor extends Lambda implements Function1 {
    public final Function1 $mapper;
    public final List $this_indexMapped;

    public ItemAccessor(Function1 mapper, List list) {
        super(1);
        this.$mapper = mapper;
        this.$this_indexMapped = list;
    }

    public final Object itemAt(int it) {
        return this.$mapper.invoke(this.$this_indexMapped.get(it));
    }

    @Override
    public Object invoke(Object obj) {
        return itemAt(((Number) obj).intValue());
    }
}
