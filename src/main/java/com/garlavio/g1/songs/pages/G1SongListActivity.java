/*
 * Screen showing a paged, pull-to-refresh list of songs of one list type, backed by
 * G1SongListViewModel. onCreate inflates the binding, wires the list in initViews, and sets the
 * title from the list type. It then observes the view model's result LiveData through
 * ResultHandler and the "g1_creation_like" event bus, whose events update liked flags in the
 * adapter. Page loads start from onCreate, from pull-to-refresh, and from scrolling to the end,
 * which is skipped during a refresh. Page 1 replaces the list; later pages are appended.
 */
package com.garlavio.g1.songs.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.SpacingItemDecoration;

import song.adapter.SongListAdapter;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.songs.viewmodels.G1SongListViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import dagger.hilt.android.AndroidEntryPoint;

import app.chord.SongLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import app.binding.RefreshListBinding;

import app.config.MessageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import app.adapter.ListUpdater;

@AndroidEntryPoint
public final class G1SongListActivity extends Hilt_G1SongListActivity {
    /**
     * Static entry point for building and starting launch intents through newBuilder.
     */
    public static final Companion companion = new Companion();
    public static final int listPageSize = 8;
    /**
     * Assigned once in onCreate; each reader throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public RefreshListBinding binding;
    /**
     * Built on the first getEmptyView call, which therefore needs binding set; later calls reuse
     * the same MessageView.
     */
    public final Lazy emptyView$delegate = LazyKt.lazy(new EmptyViewFactory());
    /**
     * Created on first access, scoped to this activity's ViewModelStore, with its default factory
     * and default creation extras.
     */
    public final Lazy viewModel$delegate;

    public G1SongListActivity() {
        super();
        final ViewModelFactoryGetter viewModelFactoryGetter = new ViewModelFactoryGetter(this);
        // All three getters read from this activity; the extras getter gets a null producer, so
        // the activity's default extras are always used.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(G1SongListViewModel.class), new SongListViewModelStoreGetter(this), viewModelFactoryGetter, new SongListCreationExtrasGetter(null, this));
    }

    public final MessageView getEmptyView() {
        return (MessageView) emptyView$delegate.getValue();
    }

    /**
     * The first call creates the model; later calls, even in an activity re-created after a
     * configuration change, get the instance kept in the ViewModelStore.
     */
    public final G1SongListViewModel getViewModel() {
        return (G1SongListViewModel) viewModel$delegate.getValue();
    }

    // Static accessors for use from other classes.
    public static final RefreshListBinding access$getBinding$p(final G1SongListActivity activity) {
        return activity.binding;
    }

    public static final G1SongListViewModel obtainViewModel(final G1SongListActivity activity) {
        return activity.getViewModel();
    }

    public static final void access$refreshEmptyState(final G1SongListActivity activity) {
        activity.refreshEmptyState();
    }

    /**
     * Must run after binding is assigned, because every step reads it.
     */
    private final void initViews() {
        RefreshListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Each pull-to-refresh calls loadNextPage(false), the same argument as the initial load in
        // onCreate, while scrolling uses true.
        binding.refreshView.setOnRefreshListener(() -> initViews$lambda$2(this));
        RefreshListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // A LinearLayoutManager built from a context alone lays items out vertically.
        binding2.list.setLayoutManager(new LinearLayoutManager(this));
        RefreshListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.list.addItemDecoration(new SpacingItemDecoration());
        RefreshListBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        // The adapter starts empty and is filled only by ResultHandler; taps on a song or its
        // favorite control go to the inner listeners below.
        binding4.list.setAdapter(new SongListAdapter(this, new ArrayList(), new SongClickListener(), new FavoriteClickListener(), false, 16, null));
        // Reuses binding4, which was already checked for null above.
        final RecyclerView list = binding4.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Reaching the end of the list runs LoadMoreListener.
        ViewUtils.addLoadMoreListener(list, new LoadMoreListener());
    }

    /**
     * The refresh spinner started by this gesture is turned off later by ResultHandler, when any
     * result arrives.
     */
    public static final void initViews$lambda$2(final G1SongListActivity g1SongListActivity) {
        Intrinsics.checkNotNullParameter(g1SongListActivity, "this$0");
        g1SongListActivity.getViewModel().loadNextPage(false);
    }

    /**
     * Opens the tapped song through SongLauncher, forwarding the entrance and collection names
     * this activity was started with; each is null if the intent lacked that extra.
     */
    final class SongClickListener extends Lambda implements Function1 {
        public SongClickListener() {
            super(1);
        }

