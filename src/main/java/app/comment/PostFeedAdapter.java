/*
 * Binds a list of posts, each with author details, outline text and an optional melody, into feed
 * rows of a RecyclerView, and routes taps on a row to the callbacks passed to the constructor.
 * bindPost fills a whole row, while the payload overload of onBindViewHolder also reapplies the
 * like or comment counters named by the payloads "like" and "comment_count_change". The adapter
 * and its caller hold the same mutable data list. replacePosts, appendPosts, onPostLikeChanged,
 * onCommentAdded and the two block methods change that list or the posts in it, then raise the
 * matching RecyclerView notification so the rows rebind. Most click handlers look up their post by
 * the holder's adapter position at the moment of the tap.
 */
package app.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.Comment;
import com.garlavio.data.CommentWrapper;
import com.garlavio.data.MedoSong;
import com.garlavio.data.Melody;
import com.garlavio.data.Post;
import com.garlavio.data.PostLikeChanged;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import styling.ViewStyler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.binding.MedoFeedItemBinding;
import app.binding.ButtonItemBinding;

import app.config.ImageLoader;

public final class PostFeedAdapter extends RecyclerView.Adapter<PostFeedAdapter.PostViewHolder> {
    public final boolean demoFlag;
    /**
     * Stored by reference, so the adapter and the caller see the same list. replacePosts and
     * appendPosts change it in place, so it must be mutable.
     */
    public final List<Post> data;
    /**
     * Receives the author's user id; onAvatarClicked does not call it when the post has no user
     * id.
     */
    public final Function1<? super String, Unit> onUserClick;
    public final Function1<? super Post, Unit> onShareClick;
    public final Function1<? super Post, Unit> onCommentClick;
    public final Function1<? super Post, Unit> onLikeClick;
    /**
     * Receives the post's melody when the tracks-count tip is tapped; it is not called for posts
     * without a melody.
     */
    public final Function1<? super Melody, Unit> onReferenceClick;
    /**
     * Called for taps on the row root and, through onTagClicked forwarding a click to the root,
     * for taps on tags.
     */
    public final Function1<? super Post, Unit> onItemClick;

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final MedoFeedItemBinding binding;

        public PostViewHolder(MedoFeedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final MedoFeedItemBinding getBinding() {
            return this.binding;
        }
    }

    public PostFeedAdapter(boolean demoFlag, List<Post> dataList, Function1<? super String, Unit> whenUserClicked, Function1<? super Post, Unit> whenShareClicked, Function1<? super Post, Unit> whenCommentClicked, Function1<? super Post, Unit> whenLikeClicked, Function1<? super Melody, Unit> whenReferenceClicked, Function1<? super Post, Unit> whenItemClicked) {
        this.demoFlag = demoFlag;
        this.data = dataList;
        this.onUserClick = whenUserClicked;
        this.onShareClick = whenShareClicked;
        this.onCommentClick = whenCommentClicked;
        this.onLikeClick = whenLikeClicked;
        this.onReferenceClick = whenReferenceClicked;
        this.onItemClick = whenItemClicked;
    }

