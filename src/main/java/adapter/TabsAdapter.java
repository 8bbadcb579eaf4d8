package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.Instrument;
import com.garlavio.data.Tab;
import com.garlavio.tabs.pages.TabDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.TabsItemBinding2;

/**
 * The guitar tabs list: a row a tab (its name, its author and a tag per instrument it is written
 * for); a tap opens the tab's detail.
 */
public final class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.TabViewHolder> {
    private final Activity activity;
    private final List<Tab> items = new ArrayList<>();

    public TabsAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Replaces the rows; null leaves the list empty. */
    public final void setItems(List<Tab> tabs) {
        items.clear();
        if (tabs != null) {
            items.addAll(tabs);
        }
        notifyDataSetChanged();
    }

    /** Appends a page of rows; null changes nothing. */
    public final void addItems(List<Tab> tabs) {
        if (tabs == null) {
            return;
        }
        int start = items.size();
        items.addAll(tabs);
        notifyItemRangeInserted(start, tabs.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(TabsItemBinding2.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        Tab tab = items.get(position);
        holder.binding.name.setText(tab.getTabsName());
        holder.binding.artist.setText(tab.getTabsAuthor());
        holder.binding.tagContainer.removeAllViews();
        if (tab.getInstrumentList() != null) {
            for (Instrument instrument : tab.getInstrumentList()) {
                TextView tag = new TextView(activity);
                tag.setText(instrument.getInstrumentName());
                tag.setPadding(0, 0, 16, 0);
                holder.binding.tagContainer.addView(tag);
            }
        }
        holder.itemView.setOnClickListener(v -> TabDetailActivity.Companion.start(activity, tab, tab.getTabsId()));
    }

    public static final class TabViewHolder extends RecyclerView.ViewHolder {
        public final TabsItemBinding2 binding;

        public TabViewHolder(TabsItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
