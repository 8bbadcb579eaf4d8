package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutDrumPracticeTypeItemBinding;
import app.config.ImageLoader;

import com.garlavio.data.PracticeType;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Grid of drum practice types: each card shows the type's cover and name, and a tap hands the
 * type to the click callback.
 */
public final class PracticeTypeAdapter extends RecyclerView.Adapter<PracticeTypeAdapter.TypeViewHolder> {
    private final List<PracticeType> types;
    private final Function1<? super PracticeType, Unit> onTypeClicked;

    public PracticeTypeAdapter(List<PracticeType> types, Function1<? super PracticeType, Unit> onTypeClicked) {
        this.types = types;
        this.onTypeClicked = onTypeClicked;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutDrumPracticeTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        PracticeType type = types.get(position);
        holder.binding.title.setText(type.getTypeName());
        ImageLoader.INSTANCE.with(holder.itemView.getContext()).load(type.getCoverUrl()).into(holder.binding.bg);
        holder.itemView.setOnClickListener(view -> {
            int index = holder.getBindingAdapterPosition();
            // A card being removed has no position; its tap is only tracked.
            if (index >= 0 && index < types.size()) {
                onTypeClicked.invoke(types.get(index));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public static final class TypeViewHolder extends RecyclerView.ViewHolder {
        public final LayoutDrumPracticeTypeItemBinding binding;

        public TypeViewHolder(LayoutDrumPracticeTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
