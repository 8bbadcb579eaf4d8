/*
 * Lists URL strings in a RecyclerView and puts a check icon on the row that matches
 * SessionStore.INSTANCE.getToken(), falling back to the literal "default" when that returns null.
 * Each holder wraps one inflated row binding. onBindViewHolder passes the holder to bindItem,
 * which sets the text, stores the string as the row's tag, toggles the icon and attaches the click
 * listener. A click passes the adapter and the row's string to onItemClick.
 */
package app.adapter4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FakeUrlSettingsItemBinding;

import app.common.SessionStore;

import app.ext.ViewUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Objects;

public final class UrlAdapter extends RecyclerView.Adapter {
   public final List items;
   public final Function2 onItemClick;

   public UrlAdapter(List list, Function2 onItemClick) {
      super();
      this.items = list;
      this.onItemClick = onItemClick;
   }

   /**
    * The position is looked up at click time, so a row shifted after binding still reports its
    * current string. A holder with NO_POSITION ignores the click and neither invokes the callback
    * nor tracks it.
    */
   public static final void onItemClicked(Function2 clicked, UrlAdapter adapter, UrlAdapter.ChoiceViewHolder holder, View view) {
      if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
         return;
      }
      clicked.invoke(adapter, adapter.items.get(holder.getBindingAdapterPosition()));
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public void bindItem(UrlAdapter.ChoiceViewHolder holder, int position) {
      String item = (String)this.items.get(position);
      holder.itemView.setTag(item);
      holder.getBinding().url.setText(item);
      // The stored value is read on every bind, so the check mark follows changes to it only when
      // rows are rebound.
      String selected = SessionStore.INSTANCE.getToken();
      // Example: with no stored value, selected is null and the comparison uses "default". Only a
      // row whose text is exactly "default" gets the check, and every other row's icon is made
      // invisible.
      if (Objects.equals(selected == null ? "default" : selected, item)) {
         ImageFilterView checkedIcon = holder.getBinding().checkedIcon;
         ViewUtils.show(checkedIcon);
      } else {
         ImageFilterView checkedIcon = holder.getBinding().checkedIcon;
         ViewUtils.invisible(checkedIcon);
      }

      Function2 clicked = this.onItemClick;
      // With a null callback, no listener is attached, so rows do not respond to clicks.
      if (clicked != null) {
         holder.itemView.setOnClickListener(view -> onItemClicked(clicked, this, holder, view));
      }

   }

   @Override
   public UrlAdapter.ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      FakeUrlSettingsItemBinding binding = FakeUrlSettingsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new UrlAdapter.ChoiceViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder creates only ChoiceViewHolder instances.
      this.bindItem((UrlAdapter.ChoiceViewHolder)holder, position);
   }

   public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
      public final FakeUrlSettingsItemBinding binding;

      public ChoiceViewHolder(FakeUrlSettingsItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final FakeUrlSettingsItemBinding getBinding() {
         return this.binding;
      }
   }
}
