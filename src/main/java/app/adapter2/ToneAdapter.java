/*
 * Lists tones as selectable text rows and keeps at most one of them highlighted. Each row is
 * labelled from its tone's string resource, and a tap passes the tone at the row's current
 * position to the click callback. Selecting a tone is a separate call to selectTone, which matches
 * tones by getIndex. selectTone refreshes only the old and new rows with a payload. The payload
 * form of onBindViewHolder then redraws just their highlight instead of rebinding the label.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BasicSoundListItemBinding;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.configs.FKTone;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ToneAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * This is the caller's list, stored as given and changed in place by updateTones.
     */
    private final List<FKTone> tones;
    private final Function1<? super FKTone, Unit> onItemClicked;
    /**
     * Holds the highlighted tone, or null when none is highlighted. selectTone stores the matching
     * list element rather than its argument, or null when nothing matches.
     */
    private FKTone selectedTone;

    public ToneAdapter(Context context, List<FKTone> list, Function1<? super FKTone, Unit> whenOnItemClicked) {
        this.context = context;
        this.tones = list;
        this.onItemClicked = whenOnItemClicked;
    }

    @Override
    public int getItemViewType(int position) {
        return 0; //if no override all items are of the same view type
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToneViewHolder toneViewHolder = holder instanceof ToneViewHolder ? (ToneViewHolder)holder : null;
        ToneViewHolder target;
        if (toneViewHolder != null) {
            target = (ToneViewHolder)toneViewHolder;
            target.bind(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BasicSoundListItemBinding itemBinding = BasicSoundListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ToneViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return this.tones.size();
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<FKTone> getTones() {
        return this.tones;
    }

    public final Function1<? super FKTone, Unit> getOnItemClicked() {
        return this.onItemClicked;
    }

    /**
     * A null list empties the adapter. The selection is kept, so if the new list has a tone with
     * the same index, that tone is highlighted again.
     */
    public final void updateTones(List<FKTone> list) {
        this.tones.clear();
        if (list != null) {
            this.tones.addAll(list);
        }

        this.notifyDataSetChanged();
    }

    public final void selectTone(FKTone tone) {
        // The old row must be found before selectedTone is overwritten, or its highlight could not
        // be cleared.
        int oldIndex = CollectionsKt.indexOf(this.tones, this.selectedTone);
        FKTone current = this.selectedTone;
        // Indexes are compared, with null equal to null. Selecting the same tone again, or
        // clearing when nothing is selected, therefore returns early without a redraw.
        if (Objects.equals(current != null ? Integer.valueOf(current.getIndex()) : null, tone != null ? Integer.valueOf(tone.getIndex()) : null)) {
            return;
        }

        FKTone match = null;
        for (FKTone it : this.tones) {
            if (tone != null && it.getIndex() == tone.getIndex()) {
                match = it;
                break;
            }
        }

        // If tone is null or no listed tone has its index, the selection becomes null. For
        // example, selecting index 7 when none exists only un-highlights the old row.
        this.selectedTone = match;
        int newIndex = CollectionsKt.indexOf(this.tones, this.selectedTone);
        // refresh both the newly and the previously selected rows
        if (newIndex >= 0 && newIndex < this.getItemCount()) {
            this.notifyItemChanged(newIndex, "current_item_changed");
        }

        if (oldIndex >= 0) {
            this.notifyItemChanged(oldIndex, "current_item_changed");
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind, which RecyclerView routes to the two-argument
        // onBindViewHolder. A non-empty list without the selection payload leaves the row
        // untouched.
        if (((Collection)payloads).isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.contains("current_item_changed")) {
            ToneViewHolder toneViewHolder = holder instanceof ToneViewHolder ? (ToneViewHolder)holder : null;
            ToneViewHolder target;
            if (toneViewHolder != null) {
                target = (ToneViewHolder)toneViewHolder;
                target.highlight((FKTone)this.tones.get(position));
            }
        }

    }

    public final class ToneViewHolder extends RecyclerView.ViewHolder {
        private final BasicSoundListItemBinding binding;

        public ToneViewHolder(BasicSoundListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> handleItemClick(this, ToneAdapter.this, view));
        }

        public static final void handleItemClick(ToneViewHolder viewHolder, ToneAdapter adapter, View it) {
            int position = viewHolder.getBindingAdapterPosition();
            // The position is read at click time and range-checked, since it can be -1 while the
            // layout is updating. The click is tracked even when no callback runs.
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnItemClicked().invoke(adapter.getTones().get(position));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        /**
         * Sets the label and then applies the highlight, so a recycled row never keeps the
         * previous tone's styling.
         */
        public final void bind(int position) {
            FKTone tone = ToneAdapter.this.getTones().get(position);
            String label = ToneAdapter.this.getContext().getString(tone.getTypeNameRes());
            this.binding.getRoot().setText(label);
            this.highlight(tone);
        }

        public final void highlight(FKTone data) {
            FKTone selectedTone = ToneAdapter.this.selectedTone;
            // Selection is matched by getIndex, not by object identity. The selected row gets the
            // theme1_new background, bold type and text_1 colour. Every other row gets button4,
            // regular type and text_3.
            if (selectedTone != null && data.getIndex() == selectedTone.getIndex()) {
                this.binding.getRoot().setYYBackgroundNormalColor(ToneAdapter.this.getContext().getColor(R.color.theme1_new));
                this.binding.getRoot().setTypeface(Typeface.DEFAULT_BOLD);
                this.binding.getRoot().setTextColor(ToneAdapter.this.getContext().getColor(R.color.text_1));
                return;
            }

            this.binding.getRoot().setYYBackgroundNormalColor(ToneAdapter.this.getContext().getColor(R.color.button4));
            this.binding.getRoot().setTypeface(Typeface.DEFAULT);
            this.binding.getRoot().setTextColor(ToneAdapter.this.getContext().getColor(R.color.text_3));
        }
    }
}
