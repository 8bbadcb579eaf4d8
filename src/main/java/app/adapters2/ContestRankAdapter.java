/*
 * Fills a ranking list with one row per user score: a rank number, nickname, score text and
 * avatar, on alternating backgrounds. The list is kept as given and only read here; no method in
 * this adapter changes it or sends change notifications.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.ContestResult;
import com.garlavio.doriff.R;

import app.binding.ContestRankingItemBinding;
import app.config.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContestRankAdapter extends RecyclerView.Adapter<ContestRankAdapter.RankViewHolder> {
    public final List<ContestResult.UserScore> dataList;

    public ContestRankAdapter(List<ContestResult.UserScore> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ContestResult.UserScore userScore = this.dataList.get(position);
        // The rank shown is position plus 2, so row 0 reads 2 and row 3 reads 5.
        holder.getBinding().contestRankingItemIndex.setText(String.valueOf(position + 2));
        holder.getBinding().contestRankingItemName.setText(userScore.getUserNickName());
        holder.getBinding().contestRankingItemScore.setText(userScore.getValidScore());
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The same avatar drawable is passed both as placeholder and as error image.
        imageLoader.with(view).load(userScore.getUserAvatarUrl()).placeholder(R.drawable.ic_profile_avatar).error(R.drawable.ic_profile_avatar).into(holder.getBinding().contestRankingItemAvatar);
        // Even positions clear the background with resource 0 and odd ones get bg_card; both
        // branches set it because holders are recycled across rows of either parity.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(0);
        } else {
            holder.itemView.setBackgroundResource(R.color.bg_card);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated from the parent's context, as this adapter keeps no Context of its own.
        ContestRankingItemBinding inflate = ContestRankingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new RankViewHolder(inflate);
    }

    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        public final ContestRankingItemBinding binding;

        public final ContestRankingItemBinding getBinding() {
            return this.binding;
        }

        public RankViewHolder(ContestRankingItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
