package lb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.binding.BottomListSelectItemBinding2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the pad pose (hit position) list: each item pairs a pose id with its name, and the
 * selected row is checked. A tap hands the row's position and item to whenOnItemClicked, unless
 * the list is only a preview.
 */
public final class CyneLixAdapter extends RecyclerView.Adapter<CyneLixAdapter.ViewHolder> {
    public final Context context;
    public List<Pair<Integer, String>> items;
    public final boolean onlyPreview;
    public final Function2<Integer, Pair<Integer, String>, Unit> whenOnItemClicked;
    public int selectedPosition;

    public CyneLixAdapter(Context context, Pair<Integer, String> selectedItem, List<Pair<Integer, String>> items, boolean onlyPreview, Function2<Integer, Pair<Integer, String>, Unit> whenOnItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        this.context = context;
        this.items = items;
        this.onlyPreview = onlyPreview;
        this.whenOnItemClicked = whenOnItemClicked;
        this.selectedPosition = items.indexOf(selectedItem);
    }

    public final void setItems(List<Pair<Integer, String>> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /** Checks the row holding item; an item not in the list clears the check. */
    public final void updateItem(Pair<Integer, String> item) {
        setSelectedPosition(this.items.indexOf(item));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BottomListSelectItemBinding2.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Pair<Integer, String> item = this.items.get(position);
        holder.binding.name.setText(item.getSecond());
        holder.binding.checkedImage.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(view -> {
            if (!this.onlyPreview) {
                this.whenOnItemClicked.invoke(holder.getBindingAdapterPosition(), item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final BottomListSelectItemBinding2 binding;

        public ViewHolder(BottomListSelectItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