    /**
     * Fills every view of the row at position i from data and reattaches all listeners. Holders
     * are recycled, so each view is set on every branch, including the overlay, the tag strip and
     * the counters, and nothing from a previous post remains.
     */
    public void bindPost(PostViewHolder postViewHolder, int i) {
        Post post = this.data.get(i);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View itemView = postViewHolder.itemView;
        ((RequestBuilder) imageLoader.with(itemView).load(post.getUserAvatarUrl()).placeholder(R.drawable.ic_banner_placeholder)).into(postViewHolder.getBinding().avatar);
        postViewHolder.getBinding().name.setText(post.getUserNickName());
        postViewHolder.getBinding().message.setText(post.getContentOutline());
        RequestManager requestManager = imageLoader.with(postViewHolder.itemView);
        Melody melodyInfo = post.getMelodyInfo();
        ((RequestBuilder) requestManager.load(melodyInfo != null ? melodyInfo.getMelodyImageUrl() : null).placeholder(R.drawable.ic_banner_placeholder)).into(postViewHolder.getBinding().songCover);
        melodyInfo = post.getMelodyInfo();
        postViewHolder.getBinding().songName.setText(melodyInfo != null ? melodyInfo.getMelodyTitle() : null);
        melodyInfo = post.getMelodyInfo();
        postViewHolder.getBinding().songArtist.setText(melodyInfo != null ? melodyInfo.getArtist() : null);
        TextView textView = postViewHolder.getBinding().tracksCountTips;
        String string = postViewHolder.itemView.getContext().getString(R.string.inspired_by_x_tracks);
        melodyInfo = post.getMelodyInfo();
        // For example, a citation count of 12 becomes "12" in the localized template; a post with
        // no melody gets an empty string.
        String citationCount = melodyInfo != null ? String.valueOf(melodyInfo.getCitationCount()) : "";
        String format = String.format(string, Arrays.copyOf(new Object[]{citationCount}, 1));
        textView.setText(format);
        // The block overlay is shown for blocked melodies and for posts without a melody id
        melodyInfo = post.getMelodyInfo();
        // Traced cases: no melody shows the overlay; a blocked melody shows it; an unblocked
        // melody with an empty or null id shows it; an unblocked melody with an id hides it.
        // blockMelody and blockSong rely on this check after setting the block flag.
        if (melodyInfo == null || !melodyInfo.isBlock()) {
            melodyInfo = post.getMelodyInfo();
            if (!TextUtils.isEmpty(melodyInfo != null ? melodyInfo.getMelodyId() : null)) {
                YYFrameLayout blockBg = postViewHolder.getBinding().blockBg;
                ViewUtils.hide(blockBg);
            } else {
                YYFrameLayout blockBg = postViewHolder.getBinding().blockBg;
                ViewUtils.show(blockBg);
            }
        } else {
            YYFrameLayout blockBg = postViewHolder.getBinding().blockBg;
            ViewUtils.show(blockBg);
        }
        ButtonItemBinding buttonItemBinding = postViewHolder.getBinding().citationView;
        buttonItemBinding.buttonName.setText(postViewHolder.itemView.getContext().getString(R.string.citation));
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        buttonItemBinding.buttonName.setTextColor(-1);
        YYLinearLayout yYLinearLayout = buttonItemBinding.getRoot();
        ViewStyler.setBackgroundTint(yYLinearLayout, postViewHolder.itemView.getContext().getColor(R.color.button2));
        buttonItemBinding.buttonIcon.setImageResource(R.drawable.ic_citation);
        AppCompatImageView appCompatImageView = buttonItemBinding.buttonIcon;
        ViewUtils.setImageTint(appCompatImageView, R.color.white);
        // Adds 8dp of horizontal padding to the citation button's root and no vertical padding.
        buttonItemBinding.getRoot().setPadding(DimensionUtilsKt.dpToPx(8), 0, DimensionUtilsKt.dpToPx(8), 0);
        // The citation button only records the click for analytics and calls none of the adapter
        // callbacks.
        buttonItemBinding.getRoot().setOnClickListener(view -> onCitationClicked(view));
        melodyInfo = post.getMelodyInfo();
        List<String> tagList = melodyInfo != null ? melodyInfo.getTagList() : null;
        // A recycled row still holds the tag views of the post it showed before, so they are
        // cleared before the new tags are added.
        postViewHolder.getBinding().songTags.removeAllViews();
        if (!(tagList == null || tagList.isEmpty())) {
            int index = 0;
            for (String tag : tagList) {
                int nextIndex = index + 1;
                // index becomes negative only if the counter wraps past Integer.MAX_VALUE. The
                // Kotlin helper then throws instead of going on with a wrong index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                TextView tagView = new TextView(postViewHolder.itemView.getContext());
                ContextUtilsKt.refreshFontOf(tagView);
                StringBuilder sb = new StringBuilder();
                sb.append('#');
                sb.append(tag);
                tagView.setText(sb.toString());
                tagView.setTextColor(postViewHolder.itemView.getContext().getColor(R.color.text_6));
                tagView.setTextSize(14.0f);
                tagView.setIncludeFontPadding(false);
                tagView.setOnClickListener(view -> onTagClicked(postViewHolder, view));
                // A 4dp spacer goes before every tag except the first. For example, tags a, b, c
                // give five children: #a, space, #b, space, #c.
                if (index > 0) {
                    View space = new Space(postViewHolder.itemView.getContext());
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DimensionUtilsKt.dpToPx(4), 0);
                    postViewHolder.getBinding().songTags.addView(space, layoutParams);
                }
                postViewHolder.getBinding().songTags.addView(tagView);
                index = nextIndex;
            }
        }
        AppCompatImageView shareIcon = postViewHolder.getBinding().share.buttonIcon;
        shareIcon.setImageResource(R.drawable.ic_share2);
        ViewUtils.setImageTint(shareIcon, R.color.text_3);
        postViewHolder.getBinding().share.buttonName.setText(String.valueOf(post.getShareCount()));
        postViewHolder.getBinding().comment.buttonIcon.setImageResource(R.drawable.ic_comment);
        // The same two helpers are used by the payload path, so a full bind and a partial refresh
        // show the counters the same way.
        updateCommentCount(postViewHolder, post);
        updateLikeState(postViewHolder, post);
        // setOnClickListener replaces the listener from the previous bind. The handlers read the
        // position when the tap happens, so a row that moved still reports its current post.
        postViewHolder.getBinding().avatar.setOnClickListener(view -> onAvatarClicked(this, postViewHolder, view));
        postViewHolder.getBinding().share.getRoot().setOnClickListener(view -> onShareClicked(this, postViewHolder, view));
        postViewHolder.getBinding().comment.getRoot().setOnClickListener(view -> onCommentClicked(this, postViewHolder, view));
        postViewHolder.getBinding().like.getRoot().setOnClickListener(view -> onLikeClicked(this, postViewHolder, view));
        // This lambda holds the post object bound now rather than looking up the position when
        // tapped.
        postViewHolder.getBinding().tracksCountTips.setOnClickListener(view -> onTracksTipsClicked(this, post, view));
        postViewHolder.getBinding().getRoot().setOnClickListener(view -> onRootClicked(this, postViewHolder, view));
    }

    public static final void onCitationClicked(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // A tag click behaves like a click on the whole item
    public static final void onTagClicked(PostViewHolder postViewHolder, View view) {
        // performClick runs the root listener, so a tag tap ends in onRootClicked and onItemClick
        // for the same post.
        postViewHolder.getBinding().getRoot().performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onAvatarClicked(PostFeedAdapter postFeedAdapter, PostViewHolder postViewHolder, View view) {
        // NO_POSITION is returned while the holder is removed or its position is not yet known
        // after a data change. Returning early avoids data.get(-1), and it also skips the
        // analytics call.
        if (postViewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        String userId = postFeedAdapter.data.get(postViewHolder.getBindingAdapterPosition()).getUserId();
        if (userId != null) {
            postFeedAdapter.onUserClick.invoke(userId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onShareClicked(PostFeedAdapter postFeedAdapter, PostViewHolder postViewHolder, View view) {
        if (postViewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The post is read from data at tap time, so a list changed since the last bind still
        // gives the post now at this row.
        postFeedAdapter.onShareClick.invoke(postFeedAdapter.data.get(postViewHolder.getBindingAdapterPosition()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCommentClicked(PostFeedAdapter postFeedAdapter, PostViewHolder postViewHolder, View view) {
        if (postViewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        postFeedAdapter.onCommentClick.invoke(postFeedAdapter.data.get(postViewHolder.getBindingAdapterPosition()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onLikeClicked(PostFeedAdapter postFeedAdapter, PostViewHolder postViewHolder, View view) {
        if (postViewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        postFeedAdapter.onLikeClick.invoke(postFeedAdapter.data.get(postViewHolder.getBindingAdapterPosition()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onTracksTipsClicked(PostFeedAdapter postFeedAdapter, Post post, View view) {
        Function1<? super Melody, Unit> referenceClick = postFeedAdapter.onReferenceClick;
        // With no melody the reference callback is skipped, but the tap is still recorded for
        // analytics.
        Melody melodyInfo = post.getMelodyInfo();
        if (melodyInfo != null) {
            referenceClick.invoke(melodyInfo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onRootClicked(PostFeedAdapter postFeedAdapter, PostViewHolder postViewHolder, View view) {
        if (postViewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        postFeedAdapter.onItemClick.invoke(postFeedAdapter.data.get(postViewHolder.getBindingAdapterPosition()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToParent false because RecyclerView attaches the item view itself.
        MedoFeedItemBinding inflate = MedoFeedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PostViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PostViewHolder postViewHolder, int i) {
        bindPost(postViewHolder, i);
    }

    // Payloads "like" and "comment_count_change" refresh only the matching counters
    @Override
    public void onBindViewHolder(PostViewHolder postViewHolder, int i, List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder, so bindPost runs
        // first and the payload loop then sets its counters again from the same post.
        super.onBindViewHolder(postViewHolder, i, payloads);
        Post post = this.data.get(i);
        // Payloads other than the two strings are ignored; a repeated payload just sets the same
        // counter twice.
        for (Object payload : payloads) {
            if (Intrinsics.areEqual(payload, "like")) {
                updateLikeState(postViewHolder, post);
            } else if (Intrinsics.areEqual(payload, "comment_count_change")) {
                updateCommentCount(postViewHolder, post);
            }
        }
    }

    public final void updateLikeState(PostViewHolder postViewHolder, Post post) {
        // The icon follows isPostLike and the label shows the raw like count, for example 0 for a
        // post with no likes.
        postViewHolder.getBinding().like.buttonIcon.setImageResource(post.isPostLike() ? R.drawable.ic_liked2 : R.drawable.ic_like2);
        postViewHolder.getBinding().like.buttonName.setText(String.valueOf(post.getLikeCount()));
    }

    public final void updateCommentCount(PostViewHolder postViewHolder, Post post) {
        // Shows the post's comment count as plain text, with no shortening for large values.
        postViewHolder.getBinding().comment.buttonName.setText(String.valueOf(post.getCommentCount()));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public final void replacePosts(List<Post> list) {
        // Clears and refills the shared list, then rebinds every row, since changes are not
        // computed item by item.
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public final void appendPosts(List<Post> list) {
        // An empty list sends no notification. Otherwise, for example, 10 existing posts plus 5
        // new ones report an insert of 5 items starting at position 10.
        if (!list.isEmpty()) {
            int size = this.data.size();
            this.data.addAll(list);
            notifyItemRangeInserted(size, list.size());
        }
    }

    public final void notifyLikeChanged(Post post) {
        // indexOf uses Post.equals and returns -1 when the post is absent, in which case no row is
        // refreshed.
        int indexOf = this.data.indexOf(post);
        if (indexOf > -1) {
            notifyItemChanged(indexOf, "like");
        }
    }

    public final void onPostLikeChanged(PostLikeChanged postLikeChanged) {
        Pair match;
        // Scans for the first post whose id equals the event's post id and records its index
        // together with the post.
        Iterator<Post> iterator = this.data.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            Object next = iterator.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(((Post) next).getPostId(), postLikeChanged.getPostId())) {
                match = new Pair(Integer.valueOf(i), next);
                break;
            }
            i = nextIndex;
        }
        // A match always has an index of 0 or more, so only the null check decides whether
        // anything changes.
        if (match != null && ((Number) match.getFirst()).intValue() >= 0) {
            Object position = match.getFirst();
            this.data.get(((Number) position).intValue()).setPostLike(postLikeChanged.isPostLike());
            List<Post> list = this.data;
            int intValue = ((Number) position).intValue();
            // The count moves by one in the direction of the new state. For example, 10 likes with
            // isPostLike true become 11, and with false become 9. The earlier like state is not
            // checked.
            list.get(intValue).setLikeCount((postLikeChanged.isPostLike() ? 1 : -1) + this.data.get(((Number) position).intValue()).getLikeCount());
            // The "like" payload limits the rebind to the like icon and count through
            // updateLikeState.
            notifyItemChanged(((Number) position).intValue(), "like");
        }
    }

    public final void onCommentAdded(Pair<?, ?> pair) {
        Iterator<Post> iterator = this.data.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            Post next = iterator.next();
            // The pair's second value may be a CommentWrapper, whose inner comment is compared, or
            // a bare Comment. The first value is never read. A null pair or any other type matches
            // no post, so i ends at -1.
            if ((pair == null ? null : pair.getSecond()) instanceof CommentWrapper) {
                String postId = next.getPostId();
                Object second = pair.getSecond();
                CommentWrapper commentWrapper = second instanceof CommentWrapper ? (CommentWrapper) second : null;
                Comment wrappedComment = commentWrapper == null ? null : commentWrapper.getComment();
                if (Intrinsics.areEqual(postId, wrappedComment == null ? null : wrappedComment.getPostId())) {
                    break;
                }
            }
            if ((pair == null ? null : pair.getSecond()) instanceof Comment) {
                String postId = next.getPostId();
                Object second = pair.getSecond();
                Comment comment = second instanceof Comment ? (Comment) second : null;
                if (Intrinsics.areEqual(postId, comment == null ? null : comment.getPostId())) {
                    break;
                }
            }
            // i counts the posts already passed, so when the loop breaks it is the index of the
            // first post with the same id as the comment.
            i++;
        }
        if (i >= 0) {
            // Adds one to the matched post's count, for example 4 to 5, then refreshes only the
            // comment counter through the payload.
            this.data.get(i).setCommentCount(this.data.get(i).getCommentCount() + 1);
            notifyItemChanged(i, "comment_count_change");
        }
    }

    /**
     * Finds the first post whose melody id equals songId, sets the block flag on both its song and
     * its melody, and rebinds that row.
     */
    public final void blockMelody(String songId) {
        Object match;
        Iterator<Post> iterator = this.data.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            Object next = iterator.next();
            Post post = (Post) next;
            Melody melodyInfo = post.getMelodyInfo();
            String melodyId = null;
            if (melodyInfo != null) {
                melodyId = melodyInfo.getMelodyId();
            }
            if (Intrinsics.areEqual(melodyId, songId)) {
                match = next;
                break;
            }
        }
        Post blockedPost = (Post) match;
        if (blockedPost != null) {
            MedoSong song = blockedPost.getSong();
            if (song != null) {
                song.setBlock(true);
            }
            Melody blockedMelody = blockedPost.getMelodyInfo();
            if (blockedMelody != null) {
                blockedMelody.setBlock(true);
            }
            // No payload is passed, so the row gets a full bindPost, which now sees isBlock true
            // and shows the block overlay.
            notifyItemChanged(this.data.indexOf(blockedPost));
        }
    }

    /**
     * Matches on the melody id and sets the same flags as blockMelody, so either method covers the
     * row with the overlay.
     */
    public final void blockSong(String songId) {
        Object match;
        Iterator<Post> iterator = this.data.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            Object next = iterator.next();
            Post post = (Post) next;
            Melody melodyInfo = post.getMelodyInfo();
            String melodyId = null;
            if (melodyInfo != null) {
                melodyId = melodyInfo.getMelodyId();
            }
            if (Intrinsics.areEqual(melodyId, songId)) {
                match = next;
                break;
            }
        }
        Post blockedPost = (Post) match;
        if (blockedPost != null) {
            MedoSong song = blockedPost.getSong();
            if (song != null) {
                song.setBlock(true);
            }
            Melody blockedMelody = blockedPost.getMelodyInfo();
            if (blockedMelody != null) {
                blockedMelody.setBlock(true);
            }
            // indexOf gives the row of the first post equal to the match, which is then fully
            // rebound.
            notifyItemChanged(this.data.indexOf(blockedPost));
        }
    }
}
