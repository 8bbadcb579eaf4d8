/*
 * Shows one song post with its comments: the post id comes from the launch intent,
 * MedoSongPostModel loads the detail, and its LiveData result fills a single RecyclerView. That
 * list is one ConcatAdapter stacking a song row, a post comment header, a load-more row and the
 * comment list, in that order. Event bus messages from other screens keep like state, follow
 * state, author details, comment counts and comment rows in step with this screen. A submitted
 * comment or reply is first inserted locally with posting type 1 and the count raised, and only
 * then handed to the view model to send. The binding is created first in onCreate and the adapters
 * in initViews, so callbacks that can fire earlier null-check the adapters.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.Comment;
import com.garlavio.data.CommentListResult;
import com.garlavio.data.CommentWrapper;
import com.garlavio.data.Data;
import com.garlavio.data.Post;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.PostLikeChanged;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.MedoSongPostModel;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.views.CommentEditTextLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.comment.CommentAdapter;
import app.comment.CommentListAdapter;
import app.comment.LoadMoreAdapter;
import app.comment.PostCommentAdapter;
import dagger.hilt.android.AndroidEntryPoint;
import app.binding.ActivityMedoSongPostBinding;
import app.device.bridge.ConditionalBottomSpacingDecoration;
import app.content.action.BottomDialog;
import app.content.action.PostOptionsDialogs;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import loading.LoadingDialogs;
import logging.Logger;
import androidx.lifecycle.Observer;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Hilt-injected screen; the superclass supplies injection and getWeakHandler. Most state lives in
 * the view model's post detail value, which many methods re-read instead of caching.
 */
@AndroidEntryPoint
public final class MedoSongPostActivity extends Hilt_MedoSongPostActivity {

    /**
     * Entry point for callers: builder(context) returns an IntentBuilder that fills the extras
     * this activity reads in onCreate.
     */
    public static final Companion INSTANCE = new Companion();

    public static final int ITEM_LIMIT = 8;

    /**
     * Assigned in onCreate before any other use; every later access checks it and throws if it is
     * still unset.
     */
    public ActivityMedoSongPostBinding binding;

    /**
     * Read from the "post_id" extra; an empty or missing value finishes the activity before any
     * observer or view is set up, so later code can treat it as non-empty.
     */
    public String postId;

    /**
     * Comment currently highlighted as the reply target; setReplyTarget clears the flag on the old
     * one before storing a new one.
     */
    public CommentWrapper replyTarget;

    /**
     * Comment whose reply button was last tapped; set only by the reply click action and then
     * bound to the input box.
     */
    public Comment selectedComment;

    /**
     * The header, load-more and comment adapters below stay null until initViews runs, which is
     * why event handlers check them before use.
     */
    public PostCommentAdapter postCommentAdapter;

    public LoadMoreAdapter loadMoreAdapter;

    public CommentAdapter commentAdapter;

    /**
     * Post last passed to bindPost; onFollowUpdated, onFollowChanged and updatePostLike compare
     * against or change this copy.
     */
    public Post post;

    /**
     * Taken from the "is_to_comment" extra and cleared the first time bindPost scrolls to the
     * comments, so the jump happens at most once per activity instance.
     */
    public boolean scrollToComment;

    /**
     * Resolved on first getViewModel call through the activity's view model store, so it survives
     * configuration changes like any activity-scoped view model.
     */
    public final Lazy viewModel;

    /**
     * Parent adapter for the list; initViews adds the children in a fixed order, and scroll
     * positions used elsewhere depend on that order.
     */
    public final ConcatAdapter adapter;

    /**
     * Built lazily on first getCommentListAdapter call; it starts with an empty list and later
     * receives the song post through updateSong.
     */
    public final Lazy commentListAdapter;

