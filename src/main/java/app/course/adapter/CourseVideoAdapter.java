/*
 * Lists course videos with a title, clamped progress, mm:ss duration, cover image and a play or
 * lock icon. It marks only the first locked video with an unlock tip. A full bind fills every view
 * and stores the video in the row's and the tip's view tags, and the click handlers read the video
 * back from those tags. updateVideoProgress copies new progress into the stored item and asks for
 * a partial rebind with the "progress" payload, which bindVideoPayloads handles by refreshing only
 * the progress text and bar. A row tap by a user who is not logged in opens sign-in instead of the
 * item callback.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseDetailItemBinding;
import app.config.ImageLoader;
import app.config.UserSession;
import app.ext.FormatUtilsKt;
import logging.Logger;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.base.view.RoundedImageView;
import com.garlavio.data.CourseVideo;
import com.garlavio.doriff.R;
import com.garlavio.user.pages.SignInRouterActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频列表适配器，支持按 payload 局部刷新播放进度
 */
public final class CourseVideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Function1 onItemClick;
    public final Function1 onUnlockTipsClick;
    /**
     * Owned by the adapter and replaced only through setVideos. The progress values in it are
     * updated in place by updateVideoProgress.
     */
    public final List videos;

    public final class CourseVideoViewHolder extends RecyclerView.ViewHolder {
        public final CourseDetailItemBinding binding;

        public CourseVideoViewHolder(CourseDetailItemBinding courseDetailItemBinding) {
            super(courseDetailItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(courseDetailItemBinding, "binding");
            this.binding = courseDetailItemBinding;
        }

        public final CourseDetailItemBinding getBinding() {
            return this.binding;
        }
    }

    public CourseVideoAdapter(Context context, Function1 function1, Function1 function12) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function1, "whenItemClicked");
        Intrinsics.checkNotNullParameter(function12, "whenUnlockTipsClicked");
        this.context = context;
        this.onItemClick = function1;
        this.onUnlockTipsClick = function12;
        this.videos = new ArrayList();
    }

    /**
     * Reads the video from the view tag set in bindVideo, so it acts on whatever video the row was
     * last bound to. Unlike a row tap, it does not check login.
     */
    public static final void handleUnlockTipsClick$lambda$5(CourseVideoAdapter courseVideoAdapter, View view) {
        Intrinsics.checkNotNullParameter(courseVideoAdapter, "this$0");
        Object tag = view.getTag();
        CourseVideo courseVideo = tag instanceof CourseVideo ? (CourseVideo) tag : null;
        if (courseVideo != null) {
            courseVideoAdapter.onUnlockTipsClick.invoke(courseVideo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void handleVideoClick$lambda$8(CourseVideoAdapter courseVideoAdapter, View view) {
        Intrinsics.checkNotNullParameter(courseVideoAdapter, "this$0");
        // Not logged in: the user is sent to sign-in and the item callback never runs for this
        // tap.
        if (!UserSession.INSTANCE.isLoggedIn()) {
            SignInRouterActivity.Companion.with(courseVideoAdapter.context).start();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Object tag = view.getTag();
        CourseVideo courseVideo = tag instanceof CourseVideo ? (CourseVideo) tag : null;
        if (courseVideo != null) {
            courseVideoAdapter.onItemClick.invoke(courseVideo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public CourseVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CourseDetailItemBinding inflate = CourseDetailItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new CourseVideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        bindVideoPayloads((CourseVideoViewHolder) holder, i, list);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindVideo((CourseVideoViewHolder) holder, i);
    }

    public void bindVideoPayloads(CourseVideoViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // No payload means a full rebind. The base adapter then calls the two-argument
        // onBindViewHolder, which calls bindVideo.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // 只处理变化的内容
        Logger.INSTANCE.log("payloads's size is " + payloads.size());
        for (Object payload : FormatUtilsKt.distinctReversed(payloads)) {
            // The video is looked up by the holder's current binding position, not the position
            // argument.
            CourseVideo courseVideo = (CourseVideo) this.videos.get(holder.getBindingAdapterPosition());
            if (Intrinsics.areEqual(payload, "progress")) {
                // Progress above 100 is shown as 100, both in the text and in the bar. For
                // example, 130 shows "100%", and 42 shows "42%".
                holder.getBinding().lessonProgress.setText((courseVideo.getVideoProcessPercentage() > 100 ? 100 : courseVideo.getVideoProcessPercentage()) + "%");
                holder.getBinding().lessonProgressBar.setProgress(courseVideo.getVideoProcessPercentage() <= 100 ? courseVideo.getVideoProcessPercentage() : 100);
            }
        }
    }

    public void bindVideo(CourseVideoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CourseVideo courseVideo = (CourseVideo) this.videos.get(position);
        holder.getBinding().lessonTitle.setText(courseVideo.getVideoTitle());
        holder.getBinding().lessonProgress.setText((courseVideo.getVideoProcessPercentage() > 100 ? 100 : courseVideo.getVideoProcessPercentage()) + "%");
        holder.getBinding().lessonProgressBar.setProgress(courseVideo.getVideoProcessPercentage() <= 100 ? courseVideo.getVideoProcessPercentage() : 100);
        long durationSeconds = courseVideo.getVideoDurationMillisecond() / 1000;
        long secondsPerMinute = 60;
        long minutes = durationSeconds / secondsPerMinute;
        // Example: 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown as "02:05".
        // Minutes are not wrapped into hours, so 3725000 ms shows "62:05".
        long seconds = (courseVideo.getVideoDurationMillisecond() / 1000) % secondsPerMinute;
        TextView textView = holder.getBinding().videoTime;
        // Values below 10 get a leading zero; larger values print as they are.
        Object minutesText = minutes < 10 ? "0" + minutes : Long.valueOf(minutes);
        Object secondsText = seconds < 10 ? "0" + seconds : Long.valueOf(seconds);
        textView.setText(minutesText + ":" + secondsText);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        RoundedImageView roundedImageView = holder.getBinding().bigImage;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "bigImage");
        ((RequestBuilder) imageLoader.with(roundedImageView).load(courseVideo.getVideoImageUrl()).placeholder(R.drawable.bg_course_video_placeholder2)).into(holder.getBinding().bigImage);
        // ic_play2 marks a video that can be played, and ic_lock marks one that is not visible.
        holder.getBinding().play.setImageResource(courseVideo.getVideoVisible() ? R.drawable.ic_play2 : R.drawable.ic_lock);
        // The unlock tip shows only on the first locked video: the row's video is not visible and
        // either it is the first row or the previous one is visible. Index position - 1 reads the
        // previous row.
        holder.getBinding().unlockGroup.setVisibility((courseVideo.getVideoVisible() || position != 0 && !((CourseVideo) this.videos.get(position - 1)).getVideoVisible()) ? View.GONE : View.VISIBLE);
        // The tag lets the shared click handler find this row's video without relying on its
        // position.
        holder.getBinding().unlockTips.setTag(courseVideo);
        holder.getBinding().unlockTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleUnlockTipsClick$lambda$5(CourseVideoAdapter.this, view);
            }
        });

        holder.itemView.setTag(courseVideo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleVideoClick$lambda$8(CourseVideoAdapter.this, view);
            }
        });
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list have
     * no effect here. A null list just empties the adapter.
     */
    public final void setVideos(List list) {
        this.videos.clear();
        if (list != null)
            this.videos.addAll(list);
        notifyDataSetChanged();
    }

    public final void updateVideoProgress(CourseVideo video) {
        if (video != null) {
            // 找到同一视频，同步进度后只刷新进度部分
            for (Object obj : this.videos) {
                CourseVideo item = (CourseVideo) obj;
                // Videos are matched by id, because the caller's object may be a different
                // instance. Only the first match is updated. A null video, or an id not in the
                // list, changes nothing and notifies nothing.
                if (Intrinsics.areEqual(video.getVideoId(), item.getVideoId())) {
                    item.setVideoProcessPercentage(video.getVideoProcessPercentage());
                    // The "progress" payload sends this row through bindVideoPayloads, so the
                    // title, image and tags are not rebound.
                    notifyItemChanged(this.videos.indexOf(item), "progress");
                    return;
                }
            }
        }
    }

}
