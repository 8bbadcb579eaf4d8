/*
 * Lists leaderboard rows in a RecyclerView with alternating row backgrounds, each showing rank,
 * nickname, score and avatar, and supports adding further pages at the end. The list given to the
 * constructor is kept and grown in place by appendItems, so it must be mutable. The generic
 * onBindViewHolder casts the holder and forwards it to the typed overload, which does all the
 * binding.
 */
package chord.practice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutG1SheetRankingListItemBinding;
import app.config.ImageLoader;

import com.garlavio.data.G1SheetRankingResult;
import com.garlavio.doriff.R;

import java.util.List;

public final class RestRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<G1SheetRankingResult.RankingList> items;

    public static final class SheetRankingViewHolder extends RecyclerView.ViewHolder {
        public final LayoutG1SheetRankingListItemBinding binding;

        public SheetRankingViewHolder(LayoutG1SheetRankingListItemBinding layoutG1SheetRankingListItemBinding) {
            super(layoutG1SheetRankingListItemBinding.getRoot());
            this.binding = layoutG1SheetRankingListItemBinding;
        }

        public final LayoutG1SheetRankingListItemBinding getBinding() {
            return this.binding;
        }
    }

    public RestRankingAdapter(List<G1SheetRankingResult.RankingList> dataList) {
        this.items = dataList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Appends a page and reports it as an inserted range at the tail, then refreshes the row that
     * was last before the append. Example: with 10 rows and 5 appended, rows 10 to 14 are inserted
     * and row 9 is changed. A null page does nothing.
     */
    public final void appendItems(List<G1SheetRankingResult.RankingList> list) {
        if (list != null) {
            this.items.addAll(list);
            notifyItemRangeInserted(this.items.size() - list.size(), list.size());
            notifyItemChanged(this.items.size() - list.size() - 1);
        }
    }

    @Override
    public SheetRankingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SheetRankingViewHolder(LayoutG1SheetRankingListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void onBindViewHolder(SheetRankingViewHolder sheetRankingViewHolder, int position) {
        TextView indexText = sheetRankingViewHolder.getBinding().index;
        Integer ranking = this.items.get(position).getRanking();
        // Rank and score are nullable. A missing value clears the text rather than showing the
        // word null.
        indexText.setText(ranking != null ? ranking.toString() : null);
        sheetRankingViewHolder.getBinding().name.setText(this.items.get(position).getNickName());
        TextView scoreText = sheetRankingViewHolder.getBinding().score;
        Integer score = this.items.get(position).getScore();
        scoreText.setText(score != null ? score.toString() : null);
        ImageLoader.INSTANCE.with(sheetRankingViewHolder.itemView).load(this.items.get(position).getAvatarUrl()).placeholder(R.drawable.ic_gray_placeholder).into(sheetRankingViewHolder.getBinding().avatar);
        View itemView = sheetRankingViewHolder.itemView;
        // Even positions are transparent and odd ones use the card colour, which gives a striped
        // list starting with a transparent row 0.
        itemView.setBackgroundColor(itemView.getResources().getColor(position % 2 == 0 ? R.color.transparent : R.color.bg_card));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((SheetRankingViewHolder) holder, position);
    }
}
