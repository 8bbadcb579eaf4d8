/*
 * Shows a vertical list of posts from one of four sources chosen by the "source" argument: the
 * plain feed, a feed narrowed by a popular or latest filter, posts for one melody, or posts for
 * one user. onViewCreated reads the arguments, subscribes to event bus keys, builds the adapter
 * with its click callbacks and starts the first load through setFilter. Every load goes through
 * loadPosts, which asks the view model for a page and hands the resulting list to updatePostList,
 * where page 1 replaces the list and later pages append. Most bus events reload the current
 * source, while like, comment and song events edit the adapter in place.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;
import app.binding.MedoFeedListBinding;
import app.comment.PostFeedAdapter;
import app.config.MessageView;
import picker.ListPickerDialog;
import androidx.lifecycle.Observer;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.navigation.ColoredDividerDecoration;

import com.garlavio.data.MedoSong;
import com.garlavio.data.Melody;
import com.garlavio.data.Post;
import com.garlavio.data.PostLikeChanged;
import com.garlavio.data.PostListResult;
import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.MedoFeedListViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

public final class CitationListFragment extends HiltBasePage {
    public static final Companion Companion = new Companion();
    public static final int pageSize = 8;
    /**
     * Each entry pairs a string resource id, used for the label shown to the user, with the filter
     * key sent to loadFilteredFeed. The dialog maps a choice back to its entry by comparing label
     * text, so if two entries had the same label only the first could be selected.
     */
    public static final List filterOptions = kotlin.collections.CollectionsKt.mutableListOf(new Pair[]{
            new Pair(Integer.valueOf(R.string.filter_popular), "POPULAR"),
            new Pair(Integer.valueOf(R.string.filter_latest), "LATEST")
    });
    /**
     * The first entry, so a new fragment starts on the POPULAR key.
     */
    public static final Pair defaultFilter = (Pair) filterOptions.get(0);

    /**
     * Set in onCreateView; the later view steps read it from here.
     */
    public MedoFeedListBinding binding;
    /**
     * Built at the end of onViewCreated and null until then; updateEmptyView does nothing while it
     * is null.
     */
    public MessageView emptyViewHelper;
    public final Lazy viewModelHolder;
    /**
     * Read only when source is 1, where its second element is the key passed to the view model.
     */
    public Pair selectedFilter;
    /**
     * Picks which view model loader loadPosts calls; it is read from the "source" argument in
     * onViewCreated.
     */
    public int source;
    /**
     * Required for source 2, and also compared with tapped melodies so the fragment does not
     * reopen the melody it already lists.
     */
    public String melodyId;
    public String userId;
    /**
     * Created in onViewCreated; bus handlers skip their work while it is still null.
     */
    public PostFeedAdapter feedAdapter;

    /**
     * Takes the adapter from the RecyclerView and returns if it is not a PostFeedAdapter. The view
     * model's current page chooses the mode: page 1 replaces every row and updates the empty view,
     * and any later page appends. Example: if page 1 returns 0 posts, the list is cleared and the
     * empty view shows; if page 3 returns 0 posts, nothing is appended and the empty view is left
     * as it was.
     */
    private final void updatePostList(List list) {
        PostFeedAdapter postAdapter = null;
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        if (adapter instanceof PostFeedAdapter) {
            postAdapter = (PostFeedAdapter) adapter;
        }

        if (postAdapter == null) return;

        if (this.getViewModel().getCurrentPage() == 1) {
            postAdapter.replacePosts(list);
            updateEmptyView(list.isEmpty());
        } else {
            postAdapter.appendPosts(list);
        }
    }

    /**
     * Returns quietly while the helper does not exist, for example if a page-1 result arrives
     * before onViewCreated reaches its last step.
     */
    private final void updateEmptyView(boolean empty) {
        final MessageView helper = emptyViewHelper;
        if (helper == null) return;
        helper.setVisible(empty);
    }

    // source: 0 = feed, 1 = filtered feed, 2 = posts of a melody, 3 = posts of a user
    public final void loadPosts(boolean refresh) {
        // Every branch handles the result the same way. A missing data block or list becomes an
        // empty list, the posts are shown even when the request failed, and a failure also shows
        // the result's UI message as a toast.
        if (source != 0) {
            if (source == 1) {
                // The second element of the selected pair is the filter key; for example, it is
                // "LATEST" after the user picks the latest option.
                getViewModel().loadFilteredFeed((String) selectedFilter.getSecond(), refresh, new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        PostListResult it = (PostListResult) value;
                        Intrinsics.checkNotNullParameter(it, "it");
                        PostListResult.Data data = it.getData();
                        List posts;
                        if (data == null || (posts = data.getList()) == null) {
                            posts = kotlin.collections.CollectionsKt.emptyList();
                        }
                        showPosts(CitationListFragment.this, posts);
                        if (!it.isSucceed()) {
                            ToastUtils.showToast(CitationListFragment.this, it.msgForUi(), 0, 2, null);
                        }
                        return Unit.INSTANCE;
                    }
                });
            } else if (source == 2) {
                String currentMelodyId = melodyId;
                // Without a melody id nothing is requested, and the list keeps whatever it already
                // shows.
                if (currentMelodyId != null) {
                    getViewModel().loadMelodyPosts(currentMelodyId, refresh, new Function1() {
                        @Override
                        public Object invoke(Object value) {
                            PostListResult it = (PostListResult) value;
                            Intrinsics.checkNotNullParameter(it, "it");
                            PostListResult.Data data = it.getData();
                            List posts;
                            if (data == null || (posts = data.getList()) == null) {
                                posts = kotlin.collections.CollectionsKt.emptyList();
                            }
                            showPosts(CitationListFragment.this, posts);
                            if (!it.isSucceed()) {
                                ToastUtils.showToast(CitationListFragment.this, it.msgForUi(), 0, 2, null);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
            } else if (source == 3) {
                String currentUserId = userId;
                // Source 3 likewise needs a user id, or no request is made.
                if (currentUserId != null) {
                    getViewModel().loadUserPosts(currentUserId, refresh, new Function1() {
                        @Override
                        public Object invoke(Object value) {
                            PostListResult it = (PostListResult) value;
                            Intrinsics.checkNotNullParameter(it, "it");
                            PostListResult.Data data = it.getData();
                            List posts;
                            if (data == null || (posts = data.getList()) == null) {
                                posts = kotlin.collections.CollectionsKt.emptyList();
                            }
                            showPosts(CitationListFragment.this, posts);
                            if (!it.isSucceed()) {
                                ToastUtils.showToast(CitationListFragment.this, it.msgForUi(), 0, 2, null);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        } else {
            // Reached only when source is 0; a source above 3 matches none of the branches above
            // and loads nothing.
            getViewModel().loadFeed(refresh, new Function1() {
                @Override
                public Object invoke(Object value) {
                    PostListResult it = (PostListResult) value;
                    Intrinsics.checkNotNullParameter(it, "it");
                    PostListResult.Data data = it.getData();
                    List posts;
                    if (data == null || (posts = data.getList()) == null) {
                        posts = kotlin.collections.CollectionsKt.emptyList();
                    }
                    showPosts(CitationListFragment.this, posts);
                    if (!it.isSucceed()) {
                        ToastUtils.showToast(CitationListFragment.this, it.msgForUi(), 0, 2, null);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final MedoFeedListViewModel getViewModel() {
        // The holder is set up in the constructor, so the view model is created on the first call
        // and reused after that.
        return (MedoFeedListViewModel) viewModelHolder.getValue();
    }

    /**
     * Stores the choice, writes its label into the pull-down row and reloads with refresh false.
     * onViewCreated calls it for every source, which is how the first load starts; calling it
     * before onCreateView throws, because binding is not yet set.
     */
    public final void setFilter(Pair filter) {
        this.selectedFilter = filter;
        MedoFeedListBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.pullDownView.content.setText(getString(((Number) this.selectedFilter.getFirst()).intValue()));
        this.loadPosts(false);
    }

    /**
     * Returns early when there is no context. The labels are built from filterOptions in the same
     * order, and the current choice's label is passed to the picker as the selected one.
     */
    public final void showFilterDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String currentLabel = getString(((Number) selectedFilter.getFirst()).intValue());
        Collection labels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filterOptions, 10));
        for (Object option : filterOptions) {
            labels.add(getString(((Number) ((Pair) option).getFirst()).intValue()));
        }
        List labelList = kotlin.collections.CollectionsKt.toMutableList(labels);

        Function2 onTypeSelected = new Function2() {
            @Override
            public Object invoke(Object selected, Object dialog) {
                String type = (String) selected;
                DialogInterface dialogInterface = (DialogInterface) dialog;
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // The dialog is cancelled before the choice is applied, so it closes even when the
                // label matches no entry.
                dialogInterface.cancel();

                // The first entry whose resolved label equals the chosen text wins; if none
                // matches, the filter and the list stay unchanged.
                Iterator iterator = CitationListFragment.Companion.getFilterOptions().iterator();
                Pair filter = null;
                while (iterator.hasNext()) {
                    Pair option = (Pair) iterator.next();
                    if (Intrinsics.areEqual(CitationListFragment.this.getString(((Number) option.getFirst()).intValue()), type)) {
                        filter = option;
                        break;
                    }
                }

                if (filter != null) {
                    applyFilter(CitationListFragment.this, filter);
                }
                return Unit.INSTANCE;
            }
        };

        new ListPickerDialog(context, null, currentLabel, labelList, onTypeSelected).show();
    }

    /**
     * Posts without an id are ignored. A post already liked is unliked and any other post is
     * liked, and the result handler receives the post along with its like count from before the
     * change.
     */
    public final void toggleLike(Post post) {
        String postId = post.getPostId();
        if (postId == null) {
        } else {
            int previousCount = post.getLikeCount();
            if (post.isPostLike()) {
                this.getViewModel().dislikePost(postId, new UnlikeResultHandler(post, previousCount, this));
            } else {
                this.getViewModel().likePost(postId, new PostLikeResultHandler(post, previousCount, this));
            }
        }
    }

    /**
     * The fragment is its own view model store owner. The owner lazy resolves to this fragment
     * through the provider chain, without thread-safety locking, and it feeds both the store
     * provider and the creation extras provider.
     */
    public CitationListFragment() {
        super();

        CitationListFragment$FragmentProvider fragmentProvider = new CitationListFragment$FragmentProvider(this);
        final Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new CitationListFragment$OwnerProvider(fragmentProvider));

        viewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MedoFeedListViewModel.class),
                new CitationListFragment$ViewModelStoreProvider(ownerLazy),
                new CitationListFragment$CreationExtrasProvider(null, ownerLazy),
                new DefaultViewModelFactoryProvider(this, ownerLazy)
        );

        // Applies until the user picks another filter in the dialog.
        this.selectedFilter = defaultFilter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater; the inflater argument is only checked
        // for null. attachToParent is false because the fragment manager attaches the returned
        // root itself.
        MedoFeedListBinding viewBinding = MedoFeedListBinding.inflate(this.getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        this.binding = viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        final ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments give source 0, the plain feed, and null melody and user ids. A missing
        // "source" key also reads as 0, because Bundle.getInt defaults to 0.
        Bundle arguments = getArguments();
        int sourceArgument;
        if (arguments != null) {
            sourceArgument = arguments.getInt("source");
        }
        else {
            sourceArgument = 0;
        }

        source = sourceArgument;
        arguments = getArguments();
        String idArgument;
        if (arguments != null) {
            idArgument = arguments.getString("melody_id");
        }
        else {
            idArgument = null;
        }

        melodyId = idArgument;
        arguments = getArguments();
        if (arguments != null) {
            idArgument = arguments.getString("user_id");
        }
        else {
            idArgument = null;
        }

        userId = idArgument;

        // Like and comment events are bound to the fragment lifecycle, while the
        // others are bound to the view lifecycle and stop when the view is destroyed.
        LiveEventBus.get("post_like_change").observe(this, new Observer() {
            // Patches the matching post in the adapter instead of reloading, and is skipped until
            // the adapter exists.
            public void handleChange(PostLikeChanged changed) {
                PostFeedAdapter adapter = getFeedAdapter(CitationListFragment.this);
                if (adapter != null) {
                    Intrinsics.checkNotNull(changed);
                    adapter.onPostLikeChanged(changed);
                }
            }

            @Override
            public void onChanged(Object value) {
                handleChange((PostLikeChanged) value);
            }
        });

        // A newly added comment arrives as a pair and goes straight to the adapter, with no
        // reload.
        LiveEventBus.get("post_add_comment").observe(this, value -> {
            handleAddComment(this, (Pair) value);
        });

        // Deleted, newly published and blocked posts each trigger a reload with refresh false
        // rather than a local edit.
        LiveEventBus.get("post_delete").observe(getViewLifecycleOwner(), postId -> {
            handlePostDeleted(this, (String) postId);
        });

        LiveEventBus.get("post_success").observe(getViewLifecycleOwner(), post -> {
            handlePostSuccess(this, (Post) post);
        });

        LiveEventBus.get("post_blocked").observe(getViewLifecycleOwner(), payload -> {
            handlePostBlocked(this, payload);
        });

        // The deleted song's string value is passed to the adapter, which changes its rows without
        // a reload.
        LiveEventBus.get("medo_song_delete").observe(getViewLifecycleOwner(), new Observer() {
            public void handleChange(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                PostFeedAdapter postFeedAdapter = getFeedAdapter(CitationListFragment.this);
                if (postFeedAdapter != null) {
                    postFeedAdapter.blockMelody(value);
                }
            }

            @Override
            public void onChanged(Object value) {
                handleChange((String) value);
            }
        });

        // The blocked song's string value is passed to the adapter in the same way.
        LiveEventBus.get("medo_song_block").observe(getViewLifecycleOwner(), new Observer() {
            public void handleChange(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                PostFeedAdapter postFeedAdapter = getFeedAdapter(CitationListFragment.this);
                if (postFeedAdapter != null) {
                    postFeedAdapter.blockSong(value);
                }
            }

            @Override
            public void onChanged(Object value) {
                handleChange((String) value);
            }
        });

        // Edits to a song demo or to its info reload the current source.
        LiveEventBus.get("song_demo_edit").observe(this.getViewLifecycleOwner(), music -> {
            handleSongDemoEdit(this, (MedoSong) music);
        });
        LiveEventBus.get("song_demo_edit_info").observe(this.getViewLifecycleOwner(), music -> {
            handleSongDemoEditInfo(this, (MedoSong) music);
        });
        // A change in a song's public state also reloads, with refresh false.
        LiveEventBus.get("medo_song_public_state_changed").observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                CitationListFragment.refreshFeed(CitationListFragment.this, false);
            }
        });
        // Follow changes reload only the plain feed; the other sources do not subscribe to them.
        if (source == 0) {
            LiveEventBus.get("update_follow").observe(getViewLifecycleOwner(), follow -> {
                handleFollowUpdate(this, (Pair) follow);
            });
        }

        MedoFeedListBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // The filter pull-down row appears only for the filtered feed, source 1.
        final int visibility = this.source == 1 ? View.VISIBLE : View.GONE;
        currentBinding.pullDownView.getRoot().setVisibility(visibility);

        currentBinding.pullDownView.getRoot().setOnClickListener(v -> {
            handleFilterClick(this, v);
        });

        RecyclerView recyclerView = currentBinding.list;
        Context layoutContext = this.requireContext();
        // Orientation 1 is vertical, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, 1, false));

        final RecyclerView list = currentBinding.list;

        final Context context = getContext();

        // Without a context the method stops here, so the adapter, pull-to-refresh, first load and
        // empty view are all left unset.
        if (context == null) return;

        // Items are spaced 12 dp apart, converted to pixels, and the divider is drawn in the
        // divider_line4 color.
        final int itemSpacing = DimensionUtilsKt.dpToPx(12);
        final Context colorContext = getContext();

        if (colorContext == null) return;

        final int dividerBgColor = colorContext.getColor(R.color.divider_line4);
        list.addItemDecoration(new ColoredDividerDecoration(context, itemSpacing, 0, 0, 0, dividerBgColor));

        RecyclerView feedList = currentBinding.list;
        // Tells the adapter whether it is listing a single melody's posts.
        boolean isMelodySource = source == 2;
        ArrayList posts = new ArrayList();

        // Opens the profile of the tapped user, and does nothing when there is no context.
        final Function1 postUserClicked = new Function1() {
            @Override
            public Object invoke(Object value) {
                String clickedUserId = (String) value;
                Intrinsics.checkNotNullParameter(clickedUserId, "userId");
                UserProfileActivity.Companion companion = UserProfileActivity.Companion;
                Context userContext = CitationListFragment.this.getContext();
                if (userContext == null) {
                    return Unit.INSTANCE;
                }
                companion.createLauncher(userContext).setUserId(clickedUserId).start();
                return Unit.INSTANCE;
            }
        };

        // This slot gets the shared callback that takes no action.
        final CitationListFragment$PostNoOpAction postNoOpAction = CitationListFragment$PostNoOpAction.INSTANCE;

        // Opens the post screen set to jump to its comments; a post without an id throws at the
        // not-null check.
        final Function1 postShareClicked = new Function1() {
            @Override
            public Object invoke(Object value) {
                Post post = (Post) value;
                Intrinsics.checkNotNullParameter(post, "it");
                MedoSongPostActivity.Companion songPostCompanion = MedoSongPostActivity.INSTANCE;
                Context postContext = CitationListFragment.this.getContext();
                if (postContext == null) {
                    return Unit.INSTANCE;
                }
                MedoSongPostActivity.Companion.IntentBuilder launcher = songPostCompanion.builder(postContext);
                String postId = post.getPostId();
                Intrinsics.checkNotNull(postId);
                launcher.setId(postId).setToComment(true).start();
                return Unit.INSTANCE;
            }
        };

        // Goes through togglePostLike, so the like or unlike call depends on the post's current
        // like state.
        final Function1 postLikeClicked = new Function1() {
            @Override
            public Object invoke(Object value) {
                Post post = (Post) value;
                Intrinsics.checkNotNullParameter(post, "it");
                togglePostLike(CitationListFragment.this, post);
                return Unit.INSTANCE;
            }
        };

        final Function1 postMelodyClicked = new Function1() {
            @Override
            public Object invoke(Object value) {
                Melody melody = (Melody) value;
                Intrinsics.checkNotNullParameter(melody, "it");
                // Tapping the melody this fragment already lists does nothing; any other melody
                // opens its own citation list when a context is available.
                if (!Intrinsics.areEqual(melody.getMelodyId(), getMelodyId(CitationListFragment.this))) {
                    MedoCitationListActivity.Companion citationCompanion = MedoCitationListActivity.companion;
                    Context melodyContext = CitationListFragment.this.getContext();
                    if (melodyContext != null) {
                        citationCompanion.createBuilder(melodyContext).setMelody(melody).launch();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
        };

        // Opens the post screen without the comment flag; as with sharing, the post must have an
        // id.
        final Function1 postEdit = new Function1() {
            @Override
            public Object invoke(Object value) {
                Post post = (Post) value;
                Intrinsics.checkNotNullParameter(post, "it");
                MedoSongPostActivity.Companion songPostCompanion = MedoSongPostActivity.INSTANCE;
                Context postContext = CitationListFragment.this.getContext();
                if (postContext == null) {
                    return Unit.INSTANCE;
                }
                MedoSongPostActivity.Companion.IntentBuilder launcher = songPostCompanion.builder(postContext);
                String postId = post.getPostId();
                Intrinsics.checkNotNull(postId);
                launcher.setId(postId).start();
                return Unit.INSTANCE;
            }
        };

        // Starts with an empty list; content arrives only through updatePostList.
        feedAdapter = new PostFeedAdapter(isMelodySource, posts, postUserClicked, postNoOpAction, postShareClicked, postLikeClicked, postMelodyClicked, postEdit);
        feedList.setAdapter(feedAdapter);

        RecyclerView refreshList = currentBinding.list;
        Intrinsics.checkNotNullExpressionValue(refreshList, "list");

        // Pull-to-refresh reloads with refresh true, and it is the only path in this class that
        // passes true.
        Function0 refreshCallback = new Function0() {
            @Override
            public Object invoke() {
                refreshFeed(CitationListFragment.this, true);
                return Unit.INSTANCE;
            }
        };

        ViewUtils.setOnPullRefresh(refreshList, refreshCallback);

        // Sets the pull-down label and requests the first page, whatever the source.
        setFilter(selectedFilter);
        currentBinding = this.binding;

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        ActionItemBinding emptyLayout = currentBinding.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
        // Built only after the first load is requested; updateEmptyView covers any result that
        // arrives before this.
        final MessageView loggedEmptyView = new MessageView(emptyLayout);
        loggedEmptyView.setContentRes(R.string.no_result_tips);
        emptyViewHelper = loggedEmptyView;
    }

    /**
     * This and the following event handlers ignore their payload and reload the current source
     * with refresh false.
     */
    public static final void handleFollowUpdate(CitationListFragment fragment, Pair follow) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadPosts(false);
    }

    /**
     * Opens the filter dialog and reports the click to the analytics helper.
     */
    public static final void handleFilterClick(CitationListFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showFilterDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void handleSongDemoEditInfo(CitationListFragment fragment, MedoSong music) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadPosts(false);
    }

    public static final void handleSongDemoEdit(CitationListFragment fragment, MedoSong music) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadPosts(false);
    }

    public static final void handlePostBlocked(CitationListFragment fragment, Object payload) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadPosts(false);
    }

    public static final void handlePostSuccess(CitationListFragment fragment, Post post) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadPosts(false);
    }

    public static final void handlePostDeleted(CitationListFragment fragment, String postId) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadPosts(false);
    }

    /**
     * Skipped while the adapter is null; otherwise the comment pair is forwarded unchanged.
     */
    public static final void handleAddComment(CitationListFragment fragment, Pair comment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PostFeedAdapter adapter = fragment.feedAdapter;
        if (adapter != null) {
            adapter.onCommentAdded(comment);
        }
    }

    /**
     * These static helpers let the anonymous callbacks reach instance members; each one forwards
     * directly to the matching field or method.
     */
    public static final PostFeedAdapter getFeedAdapter(CitationListFragment fragment) {
        return fragment.feedAdapter;
    }

    public static final void togglePostLike(CitationListFragment fragment, Post post) {
        fragment.toggleLike(post);
    }

    public static final void showPosts(CitationListFragment fragment, List list) {
        fragment.updatePostList(list);
    }

    public static final void applyFilter(CitationListFragment fragment, Pair filter) {
        fragment.setFilter(filter);
    }

    public static final String getMelodyId(CitationListFragment fragment) {
        return fragment.melodyId;
    }

    public static final List getFilterOptions() {
        return CitationListFragment.filterOptions;
    }

    /**
     * Called by pull-to-refresh with true and by the public-state event with false.
     */
    public static final void refreshFeed(CitationListFragment fragment, boolean refresh) {
        fragment.loadPosts(refresh);
    }

    /**
     * Exposes the filter list so the dialog's selection callback can look up the chosen entry.
     */
    public static final class Companion {
        public Companion() {
        }

        public final List getFilterOptions() {
            return CitationListFragment.getFilterOptions();
        }
    }
}
