/*
 * Lists gender choices as rows of an icon and a label, highlighting the row whose key matches the
 * gender passed at construction. Entries are Pairs from GenderLabelFormatter, where first holds
 * the key and second holds the shown label. The constructor fixes the highlighted row as
 * selectedIndex, which is only read during binding. A click passes the whole Pair to onItemClick
 * without moving the highlight.
 */
package app.selection.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GenderItemBinding;
import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;
import app.labels.GenderLabelFormatter;
import styling.ViewStyler;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

public final class ItemSelectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The initial key to highlight. It may be null, which matches no entry.
     */
    public final String gender;
    public final List<Pair> items;
    public final Function1 onItemClick;
    /**
     * Index into items of the highlighted row, or -1 when none matches.
     */
    public int selectedIndex;

    public static final class GenderViewHolder extends RecyclerView.ViewHolder {
        public final GenderItemBinding binding;

        public GenderViewHolder(GenderItemBinding genderItemBinding) {
            super(genderItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(genderItemBinding, "binding");
            this.binding = genderItemBinding;
        }

        public final GenderItemBinding getBinding() {
            return this.binding;
        }
    }

    // Only forwards the click while the holder still points at an existing item
    public static void handleItemClick(GenderViewHolder genderViewHolder, ItemSelectionAdapter itemSelectionAdapter, View view) {
        Intrinsics.checkNotNullParameter(genderViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(itemSelectionAdapter, "this$0");
        int m = genderViewHolder.getBindingAdapterPosition();
        // The position is looked up when the click happens. A negative value from an unbound
        // holder skips the callback.
        if (m >= 0 && m < itemSelectionAdapter.items.size()) {
            itemSelectionAdapter.onItemClick.invoke(itemSelectionAdapter.items.get(m));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ItemSelectionAdapter(Context context, String gender, Function1 whenItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        this.context = context;
        this.gender = gender;
        this.onItemClick = whenItemClicked;
        // Stays -1 when gender is null or matches no key.
        this.selectedIndex = -1;
        this.items = new GenderLabelFormatter().getGenders(context);
        int size = this.items.size();
        // The loop does not stop at a match, so with duplicate keys the last one wins. Example:
        // with keys F, M, N and gender "M", selectedIndex ends at 1.
        for (int index = 0; index < size; index++) {
            if (Intrinsics.areEqual(this.gender, this.items.get(index).getFirst())) {
                this.selectedIndex = index;
            }
        }
    }

    @Override
    public GenderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        GenderItemBinding inflate = GenderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new GenderViewHolder(inflate);
    }

    public void bindItem(GenderViewHolder genderViewHolder, int position) {
        Intrinsics.checkNotNullParameter(genderViewHolder, "holder");
        Pair item = this.items.get(position);
        genderViewHolder.getBinding().name.setText((CharSequence) item.getSecond());
        // Selection is by position, not by key, so it relies on items keeping the order they had
        // when selectedIndex was computed.
        boolean isSelected = position == this.selectedIndex;
        // Both branches set font and text color, because a recycled holder carries the previous
        // row's styling.
        if (isSelected) {
            TextView textView = genderViewHolder.getBinding().name;
            Intrinsics.checkNotNull(textView);
            ContextUtilsKt.applyFontTo(textView);
            textView.setTextColor(textView.getContext().getColor(R.color.text_1));
        } else {
            TextView textView2 = genderViewHolder.getBinding().name;
            Intrinsics.checkNotNull(textView2);
            ContextUtilsKt.refreshFontOf(textView2);
            textView2.setTextColor(textView2.getContext().getColor(R.color.text_2));
        }
        AppCompatImageView imageView = genderViewHolder.getBinding().image;
        String key = (String) item.getFirst();
        // Icon by gender key, any other key gets the undisclosed icon
        int iconRes;
        switch (key) {
            case "F":
                iconRes = R.drawable.ic_female;
                break;
            case "M":
                iconRes = R.drawable.ic_male;
                break;
            case "N":
                iconRes = R.drawable.ic_non;
                break;
            default:
                iconRes = R.drawable.ic_gener_secret;
                break;
        }
        imageView.setImageResource(iconRes);
        YYRoundedImageView roundedImageView = genderViewHolder.getBinding().image;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "image");
        // The tint uses text_1 for the selected row and text_2 otherwise, the same as the label,
        // so icon and text match.
        ViewUtils.setImageTintRes(roundedImageView, isSelected ? R.color.text_1 : R.color.text_2);
        YYFrameLayout imageLayout = genderViewHolder.getBinding().imageLayout;
        Intrinsics.checkNotNullExpressionValue(imageLayout, "imageLayout");
        // The background goes through ViewStyler with a resolved color value rather than a
        // resource id. It uses button2 when selected and button7 otherwise.
        ViewStyler.applyBackgroundColor(imageLayout, this.context.getColor(isSelected ? R.color.button2 : R.color.button7));
        // Set again on every bind so the listener refers to this holder and its current position.
        genderViewHolder.getBinding().getRoot().setOnClickListener(view -> handleItemClick(genderViewHolder, this, view));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates GenderViewHolder.
        bindItem((GenderViewHolder) viewHolder, position);
    }
}
