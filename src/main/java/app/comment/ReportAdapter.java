/*
 * Shows a single-choice list of report reasons, with a text field that opens under the chosen
 * reason. The selection is kept as a position, where -1 means nothing is chosen. Typed text is
 * kept per position in a map and outlives view recycling: each bind fills the field from the map,
 * and a DescriptionWatcher writes edits back. A tap on a reason updates the selection, redraws
 * every row and tells the caller the new position.
 */
package app.comment;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ReportReasonItemBinding;
import app.ext.ContextUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class ReportAdapter extends RecyclerView.Adapter {
    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ReportReasonItemBinding binding;

        /**
         * Remembered so that the next bind can detach it before adding a new one.
         */
        TextWatcher describeWatcher;

        public OptionViewHolder(@NotNull ReportReasonItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        @NotNull
        public final ReportReasonItemBinding getBinding() {
            return this.binding;
        }
    }

    @NotNull
    public final String[] options;

    @NotNull
    public final Function1<? super Integer, Unit> onOptionSelected;

    /**
     * Starts at -1, so no row is selected or expanded until the user taps one.
     */
    public int selectedPosition;

    /**
     * Keyed by row position. Text stays when the selection moves, so it comes back if that row is
     * chosen again.
     */
    @NotNull
    public final HashMap<Integer, String> descriptions;

    public ReportAdapter(@NotNull String[] data, @NotNull Function1<? super Integer, Unit> whenItemClicked) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");

        this.options = data;
        this.onOptionSelected = whenItemClicked;
        this.selectedPosition = -1;
        this.descriptions = new HashMap<>();
    }

    public static final HashMap<Integer, String> getDescriptions(ReportAdapter adapter) {
        return adapter.descriptions;
    }

    /**
     * Returns null when the map has no entry for selectedPosition, for example when nothing was
     * typed in that row.
     */
    public final String getSelectedDescription() {
        return descriptions.get(selectedPosition);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Only the selected row shows the edit group, and each row gets a new set of click listeners
     * and a new text watcher.
     */
    public void onBindViewHolder(@NotNull OptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean isSelected = position == this.selectedPosition;

        TextView textView = holder.getBinding().text;
        textView.setText(this.options[position]);
        if (isSelected) {
            Intrinsics.checkNotNull(textView);
            // The selected row's text goes through applyFontTo and the others through
            // refreshFontOf, so a recycled row does not keep the styling of a previously selected
            // one.
            ContextUtilsKt.applyFontTo(textView);
        } else {
            Intrinsics.checkNotNull(textView);
            ContextUtilsKt.refreshFontOf(textView);
        }
        ReportAdapter adapter = this;
        textView.setOnClickListener(view -> onOptionClick(adapter, holder, view));

        holder.getBinding().checkView.setSelected(isSelected);
        holder.getBinding().checkView.setOnClickListener(view -> onToggleClick(holder, view));

        holder.getBinding().editGroup.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // The old watcher is removed before setText, so that filling the field from the map does
        // not write back into descriptions. It also stops watchers from piling up, since a new one
        // is added on every bind.
        if (holder.describeWatcher != null) {
            holder.getBinding().describeText.removeTextChangedListener(holder.describeWatcher);
        }
        String description = descriptions.get(position);
        holder.getBinding().describeText.setText(description);
        if (!TextUtils.isEmpty(description)) {
            EditText editText = holder.getBinding().describeText;
            Intrinsics.checkNotNull(description);
            // Puts the cursor after the restored text. For example, a 12-character description
            // gets selection index 12.
            editText.setSelection(description.length());
        }
        TextView describeView = holder.getBinding().describeText;
        Intrinsics.checkNotNullExpressionValue(describeView, "describeText");
        holder.describeWatcher = new DescriptionWatcher(holder, adapter);
        describeView.addTextChangedListener(holder.describeWatcher);
    }

    @NotNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ReportReasonItemBinding binding = ReportReasonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new OptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.options.length;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder only creates OptionViewHolder.
        onBindViewHolder((OptionViewHolder) holder, position);
    }

    public static final void onOptionClick(ReportAdapter adapterThis, OptionViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapterThis, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");

        // If the holder has no position, this becomes -1, which clears the selection, and the
        // callback also receives -1.
        int selected = holder.getBindingAdapterPosition();
        adapterThis.selectedPosition = selected;

        // Every row is rebound so that the old selection collapses and the new one expands.
        adapterThis.notifyDataSetChanged();
        adapterThis.onOptionSelected.invoke(adapterThis.selectedPosition);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The check mark gives no separate result. It repeats the tap on the row's text, so both
     * follow the same path.
     */
    public static final void onToggleClick(OptionViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        holder.getBinding().text.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
