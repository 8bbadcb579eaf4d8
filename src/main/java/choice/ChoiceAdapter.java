/*
 * Shows a list of SelectableItem rows, each with a label and a checkbox, in a RecyclerView, and
 * passes checkbox and row taps to two owner-supplied callbacks. Rows are inflated in
 * onCreateViewHolder and filled by ChoiceViewHolder.bind from the shared items list and mode.
 * Checked state lives only in the items. The adapter waits for the checked callback to change
 * them, then rebinds every row with notifyDataSetChanged.
 */
package choice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ChoiceItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import player.ui.SelectableItem;

public final class ChoiceAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * Called with true and the item only when a checkbox turns checked; unchecking a box produces
     * no call.
     */
    public final Function2<? super Boolean, ? super SelectableItem, Unit> checkedChangeCallback;

    /**
     * Called on a tap on the row outside the checkbox handling, with the inverse of the checkbox's
     * current state; the checkbox itself is left as it is.
     */
    public final Function2<? super Boolean, ? super SelectableItem, Unit> itemClickCallback;

    public final List<SelectableItem> items;

    /**
     * In modes 1 and 2 a checked item 0 forces every other row to display unchecked, whatever
     * their own state; other modes show each item's own state.
     */
    public final int mode;

    public ChoiceAdapter(Context context, List<SelectableItem> list, int mode, Function2<? super Boolean, ? super SelectableItem, Unit> whenCheckedChange, Function2<? super Boolean, ? super SelectableItem, Unit> whenItemClicked) {
        this.context = context;
        this.items = list;
        this.mode = mode;
        this.checkedChangeCallback = whenCheckedChange;
        this.itemClickCallback = whenItemClicked;
    }

    public static final Function2 access$getCheckedChangeCallback$p(ChoiceAdapter choiceAdapter) {
        return choiceAdapter.checkedChangeCallback;
    }

    public static final Function2 access$getItemClickCallback$p(ChoiceAdapter choiceAdapter) {
        return choiceAdapter.itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final List<SelectableItem> getItems() {
        return this.items;
    }

    public final int getMode() {
        return this.mode;
    }

    public void bindItem(ChoiceViewHolder choiceViewHolder, int position) {
        choiceViewHolder.bind(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ChoiceViewHolder) holder, position);
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ChoiceItemBinding itemBinding = ChoiceItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        return new ChoiceViewHolder(itemBinding);
    }

    public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public final ChoiceItemBinding binding;

        public ChoiceViewHolder(ChoiceItemBinding choiceItemBinding) {
            super(choiceItemBinding.getRoot());
            this.binding = choiceItemBinding;
        }

        public static final void bind$lambda$0(ChoiceAdapter choiceAdapter, SelectableItem selectableItem, CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                ChoiceAdapter.access$getCheckedChangeCallback$p(choiceAdapter).invoke(Boolean.valueOf(isChecked), selectableItem);
                // Full rebind so that the item-0 rule is applied again after the callback has
                // changed the list.
                choiceAdapter.notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        }

        public static final void bind$lambda$1(ChoiceAdapter choiceAdapter, ChoiceViewHolder choiceViewHolder, SelectableItem selectableItem, View view) {
            // Example: tapping a row whose box shows checked passes false, the value an unchecking
            // toggle would give.
            ChoiceAdapter.access$getItemClickCallback$p(choiceAdapter).invoke(Boolean.valueOf(!choiceViewHolder.binding.checkBox.isChecked()), selectableItem);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int position) {
            SelectableItem selectableItem = (SelectableItem) ChoiceAdapter.this.getItems().get(position);
            this.binding.label.setText(selectableItem.title);
            this.binding.checkBox.setOnCheckedChangeListener(null);
            // Example: mode 2 with items A and B checked binds row 1 unchecked because row 0 is
            // checked; if A is unchecked, row 1 shows B's own state.
            if ((ChoiceAdapter.this.getMode() != 2 && ChoiceAdapter.this.getMode() != 1) || !((SelectableItem) ChoiceAdapter.this.getItems().get(0)).isChecked() || position == 0) {
                this.binding.checkBox.setChecked(selectableItem.isChecked());
            } else {
                this.binding.checkBox.setChecked(false);
            }
            CompoundButton checkBox = this.binding.checkBox;
            ChoiceAdapter choiceAdapter = ChoiceAdapter.this;
            // The old listener is cleared before setChecked and the new one is set after. Otherwise the old listener from a
            // recycled row would fire for the wrong item. It also keeps the bind-time state change
            // from calling back.
            checkBox.setOnCheckedChangeListener((button, isChecked) -> bind$lambda$0(choiceAdapter, selectableItem, button, isChecked));
            // The row click captures the holder so that it reads the checkbox as it is at tap
            // time, not as it was at bind time.
            this.binding.getRoot().setOnClickListener(view -> bind$lambda$1(choiceAdapter, this, selectableItem, view));
        }
    }
}
