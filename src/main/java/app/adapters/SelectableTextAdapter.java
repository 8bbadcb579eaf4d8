package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PopupTextBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One text row per item of a SelectionPopup; the row equal to the selected item is marked selected,
 * and a tap hands the row's text to the click callback.
 */
public final class SelectableTextAdapter extends RecyclerView.Adapter<SelectableTextAdapter.TextHolder> {
    public List<String> items;
    public final String selected;
    public final Function1 onItemClick;

    public SelectableTextAdapter(List<String> items, String selected, Function1 onItemClick) {
        this.items = items;
        this.selected = selected;
        this.onItemClick = onItemClick;
    }

    public final void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(PopupTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        final String item = items.get(position);
        TextView view = holder.binding.getRoot();
        view.setText(item);
        view.setSelected(item.equals(selected));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TextHolder extends RecyclerView.ViewHolder {
        public final PopupTextBinding binding;

        public TextHolder(PopupTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
