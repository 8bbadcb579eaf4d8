/*
 * Shows timbre resources as named tiles, with a check icon and a border that mark the selected
 * one. The list given to the constructor is kept and changed in place by setItems and addItems.
 * selectTimbre moves the checked mark by matching resource ids, and row taps pass the position and
 * entry to onItemClick.
 */
package app.timbre;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutG1IrBodyItemBinding;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import styling.ViewStyler;

import com.garlavio.data.G1TimbreRes;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimbreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final List<G1TimbreRes> items;
   public final Function2<? super Integer, ? super G1TimbreRes, Unit> onItemClick;

   public TimbreAdapter(List dataList, Function2 whenOnItemClicked) {
      super();
      // The caller's list is stored as is, not copied: it must be mutable, the caller sees every
      // change made here, and the caller's own changes need a notification.
      this.items = dataList;
      this.onItemClick = whenOnItemClicked;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutG1IrBodyItemBinding binding = LayoutG1IrBodyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new TimbreViewHolder(binding);
   }

   public final void addItems(List items) {
      if (items != null) {
         this.items.addAll((Collection) items);
         // The inserted range starts at the new size minus the added count. With 3 rows and 2
         // added, the size becomes 5 and rows 3 and 4 are announced; an empty list announces zero
         // rows.
         this.notifyItemRangeInserted(this.items.size() - items.size(), items.size());
      }

   }

   public final List<G1TimbreRes> getItems() {
      return this.items;
   }

   public final Function2<? super Integer, ? super G1TimbreRes, Unit> getOnItemClick() {
      return this.onItemClick;
   }

   public final void setItems(List items) {
      this.items.clear();
      if (items != null) {
         this.items.addAll((Collection) items);
      }

      this.notifyDataSetChanged();
   }

   public final void selectTimbre(G1TimbreRes tone) {
      // Uncheck the first other timbre that is still checked.
      int checkedIndex = -1;
      int index = 0;
      for (G1TimbreRes res : this.items) {
         // Ids are compared with ==, and only the first checked entry with a different id is
         // cleared, even when tone itself is unchecked.
         if (res.isChecked() && res.getResId() != tone.getResId()) {
            checkedIndex = index;
            break;
         }
         index++;
      }

      if (checkedIndex >= 0) {
         this.items.get(checkedIndex).setChecked(false);
         this.notifyItemChanged(checkedIndex);
      }

      // Copy the tone's checked state onto its entry.
      int toneIndex = -1;
      index = 0;
      for (G1TimbreRes res : this.items) {
         if (res.getResId() == tone.getResId()) {
            toneIndex = index;
            break;
         }
         index++;
      }

      // Copies tone's flag onto the first entry with the same id. If no entry matches, only the
      // clearing above takes effect and the list can end with nothing checked.
      if (toneIndex >= 0) {
         this.items.get(toneIndex).setChecked(tone.isChecked());
         this.notifyItemChanged(toneIndex);
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * With no payload overload, every notifyItemChanged here redraws the whole row. The cast holds
    * because onCreateViewHolder creates only TimbreViewHolder.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((TimbreViewHolder) holder).bind(position);
   }

   public final class TimbreViewHolder extends RecyclerView.ViewHolder {
      public final LayoutG1IrBodyItemBinding binding;

      public TimbreViewHolder(LayoutG1IrBodyItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         binding.getRoot().setOnClickListener(view -> onItemViewClicked(this, TimbreAdapter.this, view));
      }

      public static final void onItemViewClicked(TimbreViewHolder holder, TimbreAdapter adapter, View view) {
         int position = holder.getBindingAdapterPosition();
         // A -1 or stale position skips the callback; onItemClick is called without a null check,
         // so it must be non-null.
         if (position >= 0 && position < adapter.getItems().size()) {
            adapter.getOnItemClick().invoke(position, adapter.getItems().get(position));
         }

         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }

      public final void bind(int position) {
         G1TimbreRes data = TimbreAdapter.this.getItems().get(position);
         this.updateCheckState(data);
         this.binding.name.setText(data.getFileNameOnUI());
      }

      public final void updateCheckState(G1TimbreRes data) {
         // Styles the root tile using colors from the root's own context. Checked tiles show the
         // icon with a 2 dp corner and a color_ir border; unchecked ones hide it and fall back to
         // a 1 dp corner and a stroke_1 border, so recycled holders are fully reset.
         if (data.isChecked()) {
            ViewUtils.show(this.binding.checkIcon);
            ViewStyler.cornerRadius(this.binding.getRoot(), DimensionUtilsKt.dpToPx(2));
            ViewStyler.borderColor(this.binding.getRoot(), this.binding.getRoot().getContext().getColor(R.color.color_ir));
            return;
         }

         ViewUtils.hide(this.binding.checkIcon);
         ViewStyler.cornerRadius(this.binding.getRoot(), DimensionUtilsKt.dpToPx(1));
         ViewStyler.borderColor(this.binding.getRoot(), this.binding.getRoot().getContext().getColor(R.color.stroke_1));
      }
   }
}
