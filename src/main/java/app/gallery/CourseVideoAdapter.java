/*
 * Shows the lessons of a course with a title, a progress value capped at 100, a mm:ss duration, a
 * thumbnail, a playing or locked state, and an unlock hint. The adapter owns its list, which
 * starts empty and is filled only through replaceVideos. selectVideo and unlockAllVideos change
 * flags on the stored videos and then ask for rebinds. Row taps call the host's item callback, but
 * only for a logged-in session; otherwise they open sign-in. Taps on the unlock hint call the
 * host's unlock callback. A partial bind with a "progress" payload refreshes only the progress
 * text and bar.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.base.view.RoundedImageView;
import com.garlavio.data.CourseVideo;
import com.garlavio.doriff.R;
import com.garlavio.user.pages.SignInRouterActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.binding.CourseVideoItemBinding2;
import app.config.ImageLoader;
import app.config.UserSession;
import app.ext.FormatUtilsKt;
import logging.Logger;

public final class CourseVideoAdapter extends RecyclerView.Adapter<CourseVideoAdapter.CourseVideoHolder> {

    public final Context context;
    /**
     * Created here and never exposed for replacement, so replaceVideos is the only way new items
     * enter.
     */
    public final List<CourseVideo> videos;
    /**
     * Receives the tapped video when a logged-in user taps a row.
     */
    public final Function1<CourseVideo, Unit> onItemClicked;
    /**
     * Receives the video whose unlock hint was tapped.
     */
    public final Function1<CourseVideo, Unit> onUnlockTipsClicked;

    public CourseVideoAdapter(
            Context context,
            Function1<CourseVideo, Unit> whenItemClicked,
            Function1<CourseVideo, Unit> whenUnlockTipsClicked
    ) {
        super();
        this.context = context;
        this.onItemClicked = whenItemClicked;
        this.onUnlockTipsClicked = whenUnlockTipsClicked;
        this.videos = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public CourseVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CourseVideoItemBinding2 binding = CourseVideoItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CourseVideoHolder(binding);
    }

    @Override
    public void onBindViewHolder(CourseVideoHolder holder, int position) {
        bindVideo(holder, position);
    }

    public void bindVideo(CourseVideoHolder holder, int position) {
        CourseVideo video = videos.get(position);
        holder.getBinding().lessonTitle.setText(video.getVideoTitle());
        // Progress is capped for display: 120 is shown as "100%" with a full bar.
        holder.getBinding().lessonProgress.setText((video.getVideoProcessPercentage() > 100 ? 100 : video.getVideoProcessPercentage()) + "%");
        holder.getBinding().lessonProgressBar.setProgress(video.getVideoProcessPercentage() <= 100 ? video.getVideoProcessPercentage() : 100);

        // Example: 125000 ms gives 125 whole seconds, which is 2 minutes and 5 seconds, shown as
        // "02:05". Leftover milliseconds are dropped by integer division.
        long minutes = video.getVideoDurationMillisecond() / 1000 / 60;
        long seconds = video.getVideoDurationMillisecond() / 1000 % 60;
        // Only values below 10 get a leading zero, so 100 minutes shows as "100:00" and the
        // minutes part can grow past two digits.
        holder.getBinding().videoTime.setText((minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds));

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        // The placeholder drawable shows until the thumbnail loads, and also covers an old image
        // left on a recycled row.
        RoundedImageView bigImage = holder.getBinding().bigImage;
        ((RequestBuilder) imageLoader.with(bigImage)
                .load(video.getVideoImageUrl())
                .placeholder(R.drawable.bg_course_video_placeholder2))
                .into(holder.getBinding().bigImage);
        holder.getBinding().lessonTitle.setTextColor(context.getColor(video.isPlaying() ? R.color.theme1_new : R.color.text_2));
        // Every branch sets all four views, because a recycled row may still carry the state of
        // the previous video. A playing row hides the progress group and the play or lock icon.
        if (video.isPlaying()) {
            holder.getBinding().playingGroup.setVisibility(View.VISIBLE);
            holder.getBinding().progressGroup.setVisibility(View.GONE);
            holder.getBinding().playingBg.setVisibility(View.VISIBLE);
            holder.getBinding().play.setVisibility(View.GONE);
        } else {
            holder.getBinding().playingGroup.setVisibility(View.GONE);
            holder.getBinding().progressGroup.setVisibility(View.VISIBLE);
            holder.getBinding().playingBg.setVisibility(View.GONE);
            holder.getBinding().play.setVisibility(View.VISIBLE);
        }

        // Shows a play icon for an available video and a lock icon otherwise.
        holder.getBinding().play.setImageResource(video.getVideoVisible() ? R.drawable.ic_play2 : R.drawable.ic_lock);
        // the unlock tip sits on the last visible video before a locked one
        holder.getBinding().unlockTips.setVisibility(video.getVideoVisible() && videos.size() - 1 > position && !videos.get(position + 1).getVideoVisible() ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind, so each replaces the one from the row's previous
        // item.
        holder.getBinding().unlockTips.setOnClickListener(v -> onUnlockTipsClick$lambda$0(holder, this, v));
        holder.itemView.setOnClickListener(v -> onVideoClick$lambda$1(this, holder, v));
    }

    @Override
    public void onBindViewHolder(CourseVideoHolder holder, int position, List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    /**
     * An empty payload list makes the base class run the full bindVideo. Otherwise the position is
     * read from the holder again for every entry.
     */
    public void bindPayloads(CourseVideoHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Logger.INSTANCE.log("payloads's size is " + payloads.size());
            // Only entries equal to "progress" change anything, and each one rewrites the same two
            // views; any other entry is ignored.
            Iterator iterator = FormatUtilsKt.distinctReversed((List) payloads).iterator();

            while (iterator.hasNext()) {
                Object it = iterator.next();
                CourseVideo video = videos.get(holder.getBindingAdapterPosition());
                if (Objects.equals(it, "progress")) {
                    holder.getBinding().lessonProgress.setText((video.getVideoProcessPercentage() > 100 ? 100 : video.getVideoProcessPercentage()) + "%");
                    holder.getBinding().lessonProgressBar.setProgress(video.getVideoProcessPercentage() <= 100 ? video.getVideoProcessPercentage() : 100);
                }
            }
        }
    }

    /**
     * A null argument leaves the list empty.
     */
    public final void replaceVideos(List<CourseVideo> newVideos) {
        this.videos.clear();
        if (newVideos != null) this.videos.addAll(newVideos);
        notifyDataSetChanged();
    }

    /**
     * After this runs, every row shows the play icon and no unlock hint, because a hint needs a
     * following video that is not visible.
     */
    public final void unlockAllVideos() {
        Iterator iterator = videos.iterator();

        while (iterator.hasNext()) {
            CourseVideo video = (CourseVideo) iterator.next();
            video.setVideoVisible(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: with ids A, B and C and data id B, only B is marked playing, A and C are cleared,
     * and each row is notified on its own. Objects.equals treats two null ids as equal, and
     * duplicate ids would all be marked playing.
     */
    public final void selectVideo(CourseVideo data) {
        int size = videos.size();
        for (int i = 0; i < size; i++) {
            CourseVideo video = videos.get(i);
            if (Objects.equals(video.getVideoId(), data.getVideoId())) {
                video.setPlaying(true);
                notifyItemChanged(i);
            } else {
                video.setPlaying(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * The bounds check skips the callback when the holder has no valid position, for example
     * NO_POSITION, which is negative.
     */
    public static final void onUnlockTipsClick$lambda$0(CourseVideoHolder holder, CourseVideoAdapter adapter, View view) {
        int realPosition = holder.getBindingAdapterPosition();
        if (realPosition >= 0 && realPosition < adapter.videos.size()) {
            adapter.onUnlockTipsClicked.invoke(adapter.videos.get(realPosition));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A logged-out tap opens sign-in and never reaches the item callback; both paths record the
     * click.
     */
    public static final void onVideoClick$lambda$1(CourseVideoAdapter adapter, CourseVideoHolder holder, View view) {
        if (!UserSession.INSTANCE.isLoggedIn()) {
            SignInRouterActivity.Companion.create(adapter.context).start();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            int realPosition = holder.getBindingAdapterPosition();
            if (realPosition >= 0 && realPosition < adapter.videos.size()) {
                adapter.onItemClicked.invoke(adapter.videos.get(realPosition));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public final class CourseVideoHolder extends RecyclerView.ViewHolder {

        public final CourseVideoItemBinding2 binding;

        public CourseVideoHolder(CourseVideoItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final CourseVideoItemBinding2 getBinding() {
            return this.binding;
        }
    }
}
