/*
 * Shows contest extras as image tiles, with a play icon on video entries and a frame around the
 * one selected tile. The selected index lives in selected, starts at 0, and changes only when a
 * tile image is tapped; the tap first hands the item to the callback, then moves the frame by
 * notifying the old and new rows with a hide or show payload. Partial binds carrying those
 * payloads go through the three-argument onBindViewHolder.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.ContestResult;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ContestExtraItemBinding;
import app.config.ImageLoader;
import app.ext.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContestResultAdapter extends RecyclerView.Adapter<ContestResultAdapter.ResultViewHolder> {
    public final List<ContestResult.ContestExtra> dataList;
    public final Function1 onItemClick;
    /**
     * Index of the framed tile; 0 by default, so the first tile is framed before any tap.
     */
    public int selected;

    public ContestResultAdapter(List<ContestResult.ContestExtra> dataList, Function1 whenItemClicked) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        this.dataList = dataList;
        this.onItemClick = whenItemClicked;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ContestResult.ContestExtra contestExtra = this.dataList.get(position);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageFilterView imageFilterView = holder.getBinding().image;
        Intrinsics.checkNotNullExpressionValue(imageFilterView, "image");
        imageLoader.with(imageFilterView).load(contestExtra.getImageUrl()).placeholder(R.drawable.ic_banner_placeholder).into(holder.getBinding().image);
        // Only the exact type string "VIDEO" shows the play icon; 0 and 8 are View.VISIBLE and
        // View.GONE.
        holder.getBinding().playIcon.setVisibility(Intrinsics.areEqual(contestExtra.getType(), "VIDEO") ? 0 : 8);
        // The listener sits on the image view, not on itemView, so only taps on the image select a
        // tile.
        holder.getBinding().image.setOnClickListener(view -> handleClick(this, holder, view));
        holder.getBinding().selectedFrame.setVisibility(this.selected == position ? 0 : 8);
    }

    public static final void handleClick(ContestResultAdapter adapter, ResultViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // A holder being removed has no position; returning here also skips the click tracking.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.onItemClick.invoke(adapter.dataList.get(holder.getBindingAdapterPosition()));
        adapter.updateSelection(holder.getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void updateSelection(int position) {
        if (position >= 0 && position < this.dataList.size()) {
            // The old row is told to hide its frame before selected changes, then the new row to
            // show it; e.g. moving from 0 to 2 sends hide to row 0 and show to row 2.
            notifyItemChanged(this.selected, "hide_selected_frame");
            this.selected = position;
            notifyItemChanged(position, "show_selected_frame");
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ContestExtraItemBinding inflate = ContestExtraItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ResultViewHolder(inflate);
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ContestExtraItemBinding binding;

        public final ContestExtraItemBinding getBinding() {
            return this.binding;
        }

        public ResultViewHolder(ContestExtraItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The base implementation ignores payloads and runs the full two-argument bind, which
        // already sets the frame from selected; the payload checks below then apply on top of it.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.contains("show_selected_frame")) {
            View view = holder.getBinding().selectedFrame;
            Intrinsics.checkNotNullExpressionValue(view, "selectedFrame");
            ViewUtils.show(view);
        }
        if (payloads.contains("hide_selected_frame")) {
            View view2 = holder.getBinding().selectedFrame;
            Intrinsics.checkNotNullExpressionValue(view2, "selectedFrame");
            ViewUtils.gone(view2);
        }
    }
}
