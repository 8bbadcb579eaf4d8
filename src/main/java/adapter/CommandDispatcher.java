package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.drum.data.LightEffect;

import java.util.List;

import app.binding.LightEffectItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the light effect list: the effect's name, shown selected for the current effect. A tap
 * selects the row's effect and hands its position and effect to onClick.
 */
public final class CommandDispatcher extends RecyclerView.Adapter<CommandDispatcher.ViewHolder> {
    public LightEffect selected;
    public final List<LightEffect> effects;
    public final Function2<Integer, LightEffect, Unit> onClick;

    public CommandDispatcher(LightEffect selected, List<LightEffect> effects, Function2<Integer, LightEffect, Unit> onClick) {
        Intrinsics.checkNotNullParameter(effects, "effects");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.selected = selected;
        this.effects = effects;
        this.onClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ViewHolder(LightEffectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LightEffect effect = effects.get(position);
        holder.binding.rootView.setText(effect.getName());
        holder.binding.rootView.setSelected(Intrinsics.areEqual(effect, selected));
        holder.binding.rootView.setOnClickListener(view -> {
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            LightEffect clicked = effects.get(index);
            selected = clicked;
            notifyDataSetChanged();
            onClick.invoke(index, clicked);
        });
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final LightEffectItemBinding binding;

        public ViewHolder(LightEffectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
