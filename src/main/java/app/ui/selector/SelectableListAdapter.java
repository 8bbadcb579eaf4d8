/*
 * Lists options as labels and shows a check mark on the one whose label equals the selected
 * option's label. A tap passes the tapped option to the callback. The adapter does not change
 * selectedItem itself, so the check mark moves only if the caller rebuilds or rebinds the list
 * with a new selection.
 */
package app.ui.selector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutLanguageItemBinding;
import app.model.SelectableItem;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SelectableListAdapter extends RecyclerView.Adapter {
        public final Function1 onItemClick;
        /**
         * May be null, meaning no option is marked.
         */
        public SelectableItem.Option selectedItem;
        public final List items;

        public final class SelectableViewHolder extends RecyclerView.ViewHolder {
            public final LayoutLanguageItemBinding binding;

            public SelectableViewHolder(LayoutLanguageItemBinding layoutLanguageItemBinding) {
                super(layoutLanguageItemBinding.getRoot());
                Intrinsics.checkNotNullParameter(layoutLanguageItemBinding, "binding");
                this.binding = layoutLanguageItemBinding;
                layoutLanguageItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SelectableListAdapter.SelectableViewHolder.handleItemClick(SelectableListAdapter.SelectableViewHolder.this, SelectableListAdapter.this, view);
                    }
                });
            }

            public static final void handleItemClick(SelectableViewHolder selectableViewHolder, SelectableListAdapter selectableListAdapter, View view) {
                Intrinsics.checkNotNullParameter(selectableViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(selectableListAdapter, "this$1");
                int m = selectableViewHolder.getBindingAdapterPosition();
                // The range check drops taps on a holder that is no longer bound, whose position
                // is -1.
                if (m >= 0 && m < selectableListAdapter.getItems().size()) {
                    selectableListAdapter.getOnItemClick().invoke(selectableListAdapter.getItems().get(m));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            public final LayoutLanguageItemBinding getBinding() {
                return this.binding;
            }
        }

        public SelectableListAdapter(List list, SelectableItem.Option option, Function1 function1) {
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(function1, "callback");
            this.items = list;
            this.selectedItem = option;
            this.onItemClick = function1;
        }

        public final Function1 getOnItemClick() {
            return this.onItemClick;
        }

        public final SelectableItem.Option getSelectedItem() {
            return this.selectedItem;
        }

        public final List getItems() {
            return this.items;
        }

        @Override
        public SelectableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            LayoutLanguageItemBinding inflate = LayoutLanguageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new SelectableViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            bindItem((SelectableViewHolder) holder, i);
        }

        public void bindItem(SelectableViewHolder selectableViewHolder, int i) {
            Intrinsics.checkNotNullParameter(selectableViewHolder, "holder");
            selectableViewHolder.getBinding().name.setText(((SelectableItem.Option) this.items.get(i)).getLabel());
            SelectableItem.Option option = (SelectableItem.Option) this.items.get(i);
            View view = selectableViewHolder.getBinding().checkedView;
            String label = option.getLabel();
            SelectableItem.Option option2 = this.selectedItem;
            // Options are compared by label, not by identity, so two options with the same label
            // are both checked. 0 and 8 are View.VISIBLE and View.GONE.
            view.setVisibility(Intrinsics.areEqual(label, option2 != null ? option2.getLabel() : null) ? 0 : 8);
        }
    }
