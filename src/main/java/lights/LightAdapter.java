package lights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.ObneLio;
import com.garlavio.data.ObneLioAdd;

import java.util.List;

import app.binding.ObneLioItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the drum light presets: each light shows its title with edit and delete buttons and is
 * checked when its colors equal the drum's current colors; a tap on the row applies the light.
 * The trailing ObneLioAdd row shows the add layout and opens a new light from the default one.
 */
public final class LightAdapter extends RecyclerView.Adapter<LightAdapter.ViewHolder> {
    public List items;
    public final Function1<ObneLio, Unit> onEdit;
    public final Function1<ObneLio, Unit> onDelete;
    public final Function1<ObneLio, Unit> onApply;
    public final Function0<Unit> onAdd;
    public String colors;

    public LightAdapter(List items, Function1 onEdit, Function1 onDelete, Function1 onApply, Function0 onAdd) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onApply = onApply;
        this.onAdd = onAdd;
    }

    public final void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    public final void removeItem(ObneLio light) {
        int index = items.indexOf(light);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public final void setColors(String colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ViewHolder(ObneLioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ObneLio light = (ObneLio) items.get(position);
        ObneLioItemBinding binding = holder.binding;
        if (light instanceof ObneLioAdd) {
            binding.obneLioAddLayout.setVisibility(View.VISIBLE);
            binding.obneLioItemLayout.setVisibility(View.GONE);
            binding.obneLioAddLayout.setOnClickListener(view -> onAdd.invoke());
            return;
        }
        binding.obneLioAddLayout.setVisibility(View.GONE);
        binding.obneLioItemLayout.setVisibility(View.VISIBLE);
        binding.obneLioName.setText(light.getTitle());
        binding.obneLioChecked.setVisibility(colors != null && Intrinsics.areEqual(colors, light.getLightColors()) ? View.VISIBLE : View.INVISIBLE);
        binding.obneLioEdit.setOnClickListener(view -> onEdit.invoke(light));
        binding.obneLioDelete.setOnClickListener(view -> onDelete.invoke(light));
        binding.obneLioItemLayout.setOnClickListener(view -> onApply.invoke(light));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ObneLioItemBinding binding;

        public ViewHolder(ObneLioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
