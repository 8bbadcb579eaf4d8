/*
 * Shows a list of storage documents in a RecyclerView, one two-line platform row per DocumentFile
 * with its name above its length in bytes. The adapter inflates a row, the holder finds its two
 * text views, and each bind fills them and hands that row's document to the click or long-click
 * callback.
 */
package app.storage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder> {
    /**
     * Held as given, not copied; added or removed entries reach the view only after the adapter is
     * notified.
     */
    public final List<DocumentFile> items;
    public final Function1<DocumentFile, ?> onItemClick;
    /**
     * Its Boolean result goes back to the view as whether the long press was consumed.
     */
    public final Function1<DocumentFile, Boolean> onItemLongClick;

    public DocumentListAdapter(
            List<DocumentFile> items,
            Function1<DocumentFile, ?> onItemClick,
            Function1<DocumentFile, Boolean> onItemLongClick
    ) {
        super();
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;

        public DocumentViewHolder(View base) {
            super(base);
            titleView = (TextView) base.findViewById(android.R.id.text1);
            subtitleView = (TextView) base.findViewById(android.R.id.text2);
        }

        public TextView getSubtitleView() {
            return subtitleView;
        }

        public TextView getTitleView() {
            return titleView;
        }
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View base =
                LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new DocumentViewHolder(
                base
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        DocumentFile doc = items.get(position);
        holder.getTitleView().setText(doc.getName());
        holder.getSubtitleView().setText(String.valueOf(doc.length()));
        // Both listeners are set again on every bind, so a recycled row reports the document now
        // at its position, not the one it showed before.
        holder.itemView.setOnClickListener(view ->
                onItemClick.invoke(
                        doc
                )
        );
        holder.itemView.setOnLongClickListener(view ->
                onItemLongClick.invoke(doc)
        );
    }
}
