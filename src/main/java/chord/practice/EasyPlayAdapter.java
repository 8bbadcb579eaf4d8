/*
 * Shows a list of EasyPlay entries in a RecyclerView, each row a title over a background image,
 * and opens the songs screen for a tapped entry. The adapter keeps the list passed to its
 * constructor by reference, so later changes the caller makes to that list show only after the
 * caller notifies the adapter. Each view holder binds by position and resolves clicks through its
 * current binding position, then passes the entry's code to the activity builder.
 */
package chord.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.EasyPlay;
import com.garlavio.doriff.R;
import com.garlavio.g1.songs.pages.G1EasyPlaySongsActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.EasyPlayListItemBinding;
import app.config.ImageLoader;

import java.util.List;

public final class EasyPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller. getItemCount, bind and the click handler all index into this same
     * list.
     */
    public final List<EasyPlay> items;

    public EasyPlayAdapter(List<EasyPlay> list) {
        this.items = list;
    }

    public final List<EasyPlay> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        EasyPlayListItemBinding easyPlayListItemBindingInflate = EasyPlayListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new EasyPlayViewHolder(easyPlayListItemBindingInflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((EasyPlayViewHolder) holder).bind(i);
    }

    public final class EasyPlayViewHolder extends RecyclerView.ViewHolder {
        public final EasyPlayListItemBinding binding;

        public EasyPlayViewHolder(EasyPlayListItemBinding easyPlayListItemBinding) {
            super(easyPlayListItemBinding.getRoot());
            this.binding = easyPlayListItemBinding;
            itemView.setOnClickListener(view -> onItemClick(this, EasyPlayAdapter.this, view));
        }

        public static final void onItemClick(EasyPlayViewHolder easyPlayViewHolder, EasyPlayAdapter easyPlayAdapter, View view) {
            // getBindingAdapterPosition returns -1 (NO_POSITION) while the row has no current
            // position, such as during removal. The upper bound also guards against a list that
            // has shrunk. In either case no screen opens, but the click is still tracked.
            int adapterPosition = easyPlayViewHolder.getBindingAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < easyPlayAdapter.getItems().size()) {
                G1EasyPlaySongsActivity.Companion companion = G1EasyPlaySongsActivity.Companion;
                Context context = easyPlayViewHolder.itemView.getContext();
                companion.builder(context).withCollectionCode(easyPlayAdapter.getItems().get(adapterPosition).getCode()).start();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final void bind(int i) {
            EasyPlay easyPlay = EasyPlayAdapter.this.getItems().get(i);
            this.binding.title.setText(easyPlay.getTitle());
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            AppCompatImageView appCompatImageView = this.binding.bgView;
            // The background is loaded from a drawable resource id, not a URL, and the placeholder
            // fills the view until that image arrives.
            imageLoader.with(appCompatImageView).load(easyPlay.getDrawableId()).placeholder(R.drawable.ic_banner_placeholder).into(this.binding.bgView);
        }
    }
}
