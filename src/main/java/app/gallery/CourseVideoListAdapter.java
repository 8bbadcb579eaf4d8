/*
 * Lists a course's videos with a title, progress capped at 100, a mm:ss duration, a thumbnail, a
 * playing or locked look, and a hint on the last open video before a locked one. Its list starts
 * empty and is owned by the adapter; replaceVideos fills it, while selectVideo and unlockAllVideos
 * change flags on the stored videos and trigger rebinds. Row taps reach the host's callback only
 * while a session is logged in, and otherwise launch sign-in. "progress" payloads repaint just the
 * progress views instead of the whole row.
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

import app.binding.CourseVideoItemBinding;
import app.config.ImageLoader;
import app.config.UserSession;
import app.ext.FormatUtilsKt;
import logging.Logger;

public final class CourseVideoListAdapter extends RecyclerView.Adapter<CourseVideoListAdapter.CourseVideoListHolder> {

    public final Context context;
    /**
     * Private to the adapter in practice: the constructor creates it and only replaceVideos
     * repopulates it.
     */
    public final List<CourseVideo> videos;
    /**
     * Called with the tapped video, only for a logged-in session.
     */
    public final Function1<CourseVideo, Unit> onItemClicked;
    /**
     * Called with the video whose unlock hint was tapped, regardless of login.
     */
    public final Function1<CourseVideo, Unit> onUnlockTipsClicked;

    public CourseVideoListAdapter(Context context,
                                  Function1<CourseVideo, Unit> whenItemClicked,
                                  Function1<CourseVideo, Unit> whenUnlockTipsClicked) {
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
    public CourseVideoListAdapter.CourseVideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CourseVideoItemBinding binding = CourseVideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CourseVideoListHolder(binding);
    }

    @Override
    public void onBindViewHolder(CourseVideoListAdapter.CourseVideoListHolder holder, int position) {
        bindVideo(holder, position);
    }

    public void bindVideo(CourseVideoListHolder holder, int position) {
        final CourseVideo video = videos.get(position);
        holder.getBinding().lessonTitle.setText(video.getVideoTitle());
        // Values over 100 are capped, so 101 gives "100%" and a full bar.
        holder.getBinding().lessonProgress.setText((video.getVideoProcessPercentage() > 100 ? 100 : video.getVideoProcessPercentage()) + "%");
        holder.getBinding().lessonProgressBar.setProgress(video.getVideoProcessPercentage() <= 100 ? video.getVideoProcessPercentage() : 100);

        // Example: 754000 ms is 754 seconds, which gives 12 minutes and 34 seconds, shown as
        // "12:34".
        long minutes = video.getVideoDurationMillisecond() / 1000 / 60;
        long seconds = video.getVideoDurationMillisecond() / 1000 % 60;
        // A zero is added only below 10, so 9 seconds becomes "09" and minutes of 100 or more
        // print as they are.
        holder.getBinding().videoTime.setText((minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds));

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        // The placeholder appears until the image arrives, which also covers a stale thumbnail on
        // a reused row.
        RoundedImageView bigImage = holder.getBinding().bigImage;
        ((RequestBuilder) imageLoader.with(bigImage)
                .load(video.getVideoImageUrl())
                .placeholder(R.drawable.bg_course_video_placeholder2))
                .into(holder.getBinding().bigImage);
        // Playing rows get the theme color and others the secondary text color; it is set on every
        // bind so a reused row loses an old highlight.
        holder.getBinding().lessonTitle.setTextColor(context.getColor(video.isPlaying() ? R.color.theme1_new : R.color.text_2));
        // All four views are set in each branch so no state carries over from the row's previous
        // item.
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

        // Play icon for an available video, lock icon for an unavailable one; the icon is hidden
        // anyway while the video is playing.
        holder.getBinding().play.setImageResource(video.getVideoVisible() ? R.drawable.ic_play2 : R.drawable.ic_lock);
        // the unlock tip sits on the last visible video before a locked one
        holder.getBinding().unlockTips.setVisibility(video.getVideoVisible() && this.videos.size() - 1 > position && !((CourseVideo) this.videos.get(position + 1)).getVideoVisible() ? View.VISIBLE : View.GONE);
        // The position is taken at tap time and checked against the list size, so a stale or
        // NO_POSITION holder makes no callback.
        holder.getBinding().unlockTips.setOnClickListener(view -> {
            int realPosition = holder.getBindingAdapterPosition();
            if (realPosition >= 0 && realPosition < videos.size()) {
                onUnlockTipsClicked.invoke(videos.get(realPosition));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Logged-out taps go to sign-in instead of the item callback; the click is recorded in
        // both cases.
        holder.itemView.setOnClickListener(view -> {
            if (UserSession.INSTANCE.isLoggedIn()) {
                int realPosition = holder.getBindingAdapterPosition();
                if (realPosition >= 0 && realPosition < videos.size()) {
                    onItemClicked.invoke(videos.get(realPosition));
                }
            } else {
                SignInRouterActivity.Companion.create(context).start();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onBindViewHolder(CourseVideoListAdapter.CourseVideoListHolder holder, int position, List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    /**
     * Empty payloads make the base class fall back to the full bind. Otherwise the current video
     * is fetched again for each entry by the holder's position.
     */
    public void bindPayloads(CourseVideoListHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Logger.INSTANCE.log("payloads's size is " + payloads.size());
            // Any entry other than "progress" is ignored, and a "progress" entry rewrites only the
            // percent text and the bar.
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
     * Passing null clears the list and leaves it empty.
     */
    public final void replaceVideos(List<CourseVideo> newVideos) {
        this.videos.clear();
        if (newVideos != null) this.videos.addAll(newVideos);
        notifyDataSetChanged();
    }

    /**
     * With every video visible, no row shows a lock icon or an unlock hint.
     */
    public final void unlockAllVideos() {
        Iterator iterator = this.videos.iterator();

        while (iterator.hasNext()) {
            CourseVideo video = (CourseVideo) iterator.next();
            video.setVideoVisible(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: ids X, Y and Z with data id Z make only Z playing, and all three rows get their own
     * change notice. Objects.equals lets null ids match each other.
     */
    public final void selectVideo(CourseVideo data) {
        int size = this.videos.size();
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
     * Keeps the row's binding for direct view access in bindVideo and bindPayloads.
     */
    public final class CourseVideoListHolder extends RecyclerView.ViewHolder {

        public final CourseVideoItemBinding binding;

        public CourseVideoListHolder(CourseVideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final CourseVideoItemBinding getBinding() {
            return this.binding;
        }
    }
}
