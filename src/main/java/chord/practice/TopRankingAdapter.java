/*
 * Shows a ranking podium as one RecyclerView row that fills three fixed slots from the head of the
 * supplied list. The adapter reports a single item whatever the list size. onBindViewHolder hands
 * the holder to bindRanking, which writes nickname, score and avatar into slots 1, 2 and 3 by
 * rank.
 */
package chord.practice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.G1SheetRankingFirst3ItemBinding;
import app.config.ImageLoader;

import com.garlavio.data.G1SheetRankingResult;
import com.garlavio.doriff.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TopRankingAdapter extends RecyclerView.Adapter<TopRankingAdapter.RankingViewHolder> {
    /**
     * Kept as the caller's list and read on every bind; only its first three entries are shown.
     */
    public final List<G1SheetRankingResult.RankingList> dataList;

    public TopRankingAdapter(List<G1SheetRankingResult.RankingList> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        G1SheetRankingFirst3ItemBinding inflate = G1SheetRankingFirst3ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RankingViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Always one row, even for an empty list, in which case no slot is written.
        return 1;
    }

    @Override
    public void onBindViewHolder(RankingViewHolder rankingViewHolder, int position) {
        bindRanking(rankingViewHolder, position);
    }

    // The single cell shows the first three entries of the ranking.
    public void bindRanking(RankingViewHolder holder, int position) {
        // take returns at most three entries, so a list of two fills slots 1 and 2 and leaves slot
        // 3 untouched.
        Iterable<G1SheetRankingResult.RankingList> topThree = CollectionsKt.take(this.dataList, 3);
        int index = 0;
        for (G1SheetRankingResult.RankingList rankingList : topThree) {
            // index is the entry's rank from 0; each of the three if blocks writes the matching
            // slot.
            int nextIndex = index + 1;
            if (index == 0) {
                holder.getBinding().name1.setText(rankingList.getNickName());
                // Scores are shown as plain decimal text.
                holder.getBinding().score1.setText(String.valueOf(rankingList.getScore()));
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                View itemView = holder.itemView;
                // The avatar loads through ImageLoader tied to the item view, showing
                // ic_gray_placeholder until the image arrives.
                imageLoader.with(itemView).load(rankingList.getAvatarUrl()).placeholder(R.drawable.ic_gray_placeholder).into(holder.getBinding().avatar1);
            }
            if (index == 1) {
                holder.getBinding().name2.setText(rankingList.getNickName());
                holder.getBinding().score2.setText(String.valueOf(rankingList.getScore()));
                ImageLoader imageLoader2 = ImageLoader.INSTANCE;
                View itemView2 = holder.itemView;
                imageLoader2.with(itemView2).load(rankingList.getAvatarUrl()).placeholder(R.drawable.ic_gray_placeholder).into(holder.getBinding().avatar2);
            }
            if (index == 2) {
                holder.getBinding().name3.setText(rankingList.getNickName());
                holder.getBinding().score3.setText(String.valueOf(rankingList.getScore()));
                ImageLoader imageLoader3 = ImageLoader.INSTANCE;
                View itemView3 = holder.itemView;
                imageLoader3.with(itemView3).load(rankingList.getAvatarUrl()).placeholder(R.drawable.ic_gray_placeholder).into(holder.getBinding().avatar3);
            }
            index = nextIndex;
        }
    }

    /**
     * Holds the binding for the three-slot layout that bindRanking writes into.
     */
    public static final class RankingViewHolder extends RecyclerView.ViewHolder {
        public final G1SheetRankingFirst3ItemBinding binding;

        public RankingViewHolder(G1SheetRankingFirst3ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final G1SheetRankingFirst3ItemBinding getBinding() {
            return this.binding;
        }
    }
}
