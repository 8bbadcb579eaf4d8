/*
 * Shows a list of practice entries as numbered rows and reports which entry the user taps. The
 * adapter keeps the very list passed to its constructor. setItems and appendItems change that list
 * in place, so the caller's list changes with it. Each row's view holder wires its click listener
 * when the holder is created. On a tap it looks the entry up by the row's current adapter
 * position, so taps still hit the right entry after inserts.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DrumPracticeSongItemBinding;

import com.garlavio.data.BasicPractice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PracticeAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list object. Every read and write in this adapter goes through it,
     * so it must be mutable.
     */
    private final List<BasicPractice> practices;
    private final Function1<? super BasicPractice, Unit> onItemClicked;

    public PracticeAdapter(List<BasicPractice> dataList, Function1<? super BasicPractice, Unit> whenItemClicked) {
        this.practices = dataList;
        this.onItemClicked = whenItemClicked;
    }

    /**
     * Replaces the list with items (a null list empties it) and redraws.
     */
    public final void setItems(List<BasicPractice> items) {
        this.practices.clear();
        if (items != null) {
            this.practices.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the next page of items at the end; a null or empty page changes nothing.
     */
    public final void appendItems(List<BasicPractice> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // The old size is where the new block begins. For example, 20 items plus a page of 10
        // notifies an insert of 10 at position 20, so rows already shown are not redrawn.
        int start = this.practices.size();
        this.practices.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return this.practices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindPractice((PracticeAdapter.PracticeViewHolder)holder, position);
    }

    @Override
    public PracticeAdapter.PracticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DrumPracticeSongItemBinding itemBinding = DrumPracticeSongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PracticeAdapter.PracticeViewHolder(itemBinding);
    }

    public void bindPractice(PracticeAdapter.PracticeViewHolder holder, int position) {
        BasicPractice practice = this.practices.get(position);
        // Rows are numbered from one: position 0 shows "1" and position 4 shows "5". The number is
        // recomputed on every bind, so it follows the row's current place in the list.
        holder.getBinding().indexText.setText((CharSequence)String.valueOf(position + 1));
        holder.getBinding().title.setText((CharSequence)practice.getPracticeName());
    }

    public final class PracticeViewHolder extends RecyclerView.ViewHolder {
        private final DrumPracticeSongItemBinding binding;

        public PracticeViewHolder(DrumPracticeSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> handlePracticeClick(this, PracticeAdapter.this, view));
        }

        public static final void handlePracticeClick(PracticeAdapter.PracticeViewHolder viewHolder, PracticeAdapter adapter, View it) {
            // The position is read at click time rather than captured at bind time. It can be -1
            // or out of range while the list is changing, and the check below filters those cases
            // out. The click is tracked either way.
            int position = viewHolder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.practices.size()) {
                adapter.onItemClicked.invoke(adapter.practices.get(position));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        public final DrumPracticeSongItemBinding getBinding() {
            return this.binding;
        }
    }
}
