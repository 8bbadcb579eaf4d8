package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.SongContest;
import com.garlavio.doriff.R;

import java.util.List;

import app.binding.ContestItemBinding;
import app.binding.LayoutContestTypeTitleBinding;
import app.config.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The contest strip of the guitar songs page: a banner a contest (with its reward badge and
 * closed label), then a last item that opens all contests. A contest's tap hands it and its
 * position to the click callback.
 */
public final class ContestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MORE = 1;
    private final Context context;
    private final List<SongContest> list;
    private final Function2<SongContest, Integer, Unit> onItemClick;
    private final Function0<Unit> onMoreClick;

    public ContestsAdapter(Context context, List<SongContest> list, Function2<SongContest, Integer, Unit> onItemClick, Function0<Unit> onMoreClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_MORE : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = viewType == TYPE_MORE
                ? LayoutContestTypeTitleBinding.inflate(inflater, parent, false).getRoot()
                : ContestItemBinding.inflate(inflater, parent, false).getRoot();
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == list.size()) {
            LayoutContestTypeTitleBinding.bind(holder.itemView).title.setText(R.string.more);
            holder.itemView.setOnClickListener(v -> onMoreClick.invoke());
            return;
        }
        SongContest contest = list.get(position);
        ContestItemBinding binding = ContestItemBinding.bind(holder.itemView);
        ImageLoader.with(context).load(contest.getImageUrl()).placeholder(R.drawable.ic_banner_placeholder).into(binding.banner);
        binding.rewardBadge.setVisibility(contest.getHasUnReceiveReward() ? View.VISIBLE : View.GONE);
        binding.closed.setVisibility(contest.getHasExpired() ? View.VISIBLE : View.GONE);
        binding.userCount.setText(context.getString(R.string.people_joined_count, String.valueOf(contest.getInvolveUserCount())));
        holder.itemView.setOnClickListener(v -> onItemClick.invoke(contest, holder.getBindingAdapterPosition()));
    }
}
