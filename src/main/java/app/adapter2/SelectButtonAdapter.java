/*
 * Renders each string in a list as a full-width rounded button inside a RecyclerView. Strings that
 * also appear in the selected list get a theme stroke, a tinted background and bold text. A tap
 * passes the row's string to the supplied callback, and the adapter itself never edits either
 * list. The caller owns selection: it changes the selected list, then calls refreshItem so the
 * affected row is rebound and restyled.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ColorUtils;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SelectButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public final Context context;

    @NotNull
    public final List<String> items;

    @NotNull
    public final List<String> selectedItems;

    @NotNull
    public final Function1<? super String, Unit> onItemClicked;

    /**
     * Both lists are stored by reference, so caller changes show up on the next bind, but no
     * change notification is posted for them except through refreshItem.
     */
    public SelectButtonAdapter(@NotNull Context context, @NotNull List<String> list, @NotNull List<String> selectedList, @NotNull Function1<? super String, Unit> whenOnItemClicked) {
        this.context = context;
        this.items = list;
        this.selectedItems = selectedList;
        this.onItemClicked = whenOnItemClicked;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final List<String> getItems() {
        return this.items;
    }

    @NotNull
    public final List<String> getSelectedItems() {
        return this.selectedItems;
    }

    @NotNull
    public final Function1<? super String, Unit> getOnItemClicked() {
        return this.onItemClicked;
    }

    /**
     * Rebinds only the first position holding an equal string; a string not in the list is
     * ignored, and with duplicates only the first copy is refreshed.
     */
    public final void refreshItem(@NotNull String item) {
        int index = this.items.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched, though onCreateViewHolder only ever
        // returns ButtonHolder.
        ButtonHolder buttonHolder = holder instanceof ButtonHolder ? (ButtonHolder) holder : null;
        if (buttonHolder != null) {
            buttonHolder.bind(position);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each button is built in code with a fixed 28 dp height converted to pixels, and its 2 dp
        // stroke width is set once here so bind only has to swap stroke colour.
        YYButton button = new YYButton(this.context);
        button.setYYRadius(button.getContext().getResources().getDimension(R.dimen.radius));
        button.setGravity(17);
        button.setYYNormalStrokeWidth(DimensionUtilsKt.dpToPx(2));
        button.setLayoutParams(new ViewGroup.LayoutParams(-1, DimensionUtilsKt.dpToPx(28)));
        return new ButtonHolder(button);
    }

    public final class ButtonHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final YYButton button;

        // Reports the clicked item only while the holder is bound to a valid position
        public static final void onButtonClicked(ButtonHolder holder, SelectButtonAdapter adapter, View view) {
            // The binding position is negative once the holder is no longer bound, so the range
            // check keeps a stale click from reaching the callback or indexing out of bounds; the
            // click is tracked either way.
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.getOnItemClicked().invoke(adapter.getItems().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public ButtonHolder(@NotNull YYButton button) {
            super(button);
            this.button = button;
            button.setOnClickListener(view -> onButtonClicked(this, SelectButtonAdapter.this, view));
        }

        public final void bind(int position) {
            String str = SelectButtonAdapter.this.getItems().get(position);
            this.button.setText(str);
            // Selection is tested by string equality against the selected list, so equal strings
            // in different rows share one selection state.
            boolean isSelected = SelectButtonAdapter.this.getSelectedItems().contains(str);
            this.button.setYYNormalStrokeColor(SelectButtonAdapter.this.getContext().getColor(isSelected ? R.color.theme1_new : R.color.transparent));
            int backgroundColor = isSelected ? ColorUtils.withAlpha(SelectButtonAdapter.this.getContext().getColor(R.color.theme1_new), 127) : SelectButtonAdapter.this.getContext().getColor(R.color.button3);
            this.button.setYYBackgroundNormalColor(backgroundColor);
            this.button.setTextColor(SelectButtonAdapter.this.getContext().getColor(isSelected ? R.color.text_1 : R.color.text_3));
            this.button.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
