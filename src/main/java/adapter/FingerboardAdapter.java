package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LordazoListItemBinding;
import app.binding.LordazoTitleItemBinding;

import com.garlavio.data.Fretboard;
import com.garlavio.data.LordazoListItem;
import com.garlavio.data.LordazoListTitle;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * The fretboard light patterns of the list page in two columns under their section titles (view
 * type 0, a full row): a tap on a pattern calls onItemClick, a long press onItemMenu, each with the
 * pattern, its position and its type (0 preset, 1 customised); the selected pattern is marked.
 */
public final class FingerboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Fretboard> items;
    private final Function3 onItemClick;
    private final Function3 onItemMenu;
    private int selectedPosition = -1;

    public FingerboardAdapter(List<Fretboard> items, Function3 onItemClick, Function3 onItemMenu) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemMenu = onItemMenu;
    }

    /** Shows [items] (the list itself is kept, not a copy). */
    public final void setItems(List<Fretboard> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Marks the pattern at [position]; -1 marks none. */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof LordazoListTitle ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextView view = viewType == 0
                ? LordazoTitleItemBinding.inflate(inflater, parent, false).getRoot()
                : LordazoListItemBinding.inflate(inflater, parent, false).getRoot();
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Fretboard item = items.get(position);
        if (item instanceof LordazoListTitle) {
            view.setText(((LordazoListTitle) item).getTitle());
            return;
        }
        int type = item instanceof LordazoListItem ? ((LordazoListItem) item).getType() : 0;
        view.setText(item.getName());
        view.setSelected(position == selectedPosition);
        view.setOnClickListener(v -> onItemClick.invoke(item, holder.getBindingAdapterPosition(), type));
        view.setOnLongClickListener(v -> {
            onItemMenu.invoke(item, holder.getBindingAdapterPosition(), type);
            return true;
        });
    }

    public final List<Fretboard> getItems() {
        return new ArrayList<>(items);
    }
}
