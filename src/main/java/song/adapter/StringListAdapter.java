/*
 * RecyclerView adapter that shows each entry of a list it owns as the text of one row and passes
 * the tapped entry to a caller callback. Contents change only through replaceItems, which copies
 * the given list and redraws everything.
 */
package song.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.binding.ChordTypeItemBinding;

/**
 * Simple adapter for showing a list of strings.
 */
public final class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter; entries must be CharSequence values, because binding casts each one.
     */
    public final List items = new ArrayList<>();

    public final Function1 onItemClicked;

    public StringListAdapter(Function1 whenOnItemClicked) {
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        onItemClicked = whenOnItemClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each row's root view is the text view that receives the entry.
        ChordTypeItemBinding binding = ChordTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TextViewHolder(binding);
    }

    public final List getItems() {
        return items;
    }

    public final Function1 getOnItemClicked() {
        return onItemClicked;
    }

    public final void replaceItems(List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Clears and then copies, so later changes to the caller's list do not reach the adapter;
        // passing an empty list leaves no rows.
        items.clear();
        items.addAll(data);
        // A full refresh, because the old and new contents are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only TextViewHolder rows are bound; other holders are left untouched.
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).getBinding().getRoot().setText((CharSequence) items.get(position));
        }
    }

    public final class TextViewHolder extends RecyclerView.ViewHolder {
        public final ChordTypeItemBinding binding;

        public TextViewHolder(ChordTypeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The listener is attached once per holder, and the position is looked up on each tap.
            binding.getRoot().setOnClickListener(view -> onItemClick(this, StringListAdapter.this, view));
        }

        /**
         * Handles item click events and calls the click handler with the selected string.
         */
        public static final void onItemClick(TextViewHolder holder, StringListAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            int position = holder.getBindingAdapterPosition();
            // Skips taps while the row has no position (-1) or points past the current item count.
            if (position >= 0 && position < adapter.getItems().size()) {
                adapter.getOnItemClicked().invoke(adapter.getItems().get(position));
            }
            // Tracking runs even when no callback was made.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final ChordTypeItemBinding getBinding() {
            return binding;
        }
    }
}
