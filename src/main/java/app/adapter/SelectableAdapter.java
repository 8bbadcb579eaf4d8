/*
 * Shows Pair items as checkable rows, each titled by the pair's second value, with every item
 * selected at the start. Tapping a row or its check view toggles that item in the selected set,
 * redraws the row and calls onSelectionChanged. getSelectedItems returns the selected items in
 * list order. Rows are styled by position: the first and last rows get rounded corners at opposite
 * ends, and colours alternate.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.LayoutLtFileItemBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import styling.ViewStyler;

public final class SelectableAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public final Function0 onSelectionChanged;
    /**
     * Membership uses the pairs' equals and hashCode, so equal pairs are selected or cleared
     * together, though only the clicked row is redrawn.
     */
    public final Set selected;

    public SelectableAdapter(Context context, List items, Function0 onSelectionChanged) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "list");
        Intrinsics.checkNotNullParameter(onSelectionChanged, "onSelectionChanged");
        this.context = context;
        this.items = items;
        this.onSelectionChanged = onSelectionChanged;
        // Every item starts out selected.
        this.selected = CollectionsKt.toMutableSet((Iterable) items);
    }

    public static final Context getContext(SelectableAdapter adapter) {
        return adapter.context;
    }

    public static final List getItems(SelectableAdapter adapter) {
        return adapter.items;
    }

    public static final Function0 getOnSelectionChanged(SelectableAdapter adapter) {
        return adapter.onSelectionChanged;
    }

    public static final Set getSelected(SelectableAdapter adapter) {
        return adapter.selected;
    }

    /**
     * onBindViewHolder sends every bind through here. It does no checks before calling the
     * holder's bind.
     */
    public void bindItem(SelectableViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutLtFileItemBinding binding = LayoutLtFileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return this.new SelectableViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Filters the list instead of returning the set, so the result keeps list order, repeats equal
     * items as often as the list does, and is a new list on each call. Every element must be a
     * Pair, or the cast throws. Example: items [a, b, c] with b cleared gives [a, c].
     */
    public final List getSelectedItems() {
        Iterable $this$filterTo$iv$iv = (Iterable) this.items;
        Collection destination$iv$iv = new ArrayList();
        for (Object element$iv$iv : $this$filterTo$iv$iv) {
            Pair it2 = (Pair) element$iv$iv;
            if (this.selected.contains(it2)) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        return (List) destination$iv$iv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts without a check. onCreateViewHolder here only creates SelectableViewHolder
        // instances.
        bindItem((SelectableViewHolder) holder, position);
    }

    public final class SelectableViewHolder extends RecyclerView.ViewHolder {
        public final LayoutLtFileItemBinding binding;

        public SelectableViewHolder(LayoutLtFileItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * $position is the position captured by the bind that set this listener, not the holder's
         * current position.
         */
        public static final void onRootClick$lambda$0(SelectableViewHolder this$0, int $position, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.toggleSelection($position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void onCheckClick$lambda$1(SelectableViewHolder this$0, int $position, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.toggleSelection($position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Set.add returns false when the item is already present, which turns the step into a
         * removal, so one call flips the state. Example: selected {a}; toggling a gives {}, and
         * toggling it again gives {a}. The row is redrawn before onSelectionChanged runs.
         */
        public final void toggleSelection(int position) {
            Pair item = (Pair) SelectableAdapter.getItems(SelectableAdapter.this).get(position);
            if (!SelectableAdapter.this.selected.add(item)) {
                SelectableAdapter.this.selected.remove(item);
            }
            SelectableAdapter.this.notifyItemChanged(position);
            SelectableAdapter.this.onSelectionChanged.invoke();
        }

        /**
         * Both listeners are set again on every bind because they capture this position. The index
         * is always hidden, and the check view's selected flag mirrors the set.
         */
        public final void bind(int position) {
            Pair item = (Pair) SelectableAdapter.getItems(SelectableAdapter.this).get(position);
            this.binding.index.setVisibility(View.GONE);
            this.binding.checkView.setVisibility(View.VISIBLE);
            this.binding.checkView.setSelected(SelectableAdapter.this.selected.contains(item));
            this.binding.title.setText((CharSequence) item.getSecond());
            this.binding.getRoot().setOnClickListener(view -> onRootClick$lambda$0(this, position, view));
            this.binding.checkView.setOnClickListener(view -> onCheckClick$lambda$1(this, position, view));
            YYLinearLayout root = this.binding.getRoot();
            // Corner choice by position. A single row and the first row both get the radius on the
            // first two setCornerRadii values, the last of several rows gets it on the last two,
            // and middle rows are square. Example with 3 items: row 0 gets the first pair, row 1
            // none, row 2 the last pair.
            if (position == 0 && CollectionsKt.getLastIndex(SelectableAdapter.getItems(SelectableAdapter.this)) == 0) {
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewStyler.setCornerRadii(root, SelectableAdapter.getContext(SelectableAdapter.this).getResources().getDimension(R.dimen.radius), SelectableAdapter.getContext(SelectableAdapter.this).getResources().getDimension(R.dimen.radius), 0.0f, 0.0f);
            } else if (position == 0) {
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewStyler.setCornerRadii(root, SelectableAdapter.getContext(SelectableAdapter.this).getResources().getDimension(R.dimen.radius), SelectableAdapter.getContext(SelectableAdapter.this).getResources().getDimension(R.dimen.radius), 0.0f, 0.0f);
            } else if (position == CollectionsKt.getLastIndex(SelectableAdapter.getItems(SelectableAdapter.this))) {
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewStyler.setCornerRadii(root, 0.0f, 0.0f, SelectableAdapter.getContext(SelectableAdapter.this).getResources().getDimension(R.dimen.radius), SelectableAdapter.getContext(SelectableAdapter.this).getResources().getDimension(R.dimen.radius));
            } else {
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewStyler.setCornerRadius(root, 0.0f);
            }
            YYLinearLayout root2 = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            // Stripes by position, not by indexOf: even positions get bg_common and odd ones get
            // md_theme_surfaceBright.
            ViewStyler.setBackgroundColor(root2, SelectableAdapter.getContext(SelectableAdapter.this).getColor(position % 2 == 0 ? R.color.bg_common : R.color.md_theme_surfaceBright));
        }
    }
}
