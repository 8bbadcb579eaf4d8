/*
 * Binds a list of SelectableItem rows, each with a label, a checkbox and a badge, into a
 * RecyclerView, and passes checkbox and row taps to two callbacks supplied by the owner.
 * onCreateViewHolder inflates a row, and onBindViewHolder goes through bindItem to
 * BadgeViewHolder.bind, which reads the shared items list and mode. The adapter never changes an
 * item's checked state itself. It relies on the checked callback to update the items, then calls
 * notifyDataSetChanged so every row is bound again from the list.
 */
package choice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.BadgeChoiceItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import player.ui.SelectableItem;

public final class BadgeChoiceAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * Invoked with true and the item only when a row's checkbox becomes checked; unchecking a box
     * is never reported.
     */
    public final Function2<? super Boolean, ? super SelectableItem, Unit> checkedChangeCallback;

    /**
     * Invoked when the row itself is tapped, with the opposite of the checkbox's current state and
     * the item; the checkbox is not toggled by this tap.
     */
    public final Function2<? super Boolean, ? super SelectableItem, Unit> itemClickCallback;

    public final List<SelectableItem> items;

    /**
     * Modes 1 and 2 make item 0 exclusive in the display, so while it is checked every other row
     * shows unchecked; mode 2 also shows the badge on row 0.
     */
    public final int mode;

    public BadgeChoiceAdapter(Context context, List<SelectableItem> list, int mode, Function2<? super Boolean, ? super SelectableItem, Unit> whenCheckedChange, Function2<? super Boolean, ? super SelectableItem, Unit> whenItemClicked) {
        this.context = context;
        this.items = list;
        this.mode = mode;
        this.checkedChangeCallback = whenCheckedChange;
        this.itemClickCallback = whenItemClicked;
    }

    public static final Function2 access$getCheckedChangeCallback$p(BadgeChoiceAdapter badgeChoiceAdapter) {
        return badgeChoiceAdapter.checkedChangeCallback;
    }

    public static final Function2 access$getItemClickCallback$p(BadgeChoiceAdapter badgeChoiceAdapter) {
        return badgeChoiceAdapter.itemClickCallback;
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

    public void bindItem(BadgeViewHolder badgeViewHolder, int position) {
        badgeViewHolder.bind(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BadgeViewHolder) holder, position);
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BadgeViewHolder(BadgeChoiceItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }

    public final class BadgeViewHolder extends RecyclerView.ViewHolder {
        public final BadgeChoiceItemBinding binding;

        public BadgeViewHolder(BadgeChoiceItemBinding badgeChoiceItemBinding) {
            super(badgeChoiceItemBinding.getRoot());
            this.binding = badgeChoiceItemBinding;
        }

        public static final void bind$lambda$0(BadgeChoiceAdapter badgeChoiceAdapter, SelectableItem selectableItem, CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                BadgeChoiceAdapter.access$getCheckedChangeCallback$p(badgeChoiceAdapter).invoke(Boolean.valueOf(isChecked), selectableItem);
                // Rebinds every row so that the mode rule on item 0 and the badge are applied
                // again to whatever state the callback left in the list.
                badgeChoiceAdapter.notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        }

        public static final void bind$lambda$1(BadgeChoiceAdapter badgeChoiceAdapter, BadgeViewHolder badgeViewHolder, SelectableItem selectableItem, View view) {
            // Reports the state a toggle would produce: a row shown checked reports false, and one
            // shown unchecked reports true.
            BadgeChoiceAdapter.access$getItemClickCallback$p(badgeChoiceAdapter).invoke(Boolean.valueOf(!badgeViewHolder.binding.checkBox.isChecked()), selectableItem);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int position) {
            SelectableItem selectableItem = (SelectableItem) BadgeChoiceAdapter.this.getItems().get(position);
            this.binding.label.setText(selectableItem.title);
            // Clearing the listener first keeps the setChecked calls below, which run on every
            // bind including recycled rows, from firing the previous item's listener.
            this.binding.checkBox.setOnCheckedChangeListener(null);
            // Example: in mode 1 with items A and B both checked, row 1 is bound unchecked because
            // row 0 is checked; in mode 0, row 1 shows B's own state.
            if ((BadgeChoiceAdapter.this.getMode() != 2 && BadgeChoiceAdapter.this.getMode() != 1) || !((SelectableItem) BadgeChoiceAdapter.this.getItems().get(0)).isChecked() || position == 0) {
                this.binding.checkBox.setChecked(selectableItem.isChecked());
            } else {
                this.binding.checkBox.setChecked(false);
            }
            if (position == 0 && BadgeChoiceAdapter.this.getMode() == 2) {
                this.binding.badge.setVisibility(View.VISIBLE);
            } else {
                this.binding.badge.setVisibility(View.GONE);
            }
            CompoundButton checkBox = this.binding.checkBox;
            BadgeChoiceAdapter badgeChoiceAdapter = BadgeChoiceAdapter.this;
            // Both listeners capture the item bound in this call, so a recycled row reports only
            // its latest item.
            checkBox.setOnCheckedChangeListener((button, isChecked) -> bind$lambda$0(badgeChoiceAdapter, selectableItem, button, isChecked));
            this.binding.getRoot().setOnClickListener(view -> bind$lambda$1(badgeChoiceAdapter, this, selectableItem, view));
        }
    }
}
