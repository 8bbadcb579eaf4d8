/*
 * Lists delete reasons as radio-style rows, each showing its text and a checked or unchecked icon
 * depending on whether it equals selectedValue. Row clicks pass the reason string to callback, and
 * the adapter does not change its own selection on click. The selection changes only through
 * selectValue. That method notifies the old row with the "checked_change" payload, which
 * bindPayloads turns into an icon-only update. It notifies the new row with no payload, so that
 * row goes through the full bindItem path.
 */
package app.selection.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DeleteReasonItemBinding;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteReasonAdapter extends RecyclerView.Adapter {
    public final Function1 callback;
    public final Context context;
    public final List<String> list;
    /**
     * May be null, which leaves every row unchecked. It is compared with list entries by equality.
     */
    public String selectedValue;

    public final class RadioViewHolder extends RecyclerView.ViewHolder {
        public final DeleteReasonItemBinding binding;

        public static void handleClick(RadioViewHolder radioViewHolder, DeleteReasonAdapter deleteReasonAdapter, View view) {
            Intrinsics.checkNotNullParameter(radioViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(deleteReasonAdapter, "this$1");
            int m = radioViewHolder.getBindingAdapterPosition();
            if (m >= 0 && m < deleteReasonAdapter.getList().size()) {
                DeleteReasonAdapter.getCallback(deleteReasonAdapter).invoke(deleteReasonAdapter.getList().get(m));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public RadioViewHolder(DeleteReasonItemBinding deleteReasonItemBinding) {
            super(deleteReasonItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(deleteReasonItemBinding, "binding");
            this.binding = deleteReasonItemBinding;
            // The listener looks up the position when clicked, so it stays correct as the holder
            // is recycled between rows.
            deleteReasonItemBinding.getRoot().setOnClickListener(view -> handleClick(this, DeleteReasonAdapter.this, view));
        }

        public final DeleteReasonItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Static accessor that lets the holder's click handler reach the callback field.
     */
    public static final Function1 getCallback(DeleteReasonAdapter deleteReasonAdapter) {
        return deleteReasonAdapter.callback;
    }

    // Only forwards the click while the holder still points at an existing item
    public static void handleItemClick(RadioViewHolder radioViewHolder, DeleteReasonAdapter deleteReasonAdapter, View view) {
        Intrinsics.checkNotNullParameter(radioViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(deleteReasonAdapter, "this$0");
        int m = radioViewHolder.getBindingAdapterPosition();
        if (m >= 0 && m < deleteReasonAdapter.list.size()) {
            deleteReasonAdapter.callback.invoke(deleteReasonAdapter.list.get(m));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public DeleteReasonAdapter(Context context, List<String> list, String selectedValue, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.list = list;
        this.selectedValue = selectedValue;
        this.callback = callback;
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        DeleteReasonItemBinding inflate = DeleteReasonItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new RadioViewHolder(inflate);
    }

    /**
     * Full bind: sets the text, attaches a click listener on the root view and refreshes the radio
     * icon.
     */
    public void bindItem(RadioViewHolder radioViewHolder, int position) {
        Intrinsics.checkNotNullParameter(radioViewHolder, "holder");
        radioViewHolder.getBinding().name.setText(this.list.get(position));
        radioViewHolder.itemView.setOnClickListener(view -> handleItemClick(radioViewHolder, this, view));
        updateCheckState(radioViewHolder, position);
    }

    public void bindPayloads(RadioViewHolder radioViewHolder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(radioViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full rebind. RecyclerView's default three-argument
        // onBindViewHolder delegates to the two-argument one, which ends in bindItem.
        if (list.isEmpty()) {
            super.onBindViewHolder(radioViewHolder, position, list);
            return;
        }
        // Only the "checked_change" token is acted on, and any other payload leaves the row
        // untouched. Repeated tokens just recompute the same icon.
        for (Object obj : list) {
            if (Intrinsics.areEqual(obj, "checked_change")) {
                updateCheckState(radioViewHolder, position);
            }
        }
    }

    public final String getSelectedValue() {
        return this.selectedValue;
    }

    public final List<String> getList() {
        return this.list;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    // Refreshes only the previously selected row and the newly selected one
    public final void selectValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Each index stays -1 when its value is not in the list. With duplicate entries, indexOf
        // yields the first occurrence.
        int previousIndex = -1;
        int newIndex = -1;
        for (String item : this.list) {
            if (Intrinsics.areEqual(this.selectedValue, item)) {
                previousIndex = this.list.indexOf(item);
            }
            if (Intrinsics.areEqual(value, item)) {
                newIndex = this.list.indexOf(item);
            }
        }
        // Stored before notifying so the rebinds see the new value. Example: with list [A, B, C],
        // A selected and selectValue("C"), previousIndex is 0 and newIndex is 2. Row 0 then gets
        // an icon-only refresh and row 2 a full rebind.
        this.selectedValue = value;
        notifyItemChanged(previousIndex, "checked_change");
        notifyItemChanged(newIndex);
    }

    public final void updateCheckState(RadioViewHolder radioViewHolder, int position) {
        // Recomputed from selectedValue each time, so any bind shows the current selection.
        radioViewHolder.getBinding().checkView.setImageResource(Intrinsics.areEqual(this.selectedValue, this.list.get(position)) ? R.drawable.ic_radio_button_checked : R.drawable.ic_radio_button_uncheck);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((RadioViewHolder) viewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        // Routes payload binds through bindPayloads. RecyclerView calls this variant for every
        // bind, including those with no payload.
        bindPayloads((RadioViewHolder) viewHolder, position, list);
    }
}
