/*
 * Shows a list of EQ presets in a RecyclerView and draws at most one of them as checked. The owner
 * fills the list with setItems or addItems and trims it with removeItem. After an entry's checked
 * flag changes, the owner calls selectEq, which posts "check_changed" payloads so that only the
 * check styling of the affected rows is redrawn. Full rebinds go through bind. A tap on a row
 * passes that entry to the onItemClick callback, and the checked row is disabled so it gives no
 * further clicks.
 */
package app.timbre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.G1EqItemBinding;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import styling.ViewStyler;

import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1EQ;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final Function1<? super G1EQ, Unit> onItemClick;
   /**
    * Backing list that every notify call and every view holder indexes into; getItems hands out
    * this same list, so changes made through it need their own notification.
    */
   public final List<G1EQ> items;

   public EqAdapter(Context context, Function1<? super G1EQ, Unit> onItemClick) {
      super();
      this.context = context;
      this.onItemClick = onItemClick;
      this.items = new ArrayList<>();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      // An empty payload list means a full rebind, which the base class routes to the two-argument
      // onBindViewHolder. A payload holding "check_changed" redraws only the check state, and any
      // other payload leaves the row as drawn.
      if (payloads.isEmpty()) {
         super.onBindViewHolder(holder, position, payloads);
      } else if (payloads.contains("check_changed")) {
         EqViewHolder eqHolder = holder instanceof EqViewHolder ? (EqViewHolder) holder : null;
         if (eqHolder != null) {
            eqHolder.updateCheckState(this.items.get(position));
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      G1EqItemBinding binding = G1EqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new EqViewHolder(binding);
   }

   public final void addItems(List items) {
      if (items != null) {
         Collection it = (Collection) items;
         // A null or empty list returns without changing the data or notifying anything.
         if (!it.isEmpty()) {
            this.items.addAll(it);
            this.notifyDataSetChanged();
         }
      }

   }

   public final void removeItem(G1EQ item) {
      if (item != null) {
         // Look up the entry with the same id together with its position.
         Iterator<G1EQ> iterator = this.items.iterator();
         // Walks the list by hand to get both the index and the element of the first entry whose
         // id equals the given one; Intrinsics.areEqual makes the comparison null-safe. For ids
         // [a, b, c] and an item with id b, the loop stops with (1, b).
         int index = 0;
         Pair<Integer, Object> found;
         while (true) {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }

            Object current = iterator.next();
            int nextIndex = index + 1;
            // The index only turns negative after passing Integer.MAX_VALUE; the Kotlin runtime
            // then throws instead of using a wrapped index.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            if (Intrinsics.areEqual(((G1EQ) current).getEqId(), item.getEqId())) {
               found = new Pair<>(index, current);
               break;
            }

            index = nextIndex;
         }

         // With no match, the list and the display stay unchanged.
         if (found != null && found.getFirst() >= 0) {
            this.items.remove(found.getFirst().intValue());
            this.notifyDataSetChanged();
         }
      }

   }

   public final Context getContext() {
      return this.context;
   }

   public final List<G1EQ> getItems() {
      return this.items;
   }

   public final Function1<? super G1EQ, Unit> getOnItemClick() {
      return this.onItemClick;
   }

   /**
    * Clearing is notified here, because addItems gives no notification for a null or empty list.
    */
   public final void setItems(List items) {
      this.items.clear();
      this.notifyDataSetChanged();
      this.addItems(items);
   }

   public final void selectEq(G1EQ eq) {
      // indexOf finds the entry by G1EQ.equals; an eq that is not in the list is ignored.
      int index = this.items.indexOf(eq);
      if (index >= 0) {
         // Only one entry stays checked: clear the previously checked one.
         if (eq.isChecked()) {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
               // Only the first other checked entry is cleared before the loop stops. For example,
               // with entry 0 checked and a now-checked eq at index 2, entry 0 is unchecked and
               // rows 0 and 2 both get the payload.
               if (i != index && this.items.get(i).isChecked()) {
                  this.items.get(i).setChecked(false);
                  this.notifyItemChanged(i, "check_changed");
                  break;
               }
            }
         }

         this.notifyItemChanged(index, "check_changed");
      }

   }

   public final void refreshItem(G1EQ eq) {
      int index = this.items.indexOf(eq);
      if (index >= 0) {
         // Posted without a payload, so the row takes the full bind path and redraws its title,
         // description and check state.
         this.notifyItemChanged(index);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof EqViewHolder) {
         ((EqViewHolder) holder).bind(position);
      }

   }

   public final class EqViewHolder extends RecyclerView.ViewHolder {
      public final G1EqItemBinding binding;

      public EqViewHolder(G1EqItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         binding.getRoot().setOnClickListener(view -> onItemViewClicked(this, EqAdapter.this, view));
      }

      public static final void onItemViewClicked(EqViewHolder holder, EqAdapter adapter, View view) {
         // getBindingAdapterPosition returns -1 while the holder has no adapter position. The
         // range check drops such clicks, and stale positions too, so the list is never indexed
         // out of range.
         int position = holder.getBindingAdapterPosition();
         if (position >= 0 && position < adapter.getItems().size()) {
            Function1<? super G1EQ, Unit> callback = adapter.getOnItemClick();
            if (callback != null) {
               callback.invoke(adapter.getItems().get(position));
            }
         }

         // The analytics tracking call runs on every click, even when no callback runs.
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }

      public final void bind(int position) {
         G1EQ eq = EqAdapter.this.getItems().get(position);
         this.binding.title.setText(eq.getEqName());
         this.binding.desc.setText(eq.getEqDesc());
         this.updateCheckState(eq);
      }

      public final void updateCheckState(G1EQ eq) {
         if (eq.isChecked()) {
            // A disabled view does not fire its click listener, so the checked preset cannot be
            // tapped again until it is redrawn as unchecked.
            ViewStyler.cornerRadius(this.binding.checkBg, DimensionUtilsKt.dpToPx(2));
            ViewStyler.borderColor(this.binding.checkBg, EqAdapter.this.getContext().getColor(R.color.theme4));
            ViewUtils.show(this.binding.checkIcon);
            this.binding.getRoot().setEnabled(false);
            return;
         }

         // Resets the corner, hides the icon and re-enables clicks, which undoes the checked
         // styling on a recycled holder.
         ViewStyler.cornerRadius(this.binding.checkBg, 0);
         ViewUtils.hide(this.binding.checkIcon);
         this.binding.getRoot().setEnabled(true);
      }
   }
}