        public final void invoke(final G1Song obj) {
            Intrinsics.checkNotNullParameter(obj, "it");
            final SongLauncher instance = SongLauncher.INSTANCE;
            final G1SongListActivity g1SongListActivity = G1SongListActivity.this;
            final Activity activity = g1SongListActivity;
            final G1Song g1Song = obj;
            final String stringExtra = g1SongListActivity.getIntent().getStringExtra("entrance_name");
            final Intent intent = g1SongListActivity.getIntent();
            final String stringExtra2 = intent.getStringExtra("collection_name");
            instance.launchSong(activity, g1Song, stringExtra, stringExtra2);
        }

        @Override
        public Object invoke(final Object o) {
            invoke((G1Song) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the empty-state view when the adapter has no items, counting a missing adapter as 0,
     * and hides it otherwise. For example, a first page with 0 songs makes it visible. Within this
     * class, only ResultHandler calls it, after a page-1 replace, so appended pages never re-check
     * it.
     */
    private final void refreshEmptyState() {
        MessageView emptyView = getEmptyView();
        int itemCount = 0;
        RefreshListBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        if(adapter != null) {
            itemCount = adapter.getItemCount();
        }
        emptyView.setVisible(itemCount <= 0);
    }

    /**
     * Handles a like event: the Pair's first value as an int and its second as a Boolean go to the
     * adapter's setLiked. A payload that is not a Pair throws ClassCastException, and an adapter
     * that is not a SongListAdapter drops the event.
     */
    public static final void onCreate$lambda$4(final G1SongListActivity g1SongListActivity, final Pair pair) {
        Intrinsics.checkNotNullParameter(g1SongListActivity, "this$0");
        RefreshListBinding binding = g1SongListActivity.binding;
        SongListAdapter songListAdapter = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        final RecyclerView.Adapter adapter = binding.list.getAdapter();
        if (adapter instanceof SongListAdapter) {
            songListAdapter = (SongListAdapter) adapter;
        }
        if (songListAdapter != null) {
            songListAdapter.setLiked(((Number) pair.getFirst()).intValue(), (Boolean) pair.getSecond());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and installed by setContentView below, so binding's root is the
        // whole content view.
        RefreshListBinding inflate = RefreshListBinding.inflate(this.getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        this.setContentView(inflate.getRoot());
        // initViews has to follow the binding assignment above.
        initViews();
        // Without a list_type extra, the view model's list type is left as it was.
        final String stringExtra = this.getIntent().getStringExtra("list_type");
        if (stringExtra != null) {
            getViewModel().setListType(stringExtra);
        }
        RefreshListBinding binding = this.binding;
        String string;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        final TextView title = binding.titleLayout.titleText;
        final String listType = getViewModel().getListType();
        // SELECTED, TOP_NEW and HOT_TOP each get their own title, while null or any other value
        // shows the user-creations title.
        if (listType != null) {
            switch (listType) {
                case "SELECTED":
                    string = this.getString(R.string.selected_song);
                    break;
                case "TOP_NEW":
                    string = this.getString(R.string.top_new_songs);
                    break;
                case "HOT_TOP":
                    string = this.getString(R.string.hot_top);
                    break;
                default:
                    string = this.getString(R.string.user_creations);
                    break;
            }
        }
        else {
            string = this.getString(R.string.user_creations);
        }
        title.setText(string);
        final String tag = "g1_creation_like";
        // Listens for like events posted elsewhere under this tag; each payload is routed to the
        // adapter.
        LiveEventBus.get(tag).observe(this, data -> onCreate$lambda$4(this, (Pair) data));
        final LiveData resultLiveData = getViewModel().getResultLiveData();
        // ResultObserverAdapter forwards each LiveData value to ResultHandler; with this activity
        // as lifecycle owner, values are delivered only while it is at least started.
        resultLiveData.observe(this, new ResultObserverAdapter(new ResultHandler()));
        // The first page is requested only after both observers are attached and the list is
        // wired.
        getViewModel().loadNextPage(false);
    }

    /**
     * Builds intents that carry the three extras this activity reads back.
     */
    public static final class Companion {
        public Companion() {
        }

        public final IntentBuilder newBuilder(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new IntentBuilder(context);
        }

        public static final class IntentBuilder {
            public final Context context;
            public String entranceName;
            public String listType;
            public String collectionName;

            public IntentBuilder(final Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            /**
             * Every extra is put even when null, so an unset name reads back as null in
             * SongClickListener, and an unset list type leaves the view model's type unchanged in
             * onCreate.
             */
            public final Intent buildIntent() {
                final Intent intent = new Intent(this.context, G1SongListActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("list_type", this.listType);
                intent.putExtra("collection_name", this.collectionName);
                return intent;
            }

            public final IntentBuilder setCollectionName(final String collectionName) {
                this.collectionName = collectionName;
                return this;
            }

            public final IntentBuilder setEntranceName(final String entranceName) {
                this.entranceName = entranceName;
                return this;
            }

            /**
             * Only the list type rejects null; the other setters accept it.
             */
            public final IntentBuilder setListType(final String listType) {
                Intrinsics.checkNotNullParameter(listType, "type");
                this.listType = listType;
                return this;
            }

            /**
             * Builds a fresh intent on each call, so setters changed after one start affect the
             * next one.
             */
            public final void start() {
                this.context.startActivity(this.buildIntent());
            }
        }
    }

    private final class LoadMoreListener extends Lambda implements Function0 {
        public LoadMoreListener() {
            super(0);
        }

        public final void loadMore() {
            RefreshListBinding binding = G1SongListActivity.this.binding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // While pull-to-refresh is running, a scroll to the end requests nothing, so no
            // further page is asked for on top of the reload.
            if(binding.refreshView.isRefreshing()) {
                return;
            }
            // true marks a scroll-driven load, unlike the false passed by onCreate and by refresh.
            getViewModel().loadNextPage(true);
        }

        @Override
        public Object invoke() {
            loadMore();
            return Unit.INSTANCE;
        }
    }

    private final class EmptyViewFactory extends Lambda implements Function0 {
        public EmptyViewFactory() {
            super(0);
        }

        @Override
        public final MessageView invoke() {
            RefreshListBinding binding = G1SongListActivity.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // Wraps the binding's emptyLayout, so this runs only after onCreate has set binding;
            // the tip text is set once here.
            final MessageView messageView = new MessageView(binding.emptyLayout);
            messageView.setTitleRes(R.string.no_result_tips);
            return messageView;
        }
    }

    private final class FavoriteClickListener extends Lambda implements Function1 {
        public FavoriteClickListener() {
            super(1);
        }

        public final void invoke(final G1Song obj) {
            Intrinsics.checkNotNullParameter(obj, "it");
            // Requests the opposite of the song's current favorite state; for example, beFavor
            // true sends false. Failures are shown by FavoriteResultCallback.
            getViewModel().updateFavorite(obj, obj.getBeFavor() ^ true, new FavoriteResultCallback(G1SongListActivity.this));
        }

        @Override
        public Object invoke(final Object o) {
            invoke((G1Song) o);
            return Unit.INSTANCE;
        }
    }

    private final class ResultHandler extends Lambda implements Function1 {
        public ResultHandler() {
            super(1);
        }

        public final void invoke(final G1SongsResult result) {
            RefreshListBinding binding = G1SongListActivity.this.binding;
            List list = null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // Any arriving result, success or failure, stops a running refresh spinner.
            if (binding.refreshView.isRefreshing()) {
                RefreshListBinding binding2 = G1SongListActivity.this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                binding2.refreshView.setRefreshing(false);
            }
            if (result.isSucceed()) {
                RefreshListBinding binding3 = G1SongListActivity.this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                final RecyclerView.Adapter adapter = binding3.list.getAdapter();
                ListUpdater listUpdater;
                // If the adapter is not a SongListAdapter, a successful result changes nothing.
                if (adapter instanceof SongListAdapter) {
                    listUpdater = (SongListAdapter) adapter;
                } else {
                    listUpdater = null;
                }
                if (listUpdater != null) {
                    final Page page = result.getPage();
                    if (page != null) {
                        final Integer currentPage = page.getCurrentPage();
                        // Page 1 means a fresh list, for example after pull-to-refresh, so the
                        // items are replaced and the empty view is re-checked. Page 2 and up, or a
                        // missing page or page number, are appended.
                        if (currentPage != null && currentPage.intValue() == 1) {
                            final G1SongsResult.Data data = result.getData();
                            // Null data passes a null list on, together with the view model's
                            // current hasMorePage flag.
                            listUpdater.replaceItems(data != null ? data.getList() : list, getViewModel().getHasMorePage());
                            refreshEmptyState();
                            return;
                        }
                    }
                    final G1SongsResult.Data data = result.getData();
                    listUpdater.appendItems(data != null ? data.getList() : list, getViewModel().getHasMorePage());
                }
                return;
            }
            // A failure leaves the list as it is and only shows the result's UI message.
            ToastUtils.show(G1SongListActivity.this, result.msgForUi(), 0, 2, null);
        }

        @Override
        public Object invoke(final Object o) {
            invoke((G1SongsResult) o);
            return Unit.INSTANCE;
        }
    }
}
