/*
 * Shows a list of LightColor swatches in a RecyclerView, each drawn as an itemSize-square view
 * filled with the color, with a check mark when its checked flag is set. The adapter works on the
 * caller's list directly, so selection state lives in the LightColor objects themselves. A tap on
 * an unchecked swatch is only reported to the ColorSelectListener. Within this class the checked
 * flags change only in selectColor, which clears the old check, sets the new one and refreshes the
 * rows that changed.
 */
package com.garlavio.smartguitar.pages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.smartguitar.data.LightColor;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DeviceColorItemBinding;

import app.ext.DimensionUtilsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>{
    public final Activity context;
    public final int spacing;
    public final int itemSize;
    public List<LightColor> colors;
    public ColorSelectListener listener;
    /**
     * Linear scan that returns the first checked entry. An empty list or one with nothing checked
     * gives null, and if several entries are checked the earliest wins.
     */
    public final LightColor getSelectedColor() {
        final Iterator index = this.colors.iterator();
        Object next;
        do {
            if (!index.hasNext()) {
                return null;
            }
            next = index.next();
        } while (!((LightColor)next).isChecked());
        return (LightColor)next;
    }
    // bits 2 and 4 of the mask select the default spacing and item size
    public ColorPickerAdapter(Activity context, int spacing, int itemSize, List<LightColor> list,
                              int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets both bits, giving spacing 0 and an item size of 40 dp in pixels
        // whatever values were passed; mask 0 keeps both passed values.
        this(context, (mask & 2) != 0 ? 0 : spacing,
                (mask & 4) != 0 ? DimensionUtilsKt.dpToPx(Integer.valueOf(40)) : itemSize, list);
    }

    public static final ColorSelectListener getListener(ColorPickerAdapter adapter) {
        return adapter.listener;
    }

    public interface ColorSelectListener {
        void onColorSelected( LightColor color);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorPickerAdapter.ColorViewHolder holder, int position) {
        bindItem(holder,position);
    }
    public void bindItem(
            @NonNull final ColorViewHolder holder,
            final int position
    ) {
        final LightColor color = colors.get(position);
        // Layout params are replaced on every bind, so a recycled view always takes the adapter's
        // square itemSize, which is in pixels.
        holder.getBinding().colorView.setLayoutParams(new ConstraintLayout.LayoutParams(itemSize, itemSize));
        holder.getBinding().colorView.setBackgroundColor(color.getColorInt());
        // Both branches are needed because a recycled holder keeps the previous row's visibility;
        // GONE also removes the mark from layout.
        if (color.isChecked()) {
            holder.getBinding().checkedView.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().checkedView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeviceColorItemBinding binding = DeviceColorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorViewHolder(binding);
    }

    // 设置点击回调
    public final void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    public final List<LightColor> getColors() {
        return this.colors;
    }
    public final void selectColor(LightColor selected) {
        // Null clears the selection, but only the first checked row is unchecked and notified; any
        // later checked rows stay checked.
        if (selected == null) {
            var list = colors;
            Pair<Integer, LightColor> previousToCheck = null;
            for (int i = 0; i < list.size(); i++) {
                if (colors.get(i).isChecked()) {
                    previousToCheck = new Pair<Integer, LightColor>(i, colors.get(i));
                    break;
                }
            }
            if (previousToCheck != null) {
                previousToCheck.getSecond().setChecked(false);
                notifyItemChanged(previousToCheck.getFirst());
            }
            return;
        }
        // 取消之前的选中项
        for (int i = 0; i < colors.size(); i++) {
            // Every row whose hex color compares equal with == is checked, and any other checked
            // row is unchecked; rows left as they were are not notified. Example: rows A
            // (checked), B, C with C selected refreshes only rows 0 and 2.
            if (colors.get(i).getHexColor() == selected.getHexColor()) {
                colors.get(i).setChecked(true);
                notifyItemChanged(i);
            } else if (colors.get(i).isChecked()) {
                colors.get(i).setChecked(false);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }



    public final class ColorViewHolder extends RecyclerView.ViewHolder{
        public final DeviceColorItemBinding binding;
        public ColorViewHolder(@NonNull DeviceColorItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            // The position is read when the click happens, not when the row was bound, so moves or
            // removals since binding are respected.
            binding.getRoot().setOnClickListener(v -> handleItemClick(this, ColorPickerAdapter.this, v));
        }
        public static final void handleItemClick(ColorViewHolder holder, ColorPickerAdapter adapter, View v) {
            // getAdapterPosition gives -1 (NO_POSITION) for a holder that is no longer bound; the
            // range check rejects that and any index past the list end.
            int pos = holder.getAdapterPosition();
            // 点击的不是选中的项才触发回调
            if (pos >= 0 && pos < adapter.colors.size() && !adapter.colors.get(pos).isChecked()) {
                ColorSelectListener listener = ColorPickerAdapter.getListener(adapter);
                if (listener != null) {
                    listener.onColorSelected(adapter.colors.get(pos));
                }
            }

            // Analytics tracking runs for every click, including ones that fire no callback.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public final DeviceColorItemBinding getBinding(){
            return this.binding;
        }
    }

    public ColorPickerAdapter(Activity context, int spacing, final int itemSize,
                              List<LightColor> list) {
        this.spacing = spacing;
        this.itemSize = itemSize;
        this.context = context;
        this.colors = list;

    }

}
