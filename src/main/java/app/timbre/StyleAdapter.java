/*
 * Lists styles, each with a name, a remotely loaded icon and a color that DrumStyleColors picks
 * from the entry's style code. The checked style gets a thicker stroke and a different font and
 * text color. setItems replaces the list, and selectStyle moves the checked mark by matching style
 * names. Changes are always posted without payloads, so each refresh redraws the whole row, and
 * taps pass the position and entry to onItemClick.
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

import chord.theory.DrumStyleColors;
import chord.theory.InstrumentHelper;

import com.garlavio.data.ResStyle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final Function2<? super Integer, ? super ResStyle, Unit> onItemClick;
   public final List<ResStyle> items;

   public StyleAdapter(Context context, Function2<? super Integer, ? super ResStyle, Unit> whenOnItemClicked) {
      super();
      this.context = context;
      this.onItemClick = whenOnItemClicked;
      this.items = new ArrayList<>();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      // Rows with a non-empty payload are not redrawn; only payload-free notifications, which are
      // all this adapter posts, reach bind.
      if (payloads.isEmpty()) {
         super.onBindViewHolder(holder, position, payloads);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      PickToneItemBinding binding = PickToneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new StyleViewHolder(binding);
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
      // A null argument simply empties the list; notifyDataSetChanged runs in both cases so the
      // display matches.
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
         // Null-safe name comparison means entries sharing a name are treated as the tone itself
         // and never cleared here. The clearing happens even when tone is unchecked.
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
         // Copies tone's flag onto the first entry with the same name, so a detached copy of an
         // entry can be passed in. For example, with [X, Y checked] and a checked tone named X,
         // row 1 is cleared and row 0 is checked.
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
    * The direct cast relies on onCreateViewHolder creating only StyleViewHolder.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((StyleViewHolder) holder).bind(position);
   }

   public final class StyleViewHolder extends RecyclerView.ViewHolder {
      public final PickToneItemBinding binding;

      public StyleViewHolder(PickToneItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         binding.getRoot().setOnClickListener(view -> onItemViewClicked(this, StyleAdapter.this, view));
      }

      public static final void onItemViewClicked(StyleViewHolder holder, StyleAdapter adapter, View view) {
         int position = holder.getBindingAdapterPosition();
         // getBindingAdapterPosition gives -1 for a holder that is leaving or not yet placed; such
         // clicks are dropped. onItemClick has no null check and must be supplied.
         if (position >= 0 && position < adapter.getItems().size()) {
            adapter.getOnItemClick().invoke(position, adapter.getItems().get(position));
         }

         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }

      public final void bind(int position) {
         ResStyle data = StyleAdapter.this.getItems().get(position);
         this.binding.name.setText(data.getStyleName());
         String instrumentType = data.getInstrumentType();
         InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrumentType == null ? "" : instrumentType);
         ImageLoader.INSTANCE.with(this.binding.icon).load(data.getIconUrl()).into(this.binding.icon);
         Context context = StyleAdapter.this.getContext();
         // getDrumColor maps the context and style code to a color resource id, which
         // Context.getColor resolves. The stroke performs the same lookup, so each entry's icon
         // background and outline share one color.
         ViewStyler.parseColor(this.binding.iconBg, context.getColor(DrumStyleColors.INSTANCE.getDrumColor(StyleAdapter.this.getContext(), data.getStyleCode())));
         ViewStyler.strokeColor(this.binding.bgStrokeView, StyleAdapter.this.getContext().getColor(DrumStyleColors.INSTANCE.getDrumColor(StyleAdapter.this.getContext(), data.getStyleCode())));
         this.updateCheckState(data);
      }

      public final void updateCheckState(ResStyle data) {
         if (data.isChecked()) {
            // The checked branch widens the stroke to 2 dp and switches font and text color. The
            // unchecked branch restores a 0 dp stroke, refreshFontOf and the other color, so
            // recycled holders lose any checked styling.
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
