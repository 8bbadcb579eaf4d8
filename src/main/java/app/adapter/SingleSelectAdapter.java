/*
 * Shows project files as numbered rows from which at most one can be chosen. A row click stores
 * that item as selected, redraws the previously selected row if it is still in the list and the
 * new one, then calls the select callback. bind marks the selected row with a visible check view
 * and a highlight colour. Other rows alternate two colours by their first index, and the last row
 * gets a corner radius. Titles fall back to the file name without extension when the project name
 * is null or empty.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProjectsSelectItemBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import project.model.ProjectFileWrapper;
import project.model.SimpleFile;

import styling.ViewStyler;

import app.config.FileUtils2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SingleSelectAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public final Function0 onSelectCallback;
    /**
     * Null until the first click or setSelected. It is compared with items by equals, so an equal
     * wrapper counts as the selected row.
     */
    public ProjectFileWrapper selected;

    public SingleSelectAdapter(Context context, List items, Function0 whenOnSelectCLicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "list");
        Intrinsics.checkNotNullParameter(whenOnSelectCLicked, "whenOnSelectCLicked");
        this.context = context;
        this.items = items;
        this.onSelectCallback = whenOnSelectCLicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProjectsSelectItemBinding binding = ProjectsSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return this.new SingleSelectViewHolder(binding);
    }

    public final Context getContext() {
        return this.context;
    }

    public final List getItems() {
        return this.items;
    }

    public final ProjectFileWrapper getSelected() {
        return this.selected;
    }

    public final Function0 getOnSelectCallback() {
        return this.onSelectCallback;
    }

    /**
     * Only stores the value and sends no notify, so rows show the change once they are next
     * rebound.
     */
    public final void setSelected(ProjectFileWrapper projectFileWrapper) {
        this.selected = projectFileWrapper;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SingleSelectViewHolder singleSelectViewHolder = holder instanceof SingleSelectViewHolder ? (SingleSelectViewHolder) holder : null;
        if (singleSelectViewHolder != null) {
            singleSelectViewHolder.bind(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A non-empty payload list is ignored, so a notifyItemChanged with a payload leaves the
        // row as drawn. An empty list goes through the full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public final class SingleSelectViewHolder extends RecyclerView.ViewHolder {
        public final ProjectsSelectItemBinding binding;

        public SingleSelectViewHolder(ProjectsSelectItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> _init_$lambda$0(this, SingleSelectAdapter.this, view));
        }

        /**
         * Finds the old row's position before switching. Example: selected at 2, click at 5, then
         * rows 2 and 5 redraw. Clicking the selected row again keeps it selected and redraws it.
         * If the old selection is no longer in the list, indexOf gives -1 and no old row is
         * redrawn.
         */
        public static final void _init_$lambda$0(SingleSelectViewHolder this$0, SingleSelectAdapter this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            int position = this$0.getBindingAdapterPosition();
            if (position >= 0 && position < this$1.getItems().size()) {
                ProjectFileWrapper oldSelected = this$1.getSelected();
                int oldPos = -1;
                if (oldSelected != null) {
                    int indexOf = this$1.getItems().indexOf(oldSelected);
                    if (indexOf >= 0 && indexOf < this$1.getItems().size()) {
                        oldPos = indexOf;
                    }
                }
                this$1.setSelected((ProjectFileWrapper) this$1.getItems().get(position));
                if (oldPos >= 0) {
                    this$1.notifyItemChanged(oldPos);
                }
                this$1.notifyItemChanged(position);
                // The callback receives no argument, so the new choice is available only through
                // getSelected, which is already updated at this point.
                this$1.getOnSelectCallback().invoke();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int position) {
            ProjectFileWrapper fileWrapper = (ProjectFileWrapper) SingleSelectAdapter.this.getItems().get(position);
            ProjectsSelectItemBinding projectsSelectItemBinding = this.binding;
            SingleSelectAdapter singleSelectAdapter = SingleSelectAdapter.this;
            if (TextUtils.isEmpty(fileWrapper.getProjectInfo().getName())) {
                SimpleFile file = fileWrapper.getProjectFile();
                projectsSelectItemBinding.title.setText(FileUtils2.instance.getFileNameWithoutExtension(file != null ? file.getName() : null));
            } else {
                projectsSelectItemBinding.title.setText(fileWrapper.getProjectInfo().getName());
            }
            // 1-based label: position 0 shows "1".
            projectsSelectItemBinding.index.setText(String.valueOf(position + 1));
            YYLinearLayout root = projectsSelectItemBinding.getRoot();
            // Only the last row gets R.dimen.radius, on the last two of the four setCornerRadii
            // values. Other rows are reset to radius 0 for recycled views.
            if (position == singleSelectAdapter.getItems().size() - 1) {
                Intrinsics.checkNotNull(root);
                ViewStyler.setCornerRadii(root, 0.0f, 0.0f, singleSelectAdapter.getContext().getResources().getDimension(R.dimen.radius), singleSelectAdapter.getContext().getResources().getDimension(R.dimen.radius));
            } else {
                Intrinsics.checkNotNull(root);
                ViewStyler.setCornerRadius(root, 0.0f);
            }
            // Selection takes priority over striping: the selected row shows the check view and
            // the theme1_new_50 background. Other rows stripe by first index, with even indexes on
            // bg_common and odd ones on md_theme_surfaceBright.
            projectsSelectItemBinding.checkView.setVisibility(Intrinsics.areEqual(singleSelectAdapter.getSelected(), fileWrapper) ? 0 : 8);
            if (Intrinsics.areEqual(singleSelectAdapter.getSelected(), fileWrapper)) {
                YYLinearLayout root1 = projectsSelectItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root1, "getRoot(...)");
                ViewStyler.setBackgroundColor(root1, singleSelectAdapter.getContext().getColor(R.color.theme1_new_50));
            } else if (singleSelectAdapter.getItems().indexOf(fileWrapper) % 2 == 0) {
                YYLinearLayout root2 = projectsSelectItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                ViewStyler.setBackgroundColor(root2, singleSelectAdapter.getContext().getColor(R.color.bg_common));
            } else {
                YYLinearLayout root3 = projectsSelectItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
                ViewStyler.setBackgroundColor(root3, singleSelectAdapter.getContext().getColor(R.color.md_theme_surfaceBright));
            }
        }
    }
}
