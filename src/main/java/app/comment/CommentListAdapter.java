/*
 * Shows a scrolling list of posts, each with the poster's name and avatar, a song cover, title and
 * artist, optional text, a row of tags and an overlay that appears when the song is blocked or has
 * no melody id. The adapter holds the post list and three callbacks. Each view holder wires its
 * click listeners once when it is created and looks up its post from its adapter position at click
 * time, so a recycled holder always reports the post it currently shows. blockSong and
 * clearMelodyId change the matching post in place and redraw only that row, while replacePosts
 * swaps the whole list and redraws everything.
 */
package app.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.MedoSong;
import com.garlavio.data.MedoSongTag;
import com.garlavio.data.Melody;
import com.garlavio.data.Post;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SongPostBinding;
import app.config.ImageLoader;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CommentListAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Context context;

    /**
     * The constructor stores the caller's list itself, not a copy, so it must be mutable for
     * replacePosts, and changes the caller makes elsewhere show up here only after a notify call.
     */
    @NotNull
    public final List<Post> posts;

    @NotNull
    public final Function1<? super Post, Unit> itemClickListener;

    @NotNull
    public final Function1<? super MedoSong, Unit> songClickListener;

    @NotNull
    public final Function1<? super String, Unit> userClickListener;

    /**
     * The root, the song area, the user name and the avatar each get a listener in the
     * constructor, and bind only refreshes the content.
     */
    public final class PostViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final SongPostBinding binding;

        public PostViewHolder(@NotNull SongPostBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

            PostViewHolder holder = this;

            // Each listener hands off to a static handler and passes the holder, so the position
            // is read when the tap happens, not when the listener is set.
            binding.getRoot().setOnClickListener(view -> onItemClick(holder, CommentListAdapter.this, view));
            binding.songLayout.setOnClickListener(view -> onSongClick(holder, CommentListAdapter.this, view));
            // A tap on the name goes through the avatar, so both end in the same user callback.
            binding.postUserName.setOnClickListener(view -> onFollowClick(holder, view));
            binding.postUserAvatar.setOnClickListener(view -> onUserClick(holder, CommentListAdapter.this, view));
        }

        /**
         * Every view is set on every call, and views are shown or hidden in both branches, because
         * a recycled holder still carries the previous post's state.
         */
        public final void bind(Post post) {
            Intrinsics.checkNotNullParameter(post, "post");
            // The title, image, artist and tags come from toSong(), while the overlay checks below
            // use getSong(), which may be null.
            MedoSong song = post.toSong();
            binding.postUserName.setText(post.getUserNickName());
            ImageLoader.Companion.with(getContext())
                    .load(post.getUserAvatarUrl())
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .into(binding.postUserAvatar);

            // The adapter keeps the title view of whichever holder was bound most recently.
            setTitleView(binding.songName);

            binding.songName.setText(song.getTitle());

            loadImage(song.getImageUrl());

            binding.songName.setText(song.getTitle());
            binding.artistName.setText(song.getArtist());

            // Blank or null text hides the description so that the row does not keep an empty gap.
            if (TextUtils.isEmpty(post.getContentText())) {
                TextView desc = binding.desc;
                Intrinsics.checkNotNullExpressionValue(desc, "desc");
                ViewUtils.gone(desc);
            } else {
                TextView desc = binding.desc;
                Intrinsics.checkNotNullExpressionValue(desc, "desc");
                ViewUtils.show(desc);
                binding.desc.setText(post.getContentText());
            }

            // The overlay is hidden only when the song exists, is not blocked and has a non-empty
            // melody id. A missing song, a blocked song or an empty id shows it, so clearMelodyId
            // ends with the overlay visible.
            MedoSong song1 = post.getSong();
            if (song1 != null && song1.isBlock()) {
                YYFrameLayout blockBg = binding.blockBg;
                Intrinsics.checkNotNullExpressionValue(blockBg, "blockBg");
                ViewUtils.show(blockBg);
            } else {
                MedoSong song2 = post.getSong();
                boolean hasMelodyId = !TextUtils.isEmpty(song2 != null ? song2.getMelodyId() : null);
                if (hasMelodyId) {
                    YYFrameLayout blockBg = binding.blockBg;
                    Intrinsics.checkNotNullExpressionValue(blockBg, "blockBg");
                    ViewUtils.gone(blockBg);
                } else {
                    YYFrameLayout blockBg = binding.blockBg;
                    Intrinsics.checkNotNullExpressionValue(blockBg, "blockBg");
                    ViewUtils.show(blockBg);
                }
            }

            // Tags are built as new views each time, so the old ones must be removed first, or a
            // reused row would collect tags from earlier posts.
            binding.tagsLayout.removeAllViews();

            List<MedoSongTag> tagList = song.getTagList();
            int tagCount = tagList == null ? 0 : tagList.size();

            // A 12 dp Space goes before each tag except the first. For example, 3 tags give 5
            // children: tag, space, tag, space, tag.
            for (int i = 0; i < tagCount; i++) {
                if (i > 0) {
                    Space space = new Space(getContext());
                    binding.tagsLayout.addView(space, new ViewGroup.LayoutParams(DimensionUtilsKt.dpToPx(12), 0));
                }

                String tagName;
                TextView item = new TextView(getContext());
                ContextUtilsKt.refreshFontOf(item);

                item.setTextColor(getContext().getColor(R.color.text_6));
                item.setTextSize(14f);
                MedoSongTag tag;
                List<MedoSongTag> tagList1 = song.getTagList();
                // The list is read again for each tag, and a null entry leaves tagName null.
                if (tagList1 != null && (tag = tagList1.get(i)) != null) {
                    tagName = tag.getTagName();
                } else {
                    tagName = null;
                }
                item.setText("# " + tagName);
                binding.tagsLayout.addView(item);
            }
        }

        /**
         * Load the list item image.
         *
         * @param url The image url.
         */
        private void loadImage(String url) {
            ImageLoader.Companion.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .into(binding.songImage);
        }
    }

    /**
     * All five arguments are required. Kotlin's null checks throw as soon as one of them is null.
     */
    public CommentListAdapter(
            @NotNull Context context,
            @NotNull List<Post> list,
            @NotNull Function1<? super Post, Unit> whenItemClicked,
            @NotNull Function1<? super MedoSong, Unit> whenSongClicked,
            @NotNull Function1<? super String, Unit> whenOnUserClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        Intrinsics.checkNotNullParameter(whenSongClicked, "whenSongClicked");
        Intrinsics.checkNotNullParameter(whenOnUserClicked, "whenOnUserClicked");

        this.context = context;
        this.posts = list;
        this.itemClickListener = whenItemClicked;
        this.songClickListener = whenSongClicked;
        this.userClickListener = whenOnUserClicked;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final List<Post> getPosts() {
        return this.posts;
    }

    @NotNull
    public final Function1<? super Post, Unit> getItemClickListener() {
        return this.itemClickListener;
    }

    @NotNull
    public final Function1<? super String, Unit> getUserClickListener() {
        return this.userClickListener;
    }

    @NotNull
    public final Function1<? super MedoSong, Unit> getSongClickListener() {
        return this.songClickListener;
    }

    /**
     * Does a full bind of the post at that position. It is called by the two-argument
     * onBindViewHolder.
     */
    public void bindPost(@NotNull PostViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.posts.get(position));
    }

    /**
     * With no payloads, the base adapter falls back to the full two-argument bind. With payloads,
     * the same fallback runs once for each payload, so a single "follow_changed" leads to one full
     * rebind.
     */
    public void bindWithPayloads(@NotNull PostViewHolder holder, int position, @NotNull List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");

        if (list.isEmpty()) {
            super.onBindViewHolder(holder, position, list);
        } else {
            for (Object payload : list) {
                Post post = this.posts.get(position);
                super.onBindViewHolder(holder, position, list);
            }
        }
    }

    @NotNull
    @Override
    public PostViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached to the parent here, because the RecyclerView adds and lays out
        // item views itself.
        SongPostBinding binding = SongPostBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PostViewHolder(binding);
    }

    /**
     * The argument must be a different list from posts, because posts is cleared before the copy,
     * so passing the adapter's own list would leave it empty.
     */
    public final void replacePosts(@NotNull List<Post> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.posts.clear();
        this.posts.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Set during bind, so it holds the song-name view of the last row that was bound.
     */
    public View titleView;

    public final void setTitleView(View view) {
        this.titleView = view;
    }

    /**
     * Notifies the first item that the follow state has changed.
     *
     * @param isFollowing not used
     */
    public final void onFollowChanged(boolean isFollowing) {
        // With an empty list there is no row 0, so nothing is sent. Otherwise the payload reaches
        // bindWithPayloads.
        if (!this.posts.isEmpty()) {
            notifyItemChanged(0, "follow_changed");
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder only ever returns PostViewHolder.
        bindPost((PostViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List list) {
        bindWithPayloads((PostViewHolder) holder, position, list);
    }

    /**
     * Only the first post whose song has this melody id is changed. Posts without a song never
     * match, and if nothing matches, no row is redrawn.
     */
    public final void blockSong(@NotNull String songId) {
        Intrinsics.checkNotNullParameter(songId, "songId");
        Post song = null;
        for (Post post : this.posts) {
            MedoSong song2 = post.getSong();
            if (Intrinsics.areEqual(song2 != null ? song2.getMelodyId() : null, songId)) {
                song = post;
                break;
            }
        }

        if (song != null) {
            MedoSong song3 = song.getSong();
            if (song3 != null) {
                // The song and the melody info are both flagged, and bind reads isBlock from the
                // song to show the overlay.
                song3.setBlock(true);
            }

            Melody melodyInfo = song.getMelodyInfo();
            if (melodyInfo != null) {
                melodyInfo.setBlock(true);
            }

            // The post's index is found again so that only its row is rebound.
            notifyItemChanged(this.posts.indexOf(song));
        }
    }

    /**
     * Clears the melody id of the first matching post's song and melody info. Since bind shows the
     * overlay for an empty id, that row then appears covered.
     */
    public final void clearMelodyId(@NotNull String songId) {
        Intrinsics.checkNotNullParameter(songId, "songId");
        Post song = null;
        for (Post post : this.posts) {
            MedoSong song2 = post.getSong();
            if (Intrinsics.areEqual(song2 != null ? song2.getMelodyId() : null, songId)) {
                song = post;
                break;
            }
        }

        if (song != null) {
            MedoSong song3 = song.getSong();
            if (song3 != null) {
                song3.setMelodyId(null);
            }

            Melody melodyInfo = song.getMelodyInfo();
            if (melodyInfo != null) {
                melodyInfo.setMelodyId(null);
            }

            notifyItemChanged(this.posts.indexOf(song));
        }
    }

    public static final void onItemClick(PostViewHolder holder, CommentListAdapter adapterThis, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapterThis, "this$1");

        // The position is -1 while the holder is not bound to any row, and the range check then
        // skips the callback. The tracking call still runs.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < adapterThis.getPosts().size()) {
            adapterThis.getItemClickListener().invoke(adapterThis.getPosts().get(position));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSongClick(PostViewHolder holder, CommentListAdapter adapterThis, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapterThis, "this$1");

        int position = holder.getBindingAdapterPosition();
        // Taps on rows without a song are ignored, so the callback never receives null.
        if (position >= 0 && position < adapterThis.getPosts().size() && adapterThis.getPosts().get(position).getSong() != null) {
            Function1<? super MedoSong, Unit> songCallback = adapterThis.getSongClickListener();
            MedoSong song1 = adapterThis.getPosts().get(position).getSong();
            Intrinsics.checkNotNull(song1);
            songCallback.invoke(song1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The name shares the avatar's handling by simulating a tap on it, which counts as a second
     * tracked click.
     */
    public static final void onFollowClick(PostViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");

        holder.binding.postUserAvatar.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onUserClick(PostViewHolder holder, CommentListAdapter adapterThis, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapterThis, "this$1");

        int position = holder.getBindingAdapterPosition();
        // The callback only fires when the post has a non-empty user id.
        if (position >= 0 && position < adapterThis.getPosts().size() && !TextUtils.isEmpty(adapterThis.getPosts().get(position).getUserId())) {
            Function1<? super String, Unit> userCallback = adapterThis.getUserClickListener();
            String userId = adapterThis.getPosts().get(position).getUserId();
            Intrinsics.checkNotNull(userId);
            userCallback.invoke(userId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
