/*
 * Tags are shown in a RecyclerView, and the user can toggle up to three of them into a selection
 * list supplied by the caller. That list is stored by reference and changed in place, so the
 * caller sees every add and remove. Membership uses contains and remove, so it depends on how
 * MedoSongTag defines equality. Each bind styles a row from whether its tag is selected, and any
 * click that changes the selection redraws every row with notifyDataSetChanged.
 */
package app.bottomsheet;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddTagsItemBinding;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import com.garlavio.DonnerApplication;
import com.garlavio.data.MedoSongTag;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class SongTagAdapter extends RecyclerView.Adapter<SongTagAdapter.TagViewHolder> {
    public static final Companion Companion = new Companion(null);

    public final List<MedoSongTag> dataList;
    /**
     * This list must support add and remove; an immutable list would throw
     * UnsupportedOperationException on the first toggle.
     */
    public List<MedoSongTag> selectedList;

    /**
     * This radius, in dp, is converted to pixels on each bind and used for both the selected and
     * unselected backgrounds.
     */
    static final int CORNER_RADIUS_DP = 8;

    public SongTagAdapter(List<MedoSongTag> dataList, List<MedoSongTag> selectedList) {
        this.dataList = dataList;
        this.selectedList = selectedList;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddTagsItemBinding binding = AddTagsItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new TagViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.getBinding().itemName.setText(dataList.get(position).getTagName());
        // A selected row gets a 1dp text_1 stroke, a visible icon and text_1 text; an unselected
        // row gets a stroke_1 stroke, a hidden icon and text_2 text.
        if (selectedList.contains(dataList.get(position))) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(DimensionUtilsKt.dpToPx(1), DonnerApplication.Companion.getInstance().getColor(R.color.text_1));
            drawable.setCornerRadius(DimensionUtilsKt.dpToPx(CORNER_RADIUS_DP));
            holder.itemView.setBackground(drawable);
            ViewUtils.show(holder.getBinding().selectedIcon);
            holder.getBinding().itemName.setTextColor(holder.itemView.getContext().getColor(R.color.text_1));
        } else {
            ViewUtils.gone(holder.getBinding().selectedIcon);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(DimensionUtilsKt.dpToPx(1), DonnerApplication.Companion.getInstance().getColor(R.color.stroke_1));
            drawable.setCornerRadius(DimensionUtilsKt.dpToPx(CORNER_RADIUS_DP));
            holder.itemView.setBackground(drawable);
            holder.getBinding().itemName.setTextColor(holder.itemView.getContext().getColor(R.color.text_2));
        }
        // Listeners are reattached on each bind and read the position at click time rather than
        // the bound position. NO_POSITION, which is returned while the holder is detached or its
        // position is not yet known, ends the click early.
        holder.itemView.setOnClickListener(v -> {
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            MedoSongTag tag = dataList.get(holder.getBindingAdapterPosition());
            if (this.selectedList.contains(tag)) {
                this.selectedList.remove(tag);
            } else if (this.selectedList.size() < 3) {
                this.selectedList.add(tag);
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The icon is visible only on selected rows, and tapping it only removes the tag, never
        // adds one.
        holder.getBinding().selectedIcon.setOnClickListener(v -> {
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            MedoSongTag removeTag = dataList.get(holder.getBindingAdapterPosition());
            if (selectedList.contains(removeTag)) {
                selectedList.remove(removeTag);
            }
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from dataList alone. Selected tags missing from dataList still count
        // toward the cap of three, so three such tags block any new selection.
        return dataList.size();
    }

    public final static class TagViewHolder extends RecyclerView.ViewHolder {
        public final AddTagsItemBinding binding;

        public TagViewHolder(@NonNull AddTagsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AddTagsItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * The companion has no members; the constructor that takes a marker just delegates to the
     * no-argument one.
     */
    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
