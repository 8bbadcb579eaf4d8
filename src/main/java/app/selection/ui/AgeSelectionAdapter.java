/*
 * Shows the age choices supplied by AgeRangeLabelFormatter as rows, highlighting the row whose raw
 * value equals selectedName. Each row displays the formatter's label for its value, but a click
 * hands the raw value, not the label, to the onItemClick callback. The selection is read only
 * while binding, so a new selectedName appears only after rows are bound again.
 */
package app.selection.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AgeStateItemBinding;
import app.ext.ContextUtilsKt;
import app.labels.AgeRangeLabelFormatter;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AgeSelectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Compared against raw item values, not formatted labels. It may be null, and then no row is
     * highlighted. Changing it refreshes nothing until the affected rows are bound again.
     */
    public String selectedName;
    /**
     * Taken once from the formatter at construction. getItemCount and click lookups both index
     * into it.
     */
    public final List<String> items;
    public final Function1 onItemClick;

    public static final class StringViewHolder extends RecyclerView.ViewHolder {
        public final AgeStateItemBinding binding;

        public StringViewHolder(AgeStateItemBinding ageStateItemBinding) {
            super(ageStateItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(ageStateItemBinding, "binding");
            this.binding = ageStateItemBinding;
        }

        public final AgeStateItemBinding getBinding() {
            return this.binding;
        }
    }

    // Only forwards the click while the holder still points at an existing item
    public static void handleItemClick(StringViewHolder stringViewHolder, AgeSelectionAdapter ageSelectionAdapter, View view) {
        Intrinsics.checkNotNullParameter(stringViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(ageSelectionAdapter, "this$0");
        // Read when the click happens rather than captured at bind time, so a row that moved
        // reports its current item. An unbound holder gives a negative position and is skipped.
        int m = stringViewHolder.getBindingAdapterPosition();
        if (m >= 0 && m < ageSelectionAdapter.items.size()) {
            ageSelectionAdapter.onItemClick.invoke(ageSelectionAdapter.items.get(m));
        }
        // The click is recorded by the auto-track helper even when no item was forwarded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public AgeSelectionAdapter(Context context, String selectedName, Function1 whenItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        this.context = context;
        this.selectedName = selectedName;
        this.onItemClick = whenItemClicked;
        this.items = AgeRangeLabelFormatter.INSTANCE.getAges();
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AgeStateItemBinding inflate = AgeStateItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new StringViewHolder(inflate);
    }

    public void bindItem(StringViewHolder stringViewHolder, int position) {
        Intrinsics.checkNotNullParameter(stringViewHolder, "holder");
        String str = this.items.get(position);
        // The label comes from the formatter with this adapter's context, but the equality test
        // below still uses the raw string.
        stringViewHolder.getBinding().text.setText(AgeRangeLabelFormatter.INSTANCE.format(this.context, str));
        // Both branches set text color, font and background, because a recycled holder keeps
        // whatever styling the previous row left on it.
        if (Intrinsics.areEqual(this.selectedName, str)) {
            stringViewHolder.getBinding().text.setTextColor(this.context.getColor(R.color.text_1));
            TextView textView = stringViewHolder.getBinding().text;
            Intrinsics.checkNotNullExpressionValue(textView, "text");
            ContextUtilsKt.applyFontTo(textView);
            stringViewHolder.getBinding().getRoot().setBackgroundColor(this.context.getColor(R.color.theme12));
        } else {
            stringViewHolder.getBinding().text.setTextColor(this.context.getColor(R.color.text_2));
            TextView textView2 = stringViewHolder.getBinding().text;
            Intrinsics.checkNotNullExpressionValue(textView2, "text");
            ContextUtilsKt.refreshFontOf(textView2);
            stringViewHolder.getBinding().getRoot().setBackgroundColor(this.context.getColor(R.color.button7));
        }
        // Set again on every bind so the listener captures this holder. The position it uses is
        // still looked up when the click happens.
        stringViewHolder.itemView.setOnClickListener(view -> handleItemClick(stringViewHolder, this, view));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns StringViewHolder.
        bindItem((StringViewHolder) viewHolder, position);
    }
}
