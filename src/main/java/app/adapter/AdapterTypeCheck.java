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
}
