/*
 * Lists selectable styles, each with a name, a remotely loaded icon and one fixed accent color.
 * The checked style gets a thicker stroke and a different font and text color. setItems replaces
 * the whole list, and selectStyle moves the checked mark by matching style names. Every change is
 * posted without payloads, so rows always go through the full bind, and taps hand the position and
 * entry to onItemClick.
 */
package app.timbre;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PickToneItemBinding;
import app.config.ImageLoader;
import app.ext.DimensionUtilsKt;
import app.ext.ContextUtilsKt;
import styling.ViewStyler;

import chord.theory.InstrumentHelper;

import com.garlavio.data.ResStyle;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PlainStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final Function2<? super Integer, ? super ResStyle, Unit> onItemClick;
   public final List<ResStyle> items;

   public PlainStyleAdapter(Context context, Function2<? super Integer, ? super ResStyle, Unit> whenOnItemClicked) {
      super();
      this.context = context;
      this.onItemClick = whenOnItemClicked;
      this.items = new ArrayList<>();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      // Non-empty payloads are ignored and leave the row as drawn; this adapter itself only posts
      // changes without payloads.
      if (payloads.isEmpty()) {
         super.onBindViewHolder(holder, position, payloads);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      PickToneItemBinding binding = PickToneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new PlainStyleViewHolder(binding);
   }

   public final Context getContext() {
      return this.context;
   }

   public final List<ResStyle> getItems() {
      return this.items;
   }

   public final Function2<? super Integer, ? super ResStyle, Unit> getOnItemClick() {
      return this.onItemClick;
   }

   public final void setItems(List items) {
      this.items.clear();
      // A null argument leaves the list empty; the whole list is redrawn in either case.
      if (items != null) {
         this.items.addAll(items);
      }

      this.notifyDataSetChanged();
   }

   public final void selectStyle(ResStyle tone) {
      // Uncheck the first other style that is still checked.
      int checkedIndex = -1;
      int index = 0;
      for (ResStyle style : this.items) {
         // Names are compared null-safely, so two entries with the same name count as one style
         // here. This pass runs whether tone is checked or not, so passing an unchecked tone can
         // leave no entry checked.
         if (style.isChecked() && !Intrinsics.areEqual(style.getStyleName(), tone.getStyleName())) {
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
      for (ResStyle style : this.items) {
         // Only the first entry with the tone's name is updated. Its flag is copied from tone, so
         // tone need not be the same object as the stored entry. For example, with [A checked, B,
         // C] and a checked tone named B, row 0 is cleared and row 1 is checked.
         if (Intrinsics.areEqual(style.getStyleName(), tone.getStyleName())) {
            toneIndex = index;
            break;
         }
         index++;
      }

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
    * The cast holds because onCreateViewHolder only ever creates PlainStyleViewHolder.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((PlainStyleViewHolder) holder).bind(position);
   }

   public final class PlainStyleViewHolder extends RecyclerView.ViewHolder {
      public final PickToneItemBinding binding;

      public PlainStyleViewHolder(PickToneItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         binding.getRoot().setOnClickListener(view -> onItemViewClicked(this, PlainStyleAdapter.this, view));
      }

      public static final void onItemViewClicked(PlainStyleViewHolder holder, PlainStyleAdapter adapter, View view) {
         int position = holder.getBindingAdapterPosition();
         // Skips clicks at position -1 or beyond the list. The callback is invoked without a null
         // check, so the adapter must be built with a non-null one.
         if (position >= 0 && position < adapter.getItems().size()) {
            adapter.getOnItemClick().invoke(position, adapter.getItems().get(position));
         }

         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }

      public final void bind(int position) {
         ResStyle data = PlainStyleAdapter.this.getItems().get(position);
         this.binding.name.setText(data.getStyleName());
         String instrumentType = data.getInstrumentType();
         InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrumentType == null ? "" : instrumentType);
         // The icon is requested from the entry's URL on every bind.
         ImageLoader.INSTANCE.with(this.binding.icon).load(data.getIconUrl()).into(this.binding.icon);
         // The icon background and the stroke use the same color resource for every entry; only
         // the stroke width changes with the checked state.
         ViewStyler.parseColor(this.binding.iconBg, PlainStyleAdapter.this.getContext().getColor(R.color.color_ir));
         ViewStyler.strokeColor(this.binding.bgStrokeView, PlainStyleAdapter.this.getContext().getColor(R.color.color_ir));
         this.updateCheckState(data);
      }

      public final void updateCheckState(ResStyle data) {
         if (data.isChecked()) {
            // Checked rows get a 2 dp stroke, the font from applyFontTo and the first text color.
            // Unchecked rows go back to a 0 dp stroke, refreshFontOf and the second color, so both
            // branches set every property a recycled holder may carry.
            ViewStyler.strokeWidth(this.binding.bgStrokeView, DimensionUtilsKt.dpToPx(2));
            ContextUtilsKt.applyFontTo(this.binding.name);
            this.binding.name.setTextColor(Color.parseColor("#e0ebff"));
            return;
         }

         ViewStyler.strokeWidth(this.binding.bgStrokeView, DimensionUtilsKt.dpToPx(0));
         ContextUtilsKt.refreshFontOf(this.binding.name);
         this.binding.name.setTextColor(Color.parseColor("#97A0B3"));
      }
   }
}
