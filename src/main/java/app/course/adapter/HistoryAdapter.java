/*
 * Shows course videos as rows with a title, a progress value capped at 100, a thumbnail and an
 * optional date header, and opens the video page when a row is tapped. The adapter keeps the list
 * it was constructed with and changes it in place through addVideos and replaceVideos, each
 * followed by a full redraw. onBindViewHolder hands off to bindVideo, which asks
 * shouldShowDateHeader whether the row needs a header and getDateLabel for its text. Partial binds
 * go through bindPayloads, which falls back to the full bind only when the payload list is empty.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.CourseVideo;
import com.garlavio.doriff.R;
import com.garlavio.video.pages.VideoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.CourseHistoryItemBinding;
import app.config.ImageLoader;
import app.config.TimeUtils;

import java.util.List;
import java.util.Objects;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

    public final Context context;
    /**
     * Held by reference, not copied, so addVideos and replaceVideos modify the caller's list; it
     * must therefore accept add and clear. Row positions index straight into it.
     */
    public final List<CourseVideo> videos;

    public HistoryAdapter(Context context, List<CourseVideo> data) {
        super();
        this.context = context;
        this.videos = data;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself when it
        // lays out the row.
        CourseHistoryItemBinding binding = CourseHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HistoryHolder(binding);
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        bindVideo(holder, position);
    }

    public void bindVideo(HistoryHolder holder, int position) {
        CourseVideo video = videos.get(position);
        holder.getBinding().lessonTitle.setText(video.getVideoTitle());
        // A value above 100 is shown as 100, so 130 gives "100%" and a full bar, while 45 gives
        // "45%" and a bar at 45.
        holder.getBinding().lessonProgress.setText((video.getVideoProcessPercentage() > 100 ? 100 : video.getVideoProcessPercentage()) + "%");
        holder.getBinding().lessonProgressBar.setProgress(video.getVideoProcessPercentage() <= 100 ? video.getVideoProcessPercentage() : 100);

        RequestBuilder request = ImageLoader.INSTANCE
                .with(context)
                .load(video.getVideoImageUrl());
        // applies the loader's default request options
        ImageLoader.options$default(ImageLoader.INSTANCE, request, 0, 1, null)
                .into(holder.getBinding().bigImage);

        // Both branches set visibility because holders are recycled, and a header left visible
        // from an earlier row would otherwise stay on this one.
        if (shouldShowDateHeader(position)) {
            holder.getBinding().time.setVisibility(View.VISIBLE);
            holder.getBinding().time.setText(getDateLabel(position));
        } else {
            holder.getBinding().time.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a click opens whatever item the row holds
            // now; NO_POSITION means the holder is no longer bound to an item, so the click is
            // ignored.
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            VideoActivity.Companion.start(
                    context,
                    videos.get(holder.getBindingAdapterPosition()),
                    null,
                    "profile_browsehistory",
                    null
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Example with items from today, today, yesterday, last week and last month: rows 0, 2 and 3
     * get headers and rows 1 and 4 do not. Row 4 differs from row 3 by day, but row 3 is neither
     * today nor yesterday, so all older items share the single earlier header on row 3.
     */
    public final boolean shouldShowDateHeader(int position) {
        // The first row always starts a group, whatever its date.
        if (position == 0) return true;
        int previousPosition = position - 1;
        if (previousPosition < 0) return false;

        // a header starts a new day when the previous item was from today or yesterday
        return !TimeUtils.INSTANCE.isSameDay(
                videos.get(position).getLastUpdateTime(),
                videos.get(previousPosition).getLastUpdateTime()
        ) && (TimeUtils.isSameDayOfYearDefault$default(TimeUtils.INSTANCE, videos.get(previousPosition).getLastUpdateTime(), 0L, 2, null) ||
                TimeUtils.isYesterdayDefault$default(TimeUtils.INSTANCE, videos.get(previousPosition).getLastUpdateTime(), 0L, 2, null));
    }

    /**
     * Today is checked before yesterday, so an item that passes both checks is labelled today; an
     * item that passes neither gets the earlier label.
     */
    public final String getDateLabel(int position) {
        if (TimeUtils.isSameDayOfYearDefault$default(TimeUtils.INSTANCE, videos.get(position).getLastUpdateTime(), 0L, 2, null)) {
            return context.getString(R.string.today);
        } else if (TimeUtils.isYesterdayDefault$default(TimeUtils.INSTANCE, videos.get(position).getLastUpdateTime(), 0L, 2, null)) {
            return context.getString(R.string.yesterday);
        } else {
            return context.getString(R.string.earlier);
        }
    }

    /**
     * A null list adds nothing, but the whole list is still redrawn.
     */
    public final void addVideos(List<CourseVideo> newVideos) {
        if (newVideos != null) this.videos.addAll(newVideos);
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the adapter empty rather than keeping the old items.
     */
    public final void replaceVideos(List<CourseVideo> newVideos) {
        this.videos.clear();
        if (newVideos != null) this.videos.addAll(newVideos);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position, List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    /**
     * With an empty payload list, the base class calls the two-argument onBindViewHolder, which
     * runs bindVideo. With payloads present, only the first entry is read and bindVideo is not
     * run, so the row keeps the views it already shows.
     */
    public void bindPayloads(HistoryHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (!payloads.isEmpty()) {
            Object playload = payloads.get(0);
            if (Objects.equals(playload, "favorite")) {
                final CourseVideo item = videos.get(position);
            }
        }
    }

    /**
     * Keeps the inflated binding so bind code can reach the row's views directly.
     */
    public static final class HistoryHolder extends RecyclerView.ViewHolder {

        public final CourseHistoryItemBinding binding;

        public HistoryHolder(CourseHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final CourseHistoryItemBinding getBinding() {
            return binding;
        }
    }

}
