/*
 * Shows TranscodeFile rows in a RecyclerView and lets the user toggle a selected flag that is
 * stored on each TranscodeFile, not in the adapter. A tap on a row or on its check view reaches
 * CheckableItemHolder.onCheckClick. That method flips the flag, rebinds the row and then runs the
 * optional onSelectionChanged callback. bind uses selectionMode to show either an index number or
 * a check icon, works out a display name, and sets corners and stripe colors by position.
 * getCheckedItems collects the selected items when asked.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import project.model.TranscodeFile;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SupportFilesItemBinding;

import app.config.FileUtils2;
import app.config.UriDecoder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import styling.ViewStyler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.documentfile.provider.DocumentFile;

public final class CheckableListAdapter extends RecyclerView.Adapter {

    /**
     * Used only to look up dimension and color resources while binding rows.
     */
    public final Context context;

    /**
     * Stored as given, so selection flags written here are seen by anyone else holding the same
     * list or the same TranscodeFile objects.
     */
    public final List<TranscodeFile> items;
    /**
     * Optional; it is checked for null before each call.
     */
    public final Function0 onSelectionChanged;
    public boolean selectionMode;

    public final class CheckableItemHolder extends RecyclerView.ViewHolder {

        public final SupportFilesItemBinding binding;

        public CheckableItemHolder(SupportFilesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            CheckableItemHolder holder = this;
            // Both listeners end in onCheckClick because the row listener forwards to the check
            // view, so the toggle logic lives in one place.
            binding.getRoot().setOnClickListener(view -> onRootClick(holder, view));
            binding.checkView.setOnClickListener(view -> onCheckClick(holder, CheckableListAdapter.this, view));
        }

        /**
         * getBindingAdapterPosition returns -1 when the holder has no current adapter position,
         * for example during a pending update. The range check then skips the toggle, but the
         * click is still reported to analytics.
         */
        public static final void onCheckClick(CheckableItemHolder holder, CheckableListAdapter adapter, View view) {
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItems().size()) {
                TranscodeFile transcodeFile = adapter.getItems().get(position);
                // Flips the flag in place, for example false to true. notifyItemChanged is sent
                // without a payload, so the row binds fully and redraws its check icon.
                transcodeFile.setSelected(!adapter.getItems().get(position).isSelected());
                adapter.notifyItemChanged(position);
                // Runs after the flag change so the listener can read the new state, for example
                // through getCheckedItems.
                Function0 onSelectionChanged = adapter.getOnSelectionChanged();
                if (onSelectionChanged != null) {
                    onSelectionChanged.invoke();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void onRootClick(CheckableItemHolder holder, View view) {
            // performClick runs the check view's listener, so a row tap toggles selection exactly
            // as a check-view tap does, and both views are tracked.
            holder.binding.checkView.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int position) {
            final TranscodeFile data = CheckableListAdapter.this.getItems().get(position);
            // 8 is View.GONE and 0 is View.VISIBLE, so the index shows outside selection mode and
            // the check view shows inside it, never both at once.
            this.binding.index.setVisibility(CheckableListAdapter.this.isSelectionMode() ? 8 : 0);
            this.binding.checkView.setVisibility(!CheckableListAdapter.this.isSelectionMode() ? 8 : 0);
            TextView textView = this.binding.title;
            // The title is the first non-null of the item's name, its DocumentFile's name, and a
            // file name taken from the decoded URI string.
            String name = data.getName();
            if (name == null) {
                DocumentFile file = data.getFile();
                name = file != null ? file.getName() : null;
                // Fall back to a file name derived from the document's URI
                if (name == null) {
                    DocumentFile file2 = data.getFile();
                    Uri uri;
                    String uriString;
                    if (file2 == null || (uri = file2.getUri()) == null || (uriString = uri.toString()) == null) {
                        // A missing file or URI gives an empty string, so the decoding step always
                        // receives a non-null value.
                        uriString = "";
                    }
                    name = FileUtils2.INSTANCE.getFileName(UriDecoder.INSTANCE.decodeContent(uriString));
                }
            }
            textView.setText(name);
            this.binding.afterTitle.setText(data.getTranName());
            updateCheckIcon(data);
            // Numbers are one-based, so position 0 shows "1".
            this.binding.index.setText(String.valueOf(position + 1));
            final YYLinearLayout root = this.binding.getRoot();
            final CheckableListAdapter checkableListAdapter = CheckableListAdapter.this;
            // Round the bottom corners of the last row only
            if (position == checkableListAdapter.getItems().size() - 1) {
                ViewStyler.setCornerRadii(root, 0.0f, 0.0f, checkableListAdapter.getContext().getResources().getDimension(R.dimen.radius), checkableListAdapter.getContext().getResources().getDimension(R.dimen.radius));
            } else {
                // Holders are recycled, so rows other than the last reset the radius to 0. Without
                // this, a holder that last showed the final row would keep its rounded corners.
                ViewStyler.setCornerRadius(root, 0.0f);
            }
            // The stripe uses the item's index from indexOf, which matches position when items are
            // distinct: index 0 gets bg_common and index 1 gets md_theme_surfaceBright. Both
            // branches set a color because a recycled holder keeps its previous fill.
            if (checkableListAdapter.getItems().indexOf(data) % 2 == 0) {
                YYLinearLayout root2 = this.binding.getRoot();
                ViewStyler.setFillColor(root2, checkableListAdapter.getContext().getColor(R.color.bg_common));
            } else {
                YYLinearLayout root3 = this.binding.getRoot();
                ViewStyler.setFillColor(root3, checkableListAdapter.getContext().getColor(R.color.md_theme_surfaceBright));
            }
        }

        /**
         * Does nothing outside selection mode, where the check view is hidden anyway.
         */
        public final void updateCheckIcon(TranscodeFile data) {
            if (CheckableListAdapter.this.isSelectionMode()) {
                this.binding.checkView.setImageResource(data.isSelected() ? R.drawable.ic_radio_button_checked3 : R.drawable.ic_radio_button_uncheck3);
            }
        }
    }

    public CheckableListAdapter(Context context, List<TranscodeFile> list, Function0 onSelectionChanged) {
        this.context = context;
        this.items = list;
        this.onSelectionChanged = onSelectionChanged;
    }

    /**
     * When bit 4 of mask is set, onSelectionChanged becomes null whatever function is passed.
     */
    public CheckableListAdapter(Context context, List list, Function0 function0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, list, (mask & 4) != 0 ? null : function0);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<TranscodeFile> getItems() {
        return this.items;
    }

    /**
     * Walks items in order and copies the selected ones into a new mutable list. An empty adapter
     * or no selection gives an empty list.
     */
    public final List<TranscodeFile> getCheckedItems() {
        Iterable<TranscodeFile> iterable = this.items;
        Collection<TranscodeFile> arrayList = new ArrayList<>();
        for (TranscodeFile file : iterable) {
            if (file.isSelected()) {
                arrayList.add(file);
            }
        }
        return CollectionsKt.toMutableList(arrayList);
    }

    public final Function0 getOnSelectionChanged() {
        return this.onSelectionChanged;
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        CheckableItemHolder itemHolder = holder instanceof CheckableItemHolder ? (CheckableItemHolder) holder : null;
        if (itemHolder != null) {
            itemHolder.bind(position);
        }
    }

    /**
     * Only stores the flag. Call a notify method afterwards so that visible rows switch between
     * the index and the check icon.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SupportFilesItemBinding inflate = SupportFilesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CheckableItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Empty payloads fall through to the base class, which binds fully through the
        // two-argument onBindViewHolder. When there is any payload, the row is left as it is.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