    /**
     * Only sets up the lazy view model and song adapter and the empty ConcatAdapter; nothing here
     * touches views, which do not exist until onCreate.
     */
    public MedoSongPostActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MedoSongPostModel.class), new ViewModelStoreProvider(this), factoryProvider,
                new CreationExtrasProvider(null, this));
        adapter = new ConcatAdapter();
        final class CommentListAdapterFactory extends Lambda implements Function0 {
            public CommentListAdapterFactory() {
                super(0);
            }

            @Override
            public final CommentListAdapter invoke() {
                // Wires the song adapter's item action, click tracking and profile opening back to
                // this activity.
                return new CommentListAdapter(MedoSongPostActivity.this, new ArrayList<>(), SongItemAction.INSTANCE,
                        new SongClickTracker(MedoSongPostActivity.this),
                        new OpenUserProfileAction(MedoSongPostActivity.this));
            }
        }
        commentListAdapter = LazyKt.lazy(new CommentListAdapterFactory());
    }

    public static final class Companion {

        /**
         * Mutable builder; setters return the builder so calls can chain before start or
         * buildIntent.
         */
        public static final class IntentBuilder {

            public final Context context;

            public String entranceName;

            public boolean isToComment;

            public String id;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            /**
             * Writes the extras under the same keys onCreate reads for the id and the
             * jump-to-comments flag, plus an entrance name; a null id is stored as a null extra,
             * which onCreate treats as empty.
             */
            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, MedoSongPostActivity.class);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("post_id", id);
                intent.putExtra("is_to_comment", isToComment);
                return intent;
            }

            public final IntentBuilder setToComment(boolean isToComment) {
                this.isToComment = isToComment;
                return this;
            }

            /**
             * Rejects a null id at once through the null-parameter check, rather than letting the
             * screen open and close.
             */
            public final IntentBuilder setId(String id) {
                Intrinsics.checkNotNullParameter(id, "id");
                this.id = id;
                return this;
            }

            /**
             * Starts the activity with the context given to the builder; the intent carries no
             * extra flags.
             */
            public final void start() {
                this.context.startActivity(buildIntent());
            }
        }

        public Companion() {
        }

        /**
         * Each call returns a new builder, so settings are not shared between launches.
         */
        public final IntentBuilder builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new IntentBuilder(context);
        }
    }

    // Accessors used by the callback classes outside this file.
    public static final ActivityMedoSongPostBinding access$getBinding$p(MedoSongPostActivity activity) {
        return activity.binding;
    }

    public static final CommentAdapter access$getCommentAdapter$p(MedoSongPostActivity activity) {
        return activity.commentAdapter;
    }

    public static final Post access$getPost$p(MedoSongPostActivity activity) {
        return activity.post;
    }

    public static final Comment access$getSelectedComment$p(MedoSongPostActivity activity) {
        return activity.selectedComment;
    }

    public static final String access$getPostId$p(MedoSongPostActivity activity) {
        return activity.postId;
    }

    public static final CommentListAdapter access$getCommentListAdapter(MedoSongPostActivity activity) {
        return activity.getCommentListAdapter();
    }

    public static final MedoSongPostModel access$getViewModel(MedoSongPostActivity activity) {
        return activity.getViewModel();
    }

    public static final void access$bindPost(MedoSongPostActivity activity, Post post) {
        activity.bindPost(post);
    }

    public static final void access$updateSong(MedoSongPostActivity activity, Post post) {
        activity.updateSong(post);
    }

    public static final void access$setSelectedComment$p(MedoSongPostActivity activity, Comment selectedComment) {
        activity.selectedComment = selectedComment;
    }

    public static final void access$sendComment(MedoSongPostActivity activity, Comment comment, boolean updateUi) {
        activity.sendComment(comment, updateUi);
    }

    public static final void access$submitComment(MedoSongPostActivity activity, CharSequence text) {
        activity.submitComment(text);
    }

    public static final void access$setReplyTarget(MedoSongPostActivity activity, CommentWrapper replyTarget) {
        activity.setReplyTarget(replyTarget);
    }

    /**
     * Position 1 is the row just after the first item of the concatenated list, which comes from
     * the song adapter added first in initViews.
     */
    public static final void onScrollToComments(MedoSongPostActivity medoSongPostActivity) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        medoSongPostActivity.scrollToPosition(1);
    }

    /**
     * Retry from the error view: loadPost hides the error view and shows the loading dialog again
     * before re-requesting the detail.
     */
    public static final void onRetryClick(MedoSongPostActivity medoSongPostActivity, View view) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        medoSongPostActivity.loadPost();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onBackClick(MedoSongPostActivity medoSongPostActivity, View view) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        medoSongPostActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only shows a short toast and records the click; no share action is started here.
     */
    public static final void onShareClick(MedoSongPostActivity medoSongPostActivity, View view) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        ToastUtils.showToast(medoSongPostActivity, "分享", 0, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Tapping the comment button only opens the keyboard on the input box; the reply target is
     * left as it is.
     */
    public static final void onCommentClick(MedoSongPostActivity medoSongPostActivity, View view) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        ActivityMedoSongPostBinding activityMedoSongPostBinding = medoSongPostActivity.binding;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        activityMedoSongPostBinding.editTextLayout.showKeyboard();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Works only once a post detail has loaded; before that the tap is recorded but no request is
     * sent.
     */
    public static final void onLikeClick(MedoSongPostActivity medoSongPostActivity, View view) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        PostDetailResult postDetailResult = (PostDetailResult) medoSongPostActivity.getViewModel().getPostDetail().getValue();
        if (postDetailResult != null) {
            Post data = postDetailResult.getData();
            if (data != null) {
                // The requested state is the opposite of the post's current flag, e.g. a liked
                // post sends false; PostLikeCallback receives this same value.
                boolean newLikeState = !data.isPostLike();
                medoSongPostActivity.getViewModel().likePost(data.getPostId(), newLikeState, new PostLikeCallback(medoSongPostActivity, newLikeState));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * isMyPost reflects the last bindPost call, so the menu chooses its options from the loaded
     * post's owner.
     */
    public static final void onMoreMenuClick(MedoSongPostActivity medoSongPostActivity, View view) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        PostOptionsDialogs.instance.showPostMenu(medoSongPostActivity, medoSongPostActivity.getViewModel().isMyPost(),
                new EditAction(medoSongPostActivity), new ConfirmDeletePostAction(medoSongPostActivity),
                new ReportAction(medoSongPostActivity), new ConfirmBlockPostAction(medoSongPostActivity));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Event from other screens; ignored while the comment adapter does not exist yet.
     */
    public static final void onCommentLikeChanged(MedoSongPostActivity medoSongPostActivity, CommentWrapper commentWrapper) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        CommentAdapter commentAdapter = medoSongPostActivity.commentAdapter;
        if (commentAdapter != null) {
            commentAdapter.updateLikeState(commentWrapper);
        }
    }

    /**
     * Sign-in and sign-out both only recompute whether the send button is shown; the payload is
     * not read.
     */
    public static final void onSignIn(MedoSongPostActivity medoSongPostActivity, User user) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        ActivityMedoSongPostBinding activityMedoSongPostBinding = medoSongPostActivity.binding;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        activityMedoSongPostBinding.editTextLayout.updateSendVisibility();
    }

    public static final void onSignOut(MedoSongPostActivity medoSongPostActivity, Integer value) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        ActivityMedoSongPostBinding activityMedoSongPostBinding = medoSongPostActivity.binding;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        activityMedoSongPostBinding.editTextLayout.updateSendVisibility();
    }

    /**
     * Closes this screen only when the blocked id matches the one it shows; other posts are
     * ignored.
     */
    public static final void onPostBlocked(MedoSongPostActivity medoSongPostActivity, String blockedPostId) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        if (Intrinsics.areEqual(blockedPostId, medoSongPostActivity.postId)) {
            medoSongPostActivity.finish();
        }
    }

    /**
     * Re-requests the detail for this post when an update for it arrives; the result flows through
     * the post detail observer, which rebinds the song and post. No loading dialog is shown for
     * this refresh.
     */
    public static final void onPostSuccess(MedoSongPostActivity medoSongPostActivity, Post post) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        if (Intrinsics.areEqual(post.getPostId(), medoSongPostActivity.postId)) {
            MedoSongPostModel viewModel = medoSongPostActivity.getViewModel();
            String postId = medoSongPostActivity.postId;
            Intrinsics.checkNotNull(postId);
            viewModel.loadPostDetail(postId);
        }
    }

    /**
     * The comment adapter always gets the new user info, and the post's author name and avatar are
     * overwritten only when the post author's id equals the updated user's id.
     */
    public static final void onUserInfoUpdated(MedoSongPostActivity medoSongPostActivity, User user) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        CommentAdapter commentAdapter = medoSongPostActivity.commentAdapter;
        String avatarUrl = null;
        if (commentAdapter != null) {
            User.Data data = user.getData();
            // A missing data block sends null user info to the adapter.
            commentAdapter.onUserInfoChanged(data != null ? data.getUserInfo() : null);
        }
        PostDetailResult postDetailResult = (PostDetailResult) medoSongPostActivity.getViewModel().getPostDetail().getValue();
        if (postDetailResult != null) {
            Post data = postDetailResult.getData();
            if (data != null) {
                String userId = data.getUserId();
                User.Data data1 = user.getData();
                User.UserInfo userInfo;
                String userId1;
                if (data1 != null && (userInfo = data1.getUserInfo()) != null) {
                    userId1 = userInfo.getUserId();
                } else {
                    userId1 = null;
                }
                // Ids are compared null-safely, so a post without an author id matches an event
                // without user info, and then the nickname and avatar are set to null. Only the
                // model object changes here; no view is redrawn.
                if (Intrinsics.areEqual(userId, userId1)) {
                    User.Data data2 = user.getData();
                    User.UserInfo userInfo1;
                    String nickName;
                    if (data2 != null && (userInfo1 = data2.getUserInfo()) != null) {
                        nickName = userInfo1.getNickName();
                    } else {
                        nickName = null;
                    }
                    data.setUserNickName(nickName);
                    User.Data data3 = user.getData();
                    if (data3 != null) {
                        User.UserInfo userInfo2 = data3.getUserInfo();
                        if (userInfo2 != null) {
                            avatarUrl = userInfo2.getAvatarUrl();
                        }
                    }
                    data.setUserAvatarUrl(avatarUrl);
                }
            }
        }
    }

    /**
     * Handles a comment added elsewhere: the pair's second value is expected to be a
     * CommentWrapper, and anything else is treated as null.
     */
    public static final void onPostCommentAdded(MedoSongPostActivity medoSongPostActivity, Pair pair) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        // Events whose first value is "post" are skipped entirely.
        if (Intrinsics.areEqual(pair.getFirst(), "post")) {
            return;
        }
        PostDetailResult postDetailResult = (PostDetailResult) medoSongPostActivity.getViewModel().getPostDetail().getValue();
        Post data = postDetailResult != null ? postDetailResult.getData() : null;
        Object second = pair.getSecond();
        CommentWrapper commentWrapper = second instanceof CommentWrapper ? (CommentWrapper) second : null;
        Comment comment = commentWrapper != null ? commentWrapper.getComment() : null;
        // Matches the loaded post's id against the comment's post id; if both sides are missing,
        // null equals null, the count step is skipped for lack of a post, and the adapter receives
        // a null reply.
        if (Intrinsics.areEqual(data != null ? data.getPostId() : null, comment != null ? comment.getPostId() : null)) {
            PostDetailResult postDetailResult2 = (PostDetailResult) medoSongPostActivity.getViewModel().getPostDetail().getValue();
            if (postDetailResult2 != null && (data = postDetailResult2.getData()) != null) {
                // Example: a count of 4 becomes 5, and updateCommentCount then refreshes the
                // header and the bottom counter.
                data.setCommentCount(data.getCommentCount() + 1);
                medoSongPostActivity.updateCommentCount();
            }
            CommentAdapter commentAdapter = medoSongPostActivity.commentAdapter;
            if (commentAdapter != null) {
                Object second2 = pair.getSecond();
                commentAdapter.onReplyAdded(second2 instanceof CommentWrapper ? (CommentWrapper) second2 : null);
            }
        }
    }

    /**
     * Delegates to updatePostLike, which filters by post id.
     */
    public static final void onPostLikeChanged(MedoSongPostActivity medoSongPostActivity, PostLikeChanged postLikeChanged) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        medoSongPostActivity.updatePostLike(postLikeChanged);
    }

    /**
     * Applies only when the pair's first value equals the author id of the shown post. The second
     * value is unboxed, so it must be a non-null Boolean.
     */
    public static final void onFollowUpdated(MedoSongPostActivity medoSongPostActivity, Pair pair) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        Post post = medoSongPostActivity.post;
        if (Intrinsics.areEqual(post != null ? post.getUserId() : null, pair.getFirst())) {
            medoSongPostActivity.updateFollowing((Boolean) pair.getSecond());
        }
    }

    /**
     * The pair holds the post id first and the deleted comment or reply id second; events for
     * other posts are ignored.
     */
    public static final void onCommentDeleted(MedoSongPostActivity medoSongPostActivity, Pair pair) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        if (Intrinsics.areEqual(pair.getFirst(), medoSongPostActivity.postId)) {
            CommentAdapter commentAdapter = medoSongPostActivity.commentAdapter;
            if (commentAdapter != null) {
                commentAdapter.removeCommentOrReply((String) pair.getSecond(), null);
            }
            PostDetailResult postDetailResult = (PostDetailResult) medoSongPostActivity.getViewModel().getPostDetail().getValue();
            if (postDetailResult != null) {
                Post data = postDetailResult.getData();
                // The count is lowered only while it is above zero, so repeated delete events
                // cannot push it below 0.
                if (data != null && Intrinsics.areEqual(data.getPostId(), pair.getFirst()) && data.getCommentCount() > 0) {
                    data.setCommentCount(data.getCommentCount() - 1);
                    medoSongPostActivity.updateCommentCount();
                    PostCommentAdapter postCommentAdapter = medoSongPostActivity.postCommentAdapter;
                    if (postCommentAdapter != null) {
                        postCommentAdapter.refresh();
                    }
                }
            }
        }
    }

    /**
     * Same check as onFollowUpdated: only the shown author's follow state is passed on to the song
     * adapter.
     */
    public static final void onFollowChanged(MedoSongPostActivity medoSongPostActivity, Pair pair) {
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        Post post = medoSongPostActivity.post;
        if (Intrinsics.areEqual(post != null ? post.getUserId() : null, pair.getFirst())) {
            medoSongPostActivity.updateFollowing((Boolean) pair.getSecond());
        }
    }

    /**
     * First call creates the song adapter through the lazy factory built in the constructor.
     */
    public final CommentListAdapter getCommentListAdapter() {
        return (CommentListAdapter) this.commentListAdapter.getValue();
    }

    public final MedoSongPostModel getViewModel() {
        return (MedoSongPostModel) this.viewModel.getValue();
    }

    /**
     * Changes like state and count on this.post for an event about this post, then redraws from
     * the view model's post.
     */
    public final void updatePostLike(PostLikeChanged postLikeChanged) {
        // A null event or one for another post does nothing.
        if (postLikeChanged != null && Intrinsics.areEqual(postLikeChanged.getPostId(), this.postId)) {
            Post post = this.post;
            if (post != null) {
                post.setPostLike(postLikeChanged.isPostLike());
            }
            Post post2 = this.post;
            boolean isLiked = false;
            if (post2 != null && post2.isPostLike()) {
                isLiked = true;
            }
            // The count follows the new state alone, not whether it differed from the old one.
            // Example: count 5 and liked true gives 6; liked false gives 4.
            if (isLiked) {
                Post post3 = this.post;
                if (post3 != null) {
                    post3.setLikeCount((post3 != null ? post3.getLikeCount() : 0) + 1);
                }
            } else {
                Post post4 = this.post;
                if (post4 != null) {
                    post4.setLikeCount((post4 != null ? post4.getLikeCount() : 1) - 1);
                }
            }
            updateLikeState();
        }
    }

    /**
     * Setup order matters: binding, window, intent check, event observers, LiveData observers,
     * first load, scroll listener, then views and adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flag lets the zero (transparent) status bar color set below take effect.
        super.onCreate(savedInstanceState);
        ActivityMedoSongPostBinding inflatedBinding = ActivityMedoSongPostBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        ActivityMedoSongPostBinding activityMedoSongPostBinding = null;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        // The inflated root becomes the content view before the window and intent setup below.
        setContentView(inflatedBinding.getRoot());
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent status bar color on the
        // next line to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0);
        Intent intent = getIntent();
        // A null intent gives a null id, which the empty check below treats the same as a missing
        // extra.
        this.postId = intent != null ? intent.getStringExtra("post_id") : null;
        this.scrollToComment = getIntent().getBooleanExtra("is_to_comment", false);
        // Returning here skips every observer and initViews, so no other method runs against an
        // unset post id.
        if (TextUtils.isEmpty(this.postId)) {
            finish();
            Logger.Companion.error("melodyId和melodySid都为0");
            return;
        }
        MedoSongPostActivity activity = this;
        // All bus observers use this activity as lifecycle owner, so they stop with it and need no
        // removal in onDestroy.
        LiveEventBus.get("comment_like_change").observe(this, value -> onCommentLikeChanged(activity, (CommentWrapper) value));
        LiveEventBus.get("user_info_update").observe(this, value -> onUserInfoUpdated(activity, (User) value));
        LiveEventBus.get("post_add_comment").observe(this, value -> onPostCommentAdded(activity, (Pair) value));
        LiveEventBus.get("post_like_change").observe(this, value -> onPostLikeChanged(activity, (PostLikeChanged) value));
        LiveEventBus.get("update_follow").observe(this, value -> onFollowUpdated(activity, (Pair) value));
        LiveEventBus.get("comment_deleted").observe(this, value -> onCommentDeleted(activity, (Pair) value));
        LiveEventBus.get("update_follow").observe(this, value -> onFollowChanged(activity, (Pair) value));
        LiveEventBus.get("signin").observe(this, value -> onSignIn(activity, (User) value));
        LiveEventBus.get("signout").observe(this, value -> onSignOut(activity, (Integer) value));
        // Song deletion and song blocking events go straight to the song adapter with the song id
        // string; a null value fails the null-parameter check.
        LiveEventBus.get("medo_song_delete").observe(this, new Observer() {
            public void onValue(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                MedoSongPostActivity.this.getCommentListAdapter().clearMelodyId(value);
            }

            @Override
            public void onChanged(Object value) {
                onValue((String) value);
            }
        });
        LiveEventBus.get("medo_song_block").observe(this, new Observer() {
            public void onValue(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                MedoSongPostActivity.this.getCommentListAdapter().blockSong(value);
            }

            @Override
            public void onChanged(Object value) {
                onValue((String) value);
            }
        });
        LiveEventBus.get("post_blocked").observe(this, value -> onPostBlocked(activity, (String) value));
        LiveEventBus.get("post_success").observe(this, value -> onPostSuccess(activity, (Post) value));
        // Detail results drive most of the screen: success updates the song row and binds the
        // post, and failures show an error or close the screen.
        LiveData postDetailData = getViewModel().getPostDetail();
        final class PostDetailObserver extends Lambda implements Function1 {
            public PostDetailObserver() {
                super(1);
            }

            /**
             * The loading dialog is hidden first on every result, so neither branch leaves it
             * open.
             */
            public final void onResult(PostDetailResult result) {
                LoadingDialogs.hideLoading(MedoSongPostActivity.this);
                // updateSong runs before bindPost so the song row is in place before the header
                // and comments are filled and any scroll to the comments is posted.
                if (result.isSucceed()) {
                    MedoSongPostActivity.this.updateSong(result.getData());
                    MedoSongPostActivity.this.bindPost(result.getData());
                    return;
                }
                // Codes other than -83001 and -83002 keep the screen open with the error view
                // shown, so the retry button can reload.
                if (result.getRc() != -83001 && result.getRc() != -83002) {
                    ActivityMedoSongPostBinding currentBinding = MedoSongPostActivity.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }
                    FrameLayout root = currentBinding.error.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewUtils.visible(root);
                    ToastUtils.showToast(MedoSongPostActivity.this, result.msgForUi(), 0, 2, null);
                    return;
                }
                // Only -83001 and -83002 reach this switch; both show a toast and then close the
                // screen.
                int rc = result.getRc();
                String fallback = "";
                switch (rc) {
                    case -83002: {
                        MedoSongPostActivity current = MedoSongPostActivity.this;
                        String string = current.getString(R.string.post_is_blocked);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ToastUtils.showToast(current, string, 0, 2, null);
                        break;
                    }
                    case -83001: {
                        MedoSongPostActivity current = MedoSongPostActivity.this;
                        String msg = result.getMsg();
                        ToastUtils.showToast(current, msg != null ? msg : fallback, 0, 2, null);
                        break;
                    }
                    default: {
                        MedoSongPostActivity current = MedoSongPostActivity.this;
                        String msg = result.getMsg();
                        ToastUtils.showToast(current, msg != null ? msg : fallback, 0, 2, null);
                        break;
                    }
                }
                // Finishing here means the caller's screen is shown again after the toast.
                MedoSongPostActivity.this.finish();
            }

            @Override
            public Object invoke(Object value) {
                onResult((PostDetailResult) value);
                return Unit.INSTANCE;
            }
        }
        PostDetailObserver postDetailObserver = new PostDetailObserver();
        // The observer is wrapped so that the Kotlin function receives each posted value.
        postDetailData.observe(this, new FunctionObserver(postDetailObserver));
        LiveData commentListData = getViewModel().getCommentList();
        // Handles later comment pages loaded by scrolling; failed pages are dropped without any
        // message.
        final class CommentListObserver extends Lambda implements Function1 {
            public CommentListObserver() {
                super(1);
            }

            /**
             * Appends rather than replaces, so each page extends what bindPost placed from the
             * post's embedded list.
             */
            public final void onResult(CommentListResult result) {
                if (result.isSucceed()) {
                    CommentAdapter currentAdapter = MedoSongPostActivity.this.commentAdapter;
                    if (currentAdapter != null) {
                        Data data = result.getData();
                        currentAdapter.appendComments(data != null ? data.getList() : null);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onResult((CommentListResult) value);
                return Unit.INSTANCE;
            }
        }
        CommentListObserver commentListObserver = new CommentListObserver();
        commentListData.observe(this, new FunctionObserver(commentListObserver));
        // LiveData only delivers to observers once the activity is at least started, so a result
        // from this call arrives after initViews below has created the adapters.
        loadPost();
        ActivityMedoSongPostBinding activityMedoSongPostBinding2 = this.binding;
        if (activityMedoSongPostBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityMedoSongPostBinding = activityMedoSongPostBinding2;
        }
        RecyclerView recyclerView = activityMedoSongPostBinding.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        // Paging trigger for the list: called when the list reaches its bottom, it asks for the
        // next page only while fewer rows are loaded than the post's comment count.
        final class ScrollToBottomAction extends Lambda implements Function0 {
            public ScrollToBottomAction() {
                super(0);
            }

            public final void onScrollToBottom() {
                Logger.Companion logger = Logger.Companion;
                int commentCount = 0;
                logger.debug("whenScrollToBottom");
                CommentAdapter currentAdapter = MedoSongPostActivity.this.commentAdapter;
                // Only load more once the first page is shown and more comments remain
                if ((currentAdapter != null ? currentAdapter.getItemCount() : 0) != 0) {
                    CommentAdapter currentAdapter1 = MedoSongPostActivity.this.commentAdapter;
                    int itemCount = currentAdapter1 != null ? currentAdapter1.getItemCount() : 0;
                    PostDetailResult value = (PostDetailResult) MedoSongPostActivity.this.getViewModel().getPostDetail()
                            .getValue();
                    if (value != null) {
                        Post data = value.getData();
                        if (data != null) {
                            commentCount = data.getCommentCount();
                        }
                    }
                    // Example: 20 rows and a count of 35 requests another page; 35 of 35 stops.
                    // With no loaded post the count stays 0, so nothing is requested.
                    if (itemCount < commentCount) {
                        MedoSongPostActivity.this.getViewModel().loadComments(MedoSongPostActivity.this.postId);
                    }
                }
            }

            @Override
            public Object invoke() {
                onScrollToBottom();
                return Unit.INSTANCE;
            }
        }
        // The scroll listener is attached before the adapter is set in initViews.
        ViewUtils.whenScrollToBottom(recyclerView, new ScrollToBottomAction());
        // Creates every adapter and listener; must follow the binding assignment above, since it
        // reads the binding throughout.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the screen from a loaded post; a null post still refreshes the like state, comment
     * count and a share count of 0.
     */
    public final void bindPost(Post post) {
        this.post = post;
        updateLikeState();
        updateCommentCount();
        ActivityMedoSongPostBinding activityMedoSongPostBinding = this.binding;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        TextView shareCountText = activityMedoSongPostBinding.shareCount;
        Integer shareCount;
        int intValue;
        // A missing share count is shown as 0.
        if (post != null && (shareCount = post.getShareCount()) != null) {
            intValue = shareCount;
        } else {
            intValue = 0;
        }
        shareCountText.setText(String.valueOf(intValue));
        if (post != null) {
            // Stores whether the signed-in user wrote this post; the more menu reads this value.
            getViewModel().setMyPost(UserSession.INSTANCE.isCurrentUser(post.getUserId()));
            PostCommentAdapter postCommentAdapter = this.postCommentAdapter;
            if (postCommentAdapter != null) {
                postCommentAdapter.setPost(post);
            }
            CommentAdapter commentAdapter = this.commentAdapter;
            if (commentAdapter != null) {
                // The embedded list replaces the adapter's comments, so a reload does not stack
                // duplicates on earlier pages.
                commentAdapter.replaceComments(post.getCommentList());
            }
            List<Comment> commentList = post.getCommentList();
            // No embedded comments: the load-more row is shown and the method returns, so no
            // scroll to the comments is attempted.
            if ((commentList != null ? commentList.size() : 0) == 0) {
                LoadMoreAdapter loadMoreAdapter = this.loadMoreAdapter;
                if (loadMoreAdapter != null) {
                    loadMoreAdapter.setVisible(true);
                    return;
                }
                return;
            }
            LoadMoreAdapter loadMoreAdapter2 = this.loadMoreAdapter;
            if (loadMoreAdapter2 != null) {
                loadMoreAdapter2.setVisible(false);
            }
            // The jump to comments runs only on the first bind that has comments, and only if the
            // intent asked for it.
            if (this.scrollToComment) {
                this.scrollToComment = false;
                Handler weakHandler = getWeakHandler();
                if (weakHandler != null) {
                    MedoSongPostActivity activity = this;
                    // Posted to the handler so the list has laid out the new rows before the
                    // smooth scroll starts; with no handler the flag is still cleared and no
                    // scroll happens.
                    weakHandler.post(() -> onScrollToComments(activity));
                }
            }
        }
    }

    /**
     * Wires views and builds the list adapters; called once from onCreate after the post id check.
     */
    private final void initViews() {
        ActivityMedoSongPostBinding activityMedoSongPostBinding = this.binding;
        ActivityMedoSongPostBinding activityMedoSongPostBinding2 = null;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        activityMedoSongPostBinding.error.getRoot().setBackgroundResource(R.color.bg_common);
        ActivityMedoSongPostBinding activityMedoSongPostBinding3 = this.binding;
        if (activityMedoSongPostBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding3 = null;
        }
        MedoSongPostActivity activity = this;
        activityMedoSongPostBinding3.error.tryAgain.setOnClickListener(view -> onRetryClick(activity, view));
        ActivityMedoSongPostBinding activityMedoSongPostBinding4 = this.binding;
        if (activityMedoSongPostBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding4 = null;
        }
        // onCreate has already returned on an empty id, so these checks see a non-empty id here
        // and the bottom bar is shown.
        activityMedoSongPostBinding4.bottomLayout.setVisibility(TextUtils.isEmpty(this.postId) ? View.GONE : View.VISIBLE);
        ActivityMedoSongPostBinding activityMedoSongPostBinding5 = this.binding;
        if (activityMedoSongPostBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding5 = null;
        }
        activityMedoSongPostBinding5.back.setOnClickListener(view -> onBackClick(activity, view));
        // The share, comment, like and menu buttons get listeners only when an id is present;
        // otherwise the menu icon is hidden.
        if (!TextUtils.isEmpty(this.postId)) {
            ActivityMedoSongPostBinding activityMedoSongPostBinding6 = this.binding;
            if (activityMedoSongPostBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMedoSongPostBinding6 = null;
            }
            activityMedoSongPostBinding6.shareLayout.setOnClickListener(view -> onShareClick(activity, view));
            ActivityMedoSongPostBinding activityMedoSongPostBinding7 = this.binding;
            if (activityMedoSongPostBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMedoSongPostBinding7 = null;
            }
            activityMedoSongPostBinding7.commentLayout.setOnClickListener(view -> onCommentClick(activity, view));
            ActivityMedoSongPostBinding activityMedoSongPostBinding8 = this.binding;
            if (activityMedoSongPostBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMedoSongPostBinding8 = null;
            }
            activityMedoSongPostBinding8.likeLayout.setOnClickListener(view -> onLikeClick(activity, view));
            ActivityMedoSongPostBinding activityMedoSongPostBinding9 = this.binding;
            if (activityMedoSongPostBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMedoSongPostBinding9 = null;
            }
            activityMedoSongPostBinding9.moreMenu.setOnClickListener(view -> onMoreMenuClick(activity, view));
        } else {
            ActivityMedoSongPostBinding activityMedoSongPostBinding10 = this.binding;
            if (activityMedoSongPostBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMedoSongPostBinding10 = null;
            }
            AppCompatImageView moreMenu = activityMedoSongPostBinding10.moreMenu;
            Intrinsics.checkNotNullExpressionValue(moreMenu, "moreMenu");
            ViewUtils.gone(moreMenu);
        }
        ActivityMedoSongPostBinding activityMedoSongPostBinding11 = this.binding;
        if (activityMedoSongPostBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding11 = null;
        }
        // The input box reports back here: binding a comment makes it the reply target, losing
        // focus clears it, and submit posts the text.
        activityMedoSongPostBinding11.editTextLayout.setOnEditCallbacks(new CommentEditTextLayout.CommentEditCallbacks() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onCommentBound(CommentWrapper comment) {
                MedoSongPostActivity.this.setReplyTarget(comment);
            }

            // Gaining focus keeps the current target; only losing focus resets it.
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                MedoSongPostActivity.this.setReplyTarget(null);
            }

            @Override
            public void onSubmit(CharSequence charSequence) {
                MedoSongPostActivity.this.submitComment(charSequence);
            }

            @Override
            public void onTextChanged2(CharSequence charSequence) {
            }
        });
        // Passed to the header adapter so a tap on it opens the keyboard.
        final class CommentFocusAction extends Lambda implements Function0 {
            public CommentFocusAction() {
                super(0);
            }

            public final void focusInput() {
                ActivityMedoSongPostBinding currentBinding = MedoSongPostActivity.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                currentBinding.editTextLayout.showKeyboard();
            }

            @Override
            public Object invoke() {
                focusInput();
                return Unit.INSTANCE;
            }
        }
        this.postCommentAdapter = new PostCommentAdapter(this, new CommentFocusAction());
        // Passed to the load-more row so a tap on it also opens the keyboard.
        final class ReplyFocusAction extends Lambda implements Function0 {
            public ReplyFocusAction() {
                super(0);
            }

            public final void focusInput() {
                ActivityMedoSongPostBinding currentBinding = MedoSongPostActivity.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                currentBinding.editTextLayout.showKeyboard();
            }

            @Override
            public Object invoke() {
                focusInput();
                return Unit.INSTANCE;
            }
        }
        this.loadMoreAdapter = new LoadMoreAdapter(this, new ReplyFocusAction());
        // Comment like tap: signed-out users are sent to sign-in instead of liking.
        final class LikeCommentAction extends Lambda implements Function1 {
            public LikeCommentAction() {
                super(1);
            }

            public final void onLike(Comment comment) {
                Intrinsics.checkNotNullParameter(comment, "comment");
                // The sign-in screen is started with no extra data, and the like is not retried
                // after sign-in.
                if (!UserSession.INSTANCE.isSignedIn()) {
                    SignInActivity.Companion.start(MedoSongPostActivity.this, null);
                    return;
                }
                MedoSongPostActivity.this.getViewModel()
                        .likeComment(comment, new LikeCommentCallback(comment, MedoSongPostActivity.this));
            }

            @Override
            public Object invoke(Object value) {
                onLike((Comment) value);
                return Unit.INSTANCE;
            }
        }
        // Reply tap on a comment: binds the comment to the input box and later scrolls so it stays
        // visible.
        final class ReplyClickAction extends Lambda implements Function2 {
            public ReplyClickAction() {
                super(2);
            }

            /**
             * Scrolls to the adapter position given by the comment adapter plus one.
             */
            public final void scrollToReply(MedoSongPostActivity medoSongPostActivity, int position) {
                Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
                ActivityMedoSongPostBinding currentBinding = medoSongPostActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                currentBinding.list.scrollToPosition(position + 1);
            }

            /**
             * Signed-out users are sent to sign-in and no reply target is set.
             */
            public final void onReply(Comment comment, int position) {
                Intrinsics.checkNotNullParameter(comment, "comment");
                if (!UserSession.INSTANCE.isSignedIn()) {
                    SignInActivity.Companion.start(MedoSongPostActivity.this, null);
                    return;
                }
                MedoSongPostActivity.this.selectedComment = comment;
                ActivityMedoSongPostBinding currentBinding = MedoSongPostActivity.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                CommentEditTextLayout editTextLayout = currentBinding.editTextLayout;
                Intrinsics.checkNotNullExpressionValue(editTextLayout, "editTextLayout");
                Comment selected = MedoSongPostActivity.this.selectedComment;
                Intrinsics.checkNotNull(selected);
                // The wrapper uses its default fields apart from the selected comment;
                // submitComment later finds this wrapper and takes the reply branch.
                editTextLayout.bindComment(
                        new CommentWrapper(selected, null, null, 0, 0, null, false, 126, null), false);
                Handler weakHandler = MedoSongPostActivity.this.getWeakHandler();
                if (weakHandler != null) {
                    MedoSongPostActivity current = MedoSongPostActivity.this;
                    // Let the keyboard open before scrolling the replied comment into view
                    weakHandler.postDelayed(() -> scrollToReply(current, position), 200L);
                }
            }

            @Override
            public Object invoke(Object value, Object position) {
                onReply((Comment) value, ((Number) position).intValue());
                return Unit.INSTANCE;
            }
        }
        // Long-press on a comment opens a bottom dialog offering deletion.
        final class LongClickAction extends Lambda implements Function1 {
            public LongClickAction() {
                super(1);
            }

            public final void onLongClick(Comment it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A top-level comment still being posted cannot be deleted yet
                if (it.getPostingType() == 1 && TextUtils.isEmpty(it.getReplyId())) {
                    return;
                }
                MedoSongPostActivity current = MedoSongPostActivity.this;
                // The delete action receives this activity and the pressed comment.
                new BottomDialog(current, new DeleteCommentAction(current, it), 0, 4, null).show();
            }

            @Override
            public Object invoke(Object value) {
                onLongClick((Comment) value);
                return Unit.INSTANCE;
            }
        }
        // Resends the given comment with updateUi true, so it is marked as posting and redrawn
        // before the request.
        final class EditCommentAction extends Lambda implements Function1 {
            public EditCommentAction() {
                super(1);
            }

            public final void onResend(Comment it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MedoSongPostActivity.this.sendComment(it, true);
            }

            @Override
            public Object invoke(Object value) {
                onResend((Comment) value);
                return Unit.INSTANCE;
            }
        }
        // The comment adapter receives the post id and this screen's callbacks for likes, replies,
        // long presses and resends.
        this.commentAdapter = new CommentAdapter(this, this.postId, 0, new LikeCommentAction(), new ReplyClickAction(),
                new LongClickAction(), new EditCommentAction());
        // Order: song rows, post header, load-more row, comments. scrollToPosition(1) and the
        // reply scroll offset rely on it.
        this.adapter.addAdapter(getCommentListAdapter());
        ConcatAdapter concatAdapter = this.adapter;
        PostCommentAdapter postCommentAdapter = this.postCommentAdapter;
        Intrinsics.checkNotNull(postCommentAdapter);
        concatAdapter.addAdapter(postCommentAdapter);
        ConcatAdapter concatAdapter2 = this.adapter;
        LoadMoreAdapter loadMoreAdapter = this.loadMoreAdapter;
        Intrinsics.checkNotNull(loadMoreAdapter);
        concatAdapter2.addAdapter(loadMoreAdapter);
        ConcatAdapter concatAdapter3 = this.adapter;
        CommentAdapter commentAdapter = this.commentAdapter;
        Intrinsics.checkNotNull(commentAdapter);
        concatAdapter3.addAdapter(commentAdapter);
        ActivityMedoSongPostBinding activityMedoSongPostBinding12 = this.binding;
        if (activityMedoSongPostBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding12 = null;
        }
        // A linear layout manager is set before the adapter; scrollToPosition does nothing without
        // one.
        activityMedoSongPostBinding12.list.setLayoutManager(new LinearLayoutManager(this));
        ActivityMedoSongPostBinding activityMedoSongPostBinding13 = this.binding;
        if (activityMedoSongPostBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding13 = null;
        }
        activityMedoSongPostBinding13.list.addItemDecoration(new ConditionalBottomSpacingDecoration(true));
        ActivityMedoSongPostBinding activityMedoSongPostBinding14 = this.binding;
        if (activityMedoSongPostBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityMedoSongPostBinding2 = activityMedoSongPostBinding14;
        }
        // The adapter is attached last, once every child adapter has been added.
        activityMedoSongPostBinding2.list.setAdapter(this.adapter);
    }

    /**
     * Shows the loading state and requests the detail; the post detail observer hides the loading
     * dialog and handles the result.
     */
    private final void loadPost() {
        ActivityMedoSongPostBinding activityMedoSongPostBinding = this.binding;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        FrameLayout root = activityMedoSongPostBinding.error.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtils.gone(root);
        LoadingDialogs.showLoading(this);
        MedoSongPostModel viewModel = getViewModel();
        String postId = this.postId;
        // Safe to assert: onCreate finishes before this is reachable whenever the id is empty.
        Intrinsics.checkNotNull(postId);
        viewModel.loadPostDetail(postId);
    }

    /**
     * Smooth-scrolls the list so the given row ends up aligned with the top.
     */
    private final void scrollToPosition(int position) {
        // Snap-to-start makes the target row settle at the top edge instead of the nearest visible
        // edge.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            public int getVerticalSnapPreference() {
                // The target row is aligned to the top of the list.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        ActivityMedoSongPostBinding activityMedoSongPostBinding = this.binding;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        RecyclerView.LayoutManager layoutManager = activityMedoSongPostBinding.list.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Sends a comment or reply through the view model; CommentPostCallback gets the comment to
     * handle the result.
     */
    private final void sendComment(Comment comment, boolean updateUi) {
        // With updateUi the row is marked as posting and redrawn first; submitComment passes false
        // because it has already done this.
        if (updateUi) {
            comment.setPostingType(1);
            CommentAdapter commentAdapter = this.commentAdapter;
            if (commentAdapter != null) {
                commentAdapter.updateComment(comment, null);
            }
        }
        MedoSongPostModel viewModel = getViewModel();
        String postId = this.postId;
        // Reply text wins when present; otherwise the comment text is sent. Example: reply content
        // "ok" sends "ok"; both null sends "".
        boolean isEmpty = TextUtils.isEmpty(comment.getReplyContent());
        String content = "";
        if (isEmpty) {
            String commentContent = comment.getCommentContent();
            content = commentContent == null ? "" : commentContent;
        } else {
            String replyContent = comment.getReplyContent();
            if (replyContent != null) {
                content = replyContent;
            }
        }
        // postId is passed as stored; any check on it is left to the view model.
        viewModel.sendComment(postId, content, comment, new CommentPostCallback(comment, this));
    }

    /**
     * Moves the replying highlight: the old target's flag is cleared and redrawn, the new one is
     * set and redrawn, then the target is stored.
     */
    private final void setReplyTarget(CommentWrapper replyTarget) {
        Comment comment;
        Comment comment2;
        CommentAdapter commentAdapter = this.commentAdapter;
        if (commentAdapter != null) {
            CommentWrapper commentWrapper = this.replyTarget;
            // With no previous target the adapter is notified with null.
            if (commentWrapper == null || (comment2 = commentWrapper.getComment()) == null) {
                comment = null;
            } else {
                comment2.setReplying(false);
                comment = comment2;
            }
            commentAdapter.notifyReplyingState(comment);
        }
        // Passing null only clears the old highlight and stores null.
        if (replyTarget != null) {
            replyTarget.getComment().setReplying(true);
            CommentAdapter commentAdapter2 = this.commentAdapter;
            if (commentAdapter2 != null) {
                commentAdapter2.notifyReplyingState(replyTarget.getComment());
            }
        }
        // Stored even while the adapter is null, in which case no flag was cleared on the old
        // target.
        this.replyTarget = replyTarget;
    }

    /**
     * Turns input text into a local comment or reply, shows it at once, raises the count and then
     * sends it.
     */
    private final void submitComment(CharSequence text) {
        Comment comment;
        // Empty or null text does nothing; the keyboard stays open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ActivityMedoSongPostBinding activityMedoSongPostBinding = this.binding;
        ActivityMedoSongPostBinding activityMedoSongPostBinding2 = null;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        activityMedoSongPostBinding.editTextLayout.hideKeyboard(this);
        ActivityMedoSongPostBinding activityMedoSongPostBinding3 = this.binding;
        if (activityMedoSongPostBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding3 = null;
        }
        CommentWrapper commentWrapper = activityMedoSongPostBinding3.editTextLayout.getCommentWrapper();
        // No bound wrapper means a new top-level comment; a bound wrapper means a reply to that
        // comment.
        if (commentWrapper == null) {
            Comment comment2 = new Comment(null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, 134217727, null);
            comment2.setPostId(this.postId);
            // A random UUID serves as the comment id for the local row until the send result
            // arrives.
            comment2.setCommentId(UUID.randomUUID().toString());
            UserSession userSession = UserSession.INSTANCE;
            User.UserInfo userForId = userSession.getUserInfo();
            comment2.setCommentUserId(userForId != null ? userForId.getUserId() : null);
            User.UserInfo userForNickName = userSession.getUserInfo();
            comment2.setCommentUserNickName(userForNickName != null ? userForNickName.getNickName() : null);
            User.UserInfo userForAvatar = userSession.getUserInfo();
            comment2.setCommentUserAvatarUrl(userForAvatar != null ? userForAvatar.getAvatarUrl() : null);
            User.UserInfo userForIdentityType = userSession.getUserInfo();
            comment2.setCommentUserIdentityType(userForIdentityType != null ? userForIdentityType.getIdentityType() : null);
            comment2.setCommentContent(String.valueOf(text));
            comment2.setCommentTime(System.currentTimeMillis());
            Post data;
            PostDetailResult postDetailResult = (PostDetailResult) getViewModel().getPostDetail().getValue();
            // Copies the post author's id, avatar and nickname into the new comment from the
            // currently loaded detail, or null when none is loaded.
            comment2.setUserId((postDetailResult == null || (data = postDetailResult.getData()) == null) ? null : data.getUserId());
            PostDetailResult postDetailResult2 = (PostDetailResult) getViewModel().getPostDetail().getValue();
            comment2.setUserAvatarUrl((postDetailResult2 == null || (data = postDetailResult2.getData()) == null) ? null : data.getUserAvatarUrl());
            PostDetailResult postDetailResult3 = (PostDetailResult) getViewModel().getPostDetail().getValue();
            comment2.setUserNickName((postDetailResult3 == null || (data = postDetailResult3.getData()) == null) ? null : data.getUserNickName());
            comment = new CommentWrapper(comment2, null, null, 0, 1, null, false, 110, null).getComment();
        } else {
            ActivityMedoSongPostBinding activityMedoSongPostBinding4 = this.binding;
            if (activityMedoSongPostBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMedoSongPostBinding4 = null;
            }
            // The reply fields are written onto the comment held by the bound wrapper, not onto a
            // new object.
            CommentWrapper commentWrapper2 = activityMedoSongPostBinding4.editTextLayout.getCommentWrapper();
            Intrinsics.checkNotNull(commentWrapper2);
            // The parent id is taken from the bound comment's own id before the reply fields are
            // filled.
            commentWrapper2.setParentCommentId(commentWrapper2.getComment().getCommentId());
            Comment comment3 = commentWrapper2.getComment();
            comment3.setPostId(this.postId);
            // Like a new comment, the reply gets a random UUID id and the signed-in user's
            // details.
            comment3.setReplyId(UUID.randomUUID().toString());
            UserSession userSession2 = UserSession.INSTANCE;
            User.UserInfo userForId = userSession2.getUserInfo();
            comment3.setReplyUserId(userForId != null ? userForId.getUserId() : null);
            User.UserInfo userForNickName = userSession2.getUserInfo();
            comment3.setReplyUserNickName(userForNickName != null ? userForNickName.getNickName() : null);
            User.UserInfo userForAvatar = userSession2.getUserInfo();
            comment3.setReplyUserAvatarUrl(userForAvatar != null ? userForAvatar.getAvatarUrl() : null);
            User.UserInfo userForIdentityType = userSession2.getUserInfo();
            comment3.setReplyUserIdentityType(userForIdentityType != null ? userForIdentityType.getIdentityType() : null);
            comment3.setReplyContent(String.valueOf(text));
            comment3.setReplyTime(System.currentTimeMillis());
            comment = commentWrapper2.getComment();
        }
        // A new row makes the empty-state load-more row unnecessary, so it is hidden and the
        // header is refreshed.
        LoadMoreAdapter loadMoreAdapter = this.loadMoreAdapter;
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setVisible(false);
        }
        PostCommentAdapter postCommentAdapter = this.postCommentAdapter;
        if (postCommentAdapter != null) {
            postCommentAdapter.refresh();
        }
        // Posting type 1 marks the row as still being sent; the long-press handler refuses to
        // delete such top-level rows.
        comment.setPostingType(1);
        comment.setReplying(false);
        CommentAdapter commentAdapter = this.commentAdapter;
        if (commentAdapter != null) {
            // Inserted before scrolling, so the scroll to row 1 reveals the area where the new row
            // appears.
            commentAdapter.insertReply(comment);
        }
        // Scrolls to the row after the song row, using the adapter order set in initViews.
        scrollToPosition(1);
        ActivityMedoSongPostBinding activityMedoSongPostBinding5 = this.binding;
        if (activityMedoSongPostBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityMedoSongPostBinding2 = activityMedoSongPostBinding5;
        }
        // The input is cleared only after the text has been copied into the comment.
        activityMedoSongPostBinding2.editTextLayout.clearInput();
        PostDetailResult postDetailResult4 = (PostDetailResult) getViewModel().getPostDetail().getValue();
        if (postDetailResult4 != null) {
            Post data4 = postDetailResult4.getData();
            if (data4 != null) {
                data4.getCommentCount();
            }
        }
        Post post = null;
        PostDetailResult postDetailResult5 = (PostDetailResult) getViewModel().getPostDetail().getValue();
        if (postDetailResult5 != null) {
            post = postDetailResult5.getData();
        }
        if (post != null) {
            PostDetailResult postDetailResult6 = (PostDetailResult) getViewModel().getPostDetail().getValue();
            Post data6;
            // The count is raised locally before the send. Example: 3 becomes 4, and
            // updateCommentCount shows it.
            post.setCommentCount(((postDetailResult6 == null || (data6 = postDetailResult6.getData()) == null) ? 0 : data6.getCommentCount()) + 1);
        }
        updateCommentCount();
        // updateUi is false because the row was already marked and inserted above.
        sendComment(comment, false);
    }

    /**
     * Refreshes the header, then writes the count into the bottom bar from the view model's
     * current post.
     */
    private final void updateCommentCount() {
        // The header refresh runs even when no post has loaded yet.
        PostCommentAdapter postCommentAdapter = this.postCommentAdapter;
        if (postCommentAdapter != null) {
            postCommentAdapter.refresh();
        }
        PostDetailResult postDetailResult = (PostDetailResult) getViewModel().getPostDetail().getValue();
        Post data = postDetailResult != null ? postDetailResult.getData() : null;
        // Without a loaded post the bottom counter keeps its previous text.
        if (data == null) {
            return;
        }
        ActivityMedoSongPostBinding activityMedoSongPostBinding = this.binding;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        activityMedoSongPostBinding.commentCount.setText(String.valueOf(data.getCommentCount()));
    }

    /**
     * Passes the author's new follow state to the song adapter.
     */
    private final void updateFollowing(boolean isFollowing) {
        getCommentListAdapter().onFollowChanged(isFollowing);
    }

    /**
     * Redraws the like count, its text color and the icon from the view model's current post; does
     * nothing if none is loaded.
     */
    private final void updateLikeState() {
        PostDetailResult postDetailResult = (PostDetailResult) getViewModel().getPostDetail().getValue();
        Post data = postDetailResult != null ? postDetailResult.getData() : null;
        if (data == null) {
            return;
        }
        ActivityMedoSongPostBinding activityMedoSongPostBinding = this.binding;
        ActivityMedoSongPostBinding activityMedoSongPostBinding2 = null;
        if (activityMedoSongPostBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding = null;
        }
        activityMedoSongPostBinding.likeCount.setText(String.valueOf(data.getLikeCount()));
        ActivityMedoSongPostBinding activityMedoSongPostBinding3 = this.binding;
        if (activityMedoSongPostBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMedoSongPostBinding3 = null;
        }
        // Liked posts use the theme9 color and the liked icon; otherwise text_3 and the plain
        // icon.
        activityMedoSongPostBinding3.likeCount.setTextColor(getColor(data.isPostLike() ? R.color.theme9 : R.color.text_3));
        ActivityMedoSongPostBinding activityMedoSongPostBinding4 = this.binding;
        if (activityMedoSongPostBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityMedoSongPostBinding2 = activityMedoSongPostBinding4;
        }
        activityMedoSongPostBinding2.likeIcon.setImageResource(data.isPostLike() ? R.drawable.ic_post_detail_liked : R.drawable.ic_post_like);
    }

    /**
     * Replaces the song adapter's content with this single post; a null post leaves it unchanged.
     */
    public final void updateSong(Post post) {
        if (post == null) {
            return;
        }
        // toSong runs on the post before it is handed to the song adapter.
        post.toSong();
        getCommentListAdapter().replacePosts(CollectionsKt.mutableListOf(new Post[]{post}));
    }
}
