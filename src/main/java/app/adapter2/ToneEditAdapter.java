/*
 * Shows an editable list of tones, each row with a label and a delete icon. Tapping the icon hands
 * that row's tone to the delete callback. The adapter stores the caller's list and changes it in
 * place. addTone skips any tone whose index is already present, removeTone drops a tone found by
 * equality, and replaceTones and clearTones reset the contents. Tapping delete only reports the
 * tone; the list shrinks only when the owner then calls removeTone or otherwise updates it.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonUseStyleItemBinding;

import com.garlavio.flowkey.configs.FKTone;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToneEditAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * This is the constructor's list, changed in place by every add, remove, replace and clear
     * call.
     */
    private final List<FKTone> tones;
    private final Function1<? super FKTone, Unit> onDeleteClicked;

    public ToneEditAdapter(Context context, List<FKTone> list, Function1<? super FKTone, Unit> whenOnDeleteClicked) {
        this.context = context;
        this.tones = list;
        this.onDeleteClicked = whenOnDeleteClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonUseStyleItemBinding itemBinding = CommonUseStyleItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new ToneEditViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToneEditViewHolder toneEditViewHolder = holder instanceof ToneEditViewHolder ? (ToneEditViewHolder)holder : null;
        ToneEditViewHolder target;
        if (toneEditViewHolder != null) {
            target = (ToneEditViewHolder)toneEditViewHolder;
            target.bind(position);
        }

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

    public final Function1<? super FKTone, Unit> getOnDeleteClicked() {
        return this.onDeleteClicked;
    }

    public final void addTone(FKTone data) {
        Iterable items = (Iterable)this.tones;
        Iterator iterator = items.iterator();

        Object element;
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            element = iterator.next();
            FKTone it = (FKTone)element;
            // A linear scan looks for a tone with the same getIndex. For example, with indexes 1
            // and 3 present, adding index 3 finds a match and changes nothing, while index 2 is
            // appended at the end.
            if (it.getIndex() == data.getIndex()) {
                found = element;
                break;
            }
        } while (true);

        // only add tones whose index is not in the list yet
        if ((FKTone)found == null) {
            this.tones.add(data);
            this.notifyDataSetChanged();
        }

    }

    public final void removeTone(FKTone data) {
        // indexOf and remove both rely on FKTone equality, so the element removed is the first one
        // equal to data. Nothing is redrawn when data is absent.
        int position = this.tones.indexOf(data);
        if (position >= 0) {
            this.tones.remove(data);
            this.notifyDataSetChanged();
        }

    }

    public final void replaceTones(List<FKTone> newList) {
        this.tones.clear();
        // newList must be non-null; it is passed to addAll without a check.
        this.tones.addAll(newList);
        this.notifyDataSetChanged();
    }

    public final void clearTones() {
        this.tones.clear();
        this.notifyDataSetChanged();
    }

    public final class ToneEditViewHolder extends RecyclerView.ViewHolder {
        private final CommonUseStyleItemBinding binding;

        public ToneEditViewHolder(CommonUseStyleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the delete icon gets a click listener; the row itself has none.
            binding.deleteIcon.setOnClickListener(view -> handleDeleteClick(this, ToneEditAdapter.this, view));
        }

        public static final void handleDeleteClick(ToneEditViewHolder viewHolder, ToneEditAdapter adapter, View it) {
            // The position is taken when the icon is tapped and checked against the current size,
            // so a tap during a list change reports nothing. The tap is tracked either way.
            int position = viewHolder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnDeleteClicked().invoke(adapter.getTones().get(position));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        public final void bind(int position) {
            FKTone tone = ToneEditAdapter.this.getTones().get(position);
            String label = ToneEditAdapter.this.getContext().getString(tone.getTypeNameRes());
            this.binding.name.setText(label);
        }
    }
}
