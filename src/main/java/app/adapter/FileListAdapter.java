/*
 * Shows project files as RecyclerView rows. Each row is titled by its project name, or by the file
 * name without extension when that name is empty. The list given to the constructor is kept and
 * changed in place: setItems refills it and setSortAscending re-sorts it, both by project name,
 * and then every row is redrawn. Row, check-icon and more-icon clicks each look up the holder's
 * current adapter position and pass the matching item to one of three callbacks. checkMode makes
 * rows show a check icon instead of a 1-based index and more icon, and notifyCheckChanged redraws
 * only that icon.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SampleItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import logging.Logger;

import project.model.ProjectFileWrapper;
import project.model.SimpleFile;

import kotlin.collections.CollectionsKt;

import styling.ViewStyler;

import app.config.ColorUtils;
import app.config.FileUtils2;

public final class FileListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference, not copied. setItems and setSortAscending clear, refill and sort this
     * same list, so the caller's list changes too and must be mutable.
     */
    public final List items;
    public final Function1 onItemClicked;
    public final Function1 onMoreClicked;
    public final Function1 onCheckClicked;
    /**
     * Picks ascending or descending name order in setItems. Inside this class only the constructor
     * and setSortAscending assign it.
     */
    public boolean sortAscending;
    /**
     * Read by the holders through getCheckMode. Nothing in this class assigns it after
     * construction.
     */
    public boolean checkMode;

    // Default-argument bridge: bit 0x40 of the mask means checkMode was omitted.
    public FileListAdapter(Context context, boolean sortAscending, List items, Function1 whenOnItemClicked, Function1 whenOnMoreClicked, Function1 whenOnCheckClicked, boolean checkMode, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored, so every other argument is passed on exactly as given.
        this(context, sortAscending, items, whenOnItemClicked, whenOnMoreClicked, whenOnCheckClicked, (mask & 0x40) != 0 ? false : checkMode);
    }

    /**
     * Throws through the Kotlin null checks if the context, the list or any of the three callbacks
     * is null, before any field is set.
     */
    public FileListAdapter(Context context, boolean sortAscending, List items, Function1 whenOnItemClicked, Function1 whenOnMoreClicked, Function1 whenOnCheckClicked, boolean checkMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "list");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        Intrinsics.checkNotNullParameter(whenOnMoreClicked, "whenOnMoreClicked");
        Intrinsics.checkNotNullParameter(whenOnCheckClicked, "whenOnCheckClicked");
        this.context = context;
        this.sortAscending = sortAscending;
        this.items = items;
        this.onItemClicked = whenOnItemClicked;
        this.onMoreClicked = whenOnMoreClicked;
        this.onCheckClicked = whenOnCheckClicked;
        this.checkMode = checkMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SampleItemBinding binding = SampleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The inner-class creation ties the holder to this adapter, which its click handlers and
        // bind read for items, callbacks and checkMode.
        return this.new FileViewHolder(binding);
    }

    public final Context getContext() {
        return this.context;
    }

    public final List getItems() {
        return this.items;
    }

    public final Function1 getOnCheckClicked() {
        return this.onCheckClicked;
    }

    public final Function1 getOnItemClicked() {
        return this.onItemClicked;
    }

    public final Function1 getOnMoreClicked() {
        return this.onMoreClicked;
    }

    /**
     * indexOf matches by equals, so only the first equal entry is redrawn. A wrapper not in the
     * list is ignored.
     */
    public final void refreshItem(ProjectFileWrapper wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        int index = this.items.indexOf(wrapper);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Replaces the contents of the held list, not the reference. Passing null empties it, and
     * passing the held list itself keeps its contents and only re-sorts them. Example: held [b, a]
     * with ascending order; setItems([c]) gives [c], and setItems(null) gives [].
     */
    public final void setItems(List list) {
        if (list != this.items) {
            this.items.clear();
        }
        if (list != null && list != this.items) {
            this.items.addAll((Collection) list);
        }
        // The result is sorted by project name after every call, so the order of the incoming list
        // is not kept once there are two or more items. Null names go first when ascending and
        // last when descending.
        if (this.sortAscending) {
            List iterable = this.items;
            if (iterable.size() > 1) {
                CollectionsKt.sortWith(iterable, new FileNameAscComparator());
            }
        } else {
            List iterable2 = this.items;
            if (iterable2.size() > 1) {
                CollectionsKt.sortWith(iterable2, new FileNameDescComparator());
            }
        }
        Logger.Companion.log("list size:" + this.items.size());
        // A full refresh, because both the contents and the order may have changed.
        notifyDataSetChanged();
    }

    /**
     * Sends the check_changed payload so that the payload version of onBindViewHolder redraws only
     * the check icon. The rest of the row is not rebound.
     */
    public final void notifyCheckChanged(ProjectFileWrapper ltFile) {
        Intrinsics.checkNotNullParameter(ltFile, "ltFile");
        int index = this.items.indexOf(ltFile);
        if (index >= 0) {
            notifyItemChanged(index, "check_changed");
        }
    }

    /**
     * Stores the new direction and re-sorts the held list in place. Every row is then redrawn,
     * because positions and index labels may all move.
     */
    public final void setSortAscending(boolean asc) {
        this.sortAscending = asc;
        if (asc) {
            List iterable = this.items;
            if (iterable.size() > 1) {
                CollectionsKt.sortWith(iterable, new FileNameAscSortComparator());
            }
        } else {
            List iterable2 = this.items;
            if (iterable2.size() > 1) {
                CollectionsKt.sortWith(iterable2, new FileNameDescSortComparator());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FileViewHolder fileViewHolder = holder instanceof FileViewHolder ? (FileViewHolder) holder : null;
        if (fileViewHolder != null) {
            fileViewHolder.bind(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind. The base class sends it on to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.contains("check_changed")) {
            // Partial rebind: only the check icon is refreshed.
            FileViewHolder fileViewHolder = holder instanceof FileViewHolder ? (FileViewHolder) holder : null;
            // A non-empty payload list without check_changed reaches neither branch, so the row
            // stays as it was last drawn.
            if (fileViewHolder != null) {
                fileViewHolder.updateCheckIcon((ProjectFileWrapper) this.items.get(position));
            }
        }
    }

    /**
     * Static accessor the inner holder uses to read checkMode.
     */
    public static final boolean getCheckMode(FileListAdapter fileListAdapter) {
        return fileListAdapter.checkMode;
    }

    /**
     * The three click listeners are set once, at creation. They find the item through the holder's
     * current adapter position when clicked, not through a position captured during bind.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final SampleItemBinding binding;

        public FileViewHolder(SampleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> _init_$lambda$0(this, FileListAdapter.this, view));
            binding.checkView.setOnClickListener(view -> _init_$lambda$1(this, FileListAdapter.this, view));
            binding.moreIcon.setOnClickListener(view -> _init_$lambda$2(this, FileListAdapter.this, view));
        }

        /**
         * Clicks that arrive while the holder has no valid position (for example -1 during a
         * removal) do not reach the callback. The click is still passed to the tracking helper in
         * every case.
         */
        public static final void _init_$lambda$0(FileViewHolder this$0, FileListAdapter this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            int position = this$0.getBindingAdapterPosition();
            if (position >= 0 && position < this$1.getItemCount()) {
                Function1 onItemClicked = this$1.getOnItemClicked();
                Object obj = this$1.getItems().get(position);
                onItemClicked.invoke(obj);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Uses the same position guard, but gives the item to onCheckClicked. The adapter changes
         * no check state itself, so the icon updates only after the callback changes the item and
         * calls notifyCheckChanged or refreshItem.
         */
        public static final void _init_$lambda$1(FileViewHolder this$0, FileListAdapter this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            int position = this$0.getBindingAdapterPosition();
            if (position >= 0 && position < this$1.getItemCount()) {
                Function1 onCheckClicked = this$1.getOnCheckClicked();
                Object obj = this$1.getItems().get(position);
                onCheckClicked.invoke(obj);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Uses the same guard again, giving the item to onMoreClicked. The more icon is GONE in
         * check mode, so this runs only while it is shown.
         */
        public static final void _init_$lambda$2(FileViewHolder this$0, FileListAdapter this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            int position = this$0.getBindingAdapterPosition();
            if (position >= 0 && position < this$1.getItemCount()) {
                Function1 onMoreClicked = this$1.getOnMoreClicked();
                Object obj = this$1.getItems().get(position);
                onMoreClicked.invoke(obj);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Visibility 0 is VISIBLE and 8 is GONE. In check mode the check view replaces the index
         * and the more icon is hidden; otherwise the index and the more icon show.
         */
        public final void bind(int position) {
            ProjectFileWrapper wrapper = (ProjectFileWrapper) FileListAdapter.this.getItems().get(position);
            SampleItemBinding sampleItemBinding = this.binding;
            final FileListAdapter fileListAdapter = FileListAdapter.this;
            sampleItemBinding.checkView.setVisibility(FileListAdapter.getCheckMode(fileListAdapter) ? 0 : 8);
            sampleItemBinding.index.setVisibility(FileListAdapter.getCheckMode(fileListAdapter) ? 8 : 0);
            sampleItemBinding.moreIcon.setVisibility(FileListAdapter.getCheckMode(fileListAdapter) ^ true ? 0 : 8);
            // TextUtils.isEmpty treats null and "" alike. In that case the title falls back to the
            // file name without extension, and null is passed when there is no project file.
            if (TextUtils.isEmpty(wrapper.getProjectInfo().getName())) {
                SimpleFile file = wrapper.getProjectFile();
                sampleItemBinding.title.setText(FileUtils2.instance.getFileNameWithoutExtension(file != null ? file.getName() : null));
            } else {
                sampleItemBinding.title.setText(wrapper.getProjectInfo().getName());
            }
            if (FileListAdapter.getCheckMode(fileListAdapter)) {
                updateCheckIcon(wrapper);
            } else {
                // 1-based label: position 0 shows "1" and position 4 shows "5".
                sampleItemBinding.index.setText(String.valueOf(position + 1));
            }
            YYLinearLayout root = sampleItemBinding.getRoot();
            Intrinsics.checkNotNull(root);
            // Stroke and corner radius are set to zero on every bind, so a recycled view never
            // keeps either from an earlier row.
            ViewStyler.setStrokeWidth(root, 0);
            ViewStyler.setCornerRadius(root, 0.0f);
            // Stripes by the item's first index in the list, not by position. Even indexes such as
            // 0 and 2 get bg_card passed through withAlpha with 76; odd indexes get bg_common.
            // Equal items share the stripe of the first one.
            if (fileListAdapter.getItems().indexOf(wrapper) % 2 == 0) {
                YYLinearLayout root2 = sampleItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                ViewStyler.setBackgroundColor(root2, ColorUtils.withAlpha(fileListAdapter.getContext().getColor(R.color.bg_card), 76));
                return;
            }
            YYLinearLayout root3 = sampleItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
            ViewStyler.setBackgroundColor(root3, fileListAdapter.getContext().getColor(R.color.bg_common));
        }

        /**
         * Does nothing outside check mode, so a check_changed payload then leaves the row
         * unchanged. In check mode, isChecked picks the checked or the unchecked radio drawable.
         */
        public final void updateCheckIcon(ProjectFileWrapper data) {
            Intrinsics.checkNotNullParameter(data, "data");
            if (FileListAdapter.getCheckMode(FileListAdapter.this)) {
                this.binding.checkView.setImageResource(data.isChecked() ? R.drawable.ic_radio_button_checked3 : R.drawable.ic_radio_button_uncheck3);
            }
        }
    }
}
