/*
 * A RecyclerView adapter renders a numbered list of scores, turning string codes into labels, tags
 * and a lock icon. A click hands the score to a callback and then logs a "PhraseClick" analytics
 * event. The adapter owns its item list, which is filled through replaceItems (a full reset) or
 * appendItems (a range insert at the end), so the notifications match the contents.
 */
package app.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import app.binding.ScoreItemBinding;
import app.ext.ContextUtilsKt;

import com.garlavio.data.Score;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ScoreListAdapter extends RecyclerView.Adapter<ScoreListAdapter.ScoreViewHolder> {
    /**
     * Changing this list directly, rather than through replaceItems or appendItems, skips the
     * adapter notifications.
     */
    public final List<Score> items = new ArrayList<>();
    public final Function1<Score, Unit> onItemClick;

    public ScoreListAdapter(Function1<Score, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ScoreItemBinding binding = ScoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScoreViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreViewHolder holder, int position) {
        Score score = items.get(position);
        // The row number is the 1-based position, so position 0 shows "1".
        holder.getBinding().index.setText(String.valueOf(position + 1));
        holder.getBinding().name.setText(score.getScoreProcessTitle());
        // Intrinsics.areEqual is null-safe; any code other than the two known ones, including
        // null, is passed to setText as it is.
        if (Intrinsics.areEqual(score.getScoreProcessSpectralType(), "SIX_LINE")) {
            holder.getBinding().linesCount.setText(R.string.six_lines);
        } else if (Intrinsics.areEqual(score.getScoreProcessSpectralType(), "FIVE_LINE")) {
            holder.getBinding().linesCount.setText(R.string.five_lines);
        } else {
            holder.getBinding().linesCount.setText(score.getScoreProcessSpectralType());
        }
        // The practice and challenge flags must equal "YES" exactly, with case respected. The lock
        // status is upper-cased with Locale.ROOT first, so "lock" also shows the icon, and a null
        // status hides it.
        holder.getBinding().practiceTag.setVisibility(Intrinsics.areEqual(score.getScoreProcessPracticeSet(), "YES") ? View.VISIBLE : View.GONE);
        holder.getBinding().challengeTag.setVisibility(Intrinsics.areEqual(score.getScoreProcessChallengeSet(), "YES") ? View.VISIBLE : View.GONE);
        holder.getBinding().lockIcon.setVisibility(Intrinsics.areEqual(score.getLockStatus() != null ? score.getLockStatus().toUpperCase(Locale.ROOT) : null, "LOCK") ? View.VISIBLE : View.GONE);

        // With a null callback no click listener is attached, so no analytics event is logged
        // either.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(view -> {
                int clickedPosition = holder.getBindingAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Score clickedItem = items.get(clickedPosition);
                // The callback runs before the event is logged.
                onItemClick.invoke(clickedItem);
                Bundle bundle = new Bundle();
                ContextUtilsKt.putStringSafe(bundle, "phrase_name", clickedItem.getScoreProcessTitle());
                ContextUtilsKt.putStringSafe(bundle, "phrase_id", clickedItem.getScoreProcessId());
                AnalyticsTracker.INSTANCE.logEvent("PhraseClick", bundle, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public final void replaceItems(List<Score> data) {
        this.items.clear();
        if (data != null) {
            this.items.addAll(data);
        }
        // Clearing first means that null data leaves the list empty, and every row is redrawn.
        notifyDataSetChanged();
    }

    public final void appendItems(List<Score> data) {
        if (data == null) {
            return;
        }
        // start always equals items.size(): 0 when the list is empty, otherwise the size. For
        // example, 5 existing items plus 3 new ones notifies an insert of 3 at position 5, and an
        // empty data list notifies a zero-length range.
        int start = items.size() - 1 >= 0 ? items.size() : 0;
        this.items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public static final class ScoreViewHolder extends RecyclerView.ViewHolder {
        public final ScoreItemBinding binding;

        public ScoreViewHolder(ScoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ScoreItemBinding getBinding() {
            return binding;
        }
    }
}
