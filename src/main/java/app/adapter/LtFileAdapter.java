/*
 * Lists AudioFile rows and reports taps on the row, the check view and the more icon to three
 * callbacks, each given the tapped item. The adapter never toggles checks itself. The caller flips
 * AudioFile.isChecked and then calls notifyItemCheckChanged, which sends a "check_changed" payload
 * so onBindViewHolder redraws only the icon. setItems and setAscending keep items sorted by name
 * in the direction set by ascending. setSelectionMode switches rows between index numbers and
 * check icons, and clears every check when leaving that mode.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import project.model.AudioFile;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.ColorUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import styling.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import app.binding.SampleItemBinding;

import kotlin.collections.CollectionsKt;

public final class LtFileAdapter extends RecyclerView.Adapter {
    /**
     * Applied only by setItems and setAscending; the list given to the constructor is not sorted.
     */
    public boolean ascending;

    public final Context context;

    /**
     * The constructor stores the caller's list itself, and setItems clears and refills it in
     * place, so the list must be mutable.
     */
    public final List<AudioFile> items;

    /**
     * Receives the tapped AudioFile; any change to its check state is made by this callback.
     */
    public final Function1 onCheckClick;

    public final Function1 onItemClick;

    public final Function1 onMoreClick;
    public boolean selectionMode;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final SampleItemBinding binding;

        public ItemViewHolder(SampleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ItemViewHolder holder = this;
            binding.getRoot().setOnClickListener(view -> onRootClick(holder, LtFileAdapter.this, view));
            binding.checkView.setOnClickListener(view -> onCheckClick(holder, LtFileAdapter.this, view));
            binding.moreIcon.setOnClickListener(view -> onMoreClick(holder, LtFileAdapter.this, view));
        }

        public static final void onRootClick(ItemViewHolder holder, LtFileAdapter adapter, View view) {
            int position = holder.getBindingAdapterPosition();
            // getBindingAdapterPosition returns -1 when the holder has no current position. The
            // range check then skips the callback, but analytics tracking still runs. The other
            // two click handlers use the same guard.
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnItemClick().invoke(adapter.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void onCheckClick(ItemViewHolder holder, LtFileAdapter adapter, View view) {
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnCheckClick().invoke(adapter.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void onMoreClick(ItemViewHolder holder, LtFileAdapter adapter, View view) {
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnMoreClick().invoke(adapter.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int position) {
            final AudioFile data = LtFileAdapter.this.getItems().get(position);
            // 0 is View.VISIBLE and 8 is View.GONE. Selection mode shows only the check view;
            // otherwise the index and the more icon show.
            this.binding.checkView.setVisibility(LtFileAdapter.this.selectionMode ? 0 : 8);
            this.binding.index.setVisibility(LtFileAdapter.this.selectionMode ? 8 : 0);
            this.binding.moreIcon.setVisibility(!LtFileAdapter.this.selectionMode ? 0 : 8);
            this.binding.title.setText(data.getName());
            if (LtFileAdapter.this.selectionMode) {
                updateCheckIcon(data);
            } else {
                // Only written when the index is visible, giving one-based numbers: position 0
                // shows "1".
                this.binding.index.setText(String.valueOf(position + 1));
            }
            final YYLinearLayout root = this.binding.getRoot();
            final LtFileAdapter ltFileAdapter = LtFileAdapter.this;
            // Stroke and corners are reset on every bind so that a recycled holder keeps no
            // styling from earlier use.
            ViewStyler.setStrokeWidth(root, 0);
            ViewStyler.setCornerRadius(root, 0.0f);
            // Alternate row backgrounds
            if (ltFileAdapter.getItems().indexOf(data) % 2 == 0) {
                YYLinearLayout root2 = this.binding.getRoot();
                // With distinct items, index 0 gets bg_card passed through ColorUtils.withAlpha
                // with 76, and index 1 gets plain bg_common.
                ViewStyler.setFillColor(root2, ColorUtils.withAlpha(ltFileAdapter.getContext().getColor(R.color.bg_card), 76));
            } else {
                YYLinearLayout root3 = this.binding.getRoot();
                ViewStyler.setFillColor(root3, ltFileAdapter.getContext().getColor(R.color.bg_common));
            }
        }

        /**
         * Only acts in selection mode. It is called from bind and from the "check_changed" partial
         * update.
         */
        public final void updateCheckIcon(AudioFile data) {
            if (LtFileAdapter.this.selectionMode) {
                this.binding.checkView.setImageResource(data.isChecked() ? R.drawable.ic_radio_button_checked3 : R.drawable.ic_radio_button_uncheck3);
            }
        }
    }

    public LtFileAdapter(Context context, boolean ascending, List<AudioFile> list, Function1 whenOnItemClicked, Function1 whenOnMoreClicked, Function1 whenOnCheckClicked, boolean selectionMode) {
        this.context = context;
        this.ascending = ascending;
        this.items = list;
        this.onItemClick = whenOnItemClicked;
        this.onMoreClick = whenOnMoreClicked;
        this.onCheckClick = whenOnCheckClicked;
        this.selectionMode = selectionMode;
    }

    public LtFileAdapter(Context context, boolean ascending, List list, Function1 function1, Function1 function12, Function1 function13, boolean selectionMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 64 of mask is set, selectionMode starts as false whatever value is passed.
        this(context, ascending, list, function1, function12, function13, (mask & 64) != 0 ? false : selectionMode);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns a new list of the checked items in current list order, or an empty list when nothing
     * is checked.
     */
    public final List<AudioFile> getCheckedItems() {
        List<AudioFile> list = this.items;
        ArrayList<AudioFile> arrayList = new ArrayList<>();
        for (AudioFile file : list) {
            if (file.isChecked()) {
                arrayList.add(file);
            }
        }
        return arrayList;
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<AudioFile> getItems() {
        return this.items;
    }

    public final Function1 getOnCheckClick() {
        return this.onCheckClick;
    }

    public final Function1 getOnItemClick() {
        return this.onItemClick;
    }

    public final Function1 getOnMoreClick() {
        return this.onMoreClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        if (itemViewHolder != null) {
            itemViewHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SampleItemBinding inflate = SampleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(inflate);
    }

    /**
     * Re-sorts items in place and skips the sort when there are zero or one items. It then redraws
     * every row, since any position may have moved.
     */
    public final void setAscending(boolean ascending) {
        this.ascending = ascending;
        if (ascending) {
            List<AudioFile> list = this.items;
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new ForwardKeyComparator());
            }
        } else {
            List<AudioFile> list2 = this.items;
            if (list2.size() > 1) {
                CollectionsKt.sortWith(list2, new ReverseKeyComparator());
            }
        }
        notifyDataSetChanged();
    }

    public final void setItems(List<AudioFile> list) {
        // Copying first matters when list is the same object as items, because clearing items
        // would otherwise empty the source before addAll. A null argument leaves the adapter
        // empty.
        List<AudioFile> source = list != null ? new ArrayList<>(list) : null;
        this.items.clear();
        if (source != null) {
            this.items.addAll(source);
        }
        // Sorts in the current direction, for example names "b", "a", "c" become "a", "b", "c"
        // when ascending and "c", "b", "a" otherwise.
        if (this.ascending) {
            List<AudioFile> list2 = this.items;
            if (list2.size() > 1) {
                CollectionsKt.sortWith(list2, new ForwardComparator());
            }
        } else {
            List<AudioFile> list3 = this.items;
            if (list3.size() > 1) {
                CollectionsKt.sortWith(list3, new ReverseComparator());
            }
        }
        notifyDataSetChanged();
    }

    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Leaving selection mode clears every check, so entering it again starts with nothing
        // checked. The full refresh then swaps the index, check and more views on all rows.
        if (!selectionMode) {
            for (AudioFile file : this.items) {
                file.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full bind through the base class, which calls the
            // two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Partial update: only refresh the check icon
        if (payloads.contains("check_changed")) {
            // Payloads without "check_changed" leave the row unchanged.
            ItemViewHolder itemViewHolder = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
            if (itemViewHolder != null) {
                itemViewHolder.updateCheckIcon(this.items.get(position));
            }
        }
    }

    public final void notifyItemCheckChanged(AudioFile ltFile) {
        // indexOf relies on AudioFile equality. An item that is not present gives -1, and nothing
        // is notified.
        int index = this.items.indexOf(ltFile);
        if (index >= 0) {
            notifyItemChanged(index, "check_changed");
        }
    }

    public final void removeItem(AudioFile ltFile) {
        // Requests a full rebind, without a payload, of the row holding this item; nothing happens
        // if the item is absent.
        int index = CollectionsKt.indexOf(this.items, ltFile);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
