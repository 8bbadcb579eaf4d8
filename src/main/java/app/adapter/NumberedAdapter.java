/*
 * Lists UriInfo entries as numbered rows. Each row shows the path (empty text when it is null),
 * the label in the error colour and a 1-based index. The list is stored as given and only read
 * here. hideIndex removes the index column, and nothing in this class sets it, so it stays false
 * unless set from outside. Only the last row gets a corner radius, and rows alternate two
 * background colours by their first index in the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import app.binding.SupportFilesItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import project.model.UriInfo;

import styling.ViewStyler;

public final class NumberedAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    /**
     * Defaults to false. bind reads it through getHideIndex and sets the index view GONE when it
     * is true.
     */
    public boolean hideIndex;

    /**
     * Keeps the list by reference. Later changes to it appear only after the caller notifies the
     * adapter.
     */
    public NumberedAdapter(Context context, List items) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "list");
        this.context = context;
        this.items = items;
    }

    public static final boolean getHideIndex(NumberedAdapter adapter) {
        return adapter.hideIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SupportFilesItemBinding binding = SupportFilesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return this.new NumberedViewHolder(binding);
    }

    public final Context getContext() {
        return this.context;
    }

    public final List getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NumberedViewHolder numberedViewHolder = holder instanceof NumberedViewHolder ? (NumberedViewHolder) holder : null;
        if (numberedViewHolder != null) {
            numberedViewHolder.bind(position);
        }
    }

    public final class NumberedViewHolder extends RecyclerView.ViewHolder {
        public final SupportFilesItemBinding binding;

        public NumberedViewHolder(SupportFilesItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(int position) {
            UriInfo uriInfo = (UriInfo) NumberedAdapter.this.getItems().get(position);
            SupportFilesItemBinding binding = this.binding;
            NumberedAdapter numberedAdapter = NumberedAdapter.this;
            // The index text is still set below while the view is hidden, so showing it again
            // needs no other data.
            binding.index.setVisibility(NumberedAdapter.getHideIndex(numberedAdapter) ? 8 : 0);
            TextView textView = binding.title;
            String path = uriInfo.getPath();
            if (path == null) {
                path = "";
            }
            textView.setText(path);
            binding.afterTitle.setText(uriInfo.getLabel());
            binding.afterTitle.setTextColor(NumberedAdapter.this.getContext().getColor(R.color.error));
            binding.index.setText(String.valueOf(position + 1));
            YYLinearLayout root = binding.getRoot();
            NumberedAdapter numberedAdapter2 = NumberedAdapter.this;
            // Only the last row gets R.dimen.radius, on the last two of the four setCornerRadii
            // values. Every other row is reset to radius 0, so recycled views lose any rounding
            // from an earlier row. In a one-item list, row 0 is the last row.
            if (position == numberedAdapter2.getItems().size() - 1) {
                Intrinsics.checkNotNull(root);
                ViewStyler.setCornerRadii(root, 0.0f, 0.0f, numberedAdapter2.getContext().getResources().getDimension(R.dimen.radius), numberedAdapter2.getContext().getResources().getDimension(R.dimen.radius));
            } else {
                Intrinsics.checkNotNull(root);
                ViewStyler.setCornerRadius(root, 0.0f);
            }
            // indexOf matches by equals, so equal entries share the colour of the first one. Even
            // indexes get bg_common and odd ones get md_theme_surfaceBright. Example: indexes 0,
            // 1, 2 give common, bright, common.
            if (numberedAdapter2.getItems().indexOf(uriInfo) % 2 == 0) {
                YYLinearLayout root2 = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                ViewStyler.setBackgroundColor(root2, numberedAdapter2.getContext().getColor(R.color.bg_common));
                return;
            }
            YYLinearLayout root3 = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
            ViewStyler.setBackgroundColor(root3, numberedAdapter2.getContext().getColor(R.color.md_theme_surfaceBright));
        }
    }
}
