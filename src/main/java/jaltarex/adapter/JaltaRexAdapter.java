package jaltarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.JaltaRexOrderingItemBinding;

import com.garlavio.ded260.data.DED260JaltaRexInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The drum kits of the ordering panel, numbered in their order; dragging a kit by its handle
 * (switch_layout) moves it, and each step of the move is reported to onMoved(from, to).
 */
public final class JaltaRexAdapter extends RecyclerView.Adapter<JaltaRexAdapter.Holder> {
    private final Context context;
    private final List<DED260JaltaRexInfo> items;
    private final Function2 onMoved;
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            onMoved.invoke(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }
    });

    public JaltaRexAdapter(Context context, List<DED260JaltaRexInfo> items, Function2 onMoved) {
        this.context = context;
        this.items = items;
        this.onMoved = onMoved;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final JaltaRexOrderingItemBinding binding;

        public Holder(JaltaRexOrderingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /** Moves the kit at [from] to [to]. */
    public final void moveItem(int from, int to) {
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
        notifyItemRangeChanged(Math.min(from, to), Math.abs(from - to) + 1);
    }

    /** The kits in their current order. */
    public final List<DED260JaltaRexInfo> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(JaltaRexOrderingItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DED260JaltaRexInfo item = items.get(position);
        holder.binding.textNo.setText(String.valueOf(position + 1));
        holder.binding.title.setText(item.getJaltaRexName());
        holder.binding.switchLayout.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchHelper.startDrag(holder);
            }
            return false;
        });
    }
}
