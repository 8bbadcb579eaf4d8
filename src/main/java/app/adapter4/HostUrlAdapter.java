/*
 * Shows a list of host URL strings in a RecyclerView and puts a check icon on the row equal to
 * HostConfig.instance.getProHostUrl(). onCreateViewHolder inflates one row binding per holder, and
 * onBindViewHolder hands each holder to bindItem, which sets the text, tag and icon and attaches
 * the click listener. A click passes the adapter and the clicked string to onItemClick. The
 * adapter reads the list it was given on every count and bind, so changes to that list appear only
 * after the usual RecyclerView notify calls.
 */
package app.adapter4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FakeUrlSettingsItemBinding;

import app.ext.ViewUtils;

import app.core.HostConfig;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Objects;

public final class HostUrlAdapter extends RecyclerView.Adapter {
   public final List items;
   public final Function2 onItemClick;

   public HostUrlAdapter(List list, Function2 onItemClick) {
      super();
      this.items = list;
      this.onItemClick = onItemClick;
   }

   /**
    * The position is read when the click happens, not when the row was bound, so a row moved since
    * binding still reports its current string. A holder at NO_POSITION, such as one already
    * removed, ignores the click and skips both the callback and tracking.
    */
   public static final void onItemClicked(Function2 clicked, HostUrlAdapter adapter, HostUrlAdapter.SelectionViewHolder holder, View view) {
      if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
         return;
      }
      clicked.invoke(adapter, adapter.items.get(holder.getBindingAdapterPosition()));
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public void bindItem(HostUrlAdapter.SelectionViewHolder holder, int position) {
      // The list is raw, so a non-String element throws ClassCastException here.
      String item = (String)this.items.get(position);
      holder.itemView.setTag(item);
      holder.getBinding().url.setText(item);
      ImageFilterView checkedIcon;
      // Objects.equals tolerates null, so a null configured URL leaves every non-null row
      // unchecked.
      if (Objects.equals(HostConfig.instance.getProHostUrl(), item)) {
         checkedIcon = holder.getBinding().checkedIcon;
         ViewUtils.show(checkedIcon);
      } else {
         checkedIcon = holder.getBinding().checkedIcon;
         ViewUtils.invisible(checkedIcon);
      }

      Function2 clicked = this.onItemClick;
      // With no callback, no listener is set. Because onItemClick is final, this is the same for
      // every bind.
      if (clicked != null) {
         holder.itemView.setOnClickListener(view -> onItemClicked(clicked, this, holder, view));
      }

   }

   @Override
   public HostUrlAdapter.SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      FakeUrlSettingsItemBinding binding = FakeUrlSettingsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new HostUrlAdapter.SelectionViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder creates only SelectionViewHolder instances.
      this.bindItem((HostUrlAdapter.SelectionViewHolder)holder, position);
   }

   public final class SelectionViewHolder extends RecyclerView.ViewHolder {
      public final FakeUrlSettingsItemBinding binding;

      public SelectionViewHolder(FakeUrlSettingsItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final FakeUrlSettingsItemBinding getBinding() {
         return this.binding;
      }
   }
}
