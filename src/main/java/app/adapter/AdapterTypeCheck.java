package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Empty-list check used by list screens to decide whether their empty state shows.
 */
public final class AdapterTypeCheck {
    private AdapterTypeCheck() {
    }

    /**
     * True when the adapter holds no items.
     */
    public static boolean check(RecyclerView.Adapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        return adapter.getItemCount() == 0;
    }

    /**
     * The same check, under the name the song and creation lists call.
     */
    public static boolean isEmptyAdapter(RecyclerView.Adapter adapter) {
        return check(adapter);
    }

    public static boolean isEmpty(RecyclerView.Adapter adapter) {
        return check(adapter);
    }

    /** The same check, under the name the FlowKey preset and style lists call. */
    public static boolean isListAdapter(RecyclerView.Adapter adapter) {
        return check(adapter);
    }
}
