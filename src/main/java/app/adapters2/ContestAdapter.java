/*
 * Shows a list of song contests as cards, each with a banner image, a badge for an unclaimed
 * reward, and either a joined-player count or a closed marker. The adapter keeps the list it is
 * given and changes it in place through appendItems, replaceItems and updateRewardState, each of
 * which then sends the matching RecyclerView notification so rows rebind. A tap on a card hands
 * that row's SongContest to the constructor's callback, then reports the click to the Sensors Data
 * tracker.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.SongContest;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ContestItemBinding;
import app.config.ImageLoader;
import app.ext.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class ContestAdapter extends RecyclerView.Adapter<ContestAdapter.ContestViewHolder> {
    public final Context context;
    public final List<SongContest> list;
    /**
     * Called with the tapped SongContest; its return value is ignored.
     */
    public final Function1 onItemClick;
    /**
     * Groups thousands in the joined count, e.g. 12345 becomes "12,345" where the default locale
     * uses a comma separator.
     */
    public DecimalFormat priceFormat;

    public ContestAdapter(Context context, List<SongContest> list, Function1 whenItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        this.context = context;
        this.list = list;
        this.onItemClick = whenItemClicked;
        this.priceFormat = new DecimalFormat("#,###");
    }

    @Override
    public void onBindViewHolder(ContestViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SongContest songContest = this.list.get(position);
        ImageLoader.INSTANCE.with(this.context).load(songContest.getImageUrl()).placeholder(R.drawable.ic_banner_placeholder).into(holder.getBinding().banner);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(view -> handleClick(holder, this, view));
        // 0 and 8 are View.VISIBLE and View.GONE, so the badge shows only while a reward is still
        // unclaimed.
        holder.getBinding().rewardBadge.setVisibility(songContest.getHasUnReceiveReward() ? 0 : 8);
        // Both branches set both views, because a recycled holder may still show the state of an
        // earlier contest.
        if (songContest.getHasExpired()) {
            TextView userCountView = holder.getBinding().userCount;
            Intrinsics.checkNotNullExpressionValue(userCountView, "userCount");
            ViewUtils.gone(userCountView);
            TextView closedView = holder.getBinding().closed;
            Intrinsics.checkNotNullExpressionValue(closedView, "closed");
            ViewUtils.show(closedView);
        } else {
            TextView closedView = holder.getBinding().closed;
            Intrinsics.checkNotNullExpressionValue(closedView, "closed");
            ViewUtils.gone(closedView);
            TextView userCountView = holder.getBinding().userCount;
            Intrinsics.checkNotNullExpressionValue(userCountView, "userCount");
            ViewUtils.show(userCountView);
            TextView countText = holder.getBinding().userCount;
            Object[] args = new Object[1];
            String template = this.context.getString(R.string.people_joined_count);
            Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
            // The count is grouped first and then put into the people_joined_count string
            // resource, e.g. 12345 is inserted as "12,345".
            String joinedText = String.format(template, Arrays.copyOf(new Object[]{this.priceFormat.format(Integer.valueOf(songContest.getInvolveUserCount()))}, 1));
            Intrinsics.checkNotNullExpressionValue(joinedText, "format(...)");
            args[0] = joinedText;
            // Adds one trailing space after the formatted text.
            String text = String.format("%s ", Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(...)");
            countText.setText(text);
        }
    }

    public static final void handleClick(ContestViewHolder holder, ContestAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Read at click time instead of taken from the bind position, so the item is right after
        // inserts; a holder no longer bound gives -1, which fails the range check, so the callback
        // is skipped while the tracking call still runs.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
            adapter.onItemClick.invoke(adapter.list.get(adapterPosition));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null argument changes nothing. The start passed on is the list size before adding, e.g. 3
     * items plus 2 new gives v(3, 2).
     */
    public final void appendItems(List<SongContest> items) {
        if (items != null) {
            this.list.addAll(items);
            boolean hasItems = false;
            // Start of the new block, i.e. the list size before addAll.
            int size = this.list.size() - items.size();
            // Passes only when the list was not empty before; otherwise size is set to 0, which is
            // already its value, so the result does not change.
            if ((size - 1 >= 0) && size - 1 >= 0) {
                hasItems = true;
            }
            if (!hasItems) {
                size = 0;
            }
            notifyItemRangeInserted(size, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets its own view type, so RecyclerView pools its holder apart and does not swap
        // it with other rows; onCreateViewHolder ignores the type, so every row uses the same
        // layout.
        if (position == 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    public final void replaceItems(List<SongContest> items) {
        // A null argument leaves the list empty; notifyDataSetChanged then rebinds every visible
        // row.
        this.list.clear();
        if (items != null) {
            this.list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the first contest whose id string equals the decimal form of contestId, e.g. 42
     * matches "42", sets its unclaimed flag to the opposite of received and redraws only that row;
     * no match changes nothing.
     */
    public final void updateRewardState(long contestId, boolean received) {
        Object found;
        int index = 0;
        Iterator iterator = ((Iterable) this.list).iterator();
        while (true) {
            found = null;
            if (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    // Guards the index against int overflow past Integer.MAX_VALUE items.
                    CollectionsKt.throwIndexOverflow();
                }
                if (Intrinsics.areEqual(((SongContest) next).getContestId(), String.valueOf(contestId))) {
                    found = new Pair(Integer.valueOf(index), next);
                    break;
                }
                index = nextIndex;
            } else {
                break;
            }
        }
        Pair pair = (Pair) found;
        if (pair != null) {
            ((SongContest) pair.getSecond()).setHasUnReceiveReward(!received);
            notifyItemChanged(((Number) pair.getFirst()).intValue());
        }
    }

    @Override
    public ContestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ContestItemBinding inflate = ContestItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ContestViewHolder(inflate);
    }

    public final class ContestViewHolder extends RecyclerView.ViewHolder {
        public final ContestItemBinding binding;

        public final ContestItemBinding getBinding() {
            return this.binding;
        }

        public ContestViewHolder(ContestItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
