package lb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.ded260.data.DED260AudioToneInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.binding.BottomListSelectItemBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of a pad's tone list: each tone's name, with the selected tone checked (matched by its
 * audio tone index). A tap hands the row's position and tone to whenOnItemClicked, unless the list
 * is only a preview.
 */
public final class ToneAdapter extends RecyclerView.Adapter<ToneAdapter.ViewHolder> {
    public final Context context;
    public DED260AudioToneInfo selectedTone;
    public List<DED260AudioToneInfo> items;
    public final boolean onlyPreview;
    public final Function2<Integer, DED260AudioToneInfo, Unit> whenOnItemClicked;

    public ToneAdapter(Context context, DED260AudioToneInfo selectedTone, List<DED260AudioToneInfo> items, boolean onlyPreview, Function2<Integer, DED260AudioToneInfo, Unit> whenOnItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(whenOnItemClicked, "whenOnItemClicked");
        this.context = context;
        this.selectedTone = selectedTone;
        this.items = items;
        this.onlyPreview = onlyPreview;
        this.whenOnItemClicked = whenOnItemClicked;
    }

    /**
     * Bit 8 of mask means onlyPreview was not given, and false is used.
     */
    public ToneAdapter(Context context, DED260AudioToneInfo selectedTone, List<DED260AudioToneInfo> items, boolean onlyPreview, Function2<Integer, DED260AudioToneInfo, Unit> whenOnItemClicked, int mask, DefaultConstructorMarker marker) {
        this(context, selectedTone, items, (mask & 8) != 0 ? false : onlyPreview, whenOnItemClicked);
    }

    public final void setItems(List<DED260AudioToneInfo> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    /** A null tone clears the check. */
    public final void setSelectedTone(DED260AudioToneInfo tone) {
        this.selectedTone = tone;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BottomListSelectItemBinding2.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DED260AudioToneInfo tone = this.items.get(position);
        holder.binding.name.setText(tone.getToneName());
        boolean selected = this.selectedTone != null && this.selectedTone.getAudioToneIndex() == tone.getAudioToneIndex();
        holder.binding.checkedImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(view -> {
            if (!this.onlyPreview) {
                this.whenOnItemClicked.invoke(holder.getBindingAdapterPosition(), tone);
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
